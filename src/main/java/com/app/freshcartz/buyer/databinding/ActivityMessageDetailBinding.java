/*
 * Holds typed references to the message detail screen's views: a send button, a text box and its
 * container, a message list inside a swipe-refresh, a plain view, and the included toolbar's
 * binding. Static factories inflate or bind the activity_message_detail layout. Overloads without
 * a component pass DataBindingUtil's default component. Every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. All fields are final and are
 * set once by the subclass constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText edchatbox;

  @NonNull
  public final LinearLayout lvChatbox;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * A nested binding for the included toolbar layout rather than a view; reach the toolbar's own
   * views through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final View view;

  /**
   * The subclass passes views already pulled from the mapped array, in this parameter order;
   * _localFieldCount tells the parent how many observable fields it tracks.
   */
  protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSend, EditText edchatbox, LinearLayout lvChatbox, RecyclerView rvMessageList,
      SwipeRefreshLayout swipe, ToolbarBinding toolbarLay,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.edchatbox = edchatbox;
    this.lvChatbox = lvChatbox;
    this.rvMessageList = rvMessageList;
    this.swipe = swipe;
    this.toolbarLay = toolbarLay;
    this.view = view;
  }

  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_message_detail and returns the binding registered for that layout; with
    // attachToRoot true the new tree is added to root.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
  }

  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from a container are not applied and the view comes back
    // unattached.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
  }

  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_message_detail layout for this cast to hold.
    return (ActivityMessageDetailBinding)bind(component, view, R.layout.activity_message_detail);
  }
}
