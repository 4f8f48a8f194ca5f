/*
 * Declares typed handles for the bank detail edit screen: five EditText fields with their
 * TextInputLayout wrappers, an update button and the binding of the included toolbar. A subclass
 * passes each view to the protected constructor, which stores it in a public final field. The
 * inflate overloads build R.layout.activity_edit_bank_detail through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from that
 * layout. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityEditBankDetailBinding extends ViewDataBinding {
  @NonNull
  public final ButtonMedium btnupdate;

  @NonNull
  public final EditText edacno;

  @NonNull
  public final EditText edbankaddress;

  @NonNull
  public final EditText edbankname;

  @NonNull
  public final EditText edholdername;

  @NonNull
  public final EditText edifscET;

  @NonNull
  public final TextInputLayout ipbankaddress;

  @NonNull
  public final TextInputLayout textinputaccountno;

  @NonNull
  public final TextInputLayout textinputbankname;

  @NonNull
  public final TextInputLayout textinputholdername;

  @NonNull
  public final TextInputLayout textinputifsccode;

  /**
   * This holds the included toolbar layout's own binding rather than a plain view, so the
   * toolbar's views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The fields are assigned
   * after super, so each holds its argument once the constructor returns.
   */
  protected ActivityEditBankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnupdate,
      EditText edacno,
      EditText edbankaddress,
      EditText edbankname,
      EditText edholdername,
      EditText edifscET,
      TextInputLayout ipbankaddress,
      TextInputLayout textinputaccountno,
      TextInputLayout textinputbankname,
      TextInputLayout textinputholdername,
      TextInputLayout textinputifsccode,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnupdate = btnupdate;
    this.edacno = edacno;
    this.edbankaddress = edbankaddress;
    this.edbankname = edbankname;
    this.edholdername = edholdername;
    this.edifscET = edifscET;
    this.ipbankaddress = ipbankaddress;
    this.textinputaccountno = textinputaccountno;
    this.textinputbankname = textinputbankname;
    this.textinputholdername = textinputholdername;
    this.textinputifsccode = textinputifsccode;
    this.toolbarLay = toolbarLay;
  }

  @NonNull
  public static ActivityEditBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, and when attachToRoot is true the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditBankDetailBinding>inflateInternal(inflater, R.layout.activity_edit_bank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root to
    // a view tree itself.
    return ViewDataBinding.<ActivityEditBankDetailBinding>inflateInternal(inflater, R.layout.activity_edit_bank_detail, null, false, component);
  }

  public static ActivityEditBankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id, and the cast assumes the view was inflated from
    // activity_edit_bank_detail.
    return (ActivityEditBankDetailBinding)bind(component, view, R.layout.activity_edit_bank_detail);
  }
}
