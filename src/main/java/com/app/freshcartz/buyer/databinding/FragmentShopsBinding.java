/*
 * Offers typed handles to the shops layout: the embedded no-data binding, a NestedScrollView, a
 * shimmer placeholder, the shops list and the swipe-refresh container. The Impl subclass passes
 * these handles to the protected constructor, which stores them once. The static inflate overloads
 * build a new tree with its binding, and the bind overloads wrap a tree that already exists. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentShopsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView shopsRV;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Stores each handle unchanged; _localFieldCount goes to the base class for observed-field
   * tracking.
   */
  protected FragmentShopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNodataBinding nodataLay, NestedScrollView scroll,
      ShimmerFrameLayout shimmerViewContainer, RecyclerView shopsRV, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodataLay = nodataLay;
    this.scroll = scroll;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shopsRV = shopsRV;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the tree is not added to
    // it.
    return ViewDataBinding.<FragmentShopsBinding>inflateInternal(inflater, R.layout.fragment_shops, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopsBinding>inflateInternal(inflater, R.layout.fragment_shops, null, false, component);
  }

  public static FragmentShopsBinding bind(@NonNull View view) {
    // Uses the default component to wrap an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build, and the result is cast to this type.
    return (FragmentShopsBinding)bind(component, view, R.layout.fragment_shops);
  }
}
