/*
 * Holds typed references to the views of the home_fragment layout, among them an
 * AutoCompleteTextView, a ShimmerFrameLayout, a SwipeRefreshLayout, a RecyclerView and several
 * text and image views, plus the included layout_nodata binding. Every inflate and bind overload
 * reaches ViewDataBinding with R.layout.home_fragment, and the returned binding's constructor
 * stores each reference in a final public field that callers use directly.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCategory;

  @NonNull
  public final TextView findStoreTV;

  @NonNull
  public final TextViewBold headingTV;

  @NonNull
  public final ImageView imgEndSearch;

  @NonNull
  public final ImageView imgStartSearch;

  @NonNull
  public final ImageView locTV;

  @NonNull
  public final RelativeLayout locationLL;

  @NonNull
  public final TextViewRegular locationTV;

  /**
   * A nested binding, not a view; its own views are reached through it, and its rebinding is
   * driven by the subclass.
   */
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * An AutoCompleteTextView, so it can show a suggestion dropdown once an adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView search;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final LinearLayout thatsLayout;

  @NonNull
  public final TextViewRegular txtThatAll;

  @NonNull
  public final TextViewRegular txtYourLocation;

  @NonNull
  public final View viewLine;

  /**
   * Stores the arguments in declaration order; the subclass passes a _localFieldCount of 1, the
   * slot it uses to watch nodataLay.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCategory, TextView findStoreTV, TextViewBold headingTV, ImageView imgEndSearch,
      ImageView imgStartSearch, ImageView locTV, RelativeLayout locationLL,
      TextViewRegular locationTV, LayoutNodataBinding nodataLay, RecyclerView recyclerview,
      AutoCompleteTextView search, ShimmerFrameLayout shimmerViewContainer,
      SwipeRefreshLayout swipe, LinearLayout thatsLayout, TextViewRegular txtThatAll,
      TextViewRegular txtYourLocation, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCategory = btnCategory;
    this.findStoreTV = findStoreTV;
    this.headingTV = headingTV;
    this.imgEndSearch = imgEndSearch;
    this.imgStartSearch = imgStartSearch;
    this.locTV = locTV;
    this.locationLL = locationLL;
    this.locationTV = locationTV;
    this.nodataLay = nodataLay;
    this.recyclerview = recyclerview;
    this.search = search;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipe = swipe;
    this.thatsLayout = thatsLayout;
    this.txtThatAll = txtThatAll;
    this.txtYourLocation = txtYourLocation;
    this.viewLine = viewLine;
  }

  /**
   * Inflates with the default component; when attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_fragment rather than inflating a new one.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the lookup result for this layout id to this type.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
