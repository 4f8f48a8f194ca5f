/*
 * Wires the message detail layout to its binding. Static tables put the toolbar include in slot 1
 * and six id'd views in slots 2–7, mapBindings fills an 8-slot array, and the constructor passes
 * the slots to the parent and registers the toolbar as a contained binding. Dirty state is a bit
 * mask guarded by this object's lock: bit 0 is set when the toolbar reports a change, and bit 1
 * marks a full invalidate. Invalidation, pending checks, lifecycle owner and rebinding are all
 * forwarded to the toolbar, so the two stay in step.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the toolbar include at 1, and the views at 2–7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Include index 0 means the toolbar sits directly under the view in slot 0 (the root); its
        // tag "toolbar" lands in slot 1 and is inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.rv_message_list, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.lv_chatbox, 5);
        sViewsWithIds.put(R.id.edchatbox, 6);
        sViewsWithIds.put(R.id.btn_send, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public ActivityMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the toolbar binding, which
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The root has no id in the table and no field in the parent, so it is held here from slot
        // 0.
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        // Registers the toolbar so its changes reach onFieldChange and its rebinds can be driven
        // from executeBindings.
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) is set; bit 0 stays clear because the toolbar invalidates
                // itself on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the toolbar alone has work, even when this mask is zero.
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so anything lifecycle-aware inside it follows this
        // screen's lifecycle.
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only tracked field; any other id falls through and returns
                // false.
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the toolbar as changed, setting bit 0. Returning true asks the base
            // class for a rebind; any other field id returns false without marking.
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
            // Clearing before the toolbar runs means a change arriving during its rebind sets bits
            // again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, inside this pass, rather than on its own
        // schedule.
        executeBindingsOn(toolbarLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 1 (0x2L): null
    flag mapping end*/
}
