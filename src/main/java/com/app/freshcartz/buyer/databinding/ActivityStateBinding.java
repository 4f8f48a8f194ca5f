/*
 * Holds typed references for the state-list layout: a RecyclerView, a SearchView and two included
 * bindings for the toolbar and the no-data layout. Instances come from a subclass through the
 * protected constructor. inflate and bind reach the library for R.layout.activity_state, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;

public abstract class ActivityStateBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own binding objects, so their views are reached through
   * nodataLay and toolbarLay rather than directly.
   */
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final RecyclerView rvstate;

  @NonNull
  public final SearchView searchSate;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNodataBinding nodataLay, RecyclerView rvstate, SearchView searchSate,
      ToolbarBinding toolbarLay) {
    // _localFieldCount goes to ViewDataBinding; the subclass here passes 2, one for each included
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nodataLay = nodataLay;
    this.rvstate = rvstate;
    this.searchSate = searchSate;
    this.toolbarLay = toolbarLay;
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityStateBinding>inflateInternal(inflater, R.layout.activity_state, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
    return androidx.databinding.ViewDataBinding.<ActivityStateBinding>inflateInternal(inflater, R.layout.activity_state, null, false, component);
  }

  @NonNull
  public static ActivityStateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_state layout, and the result is cast to this
    // type.
    return (ActivityStateBinding)androidx.databinding.ViewDataBinding.<ActivityStateBinding>bind(component, view, R.layout.activity_state);
  }
}
