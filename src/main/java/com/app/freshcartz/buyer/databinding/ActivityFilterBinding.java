/*
 * Declares typed handles for the filter screen's views: apply and clear buttons, an
 * ExpandableListView, two RecyclerViews, a price row holding a CrystalRangeSeekbar and three price
 * labels, and the included toolbar's binding. The protected constructor stores each view a
 * subclass passes into a public final field. The inflate overloads build R.layout.activity_filter
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. DataBindingUtil's default component is used wherever none is given.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium btnApply;

  @NonNull
  public final ButtonMedium btnClearAll;

  @NonNull
  public final ExpandableListView expandableFilter;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final LinearLayout priceLay;

  @NonNull
  public final RecyclerView recyclerBarnd;

  @NonNull
  public final CrystalRangeSeekbar sbPrice;

  /**
   * This is the included toolbar layout's binding, not a view, so the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewRegular tvPriceMax;

  @NonNull
  public final TextViewRegular tvPriceMax1;

  @NonNull
  public final TextViewRegular tvPriceMin;

  /**
   * Parameters come in alphabetical field order, not layout order. The subclass takes each from
   * its own slot, for example btnApply from slot 11 and tvPriceMin from slot 7.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnApply,
      ButtonMedium btnClearAll,
      ExpandableListView expandableFilter,
      RecyclerView filterRecycler,
      LinearLayout priceLay,
      RecyclerView recyclerBarnd,
      CrystalRangeSeekbar sbPrice,
      ToolbarBinding toolbarLay,
      TextViewRegular tvPriceMax,
      TextViewRegular tvPriceMax1,
      TextViewRegular tvPriceMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnClearAll = btnClearAll;
    this.expandableFilter = expandableFilter;
    this.filterRecycler = filterRecycler;
    this.priceLay = priceLay;
    this.recyclerBarnd = recyclerBarnd;
    this.sbPrice = sbPrice;
    this.toolbarLay = toolbarLay;
    this.tvPriceMax = tvPriceMax;
    this.tvPriceMax1 = tvPriceMax1;
    this.tvPriceMin = tvPriceMin;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and follows attachToRoot, adding the inflated root to root when
    // it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_filter and returns the binding created for it
    // with the given component.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // view tree.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  public static ActivityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_filter, because bind looks up the binding
    // by that layout id.
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
