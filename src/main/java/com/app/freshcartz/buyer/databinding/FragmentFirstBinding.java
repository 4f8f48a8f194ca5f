/*
 * Gives typed access to the views of the fragment_first layout: two included delivery-address
 * bindings, billingAdd and deliveryAdd, a checkbox, several text views and layouts, an ImageView
 * and a plain View. Callers obtain it only through the static inflate and bind methods. The short
 * overloads pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.fragment_first to ViewDataBinding and cast the result. Because this class is abstract,
 * that result is always a concrete subclass.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.CheckBoxBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

/**
 * Every field is final and assigned once in the protected constructor, so the view references
 * cannot change after the binding is created.
 */
public abstract class FragmentFirstBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addAddressIV;

  /**
   * billingAdd and deliveryAdd are two separate instances of ListItemDeliveryAddressBinding, built
   * from the same included layout, each with its own views.
   */
  @NonNull
  public final ListItemDeliveryAddressBinding billingAdd;

  @NonNull
  public final CheckBoxBold billingAddressCB;

  @NonNull
  public final TextViewBold continueTV;

  @NonNull
  public final ListItemDeliveryAddressBinding deliveryAdd;

  @NonNull
  public final LinearLayout deliveryLL;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View pipeLine;

  @NonNull
  public final LinearLayout priceLL;

  @NonNull
  public final TextViewBold shippingAddressLbl;

  @NonNull
  public final TextViewRegular totalCountTV;

  @NonNull
  public final TextViewBold totalPaymentTV;

  @NonNull
  public final TextViewRegular txtDeliveryChargesLabel;

  @NonNull
  public final TextViewBold txtPlsNote;

  /**
   * Assigns each argument to the field with the same name; two arguments share the
   * ListItemDeliveryAddressBinding type and two the LinearLayout type, so swapping them would
   * still compile but mix up the fields.
   */
  protected FragmentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addAddressIV, ListItemDeliveryAddressBinding billingAdd,
      CheckBoxBold billingAddressCB, TextViewBold continueTV,
      ListItemDeliveryAddressBinding deliveryAdd, LinearLayout deliveryLL, View pipeLine,
      LinearLayout priceLL, TextViewBold shippingAddressLbl, TextViewRegular totalCountTV,
      TextViewBold totalPaymentTV, TextViewRegular txtDeliveryChargesLabel,
      TextViewBold txtPlsNote) {
    // _localFieldCount goes to the base class first, which sizes its change-listener slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressIV = addAddressIV;
    this.billingAdd = billingAdd;
    this.billingAddressCB = billingAddressCB;
    this.continueTV = continueTV;
    this.deliveryAdd = deliveryAdd;
    this.deliveryLL = deliveryLL;
    this.pipeLine = pipeLine;
    this.priceLL = priceLL;
    this.shippingAddressLbl = shippingAddressLbl;
    this.totalCountTV = totalCountTV;
    this.totalPaymentTV = totalPaymentTV;
    this.txtDeliveryChargesLabel = txtDeliveryChargesLabel;
    this.txtPlsNote = txtPlsNote;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_first under root; with attachToRoot false, root only lends layout
    // parameters and the caller must attach the view.
    return ViewDataBinding.<FragmentFirstBinding>inflateInternal(inflater, R.layout.fragment_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view with no layout parameters from a parent.
    return ViewDataBinding.<FragmentFirstBinding>inflateInternal(inflater, R.layout.fragment_first, null, false, component);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, looking the binding up by the fragment_first layout
    // id before the cast.
    return (FragmentFirstBinding)bind(component, view, R.layout.fragment_first);
  }
}
