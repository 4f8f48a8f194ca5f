/*
 * Holds typed references to the views of the list_item_detail_chat layout: two ConstraintLayout
 * groups, clLeft and clRight, each with its own pair of text views. Static factories either
 * inflate that layout through ViewDataBinding.inflateInternal or wrap an existing view through the
 * inherited bind for the same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Only the concrete implementation calls the protected
 * constructor, after it has located each view.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ListItemDetailChatBinding extends ViewDataBinding {
  /**
   * clLeft and clRight are separate containers, so either one can be shown or hidden on its own.
   */
  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final TextViewRegular txtRecieverMsg;

  @NonNull
  public final TextViewRegular txtRecieverTime;

  @NonNull
  public final TextViewRegular txtSentBody;

  @NonNull
  public final TextViewRegular txtSentTime;

  /**
   * The implementation fills these parameters by position, so their order must stay in step with
   * that call.
   */
  protected ListItemDetailChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLeft,
      ConstraintLayout clRight,
      TextViewRegular txtRecieverMsg,
      TextViewRegular txtRecieverTime,
      TextViewRegular txtSentBody,
      TextViewRegular txtSentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.txtRecieverMsg = txtRecieverMsg;
    this.txtRecieverTime = txtRecieverTime;
    this.txtSentBody = txtSentBody;
    this.txtSentTime = txtSentTime;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters.
   */
  @NonNull
  public static ListItemDetailChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDetailChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDetailChatBinding>inflateInternal(inflater, R.layout.list_item_detail_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ListItemDetailChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDetailChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemDetailChatBinding>inflateInternal(inflater, R.layout.list_item_detail_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_detail_chat, using the default component.
   */
  public static ListItemDetailChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDetailChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemDetailChatBinding)bind(component, view, R.layout.list_item_detail_chat);
  }
}
