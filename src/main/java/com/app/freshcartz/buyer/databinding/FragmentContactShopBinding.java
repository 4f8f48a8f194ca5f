/*
 * Holds typed references to the views of the fragment_contact_shop layout, so callers can reach
 * the from, to, subject and message inputs, the send button and an included no-data layout without
 * looking them up by id. The static inflate and bind methods are the only way in. The short
 * overloads pass DataBindingUtil's default component to the deprecated ones, which give the layout
 * id to ViewDataBinding and cast the result. Because this class is abstract, that result is always
 * an instance of a concrete subclass, whose constructor fills every final field once.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so it is never built directly; each public field is final and set once by the
 * protected constructor, so the references stay fixed for the binding's life.
 */
public abstract class FragmentContactShopBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText fromName;

  @NonNull
  public final TextInputLayout inputLayoutFrom;

  @NonNull
  public final TextInputLayout inputLayoutMsg;

  @NonNull
  public final TextInputLayout inputLayoutSubject;

  @NonNull
  public final TextInputLayout inputLayoutTo;

  @NonNull
  public final TextInputEditText msg;

  @NonNull
  public final TextInputEditText nameTo;

  /**
   * A nested binding for the included no-data layout rather than a plain view, so that layout's
   * own views are reached through this field's fields.
   */
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final ButtonMedium sendBT;

  @NonNull
  public final TextInputEditText subject;

  @NonNull
  public final LinearLayout toplinear;

  /**
   * Takes each view in the same order as the fields are declared. _localFieldCount goes to the
   * base class, which uses it to size its slots for change listeners.
   */
  protected FragmentContactShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText fromName, TextInputLayout inputLayoutFrom,
      TextInputLayout inputLayoutMsg, TextInputLayout inputLayoutSubject,
      TextInputLayout inputLayoutTo, TextInputEditText msg, TextInputEditText nameTo,
      LayoutNodataBinding nodataLay, ButtonMedium sendBT, TextInputEditText subject,
      LinearLayout toplinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromName = fromName;
    this.inputLayoutFrom = inputLayoutFrom;
    this.inputLayoutMsg = inputLayoutMsg;
    this.inputLayoutSubject = inputLayoutSubject;
    this.inputLayoutTo = inputLayoutTo;
    this.msg = msg;
    this.nameTo = nameTo;
    this.nodataLay = nodataLay;
    this.sendBT = sendBT;
    this.subject = subject;
    this.toplinear = toplinear;
  }

  @NonNull
  public static FragmentContactShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_contact_shop under root; with attachToRoot false, root only
    // supplies layout parameters and the caller must add the view itself.
    return ViewDataBinding.<FragmentContactShopBinding>inflateInternal(inflater, R.layout.fragment_contact_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentContactShopBinding>inflateInternal(inflater, R.layout.fragment_contact_shop, null, false, component);
  }

  @NonNull
  public static FragmentContactShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists instead of inflating a new one, looking the binding up
    // by the fragment_contact_shop layout id before the cast.
    return (FragmentContactShopBinding)bind(component, view, R.layout.fragment_contact_shop);
  }
}
