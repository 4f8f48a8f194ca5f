/*
 * Builds the concrete binding for fragment_contact_shop: mapBindings walks the inflated tree into
 * a 13-slot array, and the constructor casts each slot into the matching field of the parent
 * class. State is one mDirtyFlags bit mask guarded by synchronized(this). The included nodataLay
 * sets bit 0x1 when it reports a change, invalidateAll sets bit 0x2, and executeBindings clears
 * the mask. executeBindings sets no view values of its own, so a rebind only forwards to
 * nodataLay, and invalidation, pending checks and the lifecycle owner are also passed down to it.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class FragmentContactShopBindingImpl extends FragmentContactShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 13 to match the slot count given to mapBindings; the highest slot used below is
        // 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The layout_nodata include sits inside the view in slot 1, and its binding lands in slot
        // 2, which the constructor passes on as nodataLay.
        sIncludes.setIncludes(1, 
            new String[] {"layout_nodata"},
            new int[] {2},
            new int[] {R.layout.layout_nodata});
        // Maps each view id to its slot in the bindings array; for example, R.id.sendBT goes to
        // slot 12, which the constructor casts to ButtonMedium for sendBT.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toplinear, 3);
        sViewsWithIds.put(R.id.input_layout_from, 4);
        sViewsWithIds.put(R.id.from_name, 5);
        sViewsWithIds.put(R.id.input_layout_to, 6);
        sViewsWithIds.put(R.id.name_to, 7);
        sViewsWithIds.put(R.id.input_layout_msg, 8);
        sViewsWithIds.put(R.id.msg, 9);
        sViewsWithIds.put(R.id.input_layout_subject, 10);
        sViewsWithIds.put(R.id.subject, 11);
        sViewsWithIds.put(R.id.sendBT, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slots 0 and 1, the root NestedScrollView and the LinearLayout that holds the include, are
     * kept private because the parent class exposes no field for them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentContactShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before delegation, so the private constructor receives an array already
        // filled from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentContactShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot for nodataLay, which onFieldChange
        // handles as local id 0. Arguments follow the parent constructor's order, not slot order;
        // for example, fromName comes from slot 5.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.app.freshcartz.buyer.databinding.LayoutNodataBinding) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags read during mapping; setRootTag below then stores this binding on root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links nodataLay to this binding as its container, so rebind requests from the child go
        // through this binding.
        setContainedBinding(this.nodataLay);
        // Stores this binding on root, so a later bind on the same view can find it.
        setRootTag(root);
        // Runs last, once every field and the contained binding are set, because it touches
        // nodataLay and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Resets the mask to only 0x2, invalidates nodataLay so both levels rebind together, and then
     * schedules the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        nodataLay.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask is non-zero or nodataLay has pending work; the
     * lock is released before the child is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nodataLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so nodataLay observes the same lifecycle as this binding.
        nodataLay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0, the included nodataLay, is observed; any other id returns false and the
     * change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNodataLay((com.app.freshcartz.buyer.databinding.LayoutNodataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0 it sets bit 0x1 and returns true, so the base class schedules a rebind; any
     * other fieldId leaves the mask alone and returns false.
     */
    private boolean onChangeNodataLay(com.app.freshcartz.buyer.databinding.LayoutNodataBinding NodataLay, int fieldId) {
        // 0 is BR._all: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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

    /**
     * Clears the mask under the lock before any work, so a change that arrives during the rebind
     * sets its bit again and is not lost; then runs nodataLay's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
