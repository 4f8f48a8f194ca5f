/*
 * Holds typed references to the fourteen views of the toolbar layout: the back button, title text,
 * notification, wishlist and cart icons with count badges, and two extra text views. It also
 * provides the static entry points that build this binding. The inflate overloads and bind all
 * resolve against R.layout.toolbar, and the base class returns the concrete subclass that fills
 * the final fields. All views use plain platform widget types.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsRL;

  @NonNull
  public final ImageView back;

  /**
   * Badge text shown inside the cart frame, slot 11.
   */
  @NonNull
  public final TextView cartCountTV;

  @NonNull
  public final ImageView cartIV;

  @NonNull
  public final FrameLayout cartLL;

  @NonNull
  public final FrameLayout notiFL;

  /**
   * Badge text shown inside the notification frame, slot 7.
   */
  @NonNull
  public final TextView notificationCountTV;

  @NonNull
  public final ImageView notificationsIV;

  @NonNull
  public final RelativeLayout textLay;

  /**
   * The top view of the toolbar layout (slot 0), the same view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout toolLL;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView txtEmptyCart;

  @NonNull
  public final TextView txtReadAllNoti;

  @NonNull
  public final ImageView wishListIV;

  /**
   * Stores each view in its final field. The subclass must pass them in exactly this parameter
   * order, which is alphabetical by field name rather than by position in the layout.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsRL, ImageView back, TextView cartCountTV, ImageView cartIV,
      FrameLayout cartLL, FrameLayout notiFL, TextView notificationCountTV,
      ImageView notificationsIV, RelativeLayout textLay, LinearLayout toolLL, TextView toolbarText,
      TextView txtEmptyCart, TextView txtReadAllNoti, ImageView wishListIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsRL = actionsRL;
    this.back = back;
    this.cartCountTV = cartCountTV;
    this.cartIV = cartIV;
    this.cartLL = cartLL;
    this.notiFL = notiFL;
    this.notificationCountTV = notificationCountTV;
    this.notificationsIV = notificationsIV;
    this.textLay = textLay;
    this.toolLL = toolLL;
    this.toolbarText = toolbarText;
    this.txtEmptyCart = txtEmptyCart;
    this.txtReadAllNoti = txtReadAllNoti;
    this.wishListIV = wishListIV;
  }

  /**
   * Uses the default binding component. viewGroup supplies layout params for the toolbar root, and
   * attachToParent decides whether the root is added to it.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared path for the parent-aware overloads. inflateInternal inflates R.layout.toolbar and
   * returns its binding.
   */
  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.toolbar, viewGroup, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the toolbar's XML layout params stay unresolved until it is added
   * somewhere.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  /**
   * The view must be the root of an inflated toolbar layout. For example, it may be the outer
   * LinearLayout found inside another screen.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result, which holds only when the view belongs to R.layout.toolbar.
   */
  @Deprecated
  @NonNull
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
