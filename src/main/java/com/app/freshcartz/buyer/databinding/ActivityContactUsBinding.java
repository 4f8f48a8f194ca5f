/*
 * Declares typed handles for every view of the contact-us form and the static entry points that
 * produce them. The inflate overloads create a new tree from R.layout.activity_contact_us, with or
 * without a parent, and the bind overloads wrap a tree that already exists.
 * ActivityContactUsBindingImpl supplies each view once through the protected constructor. The four
 * input layouts each wrap the EditText with the matching name, and the toolbar is held as its own
 * binding rather than as a view.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium btnsend;

  /**
   * Per ActivityContactUsBindingImpl's mapping, the view in slot 1, which holds the toolbar
   * include.
   */
  @NonNull
  public final LinearLayout contactLay;

  /**
   * Per ActivityContactUsBindingImpl's mapping, the layout's root view, taken from slot 0.
   */
  @NonNull
  public final CoordinatorLayout coordinateContact;

  @NonNull
  public final EditText edemail;

  @NonNull
  public final EditText edmessage;

  @NonNull
  public final EditText edname;

  @NonNull
  public final EditText edphone;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutMessage;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  /**
   * The binding of the included toolbar layout, through which the toolbar's own views are read.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  /**
   * _localFieldCount is passed straight to the base class; the subclass passes 1, for the toolbar.
   * All twelve view arguments are stored as they are, already cast by the caller.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnsend,
      LinearLayout contactLay,
      CoordinatorLayout coordinateContact,
      EditText edemail,
      EditText edmessage,
      EditText edname,
      EditText edphone,
      TextInputLayout inputLayoutEmail,
      TextInputLayout inputLayoutMessage,
      TextInputLayout inputLayoutName,
      TextInputLayout inputLayoutPhone,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnsend = btnsend;
    this.contactLay = contactLay;
    this.coordinateContact = coordinateContact;
    this.edemail = edemail;
    this.edmessage = edmessage;
    this.edname = edname;
    this.edphone = edphone;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutMessage = inputLayoutMessage;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPhone = inputLayoutPhone;
    this.toolbarLay = toolbarLay;
  }

  /**
   * Uses the default component from DataBindingUtil and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout, attaching it to root only if attachToRoot is true, and
   * returns the matching binding.
   */
  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and the view is not attached.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same layout as above, but detached and with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_contact_us, because the base bind
    // returns the general binding type.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
