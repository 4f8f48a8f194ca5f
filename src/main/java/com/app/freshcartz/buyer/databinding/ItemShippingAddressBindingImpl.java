/*
 * Fills ItemShippingAddressBinding from an inflated view tree. A static table maps twelve view ids
 * to slots 1 to 12. mapBindings walks the tree from the root into a 13-slot array, and the root
 * CardView takes slot 0. The private constructor casts each slot to its widget type, hands the
 * views to the parent constructor, then clears the root's tag, stores itself on the root and marks
 * itself dirty. With no variables stored and nothing observed, each rebind only clears the dirty
 * flag.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ItemShippingAddressBindingImpl extends ItemShippingAddressBinding  {

    /**
     * Null because no included layout needs a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve ids fill slots 1 to 12, so the array needs 13 slots with 0 for the root. For
        // example, R.id.delete maps to 12, and bindings[12] becomes the delete field.
        sViewsWithIds.put(R.id.radioButton, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.address, 4);
        sViewsWithIds.put(R.id.addressLineTwo, 5);
        sViewsWithIds.put(R.id.cityName, 6);
        sViewsWithIds.put(R.id.countryName, 7);
        sViewsWithIds.put(R.id.txtZipCode, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.edit_lay, 10);
        sViewsWithIds.put(R.id.edit, 11);
        sViewsWithIds.put(R.id.delete, 12);
    }
    /**
     * Keeps the root CardView, which has no field in the parent class, so its tag can be cleared
     * during construction.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Builds the slot array inside the this(...) call, since nothing may run before the superclass
     * constructor.
     */
    public ItemShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. address is bindings[4] even though it is the
        // first argument, so reordering the table without updating these indexes would put views
        // in the wrong fields or throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[5]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[9]
            , (android.widget.RadioButton) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[8]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the inflation tag before setRootTag stores this binding on the root for lookup
        // from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings has
        // run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands alone for "rebind everything", because there are no variables to
                // give bits to.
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
