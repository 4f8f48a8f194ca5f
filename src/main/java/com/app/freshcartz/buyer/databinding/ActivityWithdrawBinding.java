/*
 * Holds references to views of the activity_withdraw layout: seven EditText fields, five
 * TextInputLayouts, two wallet text views, a submit button and the included toolbar binding. The
 * inflate and bind factories fetch DataBindingUtil's default component when none is given and
 * reach the library through R.layout.activity_withdraw. As a result, each of them yields a binding
 * for that one layout. A subclass supplies the located views through the protected constructor, in
 * its fixed parameter order.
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
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  /**
   * The name starts with a capital letter, which is why it comes ahead of the lower-case names in
   * the constructor's parameter order.
   */
  @NonNull
  public final EditText IfscCode;

  @NonNull
  public final EditText accountHolderName;

  @NonNull
  public final EditText accountNo;

  @NonNull
  public final EditText amount;

  @NonNull
  public final EditText bankAddress;

  @NonNull
  public final EditText bankname;

  @NonNull
  public final TextInputLayout inputLayoutAccountNo;

  @NonNull
  public final TextInputLayout inputLayoutBankname;

  @NonNull
  public final TextInputLayout inputLayoutHolderName;

  @NonNull
  public final TextInputLayout inputLayoutIfscCode;

  @NonNull
  public final TextInputLayout inputLayoutamount;

  @NonNull
  public final EditText otherInfo;

  @NonNull
  public final ButtonMedium submitRequest;

  /**
   * A nested binding for the included toolbar layout, not a view; the toolbar's views are reached
   * through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewRegular txtwalletbalance;

  @NonNull
  public final TextViewBold walletAmount;

  /**
   * Parameters follow the field names in character order, upper case first. Seven EditText and
   * five TextInputLayout parameters share a type, so swapping two of them in a call still compiles
   * but stores the wrong view.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText IfscCode,
      EditText accountHolderName,
      EditText accountNo,
      EditText amount,
      EditText bankAddress,
      EditText bankname,
      TextInputLayout inputLayoutAccountNo,
      TextInputLayout inputLayoutBankname,
      TextInputLayout inputLayoutHolderName,
      TextInputLayout inputLayoutIfscCode,
      TextInputLayout inputLayoutamount,
      EditText otherInfo,
      ButtonMedium submitRequest,
      ToolbarBinding toolbarLay,
      TextViewRegular txtwalletbalance,
      TextViewBold walletAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IfscCode = IfscCode;
    this.accountHolderName = accountHolderName;
    this.accountNo = accountNo;
    this.amount = amount;
    this.bankAddress = bankAddress;
    this.bankname = bankname;
    this.inputLayoutAccountNo = inputLayoutAccountNo;
    this.inputLayoutBankname = inputLayoutBankname;
    this.inputLayoutHolderName = inputLayoutHolderName;
    this.inputLayoutIfscCode = inputLayoutIfscCode;
    this.inputLayoutamount = inputLayoutamount;
    this.otherInfo = otherInfo;
    this.submitRequest = submitRequest;
    this.toolbarLay = toolbarLay;
    this.txtwalletbalance = txtwalletbalance;
    this.walletAmount = walletAmount;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_withdraw layout, because the component
   * overload casts the result for that layout id.
   */
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
