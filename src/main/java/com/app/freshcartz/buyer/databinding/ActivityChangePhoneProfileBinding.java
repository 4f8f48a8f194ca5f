/*
 * Declares typed fields for the change-phone profile layout and the static factories that produce
 * its binding. The fields include two EditText inputs, a country-code picker, two LinearLayout
 * groups, three text views, a button, a plain View and the included toolbar binding. A subclass
 * locates the views and passes them to the protected constructor, which stores each one in a final
 * field. inflate creates a new tree from R.layout.activity_change_phone_profile, and bind wraps
 * one that is already inflated.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class ActivityChangePhoneProfileBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium btnGenerate;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final EditText phone;

  /**
   * Country-code picker view from a third-party widget library.
   */
  @NonNull
  public final CountryCodePicker phoneCode;

  @NonNull
  public final LinearLayout phoneLay;

  @NonNull
  public final EditText pinView;

  /**
   * Binding of the included toolbar layout rather than a view.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewRegular txtContactToAdmin;

  @NonNull
  public final TextViewRegular txtNewOld;

  @NonNull
  public final TextViewRegular txtverification;

  @NonNull
  public final LinearLayout verifyLay;

  /**
   * A plain View field whose name matches the class name; it holds no specialised widget type.
   */
  @NonNull
  public final View view;

  /**
   * Arguments follow alphabetical field order except for txtverification, whose lower-case letter
   * still sorts before verifyLay; _localFieldCount is the number of observed fields the subclass
   * tracks.
   */
  protected ActivityChangePhoneProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnGenerate,
      TextInputLayout inputLayoutPhone,
      EditText phone,
      CountryCodePicker phoneCode,
      LinearLayout phoneLay,
      EditText pinView,
      ToolbarBinding toolbarLay,
      TextViewRegular txtContactToAdmin,
      TextViewRegular txtNewOld,
      TextViewRegular txtverification,
      LinearLayout verifyLay,
      View view) {
    // Runs base setup before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerate = btnGenerate;
    this.inputLayoutPhone = inputLayoutPhone;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.phoneLay = phoneLay;
    this.pinView = pinView;
    this.toolbarLay = toolbarLay;
    this.txtContactToAdmin = txtContactToAdmin;
    this.txtNewOld = txtNewOld;
    this.txtverification = txtverification;
    this.verifyLay = verifyLay;
    this.view = view;
  }

  @NonNull
  public static ActivityChangePhoneProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; otherwise root only provides layout parameters.
    return ViewDataBinding.<ActivityChangePhoneProfileBinding>inflateInternal(inflater, R.layout.activity_change_phone_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the new tree is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityChangePhoneProfileBinding>inflateInternal(inflater, R.layout.activity_change_phone_profile, null, false, component);
  }

  public static ActivityChangePhoneProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view via this layout id; the cast expects the view to be the root of this
    // layout.
    return (ActivityChangePhoneProfileBinding)bind(component, view, R.layout.activity_change_phone_profile);
  }
}
