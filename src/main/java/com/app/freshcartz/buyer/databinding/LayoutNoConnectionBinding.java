/*
 * Binds R.layout.layout_no_connection without any typed view fields, so callers reach the tree
 * through what ViewDataBinding offers, such as getRoot(). Overloads that take no component look up
 * DataBindingUtil.getDefaultComponent() and forward to those that do. Those hand the layout id to
 * ViewDataBinding.inflateInternal for a fresh tree or to ViewDataBinding.bind for an existing
 * view.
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

public abstract class LayoutNoConnectionBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the class declares no view fields.
   */
  protected LayoutNoConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutNoConnectionBinding>inflateInternal(inflater, R.layout.layout_no_connection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree that the caller must add to a container.
    return ViewDataBinding.<LayoutNoConnectionBinding>inflateInternal(inflater, R.layout.layout_no_connection, null, false, component);
  }

  public static LayoutNoConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view. The cast narrows the
    // base-type result to this type.
    return (LayoutNoConnectionBinding)bind(component, view, R.layout.layout_no_connection);
  }
}
