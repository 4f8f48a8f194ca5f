/*
 * Gives typed access to ten views of the item_coupons layout, so a coupon row can be filled in
 * without id lookups. One of these views, couponCard, is the root CardView itself. The static
 * inflate and bind methods pass R.layout.item_coupons to the ViewDataBinding base and return the
 * result typed as this class. The constructor only stores the views it receives.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

/**
 * Abstract; a subclass finds the views and hands them to the constructor.
 */
public abstract class ItemCouponsBinding extends ViewDataBinding {
  /**
   * couponCard is the layout's root view, slot 0 in the subclass, while the other fields are views
   * inside it.
   */
  @NonNull
  public final CardView couponCard;

  @NonNull
  public final TextViewRegular couponCode;

  @NonNull
  public final ImageView couponDetail;

  @NonNull
  public final TextViewRegular flat;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final TextViewRegular name;

  @NonNull
  public final TextViewRegular price;

  @NonNull
  public final TextViewRegular shippingDetail;

  @NonNull
  public final TextViewRegular shopName;

  /**
   * Each argument is stored unchecked, so it must be the view whose id matches the field.
   */
  protected ItemCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView couponCard, TextViewRegular couponCode, ImageView couponDetail,
      TextViewRegular flat, ImageView image, RelativeLayout mainLay, TextViewRegular name,
      TextViewRegular price, TextViewRegular shippingDetail, TextViewRegular shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponCard = couponCard;
    this.couponCode = couponCode;
    this.couponDetail = couponDetail;
    this.flat = flat;
    this.image = image;
    this.mainLay = mainLay;
    this.name = name;
    this.price = price;
    this.shippingDetail = shippingDetail;
    this.shopName = shopName;
  }

  /**
   * Uses the default component. A non-null root with attachToRoot true adds the coupon row to
   * root, and a non-null root also supplies its layout parameters.
   */
  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed through with the layout id.
    return ViewDataBinding.<ItemCouponsBinding>inflateInternal(inflater, R.layout.item_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCouponsBinding>inflateInternal(inflater, R.layout.item_coupons, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_coupons.
   */
  public static ItemCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from this layout.
    return (ItemCouponsBinding)bind(component, view, R.layout.item_coupons);
  }
}
