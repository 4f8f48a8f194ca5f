/*
 * Declares typed handles for the views of the confirm-location layout and the static ways to
 * obtain them. The inflate overloads build a new view tree from
 * R.layout.activity_confirm_location, and bind wraps a view that was already inflated from that
 * layout. ActivityConfirmLocationBindingImpl maps the tree and fills the final fields once through
 * the protected constructor, so callers read views from these fields instead of looking them up by
 * id.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;

public abstract class ActivityConfirmLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText addressET;

  @NonNull
  public final ButtonMedium btnConfirm;

  @NonNull
  public final AppCompatImageView icCurrentLocation;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final RelativeLayout relativeCircle;

  /**
   * Not a view but the binding of the included toolbar layout. The toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  /**
   * _localFieldCount is the number of observed child bindings the subclass tracks; here it is 1,
   * for the toolbar. Every view argument arrives already cast from the mapped slot array.
   */
  protected ActivityConfirmLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText addressET,
      ButtonMedium btnConfirm,
      AppCompatImageView icCurrentLocation,
      AppCompatImageView imgClose,
      RecyclerView placesRecyclerView,
      RelativeLayout relativeCircle,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressET = addressET;
    this.btnConfirm = btnConfirm;
    this.icCurrentLocation = icCurrentLocation;
    this.imgClose = imgClose;
    this.placesRecyclerView = placesRecyclerView;
    this.relativeCircle = relativeCircle;
    this.toolbarLay = toolbarLay;
  }

  /**
   * Inflates with a parent, using the default component from DataBindingUtil, and delegates to the
   * four-argument form.
   */
  @NonNull
  public static ActivityConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout against root, attaching it only when attachToRoot is true,
   * and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static ActivityConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmLocationBinding>inflateInternal(inflater, R.layout.activity_confirm_location, root, attachToRoot, component);
  }

  /**
   * Without a parent the tree is inflated detached: root is null and attachToRoot is false.
   */
  @NonNull
  public static ActivityConfirmLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmLocationBinding>inflateInternal(inflater, R.layout.activity_confirm_location, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_confirm_location; the default component is
   * supplied.
   */
  public static ActivityConfirmLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so this cast only holds for a view inflated
    // from activity_confirm_location.
    return (ActivityConfirmLocationBinding)bind(component, view, R.layout.activity_confirm_location);
  }
}
