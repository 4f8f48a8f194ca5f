/*
 * Gives typed access to the views of the activity_reset_pwd layout: the password and
 * confirm-password inputs with their TextInputLayout wrappers, the reset button, the header, note
 * and dummy texts, and the included toolbar's own binding. Every static factory ends in the base
 * class's inflateInternal or bind with R.layout.activity_reset_pwd. The data-binding mapper then
 * picks the concrete subclass, which fills these final fields through the protected constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium btnResetPwd;

  @NonNull
  public final TextInputEditText confirmpassword;

  @NonNull
  public final TextInputLayout inputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputEditText password;

  /**
   * Holds the included toolbar's binding rather than a View, so the toolbar's views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewBold txtDummy;

  @NonNull
  public final TextViewRegular txtHeader;

  @NonNull
  public final TextView txtPasswordNotes;

  /**
   * Each field is assigned once here. Parameters follow the field names in character order, so a
   * subclass's super call must pass views in that same order. _localFieldCount goes to the base
   * class as the number of observed fields the subclass tracks.
   */
  protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnResetPwd, TextInputEditText confirmpassword,
      TextInputLayout inputLayoutConfirmPassword, TextInputLayout inputLayoutPassword,
      TextInputEditText password, ToolbarBinding toolbarLay, TextViewBold txtDummy,
      TextViewRegular txtHeader, TextView txtPasswordNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPwd = btnResetPwd;
    this.confirmpassword = confirmpassword;
    this.inputLayoutConfirmPassword = inputLayoutConfirmPassword;
    this.inputLayoutPassword = inputLayoutPassword;
    this.password = password;
    this.toolbarLay = toolbarLay;
    this.txtDummy = txtDummy;
    this.txtHeader = txtHeader;
    this.txtPasswordNotes = txtPasswordNotes;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. The default component may be null when none was set, and the overload
   * accepts that.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root layout parameters are not resolved against any
   * container and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated activity_reset_pwd tree; the cast relies on the
   * base bind returning this layout's binding.
   */
  public static ActivityResetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResetPwdBinding)bind(component, view, R.layout.activity_reset_pwd);
  }
}
