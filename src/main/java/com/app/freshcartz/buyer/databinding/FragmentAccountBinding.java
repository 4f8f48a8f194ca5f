/*
 * Holds typed references to the views of the fragment_account layout and offers static factories
 * that either inflate that layout or attach to a view tree that already exists. The inflate and
 * bind overloads without a component argument fetch the default component from DataBindingUtil.
 * They then delegate to the deprecated overloads, which pass R.layout.fragment_account to
 * ViewDataBinding. A concrete subclass locates the views and hands them to the protected
 * constructor, so every field is final and set once. The toolbar include appears as a nested
 * ToolbarBinding rather than as a plain view.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.CircleImageView;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold;

/**
 * Abstract because view lookup and rebinding live in a subclass; callers get instances only
 * through inflate or bind.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accountDetail;

  @NonNull
  public final ImageView currency;

  @NonNull
  public final TextViewSemiBold download;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout loginSpecific;

  @NonNull
  public final TextViewSemiBold logout;

  @NonNull
  public final TextViewRegular phone;

  /**
   * A binding for the included toolbar layout, not a view; the toolbar's own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final ImageView translate;

  @NonNull
  public final TextViewRegular txtAddUpdatePhone;

  @NonNull
  public final TextViewSemiBold txtaddress;

  @NonNull
  public final TextViewSemiBold txtcontact;

  @NonNull
  public final TextViewSemiBold txtfaq;

  @NonNull
  public final TextViewSemiBold txtmessage;

  @NonNull
  public final TextViewSemiBold txtorders;

  @NonNull
  public final TextViewSemiBold txtprivacypolicy;

  @NonNull
  public final TextViewSemiBold txtrequest;

  @NonNull
  public final TextViewSemiBold txtreward;

  @NonNull
  public final TextViewSemiBold txtshare;

  @NonNull
  public final TextViewSemiBold txtsignin;

  @NonNull
  public final TextViewSemiBold txtwallet;

  @NonNull
  public final TextViewRegular userEmail;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextViewBold userName;

  @NonNull
  public final TextViewSemiBold version;

  /**
   * Each argument is stored by position, and many share the type TextViewSemiBold, so the subclass
   * must pass them in exactly this order or views land in the wrong fields without any compile
   * error.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout accountDetail, ImageView currency, TextViewSemiBold download, ImageView edit,
      LinearLayout loginSpecific, TextViewSemiBold logout, TextViewRegular phone,
      ToolbarBinding toolbarLay, ImageView translate, TextViewRegular txtAddUpdatePhone,
      TextViewSemiBold txtaddress, TextViewSemiBold txtcontact, TextViewSemiBold txtfaq,
      TextViewSemiBold txtmessage, TextViewSemiBold txtorders, TextViewSemiBold txtprivacypolicy,
      TextViewSemiBold txtrequest, TextViewSemiBold txtreward, TextViewSemiBold txtshare,
      TextViewSemiBold txtsignin, TextViewSemiBold txtwallet, TextViewRegular userEmail,
      CircleImageView userImage, TextViewBold userName, TextViewSemiBold version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetail = accountDetail;
    this.currency = currency;
    this.download = download;
    this.edit = edit;
    this.loginSpecific = loginSpecific;
    this.logout = logout;
    this.phone = phone;
    this.toolbarLay = toolbarLay;
    this.translate = translate;
    this.txtAddUpdatePhone = txtAddUpdatePhone;
    this.txtaddress = txtaddress;
    this.txtcontact = txtcontact;
    this.txtfaq = txtfaq;
    this.txtmessage = txtmessage;
    this.txtorders = txtorders;
    this.txtprivacypolicy = txtprivacypolicy;
    this.txtrequest = txtrequest;
    this.txtreward = txtreward;
    this.txtshare = txtshare;
    this.txtsignin = txtsignin;
    this.txtwallet = txtwallet;
    this.userEmail = userEmail;
    this.userImage = userImage;
    this.userName = userName;
    this.version = version;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever component was registered through DataBindingUtil.setDefaultComponent, so
    // callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the returned root view is detached.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_account; the default component is obtained the
    // same way as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows the general result to this type.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
