/*
 * Holds typed references for the wallet layout: several text views, two LinearLayouts, a
 * RelativeLayout, a RecyclerView, a SwipeRefreshLayout, and included toolbar and no-data bindings.
 * The abstract class only stores what its protected constructor receives. Instances come from a
 * subclass through the library's inflateInternal and bind, keyed by R.layout.activity_wallet.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular addMoney;

  @NonNull
  public final LinearLayout balanceLay;

  @NonNull
  public final LinearLayout mainLay;

  /**
   * nodataLay and toolbarLay are binding objects for included layouts, and their views are reached
   * through them.
   */
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relativeTrasanction;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewBold txtfilters;

  @NonNull
  public final TextViewBold txttransaction;

  @NonNull
  public final TextViewRegular txtwalletbalance;

  @NonNull
  public final TextViewBold walletAmount;

  @NonNull
  public final TextViewRegular withdraw;

  /**
   * Parameters come in alphabetical field order and each is stored unchanged. _localFieldCount
   * goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular addMoney, LinearLayout balanceLay, LinearLayout mainLay,
      LayoutNodataBinding nodataLay, RecyclerView recyclerview, RelativeLayout relativeTrasanction,
      SwipeRefreshLayout swipe, ToolbarBinding toolbarLay, TextViewBold txtfilters,
      TextViewBold txttransaction, TextViewRegular txtwalletbalance, TextViewBold walletAmount,
      TextViewRegular withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoney = addMoney;
    this.balanceLay = balanceLay;
    this.mainLay = mainLay;
    this.nodataLay = nodataLay;
    this.recyclerview = recyclerview;
    this.relativeTrasanction = relativeTrasanction;
    this.swipe = swipe;
    this.toolbarLay = toolbarLay;
    this.txtfilters = txtfilters;
    this.txttransaction = txttransaction;
    this.txtwalletbalance = txtwalletbalance;
    this.walletAmount = walletAmount;
    this.withdraw = withdraw;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the component overload, so the caller
    // must attach the root view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View view) {
    // For a view already inflated from activity_wallet; it uses the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's generic result to this type.
    return (ActivityWalletBinding)androidx.databinding.ViewDataBinding.<ActivityWalletBinding>bind(component, view, R.layout.activity_wallet);
  }
}
