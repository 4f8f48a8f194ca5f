/*
 * Holds typed references to the twelve views of the item_list_order layout. Among them are the
 * root CardView, named root, the reorder controls and two plain View separators. The static
 * inflate and bind methods resolve R.layout.item_list_order through the ViewDataBinding base and
 * return the result typed as this class. The constructor fixes each view into a final field, so a
 * binding always points at the tree it was created for.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold;

/**
 * Abstract; a subclass finds the views and passes them to the constructor.
 */
public abstract class ItemListOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final RelativeLayout relativeReorder;

  @NonNull
  public final TextViewSemiBold reorder;

  /**
   * root is the layout's top CardView. The parameters named root in the static inflate methods are
   * unrelated parent containers.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextViewRegular txtOrderDate;

  @NonNull
  public final TextViewBold txtOrderId;

  @NonNull
  public final TextViewRegular txtProcductCount;

  @NonNull
  public final TextViewBold txtProductPrice;

  @NonNull
  public final TextViewRegular txtProductStatus;

  @NonNull
  public final TextViewRegular viewOrder;

  /**
   * Both separators are plain View objects, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorOne;

  /**
   * Stores the views unchecked, so each argument must be the view whose id matches its field.
   */
  protected ItemListOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llChild, RelativeLayout relativeReorder, TextViewSemiBold reorder, CardView root,
      TextViewRegular txtOrderDate, TextViewBold txtOrderId,
      TextViewRegular txtProcductCount, TextViewBold txtProductPrice,
      TextViewRegular txtProductStatus, TextViewRegular viewOrder, View viewSeparator,
      View viewSeparatorOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChild = llChild;
    this.relativeReorder = relativeReorder;
    this.reorder = reorder;
    this.root = root;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtProcductCount = txtProcductCount;
    this.txtProductPrice = txtProductPrice;
    this.txtProductStatus = txtProductStatus;
    this.viewOrder = viewOrder;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorOne = viewSeparatorOne;
  }

  /**
   * Uses the default component. A non-null root with attachToRoot true adds the order row to root,
   * and a non-null root also supplies its layout parameters.
   */
  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed through with the layout id.
    return ViewDataBinding.<ItemListOrderBinding>inflateInternal(inflater, R.layout.item_list_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListOrderBinding>inflateInternal(inflater, R.layout.item_list_order, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_list_order.
   */
  public static ItemListOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this layout.
    return (ItemListOrderBinding)bind(component, view, R.layout.item_list_order);
  }
}
