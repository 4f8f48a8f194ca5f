/*
 * Exposes the seven views of the list_item_chat row as non-null final fields, from the CardView at
 * its root to the text views inside. It also offers static entry points for creating a binding of
 * that layout. The three-argument inflate, single-argument inflate and single-argument bind add
 * DataBindingUtil.getDefaultComponent(). They then delegate to deprecated overloads that take an
 * explicit component. Those overloads reach ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_chat. The library decides which concrete subclass comes back, and that
 * subclass feeds the located views into the protected constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.CircleImageView;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ListItemChatBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final CircleImageView imgprofilechat;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextViewRegular txtdatechat;

  @NonNull
  public final TextViewRegular txtlastmsgonechat;

  @NonNull
  public final TextViewBold txtnamechat;

  @NonNull
  public final TextViewRegular txtnamerchat;

  /**
   * Parameter order is alphabetical by field name and differs from the order the views sit in the
   * mapped array. A subclass must match each view to its parameter by type and position.
   */
  protected ListItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvRoot, CircleImageView imgprofilechat, RelativeLayout llMain,
      TextViewRegular txtdatechat, TextViewRegular txtlastmsgonechat, TextViewBold txtnamechat,
      TextViewRegular txtnamerchat) {
    // The base constructor runs first, so the view fields are unset until it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRoot = cvRoot;
    this.imgprofilechat = imgprofilechat;
    this.llMain = llMain;
    this.txtdatechat = txtdatechat;
    this.txtlastmsgonechat = txtlastmsgonechat;
    this.txtnamechat = txtnamechat;
    this.txtnamerchat = txtnamerchat;
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lends the parent's layout parameters without adding
    // the row. This is the usual shape inside a list adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what inflateInternal uses to choose and build the binding. A different id
    // would yield a binding for another layout.
    return ViewDataBinding.<ListItemChatBinding>inflateInternal(inflater, R.layout.list_item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is created detached and any layout parameters declared
    // against a parent are not applied.
    return ViewDataBinding.<ListItemChatBinding>inflateInternal(inflater, R.layout.list_item_chat, null, false, component);
  }

  public static ListItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for list_item_chat, which it does when the
    // view is the root of that layout.
    return (ListItemChatBinding)bind(component, view, R.layout.list_item_chat);
  }
}
