/*
 * Exposes the views of the activity_location layout as final typed fields and offers static
 * factories that either inflate that layout or wrap an existing view. The inflate overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding.inflateInternal. The bind
 * overloads work the same way through ViewDataBinding.bind. A subclass fills every field once
 * through the protected constructor, and the fields are final, so none is ever reassigned.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressET;

  @NonNull
  public final TextInputLayout addressTIL;

  @NonNull
  public final ButtonMedium changeBT;

  @NonNull
  public final TextViewBold enterLocationHeading;

  @NonNull
  public final ImageView getLocIV;

  @NonNull
  public final TextInputLayout inputLayoutRadius;

  @NonNull
  public final TextViewBold locationHeading;

  @NonNull
  public final TextViewRegular locationSubHeading;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final EditText radiusET;

  /**
   * This is the binding of the included toolbar layout rather than a plain view, so the toolbar's
   * own views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. It goes to the base
   * constructor before any view field is assigned.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressET, TextInputLayout addressTIL, ButtonMedium changeBT,
      TextViewBold enterLocationHeading, ImageView getLocIV, TextInputLayout inputLayoutRadius,
      TextViewBold locationHeading, TextViewRegular locationSubHeading,
      RecyclerView placesRecyclerView, EditText radiusET, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressET = addressET;
    this.addressTIL = addressTIL;
    this.changeBT = changeBT;
    this.enterLocationHeading = enterLocationHeading;
    this.getLocIV = getLocIV;
    this.inputLayoutRadius = inputLayoutRadius;
    this.locationHeading = locationHeading;
    this.locationSubHeading = locationSubHeading;
    this.placesRecyclerView = placesRecyclerView;
    this.radiusET = radiusET;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree only takes its layout params from root and is not
    // added to it.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view, which the caller must
    // place or set as content itself.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflated activity_location
    // layout.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
