/*
 * Wires the message list layout to its binding. Static tables put the toolbar include in slot 2,
 * the no-data include in slot 3, and the swipe and recycler views in slots 4 and 5; mapBindings
 * fills a 6-slot array for the constructor. Both includes become contained bindings, tracked as
 * local fields 0 and 1. A lock-guarded dirty mask uses 0x1 for a toolbar change, 0x2 for a
 * placeholder change and 0x4 for a full invalidate. Invalidate, pending check, lifecycle owner and
 * executeBindings all fan out to both children, toolbar first.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ActivityMessageListBindingImpl extends ActivityMessageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, an inner LinearLayout at 1, the includes at 2 and 3, and the
        // id'd views at 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Include index 0 means the toolbar is a direct child of the root in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // Include index 1 means the placeholder is a child of the LinearLayout in slot 1, not of
        // the root.
        sIncludes.setIncludes(1, 
            new String[] {"layout_nodata"},
            new int[] {3},
            new int[] {com.app.freshcartz.buyer.R.layout.layout_nodata});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 4);
        sViewsWithIds.put(R.id.msgreyclerview, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;
    /**
     * The LinearLayout in slot 1 has no id in the table and no field in the parent, so it is kept
     * here; it parents the placeholder include.
     */
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public ActivityMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 for the toolbar and 1 for the placeholder, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.app.freshcartz.buyer.databinding.LayoutNodataBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[2]
            );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Registers both includes so a change in either one reaches onFieldChange.
        setContainedBinding(this.nodataLay);
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set; the child bits 0x1 and 0x2 stay clear because the children
                // invalidate themselves just below.
                mDirtyFlags = 0x4L;
        }
        toolbarLay.invalidateAll();
        nodataLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in turn, and work in either one makes the whole binding
        // pending.
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        if (nodataLay.hasPendingBindings()) {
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
        // Both children get the same owner as this binding.
        nodataLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 maps to mask bit 0x1 and local field 1 to 0x2; swapping the cases
            // would mark the wrong child.
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNodataLay((com.app.freshcartz.buyer.databinding.LayoutNodataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNodataLay(com.app.freshcartz.buyer.databinding.LayoutNodataBinding NodataLay, int fieldId) {
        switch (fieldId) {
            // A placeholder change sets 0x2; if the toolbar also changed before the next rebind,
            // the mask reads 0x3.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change raised during their rebind marks the
            // mask again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLay);
        // The placeholder rebinds after the toolbar, in the same order as invalidateAll.
        executeBindingsOn(nodataLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 1 (0x2L): nodataLay
        flag 2 (0x4L): null
    flag mapping end*/
}
