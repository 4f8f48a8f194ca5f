/*
 * Exposes six non-null handles for the list_item_currency row. They are an image, a radio button,
 * a RecyclerView, the root RelativeLayout, a text view and a plain View. The class also has static
 * factories for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.list_item_currency, and every bind overload ends in the library's bind lookup with that
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The library
 * supplies the concrete subclass, which locates the views and passes them to the protected
 * constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public abstract class ListItemCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final RadioButton radiobtn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextViewMedium title;

  /**
   * Typed only as View, so callers get no subclass-specific methods through this handle.
   */
  @NonNull
  public final View view;

  /**
   * Parameters come in alphabetical field order. A subclass must supply each view at the matching
   * position and type.
   */
  protected ListItemCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgExpand, RadioButton radiobtn, RecyclerView recyclerview, RelativeLayout rlMain,
      TextViewMedium title, View view) {
    // Base construction runs before any handle is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgExpand = imgExpand;
    this.radiobtn = radiobtn;
    this.recyclerview = recyclerview;
    this.rlMain = rlMain;
    this.title = title;
    this.view = view;
  }

  @NonNull
  public static ListItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot false contributes layout parameters but does not receive
    // the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id directs inflateInternal to build the binding for this row.
    return ViewDataBinding.<ListItemCurrencyBinding>inflateInternal(inflater, R.layout.list_item_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false: the row is created detached, without parent layout parameters.
    return ViewDataBinding.<ListItemCurrencyBinding>inflateInternal(inflater, R.layout.list_item_currency, null, false, component);
  }

  public static ListItemCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // For an already inflated row view. The library picks the binding by layout id, and the cast
    // expects this type.
    return (ListItemCurrencyBinding)bind(component, view, R.layout.list_item_currency);
  }
}
