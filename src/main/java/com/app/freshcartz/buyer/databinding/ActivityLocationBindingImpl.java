/*
 * Concrete binding for the location layout. It locates each view in a 12-slot array, casts the
 * slots into the parent's typed fields, and keeps the included toolbar binding in step with its
 * own refresh cycle. The layout has no variables, so the dirty flags only record that a pass is
 * due. executeBindings just clears them and runs the toolbar's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each handle this binding's state and then forward to
 * the toolbar, so callers never have to drive the toolbar separately.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.BR;

public class ActivityLocationBindingImpl extends ActivityLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, includes one layout. Its binding lands in slot 1 and becomes the
        // toolbar field.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // Maps each view id to the array slot that mapBindings fills. The constructor reads slots
        // 2 to 11 by these numbers; for example, slot 4 becomes getLocIV and slot 10 becomes
        // changeBT.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.locationHeading, 2);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.location_sub_heading, 3);
        sViewsWithIds.put(2131362200, 4);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.enterLocationHeading, 5);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.addressTIL, 6);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.addressET, 7);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutRadius, 8);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.radiusET, 9);
        sViewsWithIds.put(2131362000, 10);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.placesRecyclerView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root, the included toolbar, and the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which onFieldChange treats as the
        // toolbar.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[10]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child of this binding, so the toolbar's rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules a first pass even though this binding holds no variables, so the toolbar gets
        // bound at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit. Assigning it replaces the all-ones start value,
                // leaving only that bit set.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (toolbar.hasPendingBindings()) {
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
        // Forwards the owner so that any LiveData in the toolbar's layout is observed against the
        // same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.app.freshcartz.buyer.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar (BR._all) sets bit 0x1. Any other field id is
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All flags are cleared without being read, because nothing in this layout depends on
            // which bit was set.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
