/*
 * Holds typed references to the list_item_home_brand layout: an image, a text view and the root
 * LinearLayout, which is exposed as rootLL. Static factories inflate the layout via
 * ViewDataBinding.inflateInternal or wrap an already inflated view via the inherited bind for the
 * same layout id. The variants without a component use DataBindingUtil.getDefaultComponent(). The
 * concrete implementation calls the protected constructor with the views it mapped.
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
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ListItemHomeBrandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandIV;

  @NonNull
  public final TextViewRegular brandNameTV;

  /**
   * rootLL is the layout's root view itself, slot 0 in the implementation.
   */
  @NonNull
  public final LinearLayout rootLL;

  /**
   * The implementation matches these views by position, so the parameter order is part of the
   * contract with that call.
   */
  protected ListItemHomeBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandIV,
      TextViewRegular brandNameTV,
      LinearLayout rootLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandIV = brandIV;
    this.brandNameTV = brandNameTV;
    this.rootLL = rootLL;
  }

  /**
   * If attachToRoot is false, the parent only supplies layout parameters.
   */
  @NonNull
  public static ListItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeBrandBinding>inflateInternal(inflater, R.layout.list_item_home_brand, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static ListItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeBrandBinding>inflateInternal(inflater, R.layout.list_item_home_brand, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_home_brand, using the default component.
   */
  public static ListItemHomeBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemHomeBrandBinding)bind(component, view, R.layout.list_item_home_brand);
  }
}
