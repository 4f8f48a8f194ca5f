/*
 * Builds ItemReasonsListBinding from an inflated tree through a seven-slot array. Slot 0 is the
 * root, which doubles as the mainLay field, and slots 1 to 6 come from the id table. After
 * unpacking the slots, the constructor clears the root's tag, stores itself on the root and marks
 * itself dirty. Nothing is observed and no variable is kept, so a rebind only clears the dirty
 * flag.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ItemReasonsListBindingImpl extends ItemReasonsListBinding  {

    /**
     * Null because no included layout needs its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids take slots 1 to 6, which is why mapBindings is asked for 7 slots. Adding an id
        // here means raising that count too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.relativeSubmit, 3);
        sViewsWithIds.put(R.id.txtPlsTellus, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.btnsubmit, 6);
    }

    public ItemReasonsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemReasonsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes straight into mainLay, so this class needs no separate root field as the
        // other concrete bindings do.
        super(bindingComponent, root, 0
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[4]
            );
        // Removes the inflation tag before setRootTag stores this binding on the root for later
        // lookup.
        this.mainLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone represents "rebind everything", because the layout has no variables
                // that need separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
