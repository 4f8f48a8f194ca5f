/*
 * Provides non-null handles to the three views of the list_item_coupon_home row, two text views
 * and an image, plus static factories for that layout. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.list_item_coupon_home. The bind overloads route to
 * the library's bind lookup with the same id. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). The library returns the concrete subclass, which finds
 * the views and feeds them to the protected constructor.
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
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ListItemCouponHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular couponDescTV;

  @NonNull
  public final ImageView couponIV;

  @NonNull
  public final TextViewBold couponNameTV;

  /**
   * The three handles arrive in alphabetical field order; the root container is not part of this
   * class.
   */
  protected ListItemCouponHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular couponDescTV, ImageView couponIV, TextViewBold couponNameTV) {
    // The base class gets the local field count unchanged; it sizes the base class's tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDescTV = couponDescTV;
    this.couponIV = couponIV;
    this.couponNameTV = couponNameTV;
  }

  @NonNull
  public static ListItemCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies its layout parameters without adding the
    // row. The caller or a list adapter adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to choose which binding to build for the new view tree.
    return ViewDataBinding.<ListItemCouponHomeBinding>inflateInternal(inflater, R.layout.list_item_coupon_home, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCouponHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached row with no layout parameters from a parent.
    return ViewDataBinding.<ListItemCouponHomeBinding>inflateInternal(inflater, R.layout.list_item_coupon_home, null, false, component);
  }

  public static ListItemCouponHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCouponHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id picks the matching binding, and the
    // cast assumes it is this type.
    return (ListItemCouponHomeBinding)bind(component, view, R.layout.list_item_coupon_home);
  }
}
