/*
 * Connects the wallet layout to ActivityWalletBinding, which holds two included layouts: a toolbar
 * and a no-data panel, each with its own binding. Construction maps fourteen slots, registers this
 * binding as the container of both children and invalidates. mDirtyFlags has one bit per child
 * plus one for invalidateAll. Every lifecycle, invalidation, pending-check and execute step is
 * repeated for the toolbar and then the no-data binding, so the two children always stay in step
 * with the screen.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the root at 0, the toolbar at 1, the ID'd views at 2 to 12 and the
        // no-data panel at 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The three arrays pair by position: "toolbar" goes to slot 1 with R.layout.toolbar, and
        // "layout_nodata" goes to slot 13 with R.layout.layout_nodata.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "layout_nodata"},
            new int[] {1, 13},
            new int[] {R.layout.toolbar, R.layout.layout_nodata});
        // The ID'd views fill slots 2 to 12, between the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLay, 2);
        sViewsWithIds.put(R.id.balanceLay, 3);
        sViewsWithIds.put(R.id.txtwalletbalance, 4);
        sViewsWithIds.put(R.id.wallet_amount, 5);
        sViewsWithIds.put(R.id.add_money, 6);
        sViewsWithIds.put(R.id.withdraw, 7);
        sViewsWithIds.put(R.id.relativeTrasanction, 8);
        sViewsWithIds.put(R.id.txttransaction, 9);
        sViewsWithIds.put(R.id.txtfilters, 10);
        sViewsWithIds.put(R.id.swipe, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the last slot, the no-data include at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 watches the toolbar as local field 0 and the no-data binding as field 1.
        // The casts follow the superclass parameter order, so add_money comes from slot 6 and
        // nodataLay from 13.
        super(bindingComponent, root, 2
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.app.freshcartz.buyer.databinding.LayoutNodataBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[10]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[5]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLay);
        // Both children must be registered, or rebinds requested by the no-data panel would not
        // reach this binding.
        setContainedBinding(this.nodataLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit here, because 0x1 and 0x2 belong to the two
                // children. For example, a pending 0x3 becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        toolbarLay.invalidateAll();
        // Each child keeps its own flags, so each is invalidated separately.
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
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        // Checked only when neither this binding nor the toolbar has pending work.
        if (nodataLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since the wallet binding declares no
            // variables.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
        // Both children follow the same lifecycle owner as the screen.
        nodataLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar.
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
            // Local field 1 is the no-data panel; any other id returns false.
            case 1 :
                return onChangeNodataLay((com.app.freshcartz.buyer.databinding.LayoutNodataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        if (fieldId == com.app.freshcartz.buyer.BR._all) {
            synchronized(this) {
                    // A whole-object toolbar change sets 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNodataLay(com.app.freshcartz.buyer.databinding.LayoutNodataBinding NodataLay, int fieldId) {
        if (fieldId == com.app.freshcartz.buyer.BR._all) {
            synchronized(this) {
                    // A whole-object no-data change sets 0x2, so both pending together give 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both children's bindings run on every pass, toolbar first, whatever flags were copied.
        executeBindingsOn(toolbarLay);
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
