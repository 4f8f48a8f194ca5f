/*
 * Concrete binding for list_item_wallet. It collects the layout's seven views into an array by
 * slot number and hands them to the parent's fields in constructor order. No view takes a value
 * from an expression, so the dirty flag only records that a first pass is due, and executeBindings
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

public class ListItemWalletBindingImpl extends ListItemWalletBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root CardView, so the ids
   * take 1 to 6, which makes seven slots in all.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.transactionId, 1);
    sViewsWithIds.put(R.id.status, 2);
    sViewsWithIds.put(R.id.txt_type, 3);
    sViewsWithIds.put(R.id.credit_bal, 4);
    sViewsWithIds.put(R.id.date, 5);
    sViewsWithIds.put(R.id.detail, 6);
  }

  public ListItemWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a 7-slot array using sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ListItemWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, creditBal
    // comes first from slot 4, and root comes from slot 0.
    super(bindingComponent, root, 0
        , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[4]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[5]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[2]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[1]
        , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[3]
        );
    // Clears the layout tag on the root once mapBindings has read it. setRootTag then stores this
    // binding on the view, so later lookups return this instance.
    this.root.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts with every bit set from its initializer, which runs before this body.
    // This call narrows it to 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work from the moment invalidateAll sets the bit until executeBindings
      // clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any variable id and returns true without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (zero local fields), so no field change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags under the same lock used by invalidateAll and hasPendingBindings. No view
      // update follows.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
