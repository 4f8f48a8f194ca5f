/*
 * Gives typed access to the views of the activity_return_request_detail layout: the messages text
 * and withdraw button, a line view, several containers including a CardView, many TextViewRegular
 * fields with a few TextViewMedium ones, and the included toolbar's binding. Every static inflate
 * and bind overload ends in the base class's inflateInternal or bind with
 * R.layout.activity_return_request_detail. The mapper chooses the concrete subclass that supplies
 * each view to the protected constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ActivityReturnRequestDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextViewMedium btnMessages;

  @NonNull
  public final ButtonMedium btnWithdrawRequest;

  /**
   * Held as a plain View; only the base type is needed to keep the reference.
   */
  @NonNull
  public final View lineEscalate;

  @NonNull
  public final LinearLayout linearorder;

  @NonNull
  public final LinearLayout llReason;

  /**
   * A RelativeLayout field with its own id; it is not necessarily the layout's top view, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout llRoot;

  /**
   * A CardView field named root. It is distinct from getRoot, which returns the binding's top
   * view, and from the ViewGroup parent parameter also named root in the inflate overloads.
   */
  @NonNull
  public final CardView root;

  /**
   * A nested binding rather than a View; the toolbar's widgets are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  /**
   * Fields from here on are only references; this class writes no text into them, so every value
   * shown comes from callers.
   */
  @NonNull
  public final TextViewRegular tvAddress;

  @NonNull
  public final TextViewRegular tvAddressName;

  @NonNull
  public final TextViewRegular tvAmount;

  @NonNull
  public final TextViewRegular tvBrandVal;

  @NonNull
  public final TextViewRegular tvDate;

  @NonNull
  public final TextViewRegular tvId;

  @NonNull
  public final TextViewRegular tvModelVal;

  @NonNull
  public final TextViewRegular tvProduct;

  @NonNull
  public final TextViewRegular tvQty;

  @NonNull
  public final TextViewRegular tvReason;

  @NonNull
  public final TextViewRegular tvRequestType;

  @NonNull
  public final TextViewRegular tvSkuVal;

  @NonNull
  public final TextViewRegular tvStatus;

  @NonNull
  public final TextViewRegular txtBrand;

  @NonNull
  public final TextViewRegular txtModel;

  @NonNull
  public final TextViewRegular txtSku;

  /**
   * txtaddress and txtorderdetails are TextViewMedium, while the neighbouring txt fields are
   * TextViewRegular; changing a view type in the layout changes the field type here.
   */
  @NonNull
  public final TextViewMedium txtaddress;

  @NonNull
  public final TextViewRegular txtamount;

  @NonNull
  public final TextViewRegular txtdate;

  @NonNull
  public final TextViewRegular txtid;

  @NonNull
  public final TextViewMedium txtorderdetails;

  @NonNull
  public final TextViewRegular txtproduct;

  @NonNull
  public final TextViewRegular txtqty;

  @NonNull
  public final TextViewRegular txtreason;

  @NonNull
  public final TextViewRegular txtrquesttype;

  @NonNull
  public final TextViewRegular txtstatus;

  /**
   * Each field is assigned once. Parameters follow the field names in character order, with
   * capitals sorting before lower case, so txtSku precedes txtaddress. A new view must be inserted
   * at its sorted position in both this signature and the subclass's super call. _localFieldCount
   * goes to the base class.
   */
  protected ActivityReturnRequestDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewMedium btnMessages, ButtonMedium btnWithdrawRequest,
      View lineEscalate, LinearLayout linearorder, LinearLayout llReason, RelativeLayout llRoot,
      CardView root, ToolbarBinding toolbarLay, TextViewRegular tvAddress,
      TextViewRegular tvAddressName, TextViewRegular tvAmount, TextViewRegular tvBrandVal,
      TextViewRegular tvDate, TextViewRegular tvId, TextViewRegular tvModelVal,
      TextViewRegular tvProduct, TextViewRegular tvQty, TextViewRegular tvReason,
      TextViewRegular tvRequestType, TextViewRegular tvSkuVal, TextViewRegular tvStatus,
      TextViewRegular txtBrand, TextViewRegular txtModel, TextViewRegular txtSku,
      TextViewMedium txtaddress, TextViewRegular txtamount, TextViewRegular txtdate,
      TextViewRegular txtid, TextViewMedium txtorderdetails, TextViewRegular txtproduct,
      TextViewRegular txtqty, TextViewRegular txtreason, TextViewRegular txtrquesttype,
      TextViewRegular txtstatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessages = btnMessages;
    this.btnWithdrawRequest = btnWithdrawRequest;
    this.lineEscalate = lineEscalate;
    this.linearorder = linearorder;
    this.llReason = llReason;
    this.llRoot = llRoot;
    this.root = root;
    this.toolbarLay = toolbarLay;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvAmount = tvAmount;
    this.tvBrandVal = tvBrandVal;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvModelVal = tvModelVal;
    this.tvProduct = tvProduct;
    this.tvQty = tvQty;
    this.tvReason = tvReason;
    this.tvRequestType = tvRequestType;
    this.tvSkuVal = tvSkuVal;
    this.tvStatus = tvStatus;
    this.txtBrand = txtBrand;
    this.txtModel = txtModel;
    this.txtSku = txtSku;
    this.txtaddress = txtaddress;
    this.txtamount = txtamount;
    this.txtdate = txtdate;
    this.txtid = txtid;
    this.txtorderdetails = txtorderdetails;
    this.txtproduct = txtproduct;
    this.txtqty = txtqty;
    this.txtreason = txtreason;
    this.txtrquesttype = txtrquesttype;
    this.txtstatus = txtstatus;
  }

  /**
   * With attachToRoot true the tree joins root; with false, root only gives layout parameters. The
   * default component may be null when none was set.
   */
  @NonNull
  public static ActivityReturnRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReturnRequestDetailBinding>inflateInternal(inflater, R.layout.activity_return_request_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not applied against any
   * container.
   */
  @NonNull
  public static ActivityReturnRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReturnRequestDetailBinding>inflateInternal(inflater, R.layout.activity_return_request_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_return_request_detail tree, otherwise the cast
   * below cannot succeed.
   */
  public static ActivityReturnRequestDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnRequestDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind pick the matching binding, which is then cast to this type.
    return (ActivityReturnRequestDetailBinding)bind(component, view, R.layout.activity_return_request_detail);
  }
}
