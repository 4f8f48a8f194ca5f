/*
 * Declares typed fields for the change-password layout and the static factories that create the
 * binding. The fields cover three EditText inputs and three TextInputLayout views, a send button,
 * a TextView and the included toolbar binding. A subclass locates these views and calls the
 * protected constructor, which keeps each one in a final field. inflate creates a new tree from
 * R.layout.activity_change_password, and bind attaches to a tree that is already inflated.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium btnSend;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextInputLayout inputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutCurrentPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  /**
   * Binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  /**
   * A plain TextView, unlike the custom text classes used in the other layouts.
   */
  @NonNull
  public final TextView txtPasswordNotes;

  /**
   * Arguments come in alphabetical field order; _localFieldCount is the number of observed fields
   * the subclass tracks.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnSend,
      EditText etConfirmPassword,
      EditText etCurrentPassword,
      EditText etNewPassword,
      TextInputLayout inputLayoutConfirmPassword,
      TextInputLayout inputLayoutCurrentPassword,
      TextInputLayout inputLayoutNewPassword,
      ToolbarBinding toolbarLay,
      TextView txtPasswordNotes) {
    // The base class is set up first, then each final field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.inputLayoutConfirmPassword = inputLayoutConfirmPassword;
    this.inputLayoutCurrentPassword = inputLayoutCurrentPassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.toolbarLay = toolbarLay;
    this.txtPasswordNotes = txtPasswordNotes;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true places the tree in root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned tree is detached.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast expects it to be the root of this layout.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
