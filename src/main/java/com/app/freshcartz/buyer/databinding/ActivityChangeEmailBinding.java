/*
 * Declares typed fields for the change-email layout and the static factories that create the
 * binding. The fields cover three EditText inputs, three TextInputLayout views, a send button, a
 * text view and an included toolbar binding. A subclass finds these views and calls the protected
 * constructor, which stores each one in a final field. inflate builds a fresh tree from
 * R.layout.activity_change_email, and bind wraps a tree that is already inflated.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium btnSend;

  @NonNull
  public final EditText etConfirmEmail;

  @NonNull
  public final EditText etNewEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextInputLayout inputLayoutConfirmEmail;

  @NonNull
  public final TextInputLayout inputLayoutNewEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  /**
   * Binding of the included toolbar layout rather than a view.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewRegular txtAddUpdatePhone;

  /**
   * Arguments follow alphabetical field order; _localFieldCount tells the base class how many
   * observed fields the subclass uses.
   */
  protected ActivityChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnSend,
      EditText etConfirmEmail,
      EditText etNewEmail,
      EditText etPassword,
      TextInputLayout inputLayoutConfirmEmail,
      TextInputLayout inputLayoutNewEmail,
      TextInputLayout inputLayoutPassword,
      ToolbarBinding toolbarLay,
      TextViewRegular txtAddUpdatePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etConfirmEmail = etConfirmEmail;
    this.etNewEmail = etNewEmail;
    this.etPassword = etPassword;
    this.inputLayoutConfirmEmail = inputLayoutConfirmEmail;
    this.inputLayoutNewEmail = inputLayoutNewEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.toolbarLay = toolbarLay;
    this.txtAddUpdatePhone = txtAddUpdatePhone;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityChangeEmailBinding>inflateInternal(inflater, R.layout.activity_change_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the returned tree is detached.
    return ViewDataBinding.<ActivityChangeEmailBinding>inflateInternal(inflater, R.layout.activity_change_email, null, false, component);
  }

  public static ActivityChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must be the root of this layout as the cast expects.
    return (ActivityChangeEmailBinding)bind(component, view, R.layout.activity_change_email);
  }
}
