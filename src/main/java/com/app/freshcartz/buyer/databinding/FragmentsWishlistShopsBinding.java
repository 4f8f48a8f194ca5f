/*
 * Holds typed references to the tab strip, pager and included toolbar of the
 * fragments_wishlist_shops layout, with static calls that inflate the layout or wrap an existing
 * view. Each inflate and bind overload reaches ViewDataBinding with
 * R.layout.fragments_wishlist_shops, and the returned binding's constructor stores the three
 * references.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.freshcartz.buyer.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentsWishlistShopsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding rather than a view: the toolbar's own views are reached through it, and its
   * rebinding is driven by the subclass.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount counts observed objects; the subclass passes 1, the slot it uses to watch
   * toolbarLay.
   */
  protected FragmentsWishlistShopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ToolbarBinding toolbarLay, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarLay = toolbarLay;
    this.viewpager = viewpager;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentsWishlistShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentsWishlistShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentsWishlistShopsBinding>inflateInternal(inflater, R.layout.fragments_wishlist_shops, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentsWishlistShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentsWishlistShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentsWishlistShopsBinding>inflateInternal(inflater, R.layout.fragments_wishlist_shops, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentsWishlistShopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentsWishlistShopsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentsWishlistShopsBinding)bind(component, view, R.layout.fragments_wishlist_shops);
  }
}
