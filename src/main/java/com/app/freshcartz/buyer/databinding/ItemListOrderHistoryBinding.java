/*
 * Holds references to six views of the item_list_order_history layout, plus static factories for
 * that layout. The views are two images, a status container with bold and regular text views, and
 * a plain View field. Overloads without a component fetch DataBindingUtil's default component and
 * delegate to deprecated ones that call the library with R.layout.item_list_order_history. No
 * nested binding is declared, so each field is a view.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ItemListOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commentDetail;

  @NonNull
  public final ImageView imgNavigate;

  @NonNull
  public final LinearLayout statusLay;

  @NonNull
  public final TextViewBold statusName;

  @NonNull
  public final TextViewRegular statusTime;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewVertical;

  /**
   * The two ImageView parameters come first and are told apart only by position, so a subclass
   * that swaps them still compiles.
   */
  protected ItemListOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commentDetail,
      ImageView imgNavigate,
      LinearLayout statusLay,
      TextViewBold statusName,
      TextViewRegular statusTime,
      View viewVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDetail = commentDetail;
    this.imgNavigate = imgNavigate;
    this.statusLay = statusLay;
    this.statusName = statusName;
    this.statusTime = statusTime;
    this.viewVertical = viewVertical;
  }

  @NonNull
  public static ItemListOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row; with
    // true, the row is added to it.
    return ViewDataBinding.<ItemListOrderHistoryBinding>inflateInternal(inflater, R.layout.item_list_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListOrderHistoryBinding>inflateInternal(inflater, R.layout.item_list_order_history, null, false, component);
  }

  /**
   * The cast in the component overload expects the view to be the root of an
   * item_list_order_history layout.
   */
  public static ItemListOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListOrderHistoryBinding)bind(component, view, R.layout.item_list_order_history);
  }
}
