/*
 * Gives typed access to a RecyclerView named couponsRV and a TextViewBold named headingTV in
 * R.layout.layout_coupon_home. Static factories inflate that layout or wrap an already inflated
 * view. Each factory without a component argument fetches DataBindingUtil.getDefaultComponent()
 * and forwards to its counterpart, which passes the layout id to ViewDataBinding. The concrete
 * subclass then locates the two views and hands them to the protected constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;

public abstract class LayoutCouponHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponsRV;

  @NonNull
  public final TextViewBold headingTV;

  /**
   * Parameter order is couponsRV then headingTV. The subclass follows it by passing bindings[2]
   * before bindings[1].
   */
  protected LayoutCouponHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView couponsRV,
      TextViewBold headingTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsRV = couponsRV;
    this.headingTV = headingTV;
  }

  @NonNull
  public static LayoutCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree becomes a child of root. Otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<LayoutCouponHomeBinding>inflateInternal(inflater, R.layout.layout_coupon_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree that the caller must place itself.
    return ViewDataBinding.<LayoutCouponHomeBinding>inflateInternal(inflater, R.layout.layout_coupon_home, null, false, component);
  }

  public static LayoutCouponHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCouponHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built around the existing view, and the cast narrows
    // the result to this type.
    return (LayoutCouponHomeBinding)bind(component, view, R.layout.layout_coupon_home);
  }
}
