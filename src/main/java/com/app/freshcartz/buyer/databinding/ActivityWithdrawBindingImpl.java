/*
 * Concrete binding for the withdraw layout. One mapBindings pass over the inflated tree fills
 * seventeen slots: slot 0 is the root LinearLayout, slot 1 the included toolbar, and slots 2 to 16
 * the views looked up by id. The private constructor casts each slot into the parent's parameter
 * order. No expressions are bound, so the dirty mask only tracks the toolbar child and a forced
 * refresh bit. invalidateAll schedules a rebind, and executeBindings then clears the mask and runs
 * the toolbar binding's pending work.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is both the include table size and the slot count given to mapBindings below. Both
        // must exceed the highest slot index, here 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to a slot. For example, R.id.amount goes to slot 5, which the
        // constructor casts to EditText and passes as the fourth view argument.
        sViewsWithIds.put(R.id.txtwalletbalance, 2);
        sViewsWithIds.put(R.id.walletAmount, 3);
        sViewsWithIds.put(R.id.inputLayoutamount, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.inputLayoutBankname, 6);
        sViewsWithIds.put(R.id.bankname, 7);
        sViewsWithIds.put(R.id.inputLayoutHolderName, 8);
        sViewsWithIds.put(R.id.accountHolderName, 9);
        sViewsWithIds.put(R.id.inputLayoutAccountNo, 10);
        sViewsWithIds.put(R.id.accountNo, 11);
        sViewsWithIds.put(R.id.inputLayoutIfscCode, 12);
        sViewsWithIds.put(R.id.IfscCode, 13);
        sViewsWithIds.put(R.id.bankAddress, 14);
        sViewsWithIds.put(R.id.otherInfo, 15);
        sViewsWithIds.put(R.id.submit_request, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's parameters, for example bindings[13]
        // first for IfscCode and bindings[3] last for walletAmount. The 1 makes the toolbar
        // observed field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[16]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must follow the super call, where toolbarLay is assigned; it ties the toolbar's binding
        // to this one as its container.
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every read and write of the mask in this class goes through this same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, so a pending toolbar change reports true even when
        // this mask is zero.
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
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        if (fieldId == com.app.freshcartz.buyer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask under one lock means a change flagged after this point
        // stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
