/*
 * Gives callers typed, non-null handles to the four views of the list_item_categories_home row and
 * static ways to obtain a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.list_item_categories_home, and each bind overload
 * ends in the library's bind lookup with the same id. The library picks the concrete subclass, and
 * that subclass supplies the located views to the protected constructor. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The fields are final and set
 * once, so the handles stay fixed for the binding's life.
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
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ListItemCategoriesHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView catIV;

  @NonNull
  public final TextViewRegular categoryNameTV;

  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final TextViewRegular subCategorisTV;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout. A subclass must therefore pair each view with its parameter by position.
   */
  protected ListItemCategoriesHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView catIV, TextViewRegular categoryNameTV, LinearLayout rootLL,
      TextViewRegular subCategorisTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catIV = catIV;
    this.categoryNameTV = categoryNameTV;
    this.rootLL = rootLL;
    this.subCategorisTV = subCategorisTV;
  }

  @NonNull
  public static ListItemCategoriesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflater still takes layout parameters from
    // the parent but does not add the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCategoriesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCategoriesHomeBinding>inflateInternal(inflater, R.layout.list_item_categories_home, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCategoriesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCategoriesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the row detached, with no parent layout parameters
    // applied.
    return ViewDataBinding.<ListItemCategoriesHomeBinding>inflateInternal(inflater, R.layout.list_item_categories_home, null, false, component);
  }

  public static ListItemCategoriesHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCategoriesHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build around a view that is already
    // inflated.
    return (ListItemCategoriesHomeBinding)bind(component, view, R.layout.list_item_categories_home);
  }
}
