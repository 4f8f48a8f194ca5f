/*
 * Declares the typed view fields of the rewards-and-offers layout: a tab strip, a pager and a
 * nested toolbar binding. It also provides the static factories that inflate or bind that layout.
 * Every inflate and bind overload ends in a library call keyed to
 * R.layout.activity_rewards_offers, and the library returns the concrete subclass that fills these
 * fields.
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

public abstract class ActivityRewardsOffersBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Fields are final and set only here, so a binding's views never change after construction.
   * _localFieldCount goes to the parent unchanged.
   */
  protected ActivityRewardsOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ToolbarBinding toolbarLay, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarLay = toolbarLay;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityRewardsOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is added to root depends on attachToRoot, and a non-null root still
    // supplies layout params.
    return ViewDataBinding.<ActivityRewardsOffersBinding>inflateInternal(inflater, R.layout.activity_rewards_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardsOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsOffersBinding>inflateInternal(inflater, R.layout.activity_rewards_offers, null, false, component);
  }

  public static ActivityRewardsOffersBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes the library's result for this layout id and casts it to this class.
    return (ActivityRewardsOffersBinding)bind(component, view, R.layout.activity_rewards_offers);
  }
}
