/*
 * Holds typed references to the views of the fragment_summary layout and offers the static calls
 * that inflate that layout or wrap a view already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding call keyed by R.layout.fragment_summary, which returns the
 * binding whose constructor stores each located view in a final public field. Callers then reach
 * the address cards, the two lists, the text views and the separators directly through those
 * fields, and no variables or observed data pass through this type.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

/**
 * Abstract: view lookup and rebinding come from a subclass such as FragmentSummaryBindingImpl
 * below, while callers depend only on these fields.
 */
public abstract class FragmentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dottedImg;

  @NonNull
  public final RelativeLayout layBillingAddress;

  @NonNull
  public final RelativeLayout layShippingAddress;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llOrderSix;

  /**
   * The top view of the layout; the subclass fills it from slot 0 of its bindings array, while
   * every other view comes from a slot chosen by its view id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView rootBilling;

  @NonNull
  public final CardView rootShipping;

  @NonNull
  public final RecyclerView rvListOrderSummary;

  @NonNull
  public final RecyclerView rvOrderSummary;

  @NonNull
  public final TextViewRegular txtBillingAddress;

  @NonNull
  public final TextViewBold txtBillingAddressTitle;

  @NonNull
  public final TextViewRegular txtBillingUserName;

  @NonNull
  public final TextViewRegular txtOrderDate;

  @NonNull
  public final TextViewBold txtOrderSummeryTitle;

  @NonNull
  public final TextViewBold txtProductName;

  @NonNull
  public final TextViewBold txtProductPrice;

  @NonNull
  public final TextViewRegular txtShippingAddress;

  @NonNull
  public final TextViewBold txtShippingAddressTitle;

  @NonNull
  public final TextViewBold txtTotal;

  @NonNull
  public final TextViewBold txtTotalValue;

  @NonNull
  public final TextViewRegular txtUserName;

  @NonNull
  public final TextViewRegular txtitemcount;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorOne;

  @NonNull
  public final View viewSeparatorSix;

  @NonNull
  public final View viewSeparatorTwo;

  /**
   * Receives views that the subclass has already located; _localFieldCount tells the superclass
   * how many observed objects to track, and the subclass below passes 0. Arguments are stored in
   * declaration order, so swapping two parameters of the same type would put views in the wrong
   * fields without a compile error.
   */
  protected FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dottedImg, RelativeLayout layBillingAddress,
      RelativeLayout layShippingAddress, LinearLayout llChild, LinearLayout llOrderSix,
      RelativeLayout root, CardView rootBilling, CardView rootShipping,
      RecyclerView rvListOrderSummary, RecyclerView rvOrderSummary,
      TextViewRegular txtBillingAddress, TextViewBold txtBillingAddressTitle,
      TextViewRegular txtBillingUserName, TextViewRegular txtOrderDate,
      TextViewBold txtOrderSummeryTitle, TextViewBold txtProductName, TextViewBold txtProductPrice,
      TextViewRegular txtShippingAddress, TextViewBold txtShippingAddressTitle, TextViewBold txtTotal,
      TextViewBold txtTotalValue, TextViewRegular txtUserName, TextViewRegular txtitemcount,
      View viewSeparator, View viewSeparatorOne, View viewSeparatorSix, View viewSeparatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dottedImg = dottedImg;
    this.layBillingAddress = layBillingAddress;
    this.layShippingAddress = layShippingAddress;
    this.llChild = llChild;
    this.llOrderSix = llOrderSix;
    this.root = root;
    this.rootBilling = rootBilling;
    this.rootShipping = rootShipping;
    this.rvListOrderSummary = rvListOrderSummary;
    this.rvOrderSummary = rvOrderSummary;
    this.txtBillingAddress = txtBillingAddress;
    this.txtBillingAddressTitle = txtBillingAddressTitle;
    this.txtBillingUserName = txtBillingUserName;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderSummeryTitle = txtOrderSummeryTitle;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtShippingAddress = txtShippingAddress;
    this.txtShippingAddressTitle = txtShippingAddressTitle;
    this.txtTotal = txtTotal;
    this.txtTotalValue = txtTotalValue;
    this.txtUserName = txtUserName;
    this.txtitemcount = txtitemcount;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorOne = viewSeparatorOne;
    this.viewSeparatorSix = viewSeparatorSix;
    this.viewSeparatorTwo = viewSeparatorTwo;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is true the new view is added
   * to root, and when false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the view gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_summary instead of inflating a new one, using the
   * default component.
   */
  public static FragmentSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result of the ViewDataBinding lookup for this layout id to this type.
    return (FragmentSummaryBinding)bind(component, view, R.layout.fragment_summary);
  }
}
