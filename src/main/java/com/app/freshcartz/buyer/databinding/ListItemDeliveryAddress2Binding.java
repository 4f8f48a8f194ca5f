/*
 * Gives typed access to list_item_delivery_address2; this binding declares no view fields, so an
 * instance carries only its root. Overloads without a component argument pass DataBindingUtil's
 * default component to their twins, which inflate R.layout.list_item_delivery_address2 through
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from that layout.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public abstract class ListItemDeliveryAddress2Binding extends ViewDataBinding {
  protected ListItemDeliveryAddress2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the count of watched observables; ListItemDeliveryAddress2BindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemDeliveryAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeliveryAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only lends layout
    // parameters.
    return ViewDataBinding.<ListItemDeliveryAddress2Binding>inflateInternal(inflater, R.layout.list_item_delivery_address2, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDeliveryAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeliveryAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<ListItemDeliveryAddress2Binding>inflateInternal(inflater, R.layout.list_item_delivery_address2, null, false, component);
  }

  public static ListItemDeliveryAddress2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDeliveryAddress2Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the list_item_delivery_address2 id, so the view is expected to come from
    // that layout.
    return (ListItemDeliveryAddress2Binding)bind(component, view, R.layout.list_item_delivery_address2);
  }
}
