/*
 * Gives typed, non-null handles to the seven views of the item_reasons_list layout: a radio
 * button, a header, a prompt text, a message EditText, a submit button, a relative layout around
 * the submit area and the root RelativeLayout, mainLay. The static inflate and bind methods pass
 * the layout id to the data binding library. The library builds ItemReasonsListBindingImpl, which
 * unpacks the views into the protected constructor. The fields are assigned once there and never
 * change.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold;

/**
 * Only a subclass can construct it, so callers get instances from the static methods.
 */
public abstract class ItemReasonsListBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium btnsubmit;

  @NonNull
  public final TextViewSemiBold header;

  /**
   * Holds the layout's root view, the same view object that getRoot returns for this binding.
   */
  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final EditText message;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RelativeLayout relativeSubmit;

  @NonNull
  public final TextViewBold txtPlsTellus;

  /**
   * A _localFieldCount of 0 comes from the concrete class, so no observable field is tracked. The
   * seven view arguments map one-to-one onto the final fields.
   */
  protected ItemReasonsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnsubmit, TextViewSemiBold header, RelativeLayout mainLay, EditText message,
      RadioButton radio, RelativeLayout relativeSubmit, TextViewBold txtPlsTellus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnsubmit = btnsubmit;
    this.header = header;
    this.mainLay = mainLay;
    this.message = message;
    this.radio = radio;
    this.relativeSubmit = relativeSubmit;
    this.txtPlsTellus = txtPlsTellus;
  }

  /**
   * Inflates with the default component. attachToRoot follows LayoutInflater: when false, root is
   * used only for layout params.
   */
  @NonNull
  public static ItemReasonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates item_reasons_list whatever component is passed, so the returned type is fixed.
   */
  @NonNull
  @Deprecated
  public static ItemReasonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReasonsListBinding>inflateInternal(inflater, R.layout.item_reasons_list, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the root view has no LayoutParams until something
   * adds it.
   */
  @NonNull
  public static ItemReasonsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReasonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReasonsListBinding>inflateInternal(inflater, R.layout.item_reasons_list, null, false, component);
  }

  /**
   * Binds an existing view; the view must be the root of an item_reasons_list inflation, or the
   * cast in the next overload cannot succeed.
   */
  public static ItemReasonsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReasonsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReasonsListBinding)bind(component, view, R.layout.item_reasons_list);
  }
}
