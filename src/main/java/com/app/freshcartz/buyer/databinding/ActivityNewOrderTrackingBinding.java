/*
 * Holds typed references to the views of the activity_new_order_tracking layout, so callers reach
 * them without findViewById, and offers static factories that either inflate that layout or attach
 * to a view already inflated. Every factory ends in ViewDataBinding, which creates the concrete
 * binding for the layout, and the constructor only stores the views it is handed. The
 * non-deprecated overloads fill in DataBindingUtil's default component and then call the
 * Object-typed deprecated overloads, so the layout id is named only in those. All fields are final
 * and assigned once, so a binding always describes one fixed inflated view tree.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ActivityNewOrderTrackingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearDummy;

  @NonNull
  public final LinearLayout linearNewOrder;

  @NonNull
  public final LinearLayout linearShop;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout realtiveTop;

  @NonNull
  public final RelativeLayout relativeDelivery;

  @NonNull
  public final RecyclerView rvTrackOrderSummary;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Binding of the included toolbar layout, held as a binding rather than a view, so the toolbar's
   * views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewBold txtDeliveryDetails;

  @NonNull
  public final TextViewBold txtMobileNo;

  @NonNull
  public final TextViewRegular txtMobileValue;

  @NonNull
  public final TextViewRegular txtOrderDesc;

  @NonNull
  public final TextViewBold txtOrderSummeryTitle;

  @NonNull
  public final TextViewBold txtPleaseNote;

  @NonNull
  public final TextViewBold txtShopDeliveryname;

  @NonNull
  public final TextViewRegular txtUtype;

  @NonNull
  public final View view;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorTwo;

  /**
   * Receives views already resolved by a subclass and stores them in parameter order;
   * _localFieldCount tells the base class how many observed fields it must track, which the
   * subclass in this package sets to 1 for the toolbar binding.
   */
  protected ActivityNewOrderTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearDummy, LinearLayout linearNewOrder, LinearLayout linearShop,
      LinearLayout llRoot, RelativeLayout realtiveTop, RelativeLayout relativeDelivery,
      RecyclerView rvTrackOrderSummary, SwipeRefreshLayout swipe, ToolbarBinding toolbarLay,
      TextViewBold txtDeliveryDetails, TextViewBold txtMobileNo, TextViewRegular txtMobileValue,
      TextViewRegular txtOrderDesc, TextViewBold txtOrderSummeryTitle, TextViewBold txtPleaseNote,
      TextViewBold txtShopDeliveryname, TextViewRegular txtUtype, View view, View viewSeparator,
      View viewSeparatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearDummy = linearDummy;
    this.linearNewOrder = linearNewOrder;
    this.linearShop = linearShop;
    this.llRoot = llRoot;
    this.realtiveTop = realtiveTop;
    this.relativeDelivery = relativeDelivery;
    this.rvTrackOrderSummary = rvTrackOrderSummary;
    this.swipe = swipe;
    this.toolbarLay = toolbarLay;
    this.txtDeliveryDetails = txtDeliveryDetails;
    this.txtMobileNo = txtMobileNo;
    this.txtMobileValue = txtMobileValue;
    this.txtOrderDesc = txtOrderDesc;
    this.txtOrderSummeryTitle = txtOrderSummeryTitle;
    this.txtPleaseNote = txtPleaseNote;
    this.txtShopDeliveryname = txtShopDeliveryname;
    this.txtUtype = txtUtype;
    this.view = view;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorTwo = viewSeparatorTwo;
  }

  @NonNull
  public static ActivityNewOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityNewOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_new_order_tracking and returns the binding ViewDataBinding
    // creates for it; the component is passed along untyped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_order_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityNewOrderTrackingBinding>inflateInternal(inflater, R.layout.activity_new_order_tracking, null, false, component);
  }

  public static ActivityNewOrderTrackingBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewOrderTrackingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view against activity_new_order_tracking and casts it;
    // the cast relies on that layout yielding a binding of this type.
    return (ActivityNewOrderTrackingBinding)bind(component, view, R.layout.activity_new_order_tracking);
  }
}
