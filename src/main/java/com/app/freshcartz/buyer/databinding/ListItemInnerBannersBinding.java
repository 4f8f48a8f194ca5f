/*
 * Holds typed references to the list_item_inner_banners layout, an image and a progress bar.
 * Static factories inflate the layout through ViewDataBinding.inflateInternal or wrap an existing
 * view through the inherited bind for the same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete implementation provides the two views to the
 * protected constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public abstract class ListItemInnerBannersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final ProgressBar progresBar;

  /**
   * The implementation supplies bannerImg then progresBar by position, so the order here must
   * match.
   */
  protected ListItemInnerBannersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImg,
      ProgressBar progresBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImg = bannerImg;
    this.progresBar = progresBar;
  }

  /**
   * With attachToRoot false, the parent contributes layout parameters only.
   */
  @NonNull
  public static ListItemInnerBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInnerBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemInnerBannersBinding>inflateInternal(inflater, R.layout.list_item_inner_banners, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static ListItemInnerBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInnerBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemInnerBannersBinding>inflateInternal(inflater, R.layout.list_item_inner_banners, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_inner_banners, using the default component.
   */
  public static ListItemInnerBannersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemInnerBannersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemInnerBannersBinding)bind(component, view, R.layout.list_item_inner_banners);
  }
}
