/*
 * Holds typed references to the views of the list_item_wallet layout and provides the static entry
 * points that build them. Each inflate overload ends in inflateInternal with
 * R.layout.list_item_wallet. bind instead wraps a view tree that is already inflated. Either way a
 * concrete subclass is returned, and its constructor fills every final view field once.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ListItemWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextViewBold creditBal;

  @NonNull
  public final TextViewRegular date;

  @NonNull
  public final TextViewRegular detail;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextViewMedium status;

  @NonNull
  public final TextViewRegular transactionId;

  @NonNull
  public final TextViewBold txtType;

  /**
   * Receives each view after the subclass has looked it up and stores it in the matching final
   * field. The fields are never reassigned, so they stay valid for the life of the binding.
   * _localFieldCount tells the base class how many observed objects the subclass tracks; the
   * wallet item passes 0.
   */
  protected ListItemWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewBold creditBal, TextViewRegular date, TextViewRegular detail, CardView root,
      TextViewMedium status, TextViewRegular transactionId, TextViewBold txtType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditBal = creditBal;
    this.date = date;
    this.detail = detail;
    this.root = root;
    this.status = status;
    this.transactionId = transactionId;
    this.txtType = txtType;
  }

  /**
   * Uses the default binding component. When attachToParent is false, viewGroup still supplies
   * layout params for the root, but the view is not added to it.
   */
  @NonNull
  public static ListItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.list_item_wallet, viewGroup, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container.
   */
  @NonNull
  public static ListItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.list_item_wallet, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_item_wallet layout. The result is the same
   * binding type that inflate returns.
   */
  @NonNull
  public static ListItemWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemWalletBinding)bind(component, view, R.layout.list_item_wallet);
  }
}
