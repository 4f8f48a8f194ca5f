/*
 * Gives a non-null handle to the single text view of the list_item_country row and static
 * factories for that layout. Every inflate variant ends in ViewDataBinding.inflateInternal with
 * R.layout.list_item_country, and every bind variant ends in the library's bind lookup with that
 * id. The variants without a component pass DataBindingUtil.getDefaultComponent(), which makes
 * them the plain entry points. The concrete subclass returned by the library locates the view and
 * passes it to the protected constructor.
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

public abstract class ListItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular txtcountryname;

  /**
   * The text view is the only handle exposed; the root container is not kept here.
   */
  protected ListItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular txtcountryname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtcountryname = txtcountryname;
  }

  @NonNull
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null but attachToRoot is false, the row gets the parent's layout parameters
    // yet stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCountryBinding>inflateInternal(inflater, R.layout.list_item_country, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached row with no parent layout parameters.
    return ViewDataBinding.<ListItemCountryBinding>inflateInternal(inflater, R.layout.list_item_country, null, false, component);
  }

  public static ListItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the row view already exists. The layout id lets the library build the matching
    // binding around it.
    return (ListItemCountryBinding)bind(component, view, R.layout.list_item_country);
  }
}
