/*
 * Holds typed references for the my-orders screen: the root LinearLayout, a top RelativeLayout
 * with a SearchView and a filter label, a RecyclerView inside a swipe-refresh, and included
 * toolbar and no-data bindings. Static inflate and bind factories resolve the activity_my_orders
 * layout. Overloads without a component use DataBindingUtil's default, and every path ends in
 * inflateInternal or bind. Fields are final and assigned once.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public abstract class ActivityMyOrdersBinding extends ViewDataBinding {
  /**
   * The layout's root view (slot 0 of the mapped array), exposed here rather than held privately
   * by the subclass.
   */
  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This is the AppCompat SearchView, so listeners must come from the androidx class, not
   * android.widget.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final RelativeLayout topRelative;

  /**
   * Declared as the app's TextViewMedium; the subclass casts slot 6 to this type, so the layout
   * element must be one.
   */
  @NonNull
  public final TextViewMedium txtfilters;

  /**
   * The parameter order here must match the subclass's super call exactly.
   */
  protected ActivityMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLay, LayoutNodataBinding nodataLay, RecyclerView recyclerview,
      SearchView searchView, SwipeRefreshLayout swipe, ToolbarBinding toolbarLay,
      RelativeLayout topRelative, TextViewMedium txtfilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLay = mainLay;
    this.nodataLay = nodataLay;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.swipe = swipe;
    this.toolbarLay = toolbarLay;
    this.topRelative = topRelative;
    this.txtfilters = txtfilters;
  }

  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMyOrdersBinding>inflateInternal(inflater, R.layout.activity_my_orders, root, attachToRoot, component);
  }

  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is returned unattached, and its root layout params are not
    // applied.
    return ViewDataBinding.<ActivityMyOrdersBinding>inflateInternal(inflater, R.layout.activity_my_orders, null, false, component);
  }

  public static ActivityMyOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_my_orders layout for this cast to hold.
    return (ActivityMyOrdersBinding)bind(component, view, R.layout.activity_my_orders);
  }
}
