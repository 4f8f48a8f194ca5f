/*
 * Typed holder for the views of the activity_cancel_order layout: a RecyclerView of entries, order
 * title, date and product texts, two separator views, a submit button and the included toolbar
 * binding. Each public final field is assigned once by the protected constructor from views that a
 * subclass supplies. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_cancel_order, while the bind overloads wrap a tree that is already inflated.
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
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold;

public abstract class ActivityCancelOrderBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium btnsubmit;

  @NonNull
  public final RecyclerView recyclerviewCancel;

  @NonNull
  public final RelativeLayout relativeOrders;

  /**
   * Binding of the included toolbar, not a plain view; reaching its views goes through this nested
   * binding.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewSemiBold txtOrderCancelTitle;

  @NonNull
  public final TextViewRegular txtOrderDate;

  @NonNull
  public final TextViewBold txtProductName;

  /**
   * Plain View references for the separators; only base View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorTwo;

  /**
   * Subclasses pass views in field order; _localFieldCount is handed to ViewDataBinding as the
   * number of observed fields.
   */
  protected ActivityCancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnsubmit, RecyclerView recyclerviewCancel, RelativeLayout relativeOrders,
      ToolbarBinding toolbarLay, TextViewSemiBold txtOrderCancelTitle, TextViewRegular txtOrderDate,
      TextViewBold txtProductName, View viewSeparator, View viewSeparatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnsubmit = btnsubmit;
    this.recyclerviewCancel = recyclerviewCancel;
    this.relativeOrders = relativeOrders;
    this.toolbarLay = toolbarLay;
    this.txtOrderCancelTitle = txtOrderCancelTitle;
    this.txtOrderDate = txtOrderDate;
    this.txtProductName = txtProductName;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorTwo = viewSeparatorTwo;
  }

  /**
   * Default component; with attachToRoot false, root only supplies layout parameters and the
   * caller adds the view.
   */
  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behaves same as
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id.
    return ViewDataBinding.<ActivityCancelOrderBinding>inflateInternal(inflater, R.layout.activity_cancel_order, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, so the returned root is detached and has no container layout parameters.
   */
  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behaves same as
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, the same as the parentless overload.
    return ViewDataBinding.<ActivityCancelOrderBinding>inflateInternal(inflater, R.layout.activity_cancel_order, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one.
   */
  public static ActivityCancelOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behaves same as
   * {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCancelOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves by layout id, so the view is expected to come from
    // activity_cancel_order.
    return (ActivityCancelOrderBinding)bind(component, view, R.layout.activity_cancel_order);
  }
}
