/*
 * Concrete binding for the cancel-order-request row: a single mapBindings pass over the inflated
 * tree finds the thirteen id'd views plus the root CardView, and the constructor hands them to the
 * abstract binding. Nothing here reads a variable or expression, so the rebind cycle runs but
 * changes no view. invalidateAll marks the binding dirty and requests a rebind, executeBindings
 * only clears the mark, and setVariable and onFieldChange ignore their input. mDirtyFlags is the
 * only mutable state and is read and written only under the instance lock.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ItemCancelOrderRequestBindingImpl extends ItemCancelOrderRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 holds the root, so
     * the ids take slots 1 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layCancelItem, 1);
        sViewsWithIds.put(R.id.productName, 2);
        sViewsWithIds.put(R.id.orderDate, 3);
        sViewsWithIds.put(R.id.orderId, 4);
        sViewsWithIds.put(R.id.reason, 5);
        sViewsWithIds.put(R.id.comment, 6);
        sViewsWithIds.put(R.id.orderNo, 7);
        sViewsWithIds.put(R.id.shipped, 8);
        sViewsWithIds.put(R.id.completed, 9);
        sViewsWithIds.put(R.id.rightLay, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.status, 12);
        sViewsWithIds.put(R.id.quantity, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemCancelOrderRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root plus the 13 mapped views. sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCancelOrderRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order, so each index
        // must match its put above. For example, comment is slot 6 because R.id.comment maps to 6,
        // and image is slot 11. The 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[7]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[13]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[12]
            );
        // Slot 0 is the root CardView; the parent has no field for it, so it is kept here.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that marked this view during mapping. setRootTag then records this
        // binding on root so it can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit this binding uses.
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
        // Reports success for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a rebind only clears the mark, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observable field is registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
