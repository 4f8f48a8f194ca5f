/*
 * Holds typed references to the thirteen views of the item_cancel_order_request layout, so row
 * code can reach them without looking each one up by id. Callers get an instance from the static
 * inflate or bind methods. Each of these passes the layout id to the ViewDataBinding base, which
 * resolves it to a concrete binding that supplies the views. The fields are final and set once in
 * the constructor, so a binding stays tied to the single view tree it was built from.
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
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

/**
 * Abstract: a subclass finds the views and passes them to the constructor, while this type only
 * exposes them and the factory methods.
 */
public abstract class ItemCancelOrderRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular comment;

  @NonNull
  public final TextViewRegular completed;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layCancelItem;

  @NonNull
  public final TextViewRegular orderDate;

  @NonNull
  public final TextViewBold orderId;

  @NonNull
  public final TextViewBold orderNo;

  @NonNull
  public final TextViewBold productName;

  @NonNull
  public final TextViewRegular quantity;

  @NonNull
  public final TextViewRegular reason;

  @NonNull
  public final LinearLayout rightLay;

  @NonNull
  public final TextViewRegular shipped;

  @NonNull
  public final TextViewRegular status;

  /**
   * _localFieldCount tells the base how many observable fields the subclass tracks. Each view
   * argument is stored without checks, so it must be the view with the matching id.
   */
  protected ItemCancelOrderRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular comment, TextViewRegular completed, ImageView image,
      LinearLayout layCancelItem, TextViewRegular orderDate, TextViewBold orderId,
      TextViewBold orderNo, TextViewBold productName, TextViewRegular quantity,
      TextViewRegular reason, LinearLayout rightLay, TextViewRegular shipped,
      TextViewRegular status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.completed = completed;
    this.image = image;
    this.layCancelItem = layCancelItem;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.orderNo = orderNo;
    this.productName = productName;
    this.quantity = quantity;
    this.reason = reason;
    this.rightLay = rightLay;
    this.shipped = shipped;
    this.status = status;
  }

  /**
   * Uses the default binding component. With a non-null root and attachToRoot true, the new row is
   * added to root. A non-null root also supplies its layout parameters.
   */
  @NonNull
  public static ItemCancelOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCancelOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed through unchanged, along with the layout id that tells
    // the base which binding to build.
    return ViewDataBinding.<ItemCancelOrderRequestBinding>inflateInternal(inflater, R.layout.item_cancel_order_request, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCancelOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and gets no layout parameters until
    // something adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCancelOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCancelOrderRequestBinding>inflateInternal(inflater, R.layout.item_cancel_order_request, null, false, component);
  }

  /**
   * view must be the root of a tree already inflated from item_cancel_order_request.
   */
  public static ItemCancelOrderRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCancelOrderRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so this cast holds only when view came from
    // this layout.
    return (ItemCancelOrderRequestBinding)bind(component, view, R.layout.item_cancel_order_request);
  }
}
