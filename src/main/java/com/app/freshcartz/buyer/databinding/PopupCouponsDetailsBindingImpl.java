/*
 * Concrete binding for popup_coupons_details. It collects fourteen views into slots by id,
 * forwards thirteen of them to the parent's public fields, and keeps the outer root privately. No
 * view takes an expression value. A single dirty bit marks the first pass, and executeBindings
 * just clears it.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class PopupCouponsDetailsBindingImpl extends PopupCouponsDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns slots 1 to 13 to the layout's ids, leaving slot 0 for the outer root. The view with id
   * root lands in slot 3, not slot 0.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_relative, 1);
    sViewsWithIds.put(R.id.coupon_code, 2);
    sViewsWithIds.put(R.id.root, 3);
    sViewsWithIds.put(R.id.coupon_title_val, 4);
    sViewsWithIds.put(R.id.description_val, 5);
    sViewsWithIds.put(R.id.btn_more_info, 6);
    sViewsWithIds.put(R.id.view_separator, 7);
    sViewsWithIds.put(R.id.benefits, 8);
    sViewsWithIds.put(R.id.detail, 9);
    sViewsWithIds.put(R.id.expiryDate, 10);
    sViewsWithIds.put(R.id.flat, 11);
    sViewsWithIds.put(R.id.min_order, 12);
    sViewsWithIds.put(R.id.got_it, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PopupCouponsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 14 here must equal the highest slot plus one. A slot beyond it would not fit in the
    // array mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private PopupCouponsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order rather than slot order. For example,
    // benefits comes first from slot 8, and the parent's root field gets slot 3.
    super(bindingComponent, root, 0
        , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[8]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[6]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[2]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[4]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[5]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[9]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[10]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[11]
        , (com.app.freshcartz.buyer.utils.typeface.ButtonRegular) bindings[13]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.view.View) bindings[7]
        );
    // Keeps the outer ConstraintLayout from slot 0 in its own field, since no public field refers
    // to it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag on the outer root after mapBindings has read it. setRootTag then
    // stores this binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind defers executeBindings rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings write under.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and returns true without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are tracked, so no change notification reaches this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags. No view update follows, because nothing is bound to an expression.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
