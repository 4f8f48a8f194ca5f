/*
 * Gives typed access to the views of the activity_return_request layout: the quantity label and
 * spinner, the add-photo text and image, the RecyclerView, the submit button, the container
 * RelativeLayouts, the separators, the summary title and the included toolbar's binding. Static
 * inflate and bind overloads all resolve to the base class's inflateInternal or bind with
 * R.layout.activity_return_request. The mapper then selects the concrete subclass, which fills
 * these final fields through the protected constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold;

public abstract class ActivityReturnRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextViewMedium addPhoto;

  @NonNull
  public final ButtonMedium btnsubmit;

  @NonNull
  public final ImageView image;

  /**
   * Only the reference is held; this binding sets no adapter or selection on the spinner.
   */
  @NonNull
  public final Spinner qtyspinner;

  @NonNull
  public final TextViewMedium qtytext;

  /**
   * The binding attaches no adapter or layout manager here; callers must configure the list
   * through this reference.
   */
  @NonNull
  public final RecyclerView recyclerviewCancel;

  @NonNull
  public final RelativeLayout relativeNeedHelp;

  @NonNull
  public final RelativeLayout relativeOrders;

  /**
   * A nested binding, not a View, so toolbar views are read through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final RelativeLayout topRelative;

  @NonNull
  public final TextViewSemiBold txtOrderSummeryTitle;

  /**
   * Typed as plain View because only the base type is needed to hold it; no widget methods are
   * exposed.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorTwo;

  /**
   * Fields are assigned once. Parameter order follows the field names in character order (addPhoto
   * first, viewSeparatorTwo last), and a subclass's super call must match it exactly.
   * _localFieldCount is forwarded to the base class.
   */
  protected ActivityReturnRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewMedium addPhoto, ButtonMedium btnsubmit, ImageView image,
      Spinner qtyspinner, TextViewMedium qtytext, RecyclerView recyclerviewCancel,
      RelativeLayout relativeNeedHelp, RelativeLayout relativeOrders, ToolbarBinding toolbarLay,
      RelativeLayout topRelative, TextViewSemiBold txtOrderSummeryTitle, View viewSeparator,
      View viewSeparatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.btnsubmit = btnsubmit;
    this.image = image;
    this.qtyspinner = qtyspinner;
    this.qtytext = qtytext;
    this.recyclerviewCancel = recyclerviewCancel;
    this.relativeNeedHelp = relativeNeedHelp;
    this.relativeOrders = relativeOrders;
    this.toolbarLay = toolbarLay;
    this.topRelative = topRelative;
    this.txtOrderSummeryTitle = txtOrderSummeryTitle;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorTwo = viewSeparatorTwo;
  }

  /**
   * attachToRoot true adds the tree to root, while false uses root only for layout parameters; the
   * default component may be null.
   */
  @NonNull
  public static ActivityReturnRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReturnRequestBinding>inflateInternal(inflater, R.layout.activity_return_request, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters are left unresolved and nothing is
   * attached.
   */
  @NonNull
  public static ActivityReturnRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReturnRequestBinding>inflateInternal(inflater, R.layout.activity_return_request, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_return_request tree, otherwise the cast
   * below cannot succeed.
   */
  public static ActivityReturnRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReturnRequestBinding)bind(component, view, R.layout.activity_return_request);
  }
}
