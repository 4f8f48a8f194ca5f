/*
 * Concrete binding for the add-money layout. The static block declares the toolbar include in slot
 * 1 inside root slot 0 and maps view ids to slots 2 through 12. mapBindings fills a 13-slot array,
 * and the private constructor casts each slot into the parent's fields. With no layout variables,
 * binding work is limited to passing invalidation, lifecycle owner and execution on to toolbarLay,
 * tracked through mDirtyFlags (bit 0 for toolbar changes, bit 1 for invalidateAll).
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddMoneyBindingImpl extends ActivityAddMoneyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: root 0, toolbar 1 and 11 id-mapped views at 2 through 12; the same count is
        // passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // View ids map to slot indexes, which decide where mapBindings stores each view it finds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.balanceLay, 2);
        sViewsWithIds.put(2131363098, 3);
        sViewsWithIds.put(2131363097, 4);
        sViewsWithIds.put(2131362383, 5);
        sViewsWithIds.put(2131362278, 6);
        sViewsWithIds.put(2131361899, 7);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tags, 8);
        sViewsWithIds.put(2131362331, 9);
        sViewsWithIds.put(2131362952, 10);
        sViewsWithIds.put(2131362895, 11);
        sViewsWithIds.put(2131361875, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once into the 13-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count, for toolbarLay at local id 0. Slots must agree with
        // sViewsWithIds; for example, slot 12 becomes the addMoney button and slot 7 becomes the
        // amount EditText.
        super(bindingComponent, root, 1
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[5]
            , (com.app.freshcartz.buyer.utils.WalletTagContainerLayout) bindings[8]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[11]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[10]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[3]
            );
        // Slot 0 is the root LinearLayout, held privately because the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes toolbarLay a child binding so its pending work runs with this one's.
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        // Dirties everything and schedules the first rebind, so the toolbar is bound straight
        // away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) is set, the field-independent flag; the toolbar is invalidated
                // separately just after.
                mDirtyFlags = 0x2L;
        }
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, then the toolbar's; either being dirty yields
        // true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Keeps the included toolbar on the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 (toolbarLay) is observed; other ids return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) sets bit 0 and returns true; per-field ids are ignored.
     */
    private boolean onChangeToolbarLay(ToolbarBinding ToolbarLay, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the toolbar pass, so a change during that pass marks the
        // binding dirty again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 1 (0x2L): null
    flag mapping end*/
}
