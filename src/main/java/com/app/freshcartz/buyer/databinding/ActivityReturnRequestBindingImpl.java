/*
 * Builds the return-request binding from an inflated view tree and keeps only the included toolbar
 * binding current, since no variables are bound here. mapBindings fills fourteen slots: slot 0 is
 * the root RelativeLayout, slot 1 the toolbar include, and slots 2 to 13 the views listed by id.
 * The private constructor casts those slots into the parent's fields. A dirty mask tracks pending
 * work: invalidateAll sets 0x2, a toolbar change sets 0x1, requestRebind schedules
 * executeBindings, and that method clears the mask and runs the toolbar's own bindings.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReturnRequestBindingImpl extends ActivityReturnRequestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots. The single include sits inside the root (slot 0), uses R.layout.toolbar
        // and is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // Slot numbers here must equal the bindings[] indices used below. For example,
        // recyclerview_cancel maps to 11, which becomes the recyclerviewCancel argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.relative_orders, 2);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.top_relative, 3);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.qtytext, 4);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.qtyspinner, 5);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.addPhoto, 6);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.image, 7);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.view_separator, 8);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtOrderSummeryTitle, 9);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.view_separator_two, 10);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.recyclerview_cancel, 11);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.relative_need_help, 12);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.btnsubmit, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReturnRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens before this object's fields exist; the resulting array feeds the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityReturnRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count, with the toolbar as local field 0. The casts follow the
        // parent's parameter order, not slot order; for example, slot 6 comes first because
        // addPhoto sorts first.
        super(bindingComponent, root, 1
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Spinner) bindings[5]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapping relied on to locate the root view.
        this.mboundView0.setTag(null);
        // Links the toolbar as a child so its rebind requests route through this binding.
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        // Called after all fields and the child link exist, so the first scheduled pass sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone, replacing the initial all-ones value; any pending toolbar bit
                // is dropped, because a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar so its bindings re-run inside executeBindingsOn.
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own mask is read under the lock; the toolbar check runs afterwards without it.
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
        // Accepts any variableId and keeps nothing, returning true every time.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is handled; every other id returns false.
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR preserves bits already set. A true result tells the base class to request
                    // a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar runs means a change that lands mid-pass sets a new bit
            // and schedules another pass.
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
