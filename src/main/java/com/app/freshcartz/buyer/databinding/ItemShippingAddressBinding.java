/*
 * Exposes typed, non-null handles to the twelve named views of the item_shipping_address layout: a
 * radio button, several text views, an edit and a delete image, and the linear layout that holds
 * them. Callers obtain it through the static inflate or bind methods. These hand the fixed layout
 * id to the data binding library, which builds ItemShippingAddressBindingImpl and passes each view
 * to the protected constructor. The fields are final, so each one refers to the same view for as
 * long as the binding exists.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

/**
 * Abstract, so the views can only be supplied by the concrete binding, never by callers.
 */
public abstract class ItemShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextViewMedium address;

  @NonNull
  public final TextViewMedium addressLineTwo;

  @NonNull
  public final TextViewMedium cityName;

  @NonNull
  public final TextViewMedium countryName;

  /**
   * delete and edit are plain ImageViews, so any click behaviour has to be attached by code that
   * holds this binding.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout editLay;

  @NonNull
  public final TextViewMedium label;

  /**
   * name is the only text field typed as TextViewRegular; the other text views are TextViewMedium.
   */
  @NonNull
  public final TextViewRegular name;

  @NonNull
  public final TextViewMedium phone;

  /**
   * radioButton is a standalone RadioButton field, so checking one row does not by itself uncheck
   * another.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextViewMedium txtZipCode;

  /**
   * The view arguments come in field-name order, which differs from the slot order used by the
   * concrete class. Each must be the type its parameter declares.
   */
  protected ItemShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewMedium address, TextViewMedium addressLineTwo, TextViewMedium cityName,
      TextViewMedium countryName, ImageView delete, ImageView edit, LinearLayout editLay,
      TextViewMedium label, TextViewRegular name, TextViewMedium phone, RadioButton radioButton,
      TextViewMedium txtZipCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressLineTwo = addressLineTwo;
    this.cityName = cityName;
    this.countryName = countryName;
    this.delete = delete;
    this.edit = edit;
    this.editLay = editLay;
    this.label = label;
    this.name = name;
    this.phone = phone;
    this.radioButton = radioButton;
    this.txtZipCode = txtZipCode;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
   * params for the new view.
   */
  @NonNull
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so every call produces an item_shipping_address binding regardless of
   * component.
   */
  @NonNull
  @Deprecated
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShippingAddressBinding>inflateInternal(inflater, R.layout.item_shipping_address, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
   * the view is added somewhere.
   */
  @NonNull
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShippingAddressBinding>inflateInternal(inflater, R.layout.item_shipping_address, null, false, component);
  }

  /**
   * Binds a view that already exists; it must come from item_shipping_address, because the
   * library's result is cast to this type.
   */
  public static ItemShippingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShippingAddressBinding)bind(component, view, R.layout.item_shipping_address);
  }
}
