/*
 * Exposes the message list screen's recycler view, its swipe-refresh container, and two included
 * bindings: a toolbar and a no-data placeholder. Static factories inflate or bind the
 * activity_message_list layout. Overloads without a component use DataBindingUtil's default, and
 * all of them end in inflateInternal or bind with this layout id. Fields are final and are
 * assigned once by the subclass constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;

public abstract class ActivityMessageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView msgreyclerview;

  /**
   * A nested binding for the included placeholder layout; its own views are reached through it,
   * not from this class.
   */
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ToolbarBinding toolbarLay;

  /**
   * The subclass passes views already resolved from the mapped array, and they must follow this
   * parameter order.
   */
  protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView msgreyclerview, LayoutNodataBinding nodataLay, SwipeRefreshLayout swipe,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgreyclerview = msgreyclerview;
    this.nodataLay = nodataLay;
    this.swipe = swipe;
    this.toolbarLay = toolbarLay;
  }

  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, root, attachToRoot, component);
  }

  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is returned unattached, and its root layout params are not
    // applied.
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, null, false, component);
  }

  public static ActivityMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_message_list layout for this cast to hold.
    return (ActivityMessageListBinding)bind(component, view, R.layout.activity_message_list);
  }
}
