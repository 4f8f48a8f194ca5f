/*
 * Exposes the label and value text views of the item_cart_summary_listing layout as final fields,
 * so a cart summary row can set both texts directly. The static inflate and bind methods all hand
 * that layout id to the ViewDataBinding base and return the result typed as this class.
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
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

/**
 * Abstract; a subclass locates the two views and passes them to the constructor.
 */
public abstract class ItemCartSummaryListingBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular txtCartLabel;

  @NonNull
  public final TextViewRegular txtCartValue;

  /**
   * Stores the views as given, so they must be the ones with ids txtCartLabel and txtCartValue.
   */
  protected ItemCartSummaryListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewRegular txtCartLabel, TextViewRegular txtCartValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCartLabel = txtCartLabel;
    this.txtCartValue = txtCartValue;
  }

  /**
   * Uses the default component. A non-null root with attachToRoot true adds the inflated row to
   * root.
   */
  @NonNull
  public static ItemCartSummaryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCartSummaryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; the layout id tells the base which binding to build.
    return ViewDataBinding.<ItemCartSummaryListingBinding>inflateInternal(inflater, R.layout.item_cart_summary_listing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartSummaryListingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row is created detached, without a container's layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCartSummaryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartSummaryListingBinding>inflateInternal(inflater, R.layout.item_cart_summary_listing, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from this layout, because the result is cast to
   * this type.
   */
  public static ItemCartSummaryListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartSummaryListingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCartSummaryListingBinding)bind(component, view, R.layout.item_cart_summary_listing);
  }
}
