/*
 * Gives typed access to the four text views of the list_item_reward layout, one TextViewBold and
 * three TextViewRegular, and creates the binding either by inflating the layout or by binding a
 * view already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated component-taking twin, and
 * only those twins name the layout resource.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ListItemRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextViewBold txtRewardpoint;

  @NonNull
  public final TextViewRegular txtaddeddate;

  @NonNull
  public final TextViewRegular txtexpirydate;

  @NonNull
  public final TextViewRegular txtrewarddetail;

  /**
   * Called only by a subclass with the views already found in the inflated tree; the parameters
   * follow the fields' sorted order, not the order of the slots in the subclass's ID table.
   */
  protected ListItemRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewBold txtRewardpoint,
      TextViewRegular txtaddeddate,
      TextViewRegular txtexpirydate,
      TextViewRegular txtrewarddetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtRewardpoint = txtRewardpoint;
    this.txtaddeddate = txtaddeddate;
    this.txtexpirydate = txtexpirydate;
    this.txtrewarddetail = txtrewarddetail;
  }

  @NonNull
  public static ListItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated row takes layout parameters from root but is not added
    // to it.
    return ViewDataBinding.<ListItemRewardBinding>inflateInternal(inflater, R.layout.list_item_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent, so the inflated view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ListItemRewardBinding>inflateInternal(inflater, R.layout.list_item_reward, null, false, component);
  }

  public static ListItemRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemRewardBinding)bind(component, view, R.layout.list_item_reward);
  }
}
