/*
 * Declares the typed references for the layout_banner_home layout (headingTV and a SliderView from
 * the autoimageslider library) plus static factories that inflate or bind it. Overloads without a
 * component pass DataBindingUtil's default component to deprecated overloads. Those overloads call
 * inflateInternal or bind with R.layout.layout_banner_home. The binding created sets both final
 * fields once through the protected constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.smarteist.autoimageslider.SliderView;

public abstract class LayoutBannerHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextViewBold headingTV;

  @NonNull
  public final SliderView slider;

  protected LayoutBannerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewBold headingTV,
      SliderView slider) {
    // The parameter order is headingTV, then slider; the subclass shown passes slots 1 and 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.headingTV = headingTV;
    this.slider = slider;
  }

  @NonNull
  public static LayoutBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerHomeBinding>inflateInternal(inflater, R.layout.layout_banner_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<LayoutBannerHomeBinding>inflateInternal(inflater, R.layout.layout_banner_home, null, false, component);
  }

  public static LayoutBannerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_banner_home.
    return (LayoutBannerHomeBinding)bind(component, view, R.layout.layout_banner_home);
  }
}
