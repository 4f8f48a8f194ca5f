/*
 * Concrete binding for the coupon row: mapBindings fills a ten-slot array, and the constructor
 * passes each slot to the matching parent field. Slot 0, the root CardView, goes to couponCard
 * rather than to a private field. Nothing is bound from variables, so the dirty flag only records
 * whether a rebind is pending: invalidateAll sets it to 1 and executeBindings clears it, both
 * under the instance lock.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ItemCouponsBindingImpl extends ItemCouponsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLay, 1);
        sViewsWithIds.put(R.id.flat, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.shopName, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.couponCode, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.couponDetail, 8);
        sViewsWithIds.put(R.id.shipping_detail, 9);
    }

    public ItemCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. For example, couponCode is slot 6 and
        // couponDetail slot 8, matching the puts above. A wrong index would fail a cast, or
        // between views of the same type, attach a view to the wrong field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[5]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[4]
            );
        // The root is the couponCard field, so its tag is cleared through that field before
        // setRootTag records this binding on root.
        this.couponCard.setTag(null);
        setRootTag(root);
        // Sets the pending mark so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit used; any nonzero value means a rebind is pending.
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
        // Accepts every variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a rebind only clears the mark.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count is 0 and no observable field is registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
