/*
 * Concrete binding for the share-and-earn layout. mapBindings fills 10 slots: the root
 * CoordinatorLayout at 0, the rlmain RelativeLayout at 1 with the toolbar included inside it at 2,
 * and id-mapped views at 3 to 9. The flag handling matches the other screens. Full invalidation or
 * a toolbar change sets a bit, and executeBindings clears the bits and rebinds only the toolbar.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityShareEarnBindingImpl extends ActivityShareEarnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, matching mapBindings and the highest index read in the constructor, which is
        // 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Unlike the other screens, the include's parent is slot 1, rlmain, and not the root, so
        // the toolbar is nested one level deeper.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // Slots 3 to 9 are found by id. Slots 0 and 1 are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtHeader, 3);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtSubHeaderOne, 4);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtSubHeaderTwo, 5);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvsharelink, 6);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.nlBottom, 7);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.btncopy, 8);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.btnshare, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;

    public ActivityShareEarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array first, because nothing may run before this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityShareEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field is the toolbar at local id 0.
        super(bindingComponent, root, 1
            , (com.app.freshcartz.buyer.utils.typeface.ButtonRegular) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonRegular) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The CoordinatorLayout root has no parent-class field, so it is held privately.
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinatorLayout.setTag(null);
        // rlmain holds a mapped slot, so its mapping tag is cleared like the root's.
        this.rlmain.setTag(null);
        // Links the child binding before invalidateAll calls into it.
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh and replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, then the child is asked, so either source of work
        // returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the toolbar also count as pending here.
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Routes local id 0 to the toolbar handler. Other ids report no change.
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field 0 of the toolbar sets bit 0. For example, 0x0 becomes 0x1, which makes
                    // hasPendingBindings return true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every bit before the child rebinds, so flags set during that rebind survive
            // into the next pass.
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
