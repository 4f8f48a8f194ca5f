/*
 * Gives typed access to two views of R.layout.layout_banner_new: a TextViewBold named headingTV
 * and a RecyclerView named bannerRV. Static factories either inflate that layout or wrap a view
 * already inflated from it. Each overload without a component argument looks up
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. As a result,
 * every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id. The object returned is the concrete subclass, which finds the two views and hands them to
 * the protected constructor.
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

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;

public abstract class LayoutBannerNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerRV;

  @NonNull
  public final TextViewBold headingTV;

  /**
   * Both views are stored once. Being final, the fields keep pointing at the same instances for
   * the life of the binding.
   */
  protected LayoutBannerNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bannerRV,
      TextViewBold headingTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRV = bannerRV;
    this.headingTV = headingTV;
  }

  @NonNull
  public static LayoutBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerNewBinding>inflateInternal(inflater, R.layout.layout_banner_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree unattached and without parent layout parameters, so
    // the caller must add it to a container itself.
    return ViewDataBinding.<LayoutBannerNewBinding>inflateInternal(inflater, R.layout.layout_banner_new, null, false, component);
  }

  public static LayoutBannerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-type result. The layout id tells ViewDataBinding which binding
    // class to build around the view.
    return (LayoutBannerNewBinding)bind(component, view, R.layout.layout_banner_new);
  }
}
