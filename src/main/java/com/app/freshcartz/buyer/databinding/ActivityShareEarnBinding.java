/*
 * Declares the typed views of the share-and-earn layout, among them two buttons, a link text view,
 * three header text views and a nested toolbar binding. It also provides static factories that
 * inflate or bind R.layout.activity_share_earn. All of the overloads funnel into two library
 * calls, and the library builds the concrete subclass that fills these final fields.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.ButtonRegular;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

/**
 * Each public field is final and non-null by annotation, and is set once by the constructor below.
 */
public abstract class ActivityShareEarnBinding extends ViewDataBinding {
  @NonNull
  public final ButtonRegular btncopy;

  @NonNull
  public final ButtonRegular btnshare;

  @NonNull
  public final LinearLayout nlBottom;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextViewRegular tvsharelink;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSubHeaderOne;

  @NonNull
  public final TextView txtSubHeaderTwo;

  /**
   * Parameter order must match the order in which the concrete subclass passes its cast slots,
   * because the parameters are assigned by position.
   */
  protected ActivityShareEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonRegular btncopy, ButtonRegular btnshare, LinearLayout nlBottom, RelativeLayout rlmain,
      ToolbarBinding toolbarLay, TextViewRegular tvsharelink, TextView txtHeader,
      TextView txtSubHeaderOne, TextView txtSubHeaderTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btncopy = btncopy;
    this.btnshare = btnshare;
    this.nlBottom = nlBottom;
    this.rlmain = rlmain;
    this.toolbarLay = toolbarLay;
    this.tvsharelink = tvsharelink;
    this.txtHeader = txtHeader;
    this.txtSubHeaderOne = txtSubHeaderOne;
    this.txtSubHeaderTwo = txtSubHeaderTwo;
  }

  /**
   * Uses the default binding component and defers to the four-argument overload.
   */
  @NonNull
  public static ActivityShareEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is returned unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityShareEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareEarnBinding>inflateInternal(inflater, R.layout.activity_share_earn, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static ActivityShareEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityShareEarnBinding>inflateInternal(inflater, R.layout.activity_share_earn, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating one.
   */
  public static ActivityShareEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareEarnBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to obtain the library's binding for the view and casts it to this class.
    return (ActivityShareEarnBinding)bind(component, view, R.layout.activity_share_earn);
  }
}
