/*
 * Gives typed access to the TabLayout, ViewPager and included toolbar binding of
 * activity_order_request, with the same fields and factories as the order detail binding but tied
 * to R.layout.activity_order_request. Every inflate and bind overload ends in ViewDataBinding, the
 * shorter ones first supplying DataBindingUtil's default component.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.freshcartz.buyer.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOrderRequestBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the resolved references once; they stay fixed for this binding's lifetime.
   */
  protected ActivityOrderRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ToolbarBinding toolbarLay, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarLay = toolbarLay;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false a non-null root only supplies layout params, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.activity_order_request; the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityOrderRequestBinding>inflateInternal(inflater, R.layout.activity_order_request, null, false, component);
  }

  public static ActivityOrderRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOrderRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of an inflated activity_order_request view; the cast relies on that
    // layout yielding a binding of this type.
    return (ActivityOrderRequestBinding)bind(component, view, R.layout.activity_order_request);
  }
}
