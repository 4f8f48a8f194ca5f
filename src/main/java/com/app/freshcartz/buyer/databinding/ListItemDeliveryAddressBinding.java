/*
 * Holds typed references to the views of the list_item_delivery_address layout and offers static
 * factories that either inflate that layout or wrap a row that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.list_item_delivery_address. Both
 * bind overloads end in the inherited bind for the same layout id. The overloads without a
 * component only supply DataBindingUtil.getDefaultComponent(). The protected constructor is called
 * by the concrete implementation, which passes in the views it found in the inflated tree.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ListItemDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular address;

  @NonNull
  public final TextViewRegular changeTV;

  @NonNull
  public final TextViewMedium label;

  @NonNull
  public final TextViewBold name;

  @NonNull
  public final TextViewRegular phone;

  /**
   * rootId is the layout's root view itself, slot 0 in the implementation, not a child of it.
   */
  @NonNull
  public final LinearLayout rootId;

  /**
   * The implementation matches the six view arguments by position, not by name. Reordering these
   * parameters without changing that call would store the wrong view in each field.
   */
  protected ListItemDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular address,
      TextViewRegular changeTV,
      TextViewMedium label,
      TextViewBold name,
      TextViewRegular phone,
      LinearLayout rootId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.changeTV = changeTV;
    this.label = label;
    this.name = name;
    this.phone = phone;
    this.rootId = rootId;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters and the row is not
   * added to it.
   */
  @NonNull
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDeliveryAddressBinding>inflateInternal(inflater, R.layout.list_item_delivery_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemDeliveryAddressBinding>inflateInternal(inflater, R.layout.list_item_delivery_address, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_delivery_address, using the default component.
   */
  public static ListItemDeliveryAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDeliveryAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemDeliveryAddressBinding)bind(component, view, R.layout.list_item_delivery_address);
  }
}
