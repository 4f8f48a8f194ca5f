/*
 * Holds typed references for the wishlist_fragment_shops layout. It has two RecyclerViews inside a
 * SwipeRefreshLayout, a ShimmerFrameLayout, and a nested binding for an included no-data layout.
 * The static inflate overloads and bind resolve against R.layout.wishlist_fragment_shops, and the
 * base class returns the concrete subclass that fills the fields. Unlike a plain view, nodataLay
 * is itself a binding with its own views and pending work.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class WishlistFragmentShopsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView favProductsRV;

  /**
   * Nested binding for the included layout_nodata. It is marked nullable, so callers must check it
   * before use.
   */
  @Nullable
  public final LayoutNodataBinding nodataLay;

  /**
   * Marked nullable, so callers must check it before use.
   */
  @Nullable
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView shopsRV;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Stores each view and the nested binding in its final field. The subclass passes 1 as
   * _localFieldCount, because nodataLay is tracked as an observed object.
   */
  protected WishlistFragmentShopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView favProductsRV, LayoutNodataBinding nodataLay,
      ShimmerFrameLayout shimmerViewContainer, RecyclerView shopsRV, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favProductsRV = favProductsRV;
    this.nodataLay = nodataLay;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shopsRV = shopsRV;
    this.swipe = swipe;
  }

  /**
   * Uses the default binding component. viewGroup supplies layout params, and attachToParent
   * decides whether the root is added to it.
   */
  @NonNull
  public static WishlistFragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishlistFragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.wishlist_fragment_shops, viewGroup, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params from the XML are not resolved against a
   * container.
   */
  @NonNull
  public static WishlistFragmentShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishlistFragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.wishlist_fragment_shops, null, false, component);
  }

  /**
   * The view must be the root of an inflated wishlist_fragment_shops layout, so that the cast
   * holds.
   */
  @NonNull
  public static WishlistFragmentShopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishlistFragmentShopsBinding bind(@NonNull View view, @Nullable Object component) {
    return (WishlistFragmentShopsBinding)bind(component, view, R.layout.wishlist_fragment_shops);
  }
}
