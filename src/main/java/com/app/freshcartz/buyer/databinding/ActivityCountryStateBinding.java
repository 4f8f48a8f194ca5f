/*
 * Declares typed handles for the country-and-state list screen and the static entry points that
 * create or attach them. The inflate overloads build a new tree from
 * R.layout.activity_country_state, and bind wraps one that already exists. The protected
 * constructor stores each handle once. Two of the fields are child bindings of included layouts
 * rather than views: the toolbar and the no-data panel.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;

public abstract class ActivityCountryStateBinding extends ViewDataBinding {
  /**
   * Binding of the included layout_nodata layout, through which that panel's views are reached.
   */
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final RecyclerView rvcountry;

  @NonNull
  public final SearchView searchSV;

  @NonNull
  public final SearchView searchView;

  /**
   * Binding of the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  /**
   * The subclass passes 2 as _localFieldCount, one for each included binding it observes.
   */
  protected ActivityCountryStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNodataBinding nodataLay,
      RecyclerView rvcountry,
      SearchView searchSV,
      SearchView searchView,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodataLay = nodataLay;
    this.rvcountry = rvcountry;
    this.searchSV = searchSV;
    this.searchView = searchView;
    this.toolbarLay = toolbarLay;
  }

  /**
   * Uses the default component from DataBindingUtil and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityCountryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_country_state, attaches it to root only when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<ActivityCountryStateBinding>inflateInternal(inflater, R.layout.activity_country_state, root, attachToRoot, component);
  }

  /**
   * Inflates detached: there is no parent and no attachment.
   */
  @NonNull
  public static ActivityCountryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCountryStateBinding>inflateInternal(inflater, R.layout.activity_country_state, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityCountryStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountryStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general binding type, valid only for a view inflated from
    // activity_country_state.
    return (ActivityCountryStateBinding)bind(component, view, R.layout.activity_country_state);
  }
}
