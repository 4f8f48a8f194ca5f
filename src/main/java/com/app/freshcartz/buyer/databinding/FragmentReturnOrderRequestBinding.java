/*
 * Gives typed, public final handles to four parts of the return-order-request layout: the embedded
 * no-data binding, a RelativeLayout, the list and the swipe-refresh container. The protected
 * constructor only stores the handles it is given, and the Impl subclass supplies them. The static
 * inflate methods create the view tree and its binding together. The bind methods attach a binding
 * to a view that already exists.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;

public abstract class FragmentReturnOrderRequestBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvOrderCancelRequest;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the fields are set
   * once here and never change.
   */
  protected FragmentReturnOrderRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNodataBinding nodataLay, RelativeLayout root, RecyclerView rvOrderCancelRequest,
      SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodataLay = nodataLay;
    this.root = root;
    this.rvOrderCancelRequest = rvOrderCancelRequest;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentReturnOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentReturnOrderRequestBinding>inflateInternal(inflater, R.layout.fragment_return_order_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReturnOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReturnOrderRequestBinding>inflateInternal(inflater, R.layout.fragment_return_order_request, null, false, component);
  }

  public static FragmentReturnOrderRequestBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnOrderRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes the library build the binding class that matches this layout, which is
    // then cast to this type.
    return (FragmentReturnOrderRequestBinding)bind(component, view, R.layout.fragment_return_order_request);
  }
}
