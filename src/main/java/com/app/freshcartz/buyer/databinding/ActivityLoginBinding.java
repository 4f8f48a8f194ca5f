/*
 * Holds typed references to the views of the activity_login layout, together with one
 * LoginViewModel variable, and supplies static factories that inflate that layout or bind an
 * existing view. The variable lives in the protected field mLoginViewModel. Reading goes through
 * getLoginViewModel, while writing is left to the abstract setLoginViewModel, so the subclass can
 * mark its bindings dirty and schedule a rebind on each change. The inflate overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated ones, which
 * call ViewDataBinding.inflateInternal with the layout id. bind works the same way through
 * ViewDataBinding.bind.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.ui.uiControllers.loginController.viewModel.LoginViewModel;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextViewMedium forgotPassword;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final TextInputLayout inputLayoutUserName;

  @NonNull
  public final RelativeLayout orView;

  /**
   * The subclass keeps this field's text in two-way sync with the view model's password LiveData.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final CountryCodePicker phoneCode;

  @NonNull
  public final LinearLayout phoneLay;

  @NonNull
  public final ButtonMedium signin;

  @NonNull
  public final TextViewBold signinWithEmailTxt;

  @NonNull
  public final TextViewMedium signup;

  @NonNull
  public final ButtonMedium socialSignin;

  @NonNull
  public final TextViewRegular textOr;

  @NonNull
  public final TextViewRegular txtDontHaveAccount;

  @NonNull
  public final TextViewMedium txtphoneNo;

  /**
   * The subclass syncs this field both ways with the view model's email LiveData, not with any
   * separate user-name value.
   */
  @NonNull
  public final EditText userName;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate, and it is passed
   * on before any view field is assigned.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextViewMedium forgotPassword, TextInputLayout inputLayoutPassword,
      TextInputLayout inputLayoutPhone, TextInputLayout inputLayoutUserName, RelativeLayout orView,
      EditText password, EditText phone, CountryCodePicker phoneCode, LinearLayout phoneLay,
      ButtonMedium signin, TextViewBold signinWithEmailTxt, TextViewMedium signup,
      ButtonMedium socialSignin, TextViewRegular textOr, TextViewRegular txtDontHaveAccount,
      TextViewMedium txtphoneNo, EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.forgotPassword = forgotPassword;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputLayoutUserName = inputLayoutUserName;
    this.orView = orView;
    this.password = password;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.phoneLay = phoneLay;
    this.signin = signin;
    this.signinWithEmailTxt = signinWithEmailTxt;
    this.signup = signup;
    this.socialSignin = socialSignin;
    this.textOr = textOr;
    this.txtDontHaveAccount = txtDontHaveAccount;
    this.txtphoneNo = txtphoneNo;
    this.userName = userName;
  }

  /**
   * The implementation stores the view model, marks it dirty and requests a rebind. The text
   * fields change on the next binding pass, not during the call.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    // Returns the view model passed to the last setLoginViewModel call, or null if none has been
    // set.
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that the caller must
    // place itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflated activity_login
    // layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
