/*
 * Declares typed fields for the views of the cancellation-details layout, together with the static
 * factories that produce the binding. A subclass finds the views and passes them to the protected
 * constructor, which stores each one in a final field. toolbarLay and nodataLay1 hold bindings of
 * included layouts rather than views. Callers get an instance from inflate, which builds a new
 * view tree from R.layout.activity_cancellation_details, or from bind, which wraps a tree that is
 * already inflated.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ActivityCancellationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular msg;

  /**
   * Binding of an included layout, not a view; its root sits inside this layout.
   */
  @NonNull
  public final LayoutNodataBinding nodataLay1;

  @NonNull
  public final TextViewBold orderId;

  @NonNull
  public final TextViewRegular reason;

  @NonNull
  public final TextViewRegular refundAmt;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextViewRegular status;

  /**
   * Binding of the included toolbar layout; it is observed as a child binding by the subclass.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewRegular txtMsg;

  @NonNull
  public final TextViewBold txtOrderId;

  @NonNull
  public final TextViewBold txtProductList;

  @NonNull
  public final TextViewRegular txtRefundAmt;

  @NonNull
  public final TextViewRegular txtResion;

  @NonNull
  public final TextViewRegular txtStatus;

  @NonNull
  public final TextViewBold txtUserName;

  @NonNull
  public final TextViewRegular userName;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * parameters come in alphabetical field order, not layout order.
   */
  protected ActivityCancellationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular msg,
      LayoutNodataBinding nodataLay1,
      TextViewBold orderId,
      TextViewRegular reason,
      TextViewRegular refundAmt,
      RecyclerView rvProductList,
      TextViewRegular status,
      ToolbarBinding toolbarLay,
      TextViewRegular txtMsg,
      TextViewBold txtOrderId,
      TextViewBold txtProductList,
      TextViewRegular txtRefundAmt,
      TextViewRegular txtResion,
      TextViewRegular txtStatus,
      TextViewBold txtUserName,
      TextViewRegular userName) {
    // The base class must be set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.msg = msg;
    this.nodataLay1 = nodataLay1;
    this.orderId = orderId;
    this.reason = reason;
    this.refundAmt = refundAmt;
    this.rvProductList = rvProductList;
    this.status = status;
    this.toolbarLay = toolbarLay;
    this.txtMsg = txtMsg;
    this.txtOrderId = txtOrderId;
    this.txtProductList = txtProductList;
    this.txtRefundAmt = txtRefundAmt;
    this.txtResion = txtResion;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
    this.userName = userName;
  }

  @NonNull
  public static ActivityCancellationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the process-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancellationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCancellationDetailsBinding>inflateInternal(inflater, R.layout.activity_cancellation_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancellationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancellationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityCancellationDetailsBinding>inflateInternal(inflater, R.layout.activity_cancellation_details, null, false, component);
  }

  public static ActivityCancellationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancellationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view using this layout id; the cast expects the view to
    // be the root of this layout.
    return (ActivityCancellationDetailsBinding)bind(component, view, R.layout.activity_cancellation_details);
  }
}
