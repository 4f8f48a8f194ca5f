/*
 * Declares typed handles for the forgot-password screen plus one bindable model property. The
 * views cover a back image, cancel and submit buttons, email and phone fields with their
 * TextInputLayouts, a CountryCodePicker inside a phone row, and several text labels. The protected
 * constructor stores each view a subclass passes, and the model is set afterwards through the
 * abstract setForgotViewModel. The inflate overloads build R.layout.activity_forgot_password
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view from that
 * layout, using DataBindingUtil's default component where none is given.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.ui.uiControllers.loginController.ForgotPwdModel;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ButtonMedium cancelBTN;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final EditText phone;

  @NonNull
  public final CountryCodePicker phoneCode;

  @NonNull
  public final LinearLayout phoneLay;

  @NonNull
  public final ButtonMedium submitBTN;

  @NonNull
  public final TextViewRegular txtEnterEmailReset;

  @NonNull
  public final TextViewRegular txtForgot;

  @NonNull
  public final TextViewBold txtForgotPwd;

  @NonNull
  public final TextViewMedium txtphoneNo;

  @Bindable
  protected ForgotPwdModel mForgotViewModel;

  /**
   * Parameters are in alphabetical field order. The model is not among them and has to be supplied
   * later through setForgotViewModel.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      ButtonMedium cancelBTN,
      EditText email,
      TextInputLayout inputLayoutEmail,
      TextInputLayout inputLayoutPhone,
      EditText phone,
      CountryCodePicker phoneCode,
      LinearLayout phoneLay,
      ButtonMedium submitBTN,
      TextViewRegular txtEnterEmailReset,
      TextViewRegular txtForgot,
      TextViewBold txtForgotPwd,
      TextViewMedium txtphoneNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cancelBTN = cancelBTN;
    this.email = email;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPhone = inputLayoutPhone;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.phoneLay = phoneLay;
    this.submitBTN = submitBTN;
    this.txtEnterEmailReset = txtEnterEmailReset;
    this.txtForgot = txtForgot;
    this.txtForgotPwd = txtForgotPwd;
    this.txtphoneNo = txtphoneNo;
  }

  /**
   * Abstract, so the concrete binding decides how the model is bound. getForgotViewModel reads
   * only mForgotViewModel, so an implementation must write that field for the getter to return the
   * new value.
   */
  public abstract void setForgotViewModel(@Nullable ForgotPwdModel forgotViewModel);

  @Nullable
  public ForgotPwdModel getForgotViewModel() {
    // Returns null until a model has been stored in the field, for example right after inflate.
    return mForgotViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and when attachToRoot is true the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_forgot_password and returns the binding created
    // for it with the given component.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a view tree
    // itself.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by the layout id, and the cast assumes view was inflated from
    // activity_forgot_password.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
