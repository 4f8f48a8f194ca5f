/*
 * Concrete binding for activity_new_order_tracking that turns the inflated view tree into its
 * parent's typed fields and keeps the included toolbar binding in step. Construction first fills a
 * 20-slot array through mapBindings, using the static tables to place each view and the toolbar at
 * a fixed index, then hands those slots to the parent constructor and registers the toolbar as a
 * contained binding. The layout has no expressions of its own, so a rebinding pass only clears the
 * dirty flags and rebinds the toolbar. mDirtyFlags is shared by the change callback and the
 * rebinding pass and is guarded by synchronizing on this.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNewOrderTrackingBindingImpl extends ActivityNewOrderTrackingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 19 the views
        // with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits inside the view at slot 0; its "toolbar" entry maps to slot 1 and is
        // inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot, e.g. R.id.swipe lands in bindings[2], which the
        // private constructor passes on as swipe.
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.swipe, 2);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.realtive_top, 3);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.relativeDelivery, 4);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtDeliveryDetails, 5);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.view_separator, 6);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.linear_shop, 7);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtShopDeliveryname, 8);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtUtype, 9);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.linear_new_order, 10);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtMobileNo, 11);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtMobileValue, 12);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.view, 13);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtOrderSummeryTitle, 14);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.viewSeparatorTwo, 15);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.rvTrackOrderSummary, 16);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.linearDummy, 17);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtPleaseNote, 18);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtOrderDesc, 19);
    }

    public ActivityNewOrderTrackingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNewOrderTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the toolbar being field 0; arguments must
        // follow the parent's parameter order, e.g. bindings[17] becomes linearDummy and
        // bindings[0] becomes llRoot.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[5]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[11]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[12]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[19]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[14]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[18]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            );
        // Clears the root's tag once it has been read into the slots; setRootTag below tags the
        // root with this binding instead.
        this.llRoot.setTag(null);
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the invalidate-all bit from the mapping at the end; assigning
                // rather than OR-ing also drops a pending 0x1.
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
        // Pending work in the toolbar counts as pending here, since executeBindings rebinds it.
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding observes LiveData under the same lifecycle.
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        // Only field id 0 marks the toolbar dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 without clearing others; e.g. flags of 0x2 after construction
                    // become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored; true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar rebinds, so a change reported during that pass
            // sets a flag again and is not lost.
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
