/*
 * Fills the reset-password binding from an inflated view tree and keeps the included toolbar
 * binding current; no variables of its own are bound. The public constructor runs mapBindings over
 * ten slots: slot 0 is the root LinearLayout, slot 1 the toolbar include, and slots 2 to 9 the
 * views with ids. The private constructor then casts each slot into the parent's fields. A 64-bit
 * dirty mask records pending work: invalidateAll and toolbar change callbacks set bits,
 * requestRebind schedules executeBindings, and executeBindings clears the mask and runs the
 * toolbar's bindings.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityResetPwdBindingImpl extends ActivityResetPwdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the include entry for slot 0 says the root view contains one include
        // tagged toolbar, stored in slot 1 and inflated from R.layout.toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // Maps each view id to its slot, and these numbers must match the bindings[] indices read
        // below. For example, btn_reset_pwd goes to slot 9, which the private constructor casts
        // into btnResetPwd.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtDummy, 2);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtHeader, 3);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.input_layout_password, 4);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.password, 5);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtPasswordNotes, 6);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.input_layout_confirm_password, 7);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.confirmpassword, 8);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.btn_reset_pwd, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityResetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree before any field of this object exists, and its array is
        // handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityResetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the toolbar binding is local field 0, the
        // value onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping used to find the root, so the view no longer carries layout
        // markers.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so its rebind requests go through this parent.
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        // Runs last so the first binding pass is scheduled only after every field and the child
        // link are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-binding bit in the mapping below. Assigning it replaces
                // the initial all-ones value rather than adding to it.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so executeBindingsOn re-runs its bindings in the next
        // pass.
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask under the lock first, then asks the toolbar outside the
        // lock.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing, since this binding reads no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle as its
        // parent.
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id reports no change.
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any bit already pending, such as 0x2. Returning true makes the base
                    // class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the toolbar runs, so a change arriving during that run
            // sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolbarLay
        flag 1 (0x2L): null
    flag mapping end*/
}
