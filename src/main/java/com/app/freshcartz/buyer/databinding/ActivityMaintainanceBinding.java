/*
 * Holds final typed references to the views of the activity_maintainance layout and offers static
 * factories to inflate that layout or bind an existing view. The views include a WebView, an
 * animation view, a retry label and several text labels. The class declares no bindable variables,
 * so it only gathers views, and a subclass fills every field once through the protected
 * constructor. The inflate overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated ones, which call ViewDataBinding.inflateInternal with the layout
 * id. bind forwards to ViewDataBinding.bind the same way.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public abstract class ActivityMaintainanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appLogo;

  /**
   * The web view is exposed directly; any loading or settings are left to the code holding this
   * binding.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final LottieAnimationView progressLotty;

  @NonNull
  public final TextView retryTxt;

  @NonNull
  public final RelativeLayout textLay;

  @NonNull
  public final TextViewBold txtCall;

  @NonNull
  public final TextViewBold txtDummyCall;

  @NonNull
  public final TextViewBold txtDummyEmail;

  @NonNull
  public final TextViewBold txtOr;

  @NonNull
  public final TextViewMedium txtSiteDescription;

  @NonNull
  public final TextViewMedium txtSiteHeader;

  /**
   * _localFieldCount is forwarded to the base class before any view field is set, and each view
   * field is assigned exactly once here.
   */
  protected ActivityMaintainanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appLogo, WebView mWebView, LinearLayout mainLay,
      LottieAnimationView progressLotty, TextView retryTxt, RelativeLayout textLay,
      TextViewBold txtCall, TextViewBold txtDummyCall, TextViewBold txtDummyEmail,
      TextViewBold txtOr, TextViewMedium txtSiteDescription, TextViewMedium txtSiteHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.mWebView = mWebView;
    this.mainLay = mainLay;
    this.progressLotty = progressLotty;
    this.retryTxt = retryTxt;
    this.textLay = textLay;
    this.txtCall = txtCall;
    this.txtDummyCall = txtDummyCall;
    this.txtDummyEmail = txtDummyEmail;
    this.txtOr = txtOr;
    this.txtSiteDescription = txtSiteDescription;
    this.txtSiteHeader = txtSiteHeader;
  }

  @NonNull
  public static ActivityMaintainanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintainanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // params from root.
    return ViewDataBinding.<ActivityMaintainanceBinding>inflateInternal(inflater, R.layout.activity_maintainance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintainanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintainanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that the caller must
    // place itself.
    return ViewDataBinding.<ActivityMaintainanceBinding>inflateInternal(inflater, R.layout.activity_maintainance, null, false, component);
  }

  public static ActivityMaintainanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintainanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflated
    // activity_maintainance layout.
    return (ActivityMaintainanceBinding)bind(component, view, R.layout.activity_maintainance);
  }
}
