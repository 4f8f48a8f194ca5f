/*
 * Builds the request-data binding from an inflated view. Slot 0 is the root ConstraintLayout, slot
 * 1 the included toolbar binding, and slots 2 to 13 come from a view-id table. mapBindings fills
 * all of them into a 14-slot array, and the private constructor casts them into superclass fields.
 * The toolbar is the single observed local field, so invalidation, pending checks, the lifecycle
 * owner and execution are forwarded to it. One long of dirty bits, guarded by synchronizing on
 * this, gets bit 0 on a toolbar change and bit 1 on invalidateAll.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public class ActivityRequestDataBindingImpl extends ActivityRequestDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Inside the root (index 0), the include tagged toolbar fills slot 1 with a binding for
        // R.layout.toolbar; the 14 matches the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{1}
                , new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Table slots start at 2, after the root and the include; R.id.delete_my_account maps to
        // slot 2, which becomes deleteMyAccount.
        sViewsWithIds.put(R.id.delete_my_account, 2);
        sViewsWithIds.put(2131362265, 3);
        sViewsWithIds.put(2131362142, 4);
        sViewsWithIds.put(2131362259, 5);
        sViewsWithIds.put(2131362133, 6);
        sViewsWithIds.put(2131362269, 7);
        sViewsWithIds.put(2131362143, 8);
        sViewsWithIds.put(2131362263, 9);
        sViewsWithIds.put(2131362141, 10);
        sViewsWithIds.put(2131362022, 11);
        sViewsWithIds.put(2131362586, 12);
        sViewsWithIds.put(2131361965, 13);
    }

    public ActivityRequestDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityRequestDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for toolbarLay. The root from slot 0 is passed as
        // coordinateContact, so this class keeps no separate root field.
        super(bindingComponent, root, 1
                , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[13]
                , (TextViewRegular) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextViewRegular) bindings[2]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (TextViewRegular) bindings[12]
                , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
        );
        // The root's tag is cleared before setRootTag stores this binding on it, and the toolbar
        // is linked to this binding as its container.
        this.coordinateContact.setTag(null);
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Assigns only bit 1, then invalidates the toolbar separately so that both rebind on the
        // next pass.
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar makes this binding pending even when its own flags are zero.
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing; the result is true regardless.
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
        // Only local field 0, the toolbar, is observed; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        // Only field id 0 sets bit 0 (0x1); any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the toolbar executes, so a change during
            // that call sets a new bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLay);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 1 (0x2L): null
    flag mapping end*/
}
