/*
 * Declares typed handles for the find-store screen: an address field, a heading and subheading, a
 * radius field in a TextInputLayout, a RecyclerView, a search button, an error label and the
 * included toolbar's binding. The protected constructor stores each view a subclass passes into a
 * public final field. The inflate overloads build R.layout.activity_find_store through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view from that layout.
 * DataBindingUtil's default component is used where none is given.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityFindStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText addressET;

  @NonNull
  public final TextViewBold findStoreHeading;

  @NonNull
  public final TextViewRegular findStoreSubHeading;

  @NonNull
  public final TextInputLayout inputLayoutRadius;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final EditText radiusET;

  @NonNull
  public final ButtonMedium searchBT;

  /**
   * This is the binding of the included toolbar layout rather than a view, and its own views hang
   * off it.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewRegular txtError;

  /**
   * Parameters are in alphabetical field order. The subclass supplies each from its mapped slot,
   * for example addressET from slot 4 and txtError from slot 5.
   */
  protected ActivityFindStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText addressET,
      TextViewBold findStoreHeading,
      TextViewRegular findStoreSubHeading,
      TextInputLayout inputLayoutRadius,
      RecyclerView placesRecyclerView,
      EditText radiusET,
      ButtonMedium searchBT,
      ToolbarBinding toolbarLay,
      TextViewRegular txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressET = addressET;
    this.findStoreHeading = findStoreHeading;
    this.findStoreSubHeading = findStoreSubHeading;
    this.inputLayoutRadius = inputLayoutRadius;
    this.placesRecyclerView = placesRecyclerView;
    this.radiusET = radiusET;
    this.searchBT = searchBT;
    this.toolbarLay = toolbarLay;
    this.txtError = txtError;
  }

  @NonNull
  public static ActivityFindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and when attachToRoot is true the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindStoreBinding>inflateInternal(inflater, R.layout.activity_find_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root in a
    // view tree.
    return ViewDataBinding.<ActivityFindStoreBinding>inflateInternal(inflater, R.layout.activity_find_store, null, false, component);
  }

  public static ActivityFindStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding by the layout id, and the cast assumes view came from
    // activity_find_store.
    return (ActivityFindStoreBinding)bind(component, view, R.layout.activity_find_store);
  }
}
