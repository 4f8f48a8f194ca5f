/*
 * Binds the cancellation-details layout. mapBindings fills a seventeen-slot array with the root
 * LinearLayout, fourteen views tagged with ids and two include bindings, and the private
 * constructor passes these to the superclass. Both includes, toolbarLay and nodataLay1, are
 * observed fields. Invalidation, pending checks, the lifecycle owner and execution are each passed
 * on to both includes, toolbar first. The dirty flags use bit 0 for the toolbar, bit 1 for the
 * no-data include and bit 2 for a full refresh.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ActivityCancellationDetailsBindingImpl extends ActivityCancellationDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. The includes take slots 1 and 16 inside it, and the views with ids
        // fill slots 2–15, so all 17 slots are used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "layout_nodata"},
            new int[] {1, 16},
            new int[] {R.layout.toolbar, R.layout.layout_nodata});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_order_id, 2);
        sViewsWithIds.put(R.id.order_id, 3);
        sViewsWithIds.put(R.id.txt_user_name, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.txt_msg, 6);
        sViewsWithIds.put(R.id.msg, 7);
        sViewsWithIds.put(R.id.txt_resion, 8);
        sViewsWithIds.put(R.id.reason, 9);
        sViewsWithIds.put(R.id.txt_refund_amt, 10);
        sViewsWithIds.put(R.id.refund_amt, 11);
        sViewsWithIds.put(R.id.txt_status, 12);
        sViewsWithIds.put(R.id.status, 13);
        sViewsWithIds.put(R.id.txt_product_list, 14);
        sViewsWithIds.put(R.id.rv_product_list, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCancellationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCancellationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is toolbarLay and 1 is nodataLay1, matching the order of the
        // setContainedBinding calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[7]
            , (com.app.freshcartz.buyer.databinding.LayoutNodataBinding) bindings[16]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[13]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[14]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[10]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[12]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag of the root container after it has been mapped into bindings[0].
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLay);
        setContainedBinding(this.nodataLay1);
        setRootTag(root);
        // Sets the flags to 0x4L and invalidates both includes, so the first pass covers
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 maps to no expression; a non-zero value is enough to report pending work.
                mDirtyFlags = 0x4L;
        }
        toolbarLay.invalidateAll();
        nodataLay1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either include has work. For example, flags of 0 with
        // only nodataLay1 pending still return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        if (nodataLay1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as the parent.
        nodataLay1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the include; any id other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNodataLay1((com.app.freshcartz.buyer.databinding.LayoutNodataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        // Example: a BR._all change in the toolbar ORs in 0x1L, so flags of 0x0 become 0x1 and a
        // rebind is pending. Any other field id returns false.
        if (fieldId == com.app.freshcartz.buyer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNodataLay1(com.app.freshcartz.buyer.databinding.LayoutNodataBinding NodataLay1, int fieldId) {
        // Same rule as for the toolbar, using bit 1 (0x2L).
        if (fieldId == com.app.freshcartz.buyer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a bit set during the
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own; the includes run in the order they were
        // declared.
        executeBindingsOn(toolbarLay);
        executeBindingsOn(nodataLay1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 1 (0x2L): nodataLay1
        flag 2 (0x4L): null
    flag mapping end*/
}
