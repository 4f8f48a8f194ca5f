/*
 * Exposes four views of layout_product_home_new: headLay, headingTV, the productRV RecyclerView
 * and viewAllTV, together with ways to inflate or bind them. Each overload lacking a component
 * argument forwards to its twin with DataBindingUtil's default component. That twin inflates
 * R.layout.layout_product_home_new via ViewDataBinding.inflateInternal, while bind wraps a view
 * already inflated from that layout. The view references arrive from the concrete subclass through
 * the protected constructor.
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

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public abstract class LayoutProductHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headLay;

  @NonNull
  public final TextViewBold headingTV;

  @NonNull
  public final RecyclerView productRV;

  @NonNull
  public final TextViewMedium viewAllTV;

  protected LayoutProductHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headLay,
      TextViewBold headingTV,
      RecyclerView productRV,
      TextViewMedium viewAllTV) {
    // _localFieldCount is the count of observables the subclass watches;
    // LayoutProductHomeNewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headLay = headLay;
    this.headingTV = headingTV;
    this.productRV = productRV;
    this.viewAllTV = viewAllTV;
  }

  @NonNull
  public static LayoutProductHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutProductHomeNewBinding>inflateInternal(inflater, R.layout.layout_product_home_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root without parent-derived layout parameters.
    return ViewDataBinding.<LayoutProductHomeNewBinding>inflateInternal(inflater, R.layout.layout_product_home_new, null, false, component);
  }

  public static LayoutProductHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up through the layout_product_home_new id, so the view is expected to
    // come from that layout.
    return (LayoutProductHomeNewBinding)bind(component, view, R.layout.layout_product_home_new);
  }
}
