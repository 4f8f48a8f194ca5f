/*
 * Holds typed references to the views of the fragment_cancel_order_request layout: a swipe-refresh
 * container, a RecyclerView, a RelativeLayout, and the no-data include as its own
 * LayoutNodataBinding. Factories without a component argument take the default one from
 * DataBindingUtil. They delegate to the deprecated overloads, which pass
 * R.layout.fragment_cancel_order_request to ViewDataBinding. A concrete subclass supplies the
 * views to the protected constructor.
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

public abstract class FragmentCancelOrderRequestBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNodataBinding nodataLay;

  /**
   * Despite its name, this is a RelativeLayout inside the layout, not the binding's getRoot()
   * view; the subclass fills it from slot 1, not slot 0.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvOrderCancelRequest;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Arguments are stored by position, so the subclass must pass them in this order.
   */
  protected FragmentCancelOrderRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutNodataBinding nodataLay, RelativeLayout root,
      RecyclerView rvOrderCancelRequest, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodataLay = nodataLay;
    this.root = root;
    this.rvOrderCancelRequest = rvOrderCancelRequest;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentCancelOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCancelOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCancelOrderRequestBinding>inflateInternal(inflater, R.layout.fragment_cancel_order_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCancelOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it.
    return ViewDataBinding.<FragmentCancelOrderRequestBinding>inflateInternal(inflater, R.layout.fragment_cancel_order_request, null, false, component);
  }

  /**
   * For a view already inflated from fragment_cancel_order_request, using the default component.
   */
  public static FragmentCancelOrderRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCancelOrderRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, and the cast
    // narrows the result.
    return (FragmentCancelOrderRequestBinding)bind(component, view, R.layout.fragment_cancel_order_request);
  }
}
