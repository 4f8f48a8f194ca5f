/*
 * Abstract typed binding for the partial-payment layout. It holds final references to the wallet
 * card with its checkbox and amount, the payment-methods card with its RecyclerView, the price row
 * with its totals, a confirm text, a swipe-refresh container and the included toolbar binding. The
 * constructor only stores the fifteen values it receives. The static inflate and bind overloads
 * target R.layout.activity_partial_payment. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ActivityPartialPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextViewBold confirmTV;

  /**
   * The included toolbar's binding. Here it is named laytool, not toolbarLay as on the other
   * screens, so shared toolbar code must use this name.
   */
  @NonNull
  public final ToolbarBinding laytool;

  @NonNull
  public final TextViewBold payCardAmountTV;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View payLine;

  @NonNull
  public final CardView payMethdosCard;

  @NonNull
  public final TextViewBold payMethodLBL;

  /**
   * Only the reference is held; an adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView payMethodsRV;

  @NonNull
  public final LinearLayout priceLL;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextViewRegular totalCountTV;

  @NonNull
  public final TextViewBold totalPaymentTV;

  @NonNull
  public final TextViewBold walletAmountTV;

  @NonNull
  public final CheckBox walletCB;

  @NonNull
  public final CardView walletCard;

  @NonNull
  public final TextViewBold walletLblTV;

  /**
   * The parameters follow the alphabetical field order. payLine is a plain View and several others
   * share TextViewBold, so an out-of-order subclass call can still compile while assigning the
   * wrong views.
   */
  protected ActivityPartialPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewBold confirmTV,
      ToolbarBinding laytool,
      TextViewBold payCardAmountTV,
      View payLine,
      CardView payMethdosCard,
      TextViewBold payMethodLBL,
      RecyclerView payMethodsRV,
      LinearLayout priceLL,
      SwipeRefreshLayout swipe,
      TextViewRegular totalCountTV,
      TextViewBold totalPaymentTV,
      TextViewBold walletAmountTV,
      CheckBox walletCB,
      CardView walletCard,
      TextViewBold walletLblTV) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTV = confirmTV;
    this.laytool = laytool;
    this.payCardAmountTV = payCardAmountTV;
    this.payLine = payLine;
    this.payMethdosCard = payMethdosCard;
    this.payMethodLBL = payMethodLBL;
    this.payMethodsRV = payMethodsRV;
    this.priceLL = priceLL;
    this.swipe = swipe;
    this.totalCountTV = totalCountTV;
    this.totalPaymentTV = totalPaymentTV;
    this.walletAmountTV = walletAmountTV;
    this.walletCB = walletCB;
    this.walletCard = walletCard;
    this.walletLblTV = walletLblTV;
  }

  @NonNull
  public static ActivityPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether root receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_partial_payment through the data binding runtime with the given
    // component.
    return ViewDataBinding.<ActivityPartialPaymentBinding>inflateInternal(inflater, R.layout.activity_partial_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPartialPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params.
    return ViewDataBinding.<ActivityPartialPaymentBinding>inflateInternal(inflater, R.layout.activity_partial_payment, null, false, component);
  }

  public static ActivityPartialPaymentBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPartialPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_partial_payment; the cast relies on that layout
    // resolving to this type.
    return (ActivityPartialPaymentBinding)bind(component, view, R.layout.activity_partial_payment);
  }
}
