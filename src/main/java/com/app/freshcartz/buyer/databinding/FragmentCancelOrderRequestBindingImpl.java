/*
 * Concrete binding for fragment_cancel_order_request that locates the layout's views in five
 * slots, wires the no-data include as a child binding, and keeps a dirty bitmask. Control passes
 * from the public constructor through mapBindings to the private constructor. That constructor
 * fills the parent's fields and calls invalidateAll for the first bind. mDirtyFlags, guarded by
 * synchronized(this), is set by invalidateAll and onChangeNodataLay, read by hasPendingBindings,
 * and cleared by executeBindings, which then runs the no-data binding's pending work.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class FragmentCancelOrderRequestBindingImpl extends FragmentCancelOrderRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root ConstraintLayout, 1 the RelativeLayout holding the include, 2
        // the no-data binding, 3 swipe and 4 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include hangs under the view in slot 1, not under the root, and its binding goes
        // into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_nodata"},
            new int[] {2},
            new int[] {R.layout.layout_nodata});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rvOrder_cancel_request, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCancelOrderRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must equal the slot count declared for sIncludes, since bindings[4] is read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCancelOrderRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed local field, the no-data binding.
        super(bindingComponent, root, 1
            , (com.app.freshcartz.buyer.databinding.LayoutNodataBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no entry in sViewsWithIds, so it was found by its tag; that tag is cleared
        // here the same way as the root's.
        this.root.setTag(null);
        setContainedBinding(this.nodataLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 instead of OR-ing, dropping bit 0x1; the no-data binding is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the no-data binding also counts as pending here.
        if (nodataLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nodataLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNodataLay((com.app.freshcartz.buyer.databinding.LayoutNodataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNodataLay(com.app.freshcartz.buyer.databinding.LayoutNodataBinding NodataLay, int fieldId) {
        switch (fieldId) {
            // Catch-all property id 0 sets bit 0x1 and returns true to ask for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset first, so a change during the pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(nodataLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nodataLay
        flag 1 (0x2L): null
    flag mapping end*/
}
