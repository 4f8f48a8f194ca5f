/*
 * Binds R.layout.layout_categories_home without exposing any child view, so callers reach only
 * what ViewDataBinding itself offers, such as getRoot(). Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to overloads that take one. Those pass the
 * layout id to ViewDataBinding.inflateInternal for a new tree or ViewDataBinding.bind for an
 * existing view. The concrete subclass is what these factories return.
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

public abstract class LayoutCategoriesHomeBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the class declares no view fields. Only the local field count
   * is forwarded.
   */
  protected LayoutCategoriesHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCategoriesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoriesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // returned root to a container later.
    return ViewDataBinding.<LayoutCategoriesHomeBinding>inflateInternal(inflater, R.layout.layout_categories_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCategoriesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoriesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree.
    return ViewDataBinding.<LayoutCategoriesHomeBinding>inflateInternal(inflater, R.layout.layout_categories_home, null, false, component);
  }

  public static LayoutCategoriesHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoriesHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-type result. The layout id picks the binding class built for the
    // view.
    return (LayoutCategoriesHomeBinding)bind(component, view, R.layout.layout_categories_home);
  }
}
