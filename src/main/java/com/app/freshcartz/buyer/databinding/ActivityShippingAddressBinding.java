/*
 * Declares the typed views of the shipping-address layout and provides the static factories that
 * inflate or bind R.layout.activity_shipping_address. The layout holds a swipe-refresh list, a
 * bottom bar with add and deliver controls, an overlay group and two nested bindings, one for the
 * toolbar and one for the no-data layout. Each overload delegates to the default component or
 * straight to the library, which creates the concrete subclass that fills the fields.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

/**
 * Its fields are public final and are assigned only in the constructor.
 */
public abstract class ActivityShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular addAddress;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final ButtonMedium deliverHere;

  @NonNull
  public final ImageView frameImg;

  /**
   * The no-data layout is held as its own binding object, so its inner views are reached through
   * it.
   */
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final FrameLayout overlayLt;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlOverlay;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textGotIt;

  /**
   * The toolbar is a child binding like nodataLay, not a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  /**
   * The eleven view parameters are assigned by position, so any reordering must match the subclass
   * that calls this constructor.
   */
  protected ActivityShippingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewRegular addAddress, LinearLayout bottomLay,
      ButtonMedium deliverHere, ImageView frameImg, LayoutNodataBinding nodataLay,
      FrameLayout overlayLt, RecyclerView recyclerview, RelativeLayout rlOverlay,
      SwipeRefreshLayout swipe, TextView textGotIt, ToolbarBinding toolbarLay) {
    // _localFieldCount is forwarded untouched to the parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddress = addAddress;
    this.bottomLay = bottomLay;
    this.deliverHere = deliverHere;
    this.frameImg = frameImg;
    this.nodataLay = nodataLay;
    this.overlayLt = overlayLt;
    this.recyclerview = recyclerview;
    this.rlOverlay = rlOverlay;
    this.swipe = swipe;
    this.textGotIt = textGotIt;
    this.toolbarLay = toolbarLay;
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the shipping-address layout under the given root and component.
    return ViewDataBinding.<ActivityShippingAddressBinding>inflateInternal(inflater, R.layout.activity_shipping_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view without parent layout params.
    return ViewDataBinding.<ActivityShippingAddressBinding>inflateInternal(inflater, R.layout.activity_shipping_address, null, false, component);
  }

  public static ActivityShippingAddressBinding bind(@NonNull View view) {
    // Wraps an inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout id to this class.
    return (ActivityShippingAddressBinding)bind(component, view, R.layout.activity_shipping_address);
  }
}
