/*
 * Connects the confirm-location layout to its typed binding. A static slot table lists the toolbar
 * include and six id'd views, mapBindings fills an 8-slot array from the view tree, and the
 * constructor casts each slot into the parent fields. The toolbar binding is a child whose
 * invalidation, pending state and lifecycle owner follow this one. Its change notices set a bit in
 * mDirtyFlags, which is read and written only under synchronized(this). On a rebind,
 * executeBindings clears the bits and runs only the toolbar's bindings.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ActivityConfirmLocationBindingImpl extends ActivityConfirmLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 the toolbar include and 2 to 7 the id'd
        // views. The constructor's mapBindings call must use the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The toolbar include lives in the root, slot 0, and its binding goes into slot 1,
        // inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Each put pairs a view id with the slot it is stored in. The constructor reads the views
        // back from exactly these slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_circle, 2);
        sViewsWithIds.put(R.id.addressET, 3);
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.places_recycler_view, 5);
        sViewsWithIds.put(R.id.ic_current_location, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConfirmLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree under root once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed child binding, the toolbar, which is local field 0. The
        // bindings indices must agree with the table above; for example, addressET comes from slot
        // 3 because R.id.addressET was put at 3.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has finished with it.
        this.mboundView0.setTag(null);
        // Makes the toolbar a contained child, so it rebinds together with this binding.
        setContainedBinding(this.toolbarLay);
        // Records this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // Marks the binding fully dirty and schedules the first pass.
        invalidateAll();
    }

    /**
     * Assigning 0x2, rather than OR-ing it in, drops a pending toolbar bit 0x1. That is harmless,
     * because the toolbar is invalidated directly on the next line before requestRebind schedules
     * executeBindings.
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
     * Returns true if this binding has any dirty bit set, otherwise defers to the toolbar.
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
     * Keeps the toolbar binding under the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is observed; for any other id the result is false and
     * nothing is marked.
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
     * A BR._all notice means the toolbar reports all its values as changed. It sets bit 0x1 and
     * returns true so that a rebind follows.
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
     * The flags are copied and reset inside the lock, so a notice that lands mid-pass sets a fresh
     * bit for the next pass. After that, only the toolbar's pending bindings run.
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
