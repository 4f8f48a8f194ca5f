/*
 * Gives callers typed, non-null handles to the views of the item_products_orders layout: a card,
 * four images, several text views and nested relative and linear layouts. Callers never construct
 * it directly. They call one of the static inflate or bind methods, and each passes the fixed
 * layout id to the data binding library. The library returns the concrete
 * ItemProductsOrdersBindingImpl, which pulls each view out of the inflated tree and feeds it to
 * the protected constructor. Every field is final and set only there, so it points at the same
 * view for the life of the binding.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold;

/**
 * Abstract so that only the concrete binding can supply the views, and callers go through the
 * static factories instead of a constructor.
 */
public abstract class ItemProductsOrdersBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgRatings;

  @NonNull
  public final ImageView imgRefunds;

  @NonNull
  public final LinearLayout linearReturnRating;

  /**
   * Price, quantity and unit use the app's typeface text view classes rather than a plain
   * TextView, so code that reads these fields gets those types without casting.
   */
  @NonNull
  public final TextViewBold orderPrice;

  @NonNull
  public final TextViewSemiBold orderQuantities;

  @NonNull
  public final TextViewRegular orderUnit;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeCancel;

  @NonNull
  public final RelativeLayout relativeReturn;

  @NonNull
  public final RelativeLayout relativeReview;

  @NonNull
  public final LinearLayout rightLay;

  @NonNull
  public final RelativeLayout topRelative;

  @NonNull
  public final TextViewSemiBold txtCancelItem;

  @NonNull
  public final TextViewRegular txtProductName;

  @NonNull
  public final TextViewSemiBold txtReviewProduct;

  @NonNull
  public final TextViewRegular txtStatus;

  @NonNull
  public final TextViewSemiBold txtrefundOrder;

  /**
   * The two separators and bottomView are typed as plain View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View viewSeparatorOne;

  @NonNull
  public final View viewSeparatorTwo;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the concrete class
   * passes 0. The view arguments arrive in field-name order, and each must already be the widget
   * its parameter names, because the fields are final and cannot be reassigned later.
   */
  protected ItemProductsOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, CardView cardView, ImageView image, ImageView imgCancel, ImageView imgRatings,
      ImageView imgRefunds, LinearLayout linearReturnRating, TextViewBold orderPrice,
      TextViewSemiBold orderQuantities, TextViewRegular orderUnit, RelativeLayout relative,
      RelativeLayout relativeCancel, RelativeLayout relativeReturn, RelativeLayout relativeReview,
      LinearLayout rightLay, RelativeLayout topRelative, TextViewSemiBold txtCancelItem,
      TextViewRegular txtProductName, TextViewSemiBold txtReviewProduct, TextViewRegular txtStatus,
      TextViewSemiBold txtrefundOrder, View viewSeparatorOne, View viewSeparatorTwo) {
    // Java requires the super call first; it records the component and root view before any view
    // field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.cardView = cardView;
    this.image = image;
    this.imgCancel = imgCancel;
    this.imgRatings = imgRatings;
    this.imgRefunds = imgRefunds;
    this.linearReturnRating = linearReturnRating;
    this.orderPrice = orderPrice;
    this.orderQuantities = orderQuantities;
    this.orderUnit = orderUnit;
    this.relative = relative;
    this.relativeCancel = relativeCancel;
    this.relativeReturn = relativeReturn;
    this.relativeReview = relativeReview;
    this.rightLay = rightLay;
    this.topRelative = topRelative;
    this.txtCancelItem = txtCancelItem;
    this.txtProductName = txtProductName;
    this.txtReviewProduct = txtReviewProduct;
    this.txtStatus = txtStatus;
    this.txtrefundOrder = txtrefundOrder;
    this.viewSeparatorOne = viewSeparatorOne;
    this.viewSeparatorTwo = viewSeparatorTwo;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app has set one. root
   * and attachToRoot behave as in LayoutInflater: a non-null root supplies layout params even when
   * attachToRoot is false.
   */
  @NonNull
  public static ItemProductsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Whatever component is passed, the layout id is fixed, so the result is always an
   * item_products_orders binding.
   */
  @NonNull
  @Deprecated
  public static ItemProductsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductsOrdersBinding>inflateInternal(inflater, R.layout.item_products_orders, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no
   * LayoutParams until some parent adds the view.
   */
  @NonNull
  public static ItemProductsOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductsOrdersBinding>inflateInternal(inflater, R.layout.item_products_orders, null, false, component);
  }

  /**
   * For a view that is already inflated; it must come from item_products_orders, because the
   * result of bind is cast to this type.
   */
  public static ItemProductsOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductsOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library finding the binding class registered for this layout id.
    return (ItemProductsOrdersBinding)bind(component, view, R.layout.item_products_orders);
  }
}
