/*
 * Concrete binding for fragment_category_product, a layout with no includes and no bound
 * expressions. It maps ten slots, with slot 0 as the root RelativeLayout and slots 1 through 9 as
 * the views with ids, and passes them to the parent's fields. After that it keeps only one dirty
 * bit: invalidateAll sets the bit and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it with nothing else to run.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class FragmentCategoryProductBindingImpl extends FragmentCategoryProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must agree with the bindings[] index used below; for example, R.id.fabBtn goes
        // to slot 8 and bindings[8] is passed as fabBtn.
        sViewsWithIds.put(R.id.swipe_cat_product, 1);
        sViewsWithIds.put(R.id.recyclerview_cat_product, 2);
        sViewsWithIds.put(R.id.lay_nodata, 3);
        sViewsWithIds.put(R.id.no_img, 4);
        sViewsWithIds.put(R.id.txt_no_data, 5);
        sViewsWithIds.put(R.id.txtDescription, 6);
        sViewsWithIds.put(R.id.linear_lay, 7);
        sViewsWithIds.put(R.id.fabBtn, 8);
        sViewsWithIds.put(R.id.text_count, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCategoryProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag so the root is not mapped again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; requestRebind then schedules executeBindings.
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
        // No variables exist, so every id is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
