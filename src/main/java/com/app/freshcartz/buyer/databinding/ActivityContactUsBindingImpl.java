/*
 * Binds the contact-us layout, whose root is a CoordinatorLayout rather than the LinearLayout of
 * the other screens. The toolbar include sits inside the view in slot 1, not in the root. A static
 * table sends the include and nine id'd views into a 12-slot array, and the constructor casts each
 * slot into the parent fields, so both layout views are held as public fields and no private root
 * field is needed. The toolbar child binding shares invalidation, pending checks and lifecycle
 * owner with this binding. Its change notices set a bit in mDirtyFlags, and executeBindings clears
 * that bit and runs only the toolbar's bindings.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the CoordinatorLayout root, 1 the LinearLayout holding the include, 2
        // the toolbar binding and 3 to 11 the id'd fields and the send button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The first argument is 1, not 0, because the include is nested in the view in slot 1. Its
        // binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Pairs each field's id with its slot; for example, R.id.edphone goes to 8, which the
        // constructor reads back as edphone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputLayoutName, 3);
        sViewsWithIds.put(R.id.edname, 4);
        sViewsWithIds.put(R.id.inputLayoutEmail, 5);
        sViewsWithIds.put(R.id.edemail, 6);
        sViewsWithIds.put(R.id.inputLayoutPhone, 7);
        sViewsWithIds.put(R.id.edphone, 8);
        sViewsWithIds.put(R.id.inputLayoutMessage, 9);
        sViewsWithIds.put(R.id.edmessage, 10);
        sViewsWithIds.put(R.id.btnsend, 11);
    }
    // views

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 12 slots from the tree under root, and the private constructor
        // then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed child, the toolbar binding, known as local field 0. Slots 0
        // and 1 become the public coordinateContact and contactLay fields.
        super(bindingComponent, root, 1
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[2]
            );
        // Both views without ids, the root and the include holder, have their tags reset once
        // mapping is done.
        this.coordinateContact.setTag(null);
        this.contactLay.setTag(null);
        // Registers the toolbar as a contained child binding.
        setContainedBinding(this.toolbarLay);
        // Attaches this binding to the root view, so it can be retrieved from there later.
        setRootTag(root);
        // Forces a full first bind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, the whole-layout bit, invalidates the toolbar on its own, and
     * asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLay.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any own bit is set or the toolbar has unapplied bindings; the child is checked
     * outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * The toolbar binding observes under the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar. Any other local field returns false and changes no flags.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all from the toolbar: it ORs in 0x1, so a pending 0x2 stays set, and
     * returns true to trigger a rebind.
     */
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        if (fieldId == com.app.freshcartz.buyer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a notice arriving during the pass is not
     * lost. Only the toolbar's pending bindings run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
