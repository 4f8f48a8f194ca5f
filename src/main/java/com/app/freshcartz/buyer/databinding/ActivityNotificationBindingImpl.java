/*
 * Concrete binding for activity_notification that maps the inflated tree into a 7-slot array and
 * wires in two included layouts, the toolbar and layout_nodata. The root and its LinearLayout
 * child are held privately as mboundView0 and mboundView1, while the other slots feed the parent's
 * public fields. Both included bindings are registered as contained bindings and receive every
 * invalidate, pending check, lifecycle owner and rebind this binding gets, toolbar first and then
 * nodataLay. Dirty state lives in mDirtyFlags, one bit per included binding plus an invalidate-all
 * bit, guarded by synchronizing on this.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNotificationBindingImpl extends ActivityNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 its LinearLayout, 2 the toolbar, 3 layout_nodata, and 4 to 6
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // layout_nodata is included inside the view at slot 1, not the root, and lands at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_nodata"},
            new int[] {3},
            new int[] {com.app.freshcartz.buyer.R.layout.layout_nodata});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.swipe, 4);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.scroll, 5);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.recyclerview, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the toolbar is field 0 and nodataLay field 1, matching the
        // onFieldChange cases; the argument order differs from slot order, e.g. bindings[3] comes
        // first as nodataLay.
        super(bindingComponent, root, 2
            , (com.app.freshcartz.buyer.databinding.LayoutNodataBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.nodataLay);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the invalidate-all bit, since 0x1 and 0x2 belong to the two
                // included bindings.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (nodataLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        nodataLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                // Local field 1 is nodataLay; any other id falls through and returns false.
                return onChangeNodataLay((com.app.freshcartz.buyer.databinding.LayoutNodataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.app.freshcartz.buyer.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNodataLay(com.app.freshcartz.buyer.databinding.LayoutNodataBinding NodataLay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 1 for nodataLay; with a toolbar change already pending the flags
                    // go from 0x1 to 0x3.
                    mDirtyFlags |= 0x2L;
            }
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the included bindings rebind means a change reported during that
            // pass is flagged again rather than lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(nodataLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): nodataLay
    flag mapping end*/
}
