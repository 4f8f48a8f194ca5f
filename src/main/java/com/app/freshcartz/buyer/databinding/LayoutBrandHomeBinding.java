/*
 * Holds final, typed references to four views of R.layout.layout_brand_home: brandRV, a
 * RecyclerView; headLay, a RelativeLayout; headingTV, a TextViewBold; and viewAllTV, a
 * TextViewMedium. The static factories come in pairs. The overload without a component calls
 * DataBindingUtil.getDefaultComponent() and forwards to the one that takes a component, which
 * passes this layout id to ViewDataBinding for inflation or binding. What comes back is the
 * concrete subclass, which finds the four views in the tree and passes them to the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public abstract class LayoutBrandHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brandRV;

  @NonNull
  public final RelativeLayout headLay;

  @NonNull
  public final TextViewBold headingTV;

  @NonNull
  public final TextViewMedium viewAllTV;

  /**
   * _localFieldCount is forwarded unchanged and sizes the base class's table of observed fields.
   * The subclass passes 0, so nothing is observed.
   */
  protected LayoutBrandHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brandRV,
      RelativeLayout headLay,
      TextViewBold headingTV,
      TextViewMedium viewAllTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandRV = brandRV;
    this.headLay = headLay;
    this.headingTV = headingTV;
    this.viewAllTV = viewAllTV;
  }

  @NonNull
  public static LayoutBrandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBrandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the new tree, and receives it as a child only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutBrandHomeBinding>inflateInternal(inflater, R.layout.layout_brand_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBrandHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBrandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBrandHomeBinding>inflateInternal(inflater, R.layout.layout_brand_home, null, false, component);
  }

  public static LayoutBrandHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBrandHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class ViewDataBinding builds for the view. The cast
    // narrows the base-type result to this type.
    return (LayoutBrandHomeBinding)bind(component, view, R.layout.layout_brand_home);
  }
}
