/*
 * Gives typed access to the two views of the list_item_products_home layout, an ImageView and a
 * TextViewRegular, and creates the binding either by inflating the layout or by binding a view
 * already inflated from it. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its component-taking twin, and only those
 * twins name the layout resource.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ListItemProductsHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular prodNameTV;

  @NonNull
  public final ImageView productIV;

  /**
   * Called only by a subclass, which finds the views in the inflated tree and hands them in; the
   * local field count is passed on to ViewDataBinding unchanged.
   */
  protected ListItemProductsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular prodNameTV,
      ImageView productIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prodNameTV = prodNameTV;
    this.productIV = productIV;
  }

  @NonNull
  public static ListItemProductsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated row takes layout parameters from root but is not added
    // to it; with true it is added to root at once.
    return ViewDataBinding.<ListItemProductsHomeBinding>inflateInternal(inflater, R.layout.list_item_products_home, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemProductsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated view gets no layout parameters from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ListItemProductsHomeBinding>inflateInternal(inflater, R.layout.list_item_products_home, null, false, component);
  }

  public static ListItemProductsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProductsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemProductsHomeBinding)bind(component, view, R.layout.list_item_products_home);
  }
}
