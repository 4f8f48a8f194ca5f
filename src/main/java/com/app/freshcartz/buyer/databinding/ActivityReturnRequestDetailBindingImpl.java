/*
 * Binds the return-request detail screen's layout to its typed view fields, with one toolbar
 * layout included inside it. The public constructor lets mapBindings walk the inflated tree into a
 * 34-slot array, and the private constructor hands those slots to the parent class. Toolbar
 * changes and full invalidation set bits in mDirtyFlags. executeBindings clears the bits and
 * rebinds only the nested toolbar, because no values of this screen's own are bound.
 * hasPendingBindings, invalidateAll and setLifecycleOwner each pass through to the toolbar, so the
 * two bindings stay in step.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityReturnRequestDetailBindingImpl extends ActivityReturnRequestDetailBinding  {

    /**
     * Tells mapBindings that binding slot 0 holds an include, so the included toolbar becomes a
     * child binding object instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots, so mapBindings can find views that carry an id but no
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 is the total slot count and must match the count passed to mapBindings and the
        // highest index read in the private constructor, which is 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include sits under slot 0, the root, and fills slot 1 using the toolbar layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Some entries use raw integer ids where others use R.id constants. In each case the id is
        // keyed to the slot index that the constructor casts.
        sViewsWithIds.put(2131363010, 2);
        sViewsWithIds.put(2131362654, 3);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvAddressName, 4);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvAddress, 5);
        sViewsWithIds.put(2131363030, 6);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.linearorder, 7);
        sViewsWithIds.put(2131363024, 8);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvId, 9);
        sViewsWithIds.put(2131363017, 10);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvDate, 11);
        sViewsWithIds.put(2131363035, 12);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvProduct, 13);
        sViewsWithIds.put(2131362893, 14);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvSkuVal, 15);
        sViewsWithIds.put(2131362903, 16);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tv_brand_val, 17);
        sViewsWithIds.put(2131362934, 18);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tv_model_val, 19);
        sViewsWithIds.put(2131363036, 20);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvQty, 21);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.llReason, 22);
        sViewsWithIds.put(2131363037, 23);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvReason, 24);
        sViewsWithIds.put(2131363042, 25);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvRequestType, 26);
        sViewsWithIds.put(2131363011, 27);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvAmount, 28);
        sViewsWithIds.put(2131363046, 29);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.tvStatus, 30);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.lineEscalate, 31);
        sViewsWithIds.put(2131361948, 32);
        sViewsWithIds.put(2131361956, 33);
    }

    /**
     * Public entry point. The bindings array is built before this(...) runs, because Java allows
     * no statements ahead of a constructor call.
     */
    public ActivityReturnRequestDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityReturnRequestDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The only one is the toolbar binding at
        // local id 0, which onFieldChange handles. Each cast picks a slot by index, and the
        // parent's parameter order decides which slot goes where.
        super(bindingComponent, root, 1
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[32]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[33]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[5]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[28]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[17]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[11]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[19]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[13]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[21]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[24]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[26]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[15]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[30]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[16]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[18]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[14]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[27]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[10]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[12]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[20]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[23]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[25]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[29]
            );
        // Clears the tag on the root layout that was read during mapping, so later lookups by tag
        // find nothing stale.
        this.llRoot.setTag(null);
        // Registers the toolbar as a child binding so its changes are forwarded to this binding's
        // onFieldChange.
        setContainedBinding(this.toolbarLay);
        // Tags the root view with this binding so that a later bind() on the same view can return
        // it.
        setRootTag(root);
        // Runs last, once all fields and the child binding are set, because invalidateAll reaches
        // into toolbarLay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with bit 1, the full-invalidate bit, and drops any toolbar
                // bit. An executeBindings pass is still scheduled.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so one full refresh covers the whole screen.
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
        // Reports pending work if the toolbar alone is dirty, even when this binding's own flags
        // are 0.
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar so that LiveData observers in the child follow one
        // lifecycle.
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the only observed field, which is the toolbar. Any other id returns
            // false.
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        // Only a change with field id 0 marks this binding dirty. For example, flags 0x2 become
        // 0x3, and the method returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child rebinds, so a change that arrives
            // during the rebind sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Rebinding the toolbar is the only work this binding does.
        executeBindingsOn(toolbarLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 1 (0x2L): null
    flag mapping end*/
}
