/*
 * Exposes five views of layout_testmonial_home: headLay, headingTV, a SliderView from the
 * autoimageslider library, the txtThatAll regular text view and viewAllTV. It also offers the ways
 * to obtain an instance. Overloads without a component pass DataBindingUtil's default component to
 * their twins, which inflate R.layout.layout_testmonial_home with ViewDataBinding.inflateInternal.
 * bind wraps a view already inflated from that layout, and the concrete subclass fills every field
 * through the protected constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.smarteist.autoimageslider.SliderView;

public abstract class LayoutTestmonialHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headLay;

  @NonNull
  public final TextViewBold headingTV;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final TextViewRegular txtThatAll;

  @NonNull
  public final TextViewMedium viewAllTV;

  protected LayoutTestmonialHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headLay,
      TextViewBold headingTV,
      SliderView slider,
      TextViewRegular txtThatAll,
      TextViewMedium viewAllTV) {
    // _localFieldCount is the count of watched observables; LayoutTestmonialHomeBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headLay = headLay;
    this.headingTV = headingTV;
    this.slider = slider;
    this.txtThatAll = txtThatAll;
    this.viewAllTV = viewAllTV;
  }

  @NonNull
  public static LayoutTestmonialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestmonialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view joins root; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<LayoutTestmonialHomeBinding>inflateInternal(inflater, R.layout.layout_testmonial_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTestmonialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestmonialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent returns the root unattached, with no layout parameters taken from a
    // parent.
    return ViewDataBinding.<LayoutTestmonialHomeBinding>inflateInternal(inflater, R.layout.layout_testmonial_home, null, false, component);
  }

  public static LayoutTestmonialHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTestmonialHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through the layout_testmonial_home id, so the view should come from that
    // layout.
    return (LayoutTestmonialHomeBinding)bind(component, view, R.layout.layout_testmonial_home);
  }
}
