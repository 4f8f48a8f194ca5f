/*
 * Typed holder for the views of the activity_add_money layout: an amount field with its input
 * layout, a WalletTagContainerLayout named tags, balance texts, a note and the add-money button.
 * Each public final field is set once by the protected constructor from the views a subclass found
 * in the inflated tree. The static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_add_money, and the bind overloads wrap an existing tree. The included toolbar
 * is exposed as toolbarLay, a ToolbarBinding rather than a view.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.WalletTagContainerLayout;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium addMoney;

  @NonNull
  public final EditText amount;

  @NonNull
  public final LinearLayout balanceLay;

  @NonNull
  public final TextInputLayout inputLayoutamount;

  @NonNull
  public final LinearLayout linearDummy;

  @NonNull
  public final TextViewBold moneyInWallet;

  @NonNull
  public final WalletTagContainerLayout tags;

  /**
   * Binding of the included toolbar, registered by the subclass as a contained binding so rebinds
   * and lifecycle changes reach it.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewRegular txtAddMoneyNote;

  @NonNull
  public final TextViewBold txtPleaseNote;

  @NonNull
  public final TextViewMedium walletAmount;

  @NonNull
  public final TextViewRegular walletBalance;

  /**
   * Subclasses pass the found views in field order; _localFieldCount goes to ViewDataBinding and
   * counts observed fields (the subclass passes 1, for toolbarLay).
   */
  protected ActivityAddMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium addMoney, EditText amount, LinearLayout balanceLay,
      TextInputLayout inputLayoutamount, LinearLayout linearDummy, TextViewBold moneyInWallet,
      WalletTagContainerLayout tags, ToolbarBinding toolbarLay, TextViewRegular txtAddMoneyNote,
      TextViewBold txtPleaseNote, TextViewMedium walletAmount, TextViewRegular walletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoney = addMoney;
    this.amount = amount;
    this.balanceLay = balanceLay;
    this.inputLayoutamount = inputLayoutamount;
    this.linearDummy = linearDummy;
    this.moneyInWallet = moneyInWallet;
    this.tags = tags;
    this.toolbarLay = toolbarLay;
    this.txtAddMoneyNote = txtAddMoneyNote;
    this.txtPleaseNote = txtPleaseNote;
    this.walletAmount = walletAmount;
    this.walletBalance = walletBalance;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behaves same as
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id.
    return ViewDataBinding.<ActivityAddMoneyBinding>inflateInternal(inflater, R.layout.activity_add_money, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the root comes back detached, with no container layout parameters.
   */
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behaves same as
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, the same as the parentless overload.
    return ViewDataBinding.<ActivityAddMoneyBinding>inflateInternal(inflater, R.layout.activity_add_money, null, false, component);
  }

  /**
   * Wraps an already inflated activity_add_money tree instead of inflating a new one.
   */
  public static ActivityAddMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behaves same as
   * {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityAddMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id, so the view is expected to come from
    // activity_add_money.
    return (ActivityAddMoneyBinding)bind(component, view, R.layout.activity_add_money);
  }
}
