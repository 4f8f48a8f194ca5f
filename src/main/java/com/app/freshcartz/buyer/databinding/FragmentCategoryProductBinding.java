/*
 * Holds typed references to the views of the fragment_category_product layout. These are a
 * swipe-refresh container and RecyclerView, two RelativeLayouts, an ImageView, two TextViewBold
 * texts, a floating action button and a count TextView. Factories without a component argument
 * take the default one from DataBindingUtil and delegate to the deprecated overloads. Those pass
 * R.layout.fragment_category_product to ViewDataBinding. A concrete subclass finds the views and
 * hands them to the protected constructor, which stores each one in a final field.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentCategoryProductBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabBtn;

  /**
   * layNodata and linearLay are both RelativeLayout, so swapping them in the constructor call
   * would compile without any error.
   */
  @NonNull
  public final RelativeLayout layNodata;

  @NonNull
  public final RelativeLayout linearLay;

  @NonNull
  public final ImageView noImg;

  @NonNull
  public final RecyclerView recyclerviewCatProduct;

  @NonNull
  public final SwipeRefreshLayout swipeCatProduct;

  @NonNull
  public final TextView textCount;

  /**
   * txtDescription and txtNoData share the type TextViewBold, so only their position in the
   * constructor decides which is which.
   */
  @NonNull
  public final TextViewBold txtDescription;

  @NonNull
  public final TextViewBold txtNoData;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields.
   */
  protected FragmentCategoryProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabBtn, RelativeLayout layNodata,
      RelativeLayout linearLay, ImageView noImg, RecyclerView recyclerviewCatProduct,
      SwipeRefreshLayout swipeCatProduct, TextView textCount, TextViewBold txtDescription,
      TextViewBold txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabBtn = fabBtn;
    this.layNodata = layNodata;
    this.linearLay = linearLay;
    this.noImg = noImg;
    this.recyclerviewCatProduct = recyclerviewCatProduct;
    this.swipeCatProduct = swipeCatProduct;
    this.textCount = textCount;
    this.txtDescription = txtDescription;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCategoryProductBinding>inflateInternal(inflater, R.layout.fragment_category_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<FragmentCategoryProductBinding>inflateInternal(inflater, R.layout.fragment_category_product, null, false, component);
  }

  public static FragmentCategoryProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCategoryProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, and the cast
    // narrows the result.
    return (FragmentCategoryProductBinding)bind(component, view, R.layout.fragment_category_product);
  }
}
