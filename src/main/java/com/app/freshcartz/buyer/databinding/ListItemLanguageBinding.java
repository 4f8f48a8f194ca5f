/*
 * Holds typed references to the list_item_language layout, a RadioButton and a title text view.
 * Static factories inflate that layout via ViewDataBinding.inflateInternal or wrap an existing
 * view via the inherited bind for the same layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete implementation calls the protected
 * constructor with the two mapped views.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public abstract class ListItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radiobtn;

  @NonNull
  public final TextViewMedium title;

  /**
   * The implementation passes radiobtn then title by position, so the order must stay as it is.
   */
  protected ListItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radiobtn,
      TextViewMedium title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radiobtn = radiobtn;
    this.title = title;
  }

  /**
   * When attachToRoot is false, the parent only provides layout parameters.
   */
  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLanguageBinding>inflateInternal(inflater, R.layout.list_item_language, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply.
   */
  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemLanguageBinding>inflateInternal(inflater, R.layout.list_item_language, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_language, with the default component.
   */
  public static ListItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemLanguageBinding)bind(component, view, R.layout.list_item_language);
  }
}
