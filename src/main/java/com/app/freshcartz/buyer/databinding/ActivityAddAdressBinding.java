/*
 * Typed holder for the views of the activity_add_adress layout, so callers reach the address form
 * without repeated view lookups. Each public final field is set once by the protected constructor,
 * and a subclass supplies the views it found in the inflated tree. The static inflate overloads
 * all end in ViewDataBinding.inflateInternal with this layout id, while the bind overloads wrap a
 * view tree that is already inflated. The included toolbar is exposed as its own ToolbarBinding
 * rather than as a plain view.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class ActivityAddAdressBinding extends ViewDataBinding {
  @NonNull
  public final TextViewBold addressTxt;

  @NonNull
  public final ButtonMedium btnConfirm;

  @NonNull
  public final ButtonMedium btnSave;

  @NonNull
  public final CheckBox cbDefaultAdd;

  @NonNull
  public final EditText edaddress;

  @NonNull
  public final EditText edaddresslineone;

  @NonNull
  public final EditText edaddresslinetwo;

  @NonNull
  public final EditText edname;

  @NonNull
  public final EditText edphone;

  @NonNull
  public final EditText edpostalcode;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final TextInputLayout inputLayoutaddress;

  @NonNull
  public final TextInputLayout inputLayoutaddressLineOne;

  @NonNull
  public final TextInputLayout inputLayoutaddressLineTwo;

  @NonNull
  public final TextInputLayout inputLayoutname;

  @NonNull
  public final TextInputLayout inputLayoutpostalcode;

  @NonNull
  public final TextInputLayout inputLayouttxtcity;

  @NonNull
  public final TextInputLayout inputLayouttxtcountry;

  @NonNull
  public final TextInputLayout inputLayouttxtstate;

  @NonNull
  public final RelativeLayout linearMap;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AppCompatImageView locationPin;

  @NonNull
  public final CountryCodePicker phoneCode;

  @NonNull
  public final LinearLayout phoneLay;

  @NonNull
  public final RelativeLayout relativeCity;

  @NonNull
  public final RelativeLayout relativeCountry;

  @NonNull
  public final RelativeLayout relativeState;

  /**
   * Binding of the included toolbar layout, not a view; the subclass registers it as a contained
   * binding so invalidation and lifecycle changes reach it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EditText txtcity;

  @NonNull
  public final EditText txtcountry;

  @NonNull
  public final EditText txtstate;

  /**
   * Only subclasses can call this; _localFieldCount goes straight to ViewDataBinding and counts
   * observed fields (the subclass passes 1, for the toolbar). Argument order must line up with the
   * field list, since every parameter has a type matching several neighbours.
   */
  protected ActivityAddAdressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewBold addressTxt, ButtonMedium btnConfirm, ButtonMedium btnSave, CheckBox cbDefaultAdd,
      EditText edaddress, EditText edaddresslineone, EditText edaddresslinetwo, EditText edname,
      EditText edphone, EditText edpostalcode, TextInputLayout inputLayoutPhone,
      TextInputLayout inputLayoutaddress, TextInputLayout inputLayoutaddressLineOne,
      TextInputLayout inputLayoutaddressLineTwo, TextInputLayout inputLayoutname,
      TextInputLayout inputLayoutpostalcode, TextInputLayout inputLayouttxtcity,
      TextInputLayout inputLayouttxtcountry, TextInputLayout inputLayouttxtstate,
      RelativeLayout linearMap, AppCompatImageView locationIcon, AppCompatImageView locationPin,
      CountryCodePicker phoneCode, LinearLayout phoneLay, RelativeLayout relativeCity,
      RelativeLayout relativeCountry, RelativeLayout relativeState, ToolbarBinding toolbar,
      EditText txtcity, EditText txtcountry, EditText txtstate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTxt = addressTxt;
    this.btnConfirm = btnConfirm;
    this.btnSave = btnSave;
    this.cbDefaultAdd = cbDefaultAdd;
    this.edaddress = edaddress;
    this.edaddresslineone = edaddresslineone;
    this.edaddresslinetwo = edaddresslinetwo;
    this.edname = edname;
    this.edphone = edphone;
    this.edpostalcode = edpostalcode;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputLayoutaddress = inputLayoutaddress;
    this.inputLayoutaddressLineOne = inputLayoutaddressLineOne;
    this.inputLayoutaddressLineTwo = inputLayoutaddressLineTwo;
    this.inputLayoutname = inputLayoutname;
    this.inputLayoutpostalcode = inputLayoutpostalcode;
    this.inputLayouttxtcity = inputLayouttxtcity;
    this.inputLayouttxtcountry = inputLayouttxtcountry;
    this.inputLayouttxtstate = inputLayouttxtstate;
    this.linearMap = linearMap;
    this.locationIcon = locationIcon;
    this.locationPin = locationPin;
    this.phoneCode = phoneCode;
    this.phoneLay = phoneLay;
    this.relativeCity = relativeCity;
    this.relativeCountry = relativeCountry;
    this.relativeState = relativeState;
    this.toolbar = toolbar;
    this.txtcity = txtcity;
    this.txtcountry = txtcountry;
    this.txtstate = txtstate;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityAddAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behaves same as
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityAddAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels here or into the parentless variant, always with
    // R.layout.activity_add_adress, so the layout id lives in just these calls and the bind path.
    return ViewDataBinding.<ActivityAddAdressBinding>inflateInternal(inflater, R.layout.activity_add_adress, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityAddAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behaves same as
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityAddAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, matching the parentless overload above.
    return ViewDataBinding.<ActivityAddAdressBinding>inflateInternal(inflater, R.layout.activity_add_adress, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating a new one.
   */
  public static ActivityAddAdressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behaves same as
   * {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityAddAdressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, so the view is expected to have been
    // inflated from activity_add_adress.
    return (ActivityAddAdressBinding)bind(component, view, R.layout.activity_add_adress);
  }
}
