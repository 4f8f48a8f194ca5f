/*
 * Holds references to the views of the item_list_order_summary layout: a card, images, several
 * relative layouts and many styled text views. Static factories inflate that layout or attach to
 * an existing view of it. The factories without a component fetch DataBindingUtil's default
 * component and forward to deprecated overloads, which reach the library with
 * R.layout.item_list_order_summary. A subclass passes the located views through the protected
 * constructor, whose twenty-two view parameters are stored in fields of the same names.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold;

public abstract class ItemListOrderSummaryBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, like the two separator fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  /**
   * AppCompatImageView extends ImageView, so it accepts any ImageView call while keeping its own
   * type.
   */
  @NonNull
  public final AppCompatImageView imgRightArrow;

  @NonNull
  public final TextViewRegular orderAddress;

  /**
   * phone and reorder share the TextViewSemiBold type with four txt fields; all six are matched to
   * views by parameter position only.
   */
  @NonNull
  public final TextViewSemiBold phone;

  @NonNull
  public final RelativeLayout relativeCancel;

  @NonNull
  public final RelativeLayout relativePartialPayment;

  @NonNull
  public final RelativeLayout relativeReorder;

  @NonNull
  public final TextViewSemiBold reorder;

  @NonNull
  public final LinearLayout summaryLay;

  @NonNull
  public final RelativeLayout summaryRL;

  @NonNull
  public final TextViewBold txtAmendment;

  @NonNull
  public final TextViewSemiBold txtCancelOrder;

  @NonNull
  public final TextViewSemiBold txtOrderStatus;

  @NonNull
  public final TextViewSemiBold txtPartial;

  @NonNull
  public final TextViewRegular txtProcductCount;

  @NonNull
  public final TextViewSemiBold txtProductName;

  @NonNull
  public final TextViewBold txtProductOrder;

  @NonNull
  public final TextViewBold txtProductPrice;

  @NonNull
  public final View viewSeparatorOne;

  @NonNull
  public final View viewSeparatorTwo;

  /**
   * Parameters follow field names in alphabetical order. Many share a type, for example four
   * RelativeLayouts and three TextViewBolds, so a misordered call still compiles but stores the
   * wrong view.
   */
  protected ItemListOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView,
      CardView cardView,
      ImageView image,
      AppCompatImageView imgRightArrow,
      TextViewRegular orderAddress,
      TextViewSemiBold phone,
      RelativeLayout relativeCancel,
      RelativeLayout relativePartialPayment,
      RelativeLayout relativeReorder,
      TextViewSemiBold reorder,
      LinearLayout summaryLay,
      RelativeLayout summaryRL,
      TextViewBold txtAmendment,
      TextViewSemiBold txtCancelOrder,
      TextViewSemiBold txtOrderStatus,
      TextViewSemiBold txtPartial,
      TextViewRegular txtProcductCount,
      TextViewSemiBold txtProductName,
      TextViewBold txtProductOrder,
      TextViewBold txtProductPrice,
      View viewSeparatorOne,
      View viewSeparatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.cardView = cardView;
    this.image = image;
    this.imgRightArrow = imgRightArrow;
    this.orderAddress = orderAddress;
    this.phone = phone;
    this.relativeCancel = relativeCancel;
    this.relativePartialPayment = relativePartialPayment;
    this.relativeReorder = relativeReorder;
    this.reorder = reorder;
    this.summaryLay = summaryLay;
    this.summaryRL = summaryRL;
    this.txtAmendment = txtAmendment;
    this.txtCancelOrder = txtCancelOrder;
    this.txtOrderStatus = txtOrderStatus;
    this.txtPartial = txtPartial;
    this.txtProcductCount = txtProcductCount;
    this.txtProductName = txtProductName;
    this.txtProductOrder = txtProductOrder;
    this.txtProductPrice = txtProductPrice;
    this.viewSeparatorOne = viewSeparatorOne;
    this.viewSeparatorTwo = viewSeparatorTwo;
  }

  @NonNull
  public static ItemListOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemListOrderSummaryBinding>inflateInternal(inflater, R.layout.item_list_order_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout attributes on the root are not turned into layout parameters
    // until the view is added to a container.
    return ViewDataBinding.<ItemListOrderSummaryBinding>inflateInternal(inflater, R.layout.item_list_order_summary, null, false, component);
  }

  public static ItemListOrderSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListOrderSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of this layout, looked up through the same layout
    // id that inflation uses.
    return (ItemListOrderSummaryBinding)bind(component, view, R.layout.item_list_order_summary);
  }
}
