/*
 * Wires the my-orders layout to its binding. A 9-slot array from mapBindings holds the root
 * LinearLayout at 0, an inner LinearLayout at 1, the toolbar and no-data includes at 2 and 3, and
 * five id'd views at 4–8. The includes are contained bindings tracked as local fields 0 and 1. A
 * lock-guarded dirty mask records 0x1 for a toolbar change, 0x2 for a placeholder change and 0x4
 * for a full invalidate. Invalidation, pending checks, lifecycle owner and rebinding cascade to
 * both children, toolbar first.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ActivityMyOrdersBindingImpl extends ActivityMyOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, one more than the highest slot index (8) in the tables below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar is a direct child of the root in slot 0 and lands in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // The placeholder sits inside the inner LinearLayout in slot 1 and lands in slot 3.
        sIncludes.setIncludes(1,
            new String[] {"layout_nodata"},
            new int[] {3},
            new int[] {com.app.freshcartz.buyer.R.layout.layout_nodata});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry fixes the slot a view lands in, and the constructor's indices must match; for
        // example, search_view goes to slot 5, which is cast to a SearchView.
        sViewsWithIds.put(R.id.top_relative, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.txtfilters, 6);
        sViewsWithIds.put(R.id.swipe, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
    }
    /**
     * The inner LinearLayout has no id and no field in the parent, so it is kept here; it parents
     * the placeholder include.
     */
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public ActivityMyOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed as mainLay, so no separate private root field is needed;
        // 2 is the number of tracked local fields.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.app.freshcartz.buyer.databinding.LayoutNodataBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[6]
            );
        // Clears the layout tag that mapBindings has already read, before setRootTag stores this
        // binding on the root.
        this.mainLay.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Registers both includes so their changes reach onFieldChange as local fields 1 and 0.
        setContainedBinding(this.nodataLay);
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit; the children are invalidated next and keep
                // their own flags.
                mDirtyFlags = 0x4L;
        }
        toolbarLay.invalidateAll();
        nodataLay.invalidateAll();
        // Requested after both children are flagged, so one pass through executeBindings covers
        // all three.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either child still has work, even when this mask is zero.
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
        // Both children share this binding's lifecycle owner.
        nodataLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar and maps to mask bit 0x1; local field 1 is the
                // placeholder and maps to 0x2.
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
            // Only field id 0 marks the placeholder (0x2) and returns true to request a rebind;
            // other ids return false unmarked.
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
