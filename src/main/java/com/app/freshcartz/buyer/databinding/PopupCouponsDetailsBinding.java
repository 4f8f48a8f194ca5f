/*
 * Holds typed references to the thirteen views of the popup_coupons_details layout and provides
 * the static entry points that create them. The inflate overloads and bind all pass
 * R.layout.popup_coupons_details to the base class. The base class returns the concrete subclass,
 * whose constructor assigns each final field once. Most text views use the app's TextViewMedium or
 * TextViewBold types, gotIt is a ButtonRegular, and viewSeparator is a plain View.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonRegular;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public abstract class PopupCouponsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextViewBold benefits;

  @NonNull
  public final TextViewMedium btnMoreInfo;

  @NonNull
  public final TextViewMedium couponCode;

  @NonNull
  public final TextViewBold couponTitleVal;

  @NonNull
  public final TextViewMedium descriptionVal;

  @NonNull
  public final TextViewMedium detail;

  @NonNull
  public final TextViewMedium expiryDate;

  @NonNull
  public final TextViewMedium flat;

  @NonNull
  public final ButtonRegular gotIt;

  @NonNull
  public final TextViewMedium minOrder;

  /**
   * Refers to the ConstraintLayout with id root that sits inside the layout (slot 3). It is not
   * the top view: getRoot() returns the outer ConstraintLayout in slot 0.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout topRelative;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Stores each view handed over by the subclass in its final field. Parameter order here fixes
   * the order the subclass must pass them in: a mismatch would fail at the casts or put a view in
   * the wrong field.
   */
  protected PopupCouponsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewBold benefits, TextViewMedium btnMoreInfo, TextViewMedium couponCode,
      TextViewBold couponTitleVal, TextViewMedium descriptionVal, TextViewMedium detail,
      TextViewMedium expiryDate, TextViewMedium flat, ButtonRegular gotIt, TextViewMedium minOrder,
      ConstraintLayout root, RelativeLayout topRelative, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefits = benefits;
    this.btnMoreInfo = btnMoreInfo;
    this.couponCode = couponCode;
    this.couponTitleVal = couponTitleVal;
    this.descriptionVal = descriptionVal;
    this.detail = detail;
    this.expiryDate = expiryDate;
    this.flat = flat;
    this.gotIt = gotIt;
    this.minOrder = minOrder;
    this.root = root;
    this.topRelative = topRelative;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Uses the default binding component. When attachToParent is true, the inflated root is added to
   * viewGroup, which must then be non-null.
   */
  @NonNull
  public static PopupCouponsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared path for the parent-aware overloads. inflateInternal inflates the coupon popup layout
   * and returns its binding.
   */
  @Deprecated
  @NonNull
  public static PopupCouponsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.popup_coupons_details, viewGroup, attachToParent, component);
  }

  /**
   * Inflates without a parent, suitable for building the popup content before it is shown.
   */
  @NonNull
  public static PopupCouponsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCouponsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root's XML layout params are not resolved against a
    // container.
    return inflateInternal(inflater, R.layout.popup_coupons_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated popup_coupons_details layout, so that the cast to
   * this type holds.
   */
  @NonNull
  public static PopupCouponsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCouponsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupCouponsDetailsBinding)bind(component, view, R.layout.popup_coupons_details);
  }
}
