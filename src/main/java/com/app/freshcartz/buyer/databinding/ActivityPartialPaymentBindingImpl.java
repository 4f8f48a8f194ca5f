/*
 * Connects the partial-payment layout to the fields of its binding superclass. A static table maps
 * view ids to slots in a 16-entry bindings array, mapBindings fills that array from the inflated
 * tree, and the private constructor passes the slots on as views. The one observed child is the
 * included toolbar binding at local field 0: its changes set bit 0x1 of mDirtyFlags and
 * invalidateAll sets 0x2. executeBindings clears all flags and then runs the toolbar's pending
 * bindings; setVariable stores nothing and returns true for any id.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.BR;

public class ActivityPartialPaymentBindingImpl extends ActivityPartialPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 here must equal the count given to mapBindings and exceed the highest slot used,
        // 15. The include is declared on slot 0, the root, and its binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // Each put maps a view id to the slot mapBindings stores that view in. Slots 2 to 15 are
        // listed, some by raw numeric id and one by R.id constant, and both forms are looked up
        // the same way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362783, 2);
        sViewsWithIds.put(2131363095, 3);
        sViewsWithIds.put(2131363094, 4);
        sViewsWithIds.put(2131363096, 5);
        sViewsWithIds.put(2131363093, 6);
        sViewsWithIds.put(2131362487, 7);
        sViewsWithIds.put(2131362489, 8);
        sViewsWithIds.put(2131362485, 9);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.payLine, 10);
        sViewsWithIds.put(2131362491, 11);
        sViewsWithIds.put(2131362539, 12);
        sViewsWithIds.put(2131362857, 13);
        sViewsWithIds.put(2131362855, 14);
        sViewsWithIds.put(2131362041, 15);
    }
    /**
     * Root RelativeLayout from slot 0; it is not handed to the superclass.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPartialPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, filling a 16-element array indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPartialPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observed child, the toolbar, handled as localFieldId
        // 0 in onFieldChange. The arguments follow the superclass parameter order, not slot order,
        // so each cast must match the view class at that slot.
        super(bindingComponent, root, 1
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[15]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[14]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[13]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[5]
            );
        setContainedBinding(this.laytool);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because it calls laytool.invalidateAll, so laytool must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a pending 0x1 is dropped; the toolbar is
                // invalidated on its own in the next line.
                mDirtyFlags = 0x2L;
        }
        laytool.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's flags are
        // zero.
        if (laytool.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        laytool.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the toolbar, is tracked; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLaytool((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLaytool(com.app.freshcartz.buyer.databinding.ToolbarBinding Laytool, int fieldId) {
        // Only BR._all marks this binding dirty; any other field id leaves the flags unchanged and
        // returns false.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the child runs, so a toolbar change raised during
            // executeBindingsOn sets 0x1 again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(laytool);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and ignores the object.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): laytool
        flag 1 (0x2L): null
    flag mapping end*/
}
