/*
 * Declares the typed view references for the item_list_summary layout (a RecyclerView and three
 * text views) and the static factories that inflate or bind that layout. Each factory without a
 * component argument fills in DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload calls inflateInternal or bind with R.layout.item_list_summary. The
 * concrete binding that comes back fills the four final fields once through the protected
 * constructor.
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

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold;

public abstract class ItemListSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItemsProducts;

  @NonNull
  public final TextViewRegular txtProcductCount;

  @NonNull
  public final TextViewBold txtProductPrice;

  @NonNull
  public final TextViewSemiBold txtShopName;

  protected ItemListSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItemsProducts,
      TextViewRegular txtProcductCount,
      TextViewBold txtProductPrice,
      TextViewSemiBold txtShopName) {
    // Passes the local field count through; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemsProducts = rvItemsProducts;
    this.txtProcductCount = txtProcductCount;
    this.txtProductPrice = txtProductPrice;
    this.txtShopName = txtShopName;
  }

  @NonNull
  public static ItemListSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListSummaryBinding>inflateInternal(inflater, R.layout.item_list_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ItemListSummaryBinding>inflateInternal(inflater, R.layout.item_list_summary, null, false, component);
  }

  public static ItemListSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_summary; the layout id tells the
    // lookup which binding to create.
    return (ItemListSummaryBinding)bind(component, view, R.layout.item_list_summary);
  }
}
