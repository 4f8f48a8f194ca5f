/*
 * Gives typed access to the views of activity_notification: a swipe-to-refresh container, a nested
 * scroll view holding a RecyclerView, and two included layouts held as their own bindings. The
 * static inflate and bind factories all end in ViewDataBinding, the shorter overloads first
 * supplying DataBindingUtil's default component.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  /**
   * Binding of the included layout_nodata layout; its views are reached through it.
   */
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Binding of the included toolbar layout; unlike the other screens in this package the field is
   * named toolbar, not toolbarLay.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores the resolved references; _localFieldCount here counts the two included bindings the
   * base class observes.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNodataBinding nodataLay, RecyclerView recyclerview, NestedScrollView scroll,
      SwipeRefreshLayout swipe, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodataLay = nodataLay;
    this.recyclerview = recyclerview;
    this.scroll = scroll;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_notification under the optional root; attachToRoot behaves as in
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of an already inflated activity_notification view and casts it to this
    // type.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
