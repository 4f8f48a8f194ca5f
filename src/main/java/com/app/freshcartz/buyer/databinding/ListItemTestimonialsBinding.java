/*
 * Gives typed access to the three views of the list_item_testimonials layout, an ImageView, a
 * TextViewRegular and a TextViewBold, and creates the binding either by inflating the layout or by
 * binding a view already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated component-taking twin, and
 * only those twins name the layout resource.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ListItemTestimonialsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tesmonoIV;

  @NonNull
  public final TextViewRegular testmonoNameTV;

  @NonNull
  public final TextViewBold usernameTV;

  /**
   * Called only by a subclass with the views already found in the inflated tree; the local field
   * count goes to ViewDataBinding unchanged.
   */
  protected ListItemTestimonialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tesmonoIV,
      TextViewRegular testmonoNameTV,
      TextViewBold usernameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tesmonoIV = tesmonoIV;
    this.testmonoNameTV = testmonoNameTV;
    this.usernameTV = usernameTV;
  }

  @NonNull
  public static ListItemTestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated row takes layout parameters from root but is not added
    // to it.
    return ViewDataBinding.<ListItemTestimonialsBinding>inflateInternal(inflater, R.layout.list_item_testimonials, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTestimonialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent, so the inflated view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ListItemTestimonialsBinding>inflateInternal(inflater, R.layout.list_item_testimonials, null, false, component);
  }

  public static ListItemTestimonialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTestimonialsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemTestimonialsBinding)bind(component, view, R.layout.list_item_testimonials);
  }
}
