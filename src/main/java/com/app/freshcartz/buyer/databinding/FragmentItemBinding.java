/*
 * Exposes the two views of the fragment_item layout, a RelativeLayout field named root and the
 * rvOrderSummary RecyclerView. Static inflate and bind methods pass R.layout.fragment_item to
 * ViewDataBinding and cast the result to this abstract type.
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

/**
 * Abstract; instances come from the static methods below, and both fields are final once the
 * constructor has run.
 */
public abstract class FragmentItemBinding extends ViewDataBinding {
  /**
   * A field of this binding, separate from the base class's getRoot method and from the
   * constructor's _root parameter.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvOrderSummary;

  /**
   * Hands _localFieldCount to the base class, then stores both views.
   */
  protected FragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, RecyclerView rvOrderSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.rvOrderSummary = rvOrderSummary;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller must add the
    // view itself.
    return ViewDataBinding.<FragmentItemBinding>inflateInternal(inflater, R.layout.fragment_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view.
    return ViewDataBinding.<FragmentItemBinding>inflateInternal(inflater, R.layout.fragment_item, null, false, component);
  }

  @NonNull
  public static FragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, looking the binding up by the fragment_item layout id.
    return (FragmentItemBinding)bind(component, view, R.layout.fragment_item);
  }
}
