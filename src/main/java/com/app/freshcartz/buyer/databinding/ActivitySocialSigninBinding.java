/*
 * Holds typed references to the views of the social sign-in layout, among them a Facebook
 * LoginButton, a Google SignInButton and a SignInWithAppleButton, so screen code can reach them
 * without id lookups. The class is abstract and its constructor protected, so a subclass resolves
 * the views and passes them in. The static inflate and bind methods obtain instances through the
 * data binding library for R.layout.activity_social_signin. Each overload without a component
 * argument delegates to the deprecated overload that takes one, supplying DataBindingUtil's
 * default component.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton;

public abstract class ActivitySocialSigninBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular alreadyHaveAcount;

  @NonNull
  public final SignInWithAppleButton appleLogin;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SignInButton btnSignIn;

  @NonNull
  public final ImageView fb;

  @NonNull
  public final FrameLayout frameLayoutApple;

  @NonNull
  public final FrameLayout frameLayoutFb;

  @NonNull
  public final FrameLayout frameLayoutGoogle;

  @NonNull
  public final ImageView google;

  @NonNull
  public final LinearLayoutCompat linearCheckbox;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final RelativeLayout relativeOr;

  @NonNull
  public final TextViewRegular signin;

  @NonNull
  public final ButtonMedium signup;

  @NonNull
  public final TextViewRegular textOr;

  @NonNull
  public final TextView txtAnd;

  @NonNull
  public final TextView txtBysigningIn;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextViewBold txtSigninWithSocial;

  @NonNull
  public final TextViewRegular txtSigninWithSocialOne;

  @NonNull
  public final TextView txtTermsOfService;

  @NonNull
  public final TextViewRegular txtpolicies;

  /**
   * Stores each view argument unchanged in its matching final field. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields, and the subclass for this layout passes 0.
   */
  protected ActivitySocialSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular alreadyHaveAcount, SignInWithAppleButton appleLogin, ImageView back,
      SignInButton btnSignIn, ImageView fb, FrameLayout frameLayoutApple,
      FrameLayout frameLayoutFb, FrameLayout frameLayoutGoogle, ImageView google,
      LinearLayoutCompat linearCheckbox, LoginButton loginButton, RelativeLayout relativeOr,
      TextViewRegular signin, ButtonMedium signup, TextViewRegular textOr, TextView txtAnd,
      TextView txtBysigningIn, TextView txtPrivacyPolicy, TextViewBold txtSigninWithSocial,
      TextViewRegular txtSigninWithSocialOne, TextView txtTermsOfService,
      TextViewRegular txtpolicies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyHaveAcount = alreadyHaveAcount;
    this.appleLogin = appleLogin;
    this.back = back;
    this.btnSignIn = btnSignIn;
    this.fb = fb;
    this.frameLayoutApple = frameLayoutApple;
    this.frameLayoutFb = frameLayoutFb;
    this.frameLayoutGoogle = frameLayoutGoogle;
    this.google = google;
    this.linearCheckbox = linearCheckbox;
    this.loginButton = loginButton;
    this.relativeOr = relativeOr;
    this.signin = signin;
    this.signup = signup;
    this.textOr = textOr;
    this.txtAnd = txtAnd;
    this.txtBysigningIn = txtBysigningIn;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSigninWithSocial = txtSigninWithSocial;
    this.txtSigninWithSocialOne = txtSigninWithSocialOne;
    this.txtTermsOfService = txtTermsOfService;
    this.txtpolicies = txtpolicies;
  }

  @NonNull
  public static ActivitySocialSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which passes null as root and false for
    // attachToRoot, so the caller must attach the returned root view itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySocialSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and attachToRoot true also adds the
    // view to it at once.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_social_signin and returns the binding created for
    // it; component is forwarded to that binding for its binding adapters.
    return androidx.databinding.ViewDataBinding.<ActivitySocialSigninBinding>inflateInternal(inflater, R.layout.activity_social_signin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySocialSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySocialSigninBinding>inflateInternal(inflater, R.layout.activity_social_signin, null, false, component);
  }

  @NonNull
  public static ActivitySocialSigninBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialSigninBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic result to this type for the activity_social_signin
    // layout id.
    return (ActivitySocialSigninBinding)androidx.databinding.ViewDataBinding.<ActivitySocialSigninBinding>bind(component, view, R.layout.activity_social_signin);
  }
}
