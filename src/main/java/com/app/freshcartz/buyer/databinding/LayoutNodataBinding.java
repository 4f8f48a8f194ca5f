/*
 * Holds the reload and tvErrorMessage text views of layout_nodata and offers the ways to get an
 * instance. Overloads without a component argument forward to their twins, passing
 * DataBindingUtil's default component. Those twins inflate R.layout.layout_nodata through
 * ViewDataBinding.inflateInternal, while bind wraps a view already inflated from that layout. A
 * subclass passes the view references in through the protected constructor.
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
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public abstract class LayoutNodataBinding extends ViewDataBinding {
  @NonNull
  public final TextViewMedium reload;

  @NonNull
  public final TextViewMedium tvErrorMessage;

  protected LayoutNodataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewMedium reload,
      TextViewMedium tvErrorMessage) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // LayoutNodataBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.reload = reload;
    this.tvErrorMessage = tvErrorMessage;
  }

  @NonNull
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<LayoutNodataBinding>inflateInternal(inflater, R.layout.layout_nodata, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new root unattached and without layout parameters
    // derived from a parent.
    return ViewDataBinding.<LayoutNodataBinding>inflateInternal(inflater, R.layout.layout_nodata, null, false, component);
  }

  public static LayoutNodataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNodataBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved through the layout_nodata id, so the view is expected to come from
    // that layout.
    return (LayoutNodataBinding)bind(component, view, R.layout.layout_nodata);
  }
}
