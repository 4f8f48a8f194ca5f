/*
 * Abstract typed binding for the OTP phone layout. It holds final references to the validate
 * button, the OtpView input, the timer row with its label, countdown and resend texts, the
 * email-OTP row, several labels and the included toolbar binding. The constructor only stores what
 * it is handed, so each field is non-null only as far as the subclass passes non-null views. The
 * static inflate and bind overloads target R.layout.activity_otp_phone. The overloads without a
 * component pass the default component to the deprecated overloads.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.mukesh.OtpView;

public abstract class ActivityOtpPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium btnValidate;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final RelativeLayout relativeEmailOtp;

  @NonNull
  public final LinearLayout timerLay;

  /**
   * A binding, not a view: the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewRegular txtCode;

  @NonNull
  public final TextViewBold txtDummy;

  @NonNull
  public final TextViewMedium txtEmailOtp;

  @NonNull
  public final TextViewRegular txtInLabel;

  @NonNull
  public final TextViewMedium txtResend;

  @NonNull
  public final TextViewRegular txtTimer;

  /**
   * The parameters follow the alphabetical order of the fields. Several share a type, so swapping,
   * for example, txtCode and txtInLabel in a subclass still compiles but mixes up the fields.
   */
  protected ActivityOtpPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnValidate,
      OtpView otpView,
      RelativeLayout relativeEmailOtp,
      LinearLayout timerLay,
      ToolbarBinding toolbarLay,
      TextViewRegular txtCode,
      TextViewBold txtDummy,
      TextViewMedium txtEmailOtp,
      TextViewRegular txtInLabel,
      TextViewMedium txtResend,
      TextViewRegular txtTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnValidate = btnValidate;
    this.otpView = otpView;
    this.relativeEmailOtp = relativeEmailOtp;
    this.timerLay = timerLay;
    this.toolbarLay = toolbarLay;
    this.txtCode = txtCode;
    this.txtDummy = txtDummy;
    this.txtEmailOtp = txtEmailOtp;
    this.txtInLabel = txtInLabel;
    this.txtResend = txtResend;
    this.txtTimer = txtTimer;
  }

  @NonNull
  public static ActivityOtpPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether root receives the view or only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_otp_phone with the given component.
    return ViewDataBinding.<ActivityOtpPhoneBinding>inflateInternal(inflater, R.layout.activity_otp_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no container layout params apply.
    return ViewDataBinding.<ActivityOtpPhoneBinding>inflateInternal(inflater, R.layout.activity_otp_phone, null, false, component);
  }

  public static ActivityOtpPhoneBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_otp_phone; the cast relies on that layout
    // resolving to this type.
    return (ActivityOtpPhoneBinding)bind(component, view, R.layout.activity_otp_phone);
  }
}
