/*
 * Declares the typed references for the items_top_stores layout (an ImageView and four
 * TextViewBold views) plus static factories to inflate or bind that layout. Overloads without a
 * component pass DataBindingUtil's default component to deprecated overloads. Those overloads call
 * inflateInternal or bind with R.layout.items_top_stores. The binding created assigns the five
 * final fields once in the protected constructor.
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

public abstract class ItemsTopStoresBinding extends ViewDataBinding {
  @NonNull
  public final TextViewBold address;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextViewBold rateTV;

  @NonNull
  public final TextViewBold time;

  @NonNull
  public final TextViewBold title;

  protected ItemsTopStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewBold address,
      ImageView imageView,
      TextViewBold rateTV,
      TextViewBold time,
      TextViewBold title) {
    // The parameters are address, imageView, rateTV, time, title; the subclass shown passes slots
    // 4, 1, 3, 5, 2 in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.imageView = imageView;
    this.rateTV = rateTV;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ItemsTopStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsTopStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsTopStoresBinding>inflateInternal(inflater, R.layout.items_top_stores, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsTopStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsTopStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned view.
    return ViewDataBinding.<ItemsTopStoresBinding>inflateInternal(inflater, R.layout.items_top_stores, null, false, component);
  }

  public static ItemsTopStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsTopStoresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from items_top_stores.
    return (ItemsTopStoresBinding)bind(component, view, R.layout.items_top_stores);
  }
}
