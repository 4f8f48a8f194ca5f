/*
 * Holds references to the views of the activity_wish_list_tab layout, a TabLayout, a ViewPager and
 * an included toolbar binding, plus static factories that inflate that layout or attach to an
 * existing view of it. The overloads without a component fetch DataBindingUtil's default component
 * and delegate to deprecated overloads that take an explicit one. Those call the library with
 * R.layout.activity_wish_list_tab. Subclasses pass the located views through the protected
 * constructor.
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

public abstract class ActivityWishListTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Views arrive by position, so a subclass must keep this order: tabLayout, toolbarLay,
   * viewpager.
   */
  protected ActivityWishListTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ToolbarBinding toolbarLay,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarLay = toolbarLay;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityWishListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWishListTabBinding>inflateInternal(inflater, R.layout.activity_wish_list_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWishListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so layout attributes on the root are not turned into
    // layout parameters until the view is added to a container.
    return ViewDataBinding.<ActivityWishListTabBinding>inflateInternal(inflater, R.layout.activity_wish_list_tab, null, false, component);
  }

  public static ActivityWishListTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWishListTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWishListTabBinding)bind(component, view, R.layout.activity_wish_list_tab);
  }
}
