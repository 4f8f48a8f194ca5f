/*
 * Concrete binding for the order list row: mapBindings fills a twelve-slot array with the root
 * CardView and eleven id'd views, and the constructor hands every slot to the parent. The root
 * also lands in the parent's root field. No variables or expressions are bound, so invalidateAll,
 * executeBindings and hasPendingBindings only move mDirtyFlags between 1 and 0 under the instance
 * lock.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ItemListOrderBindingImpl extends ItemListOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtOrderId, 1);
        sViewsWithIds.put(R.id.txtProductStatus, 2);
        sViewsWithIds.put(R.id.txtOrderDate, 3);
        sViewsWithIds.put(R.id.ll_child, 4);
        sViewsWithIds.put(R.id.txtProductPrice, 5);
        sViewsWithIds.put(R.id.view_separator, 6);
        sViewsWithIds.put(R.id.txtProcductCount, 7);
        sViewsWithIds.put(R.id.viewOrder, 8);
        sViewsWithIds.put(R.id.relativeReorder, 9);
        sViewsWithIds.put(R.id.reorder, 10);
        sViewsWithIds.put(R.id.view_separatorOne, 11);
    }

    public ItemListOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemListOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. The root argument is slot 0, the
        // CardView itself, relativeReorder is slot 9 and reorder is slot 10, matching the puts
        // above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[7]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[5]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            );
        // this.root is the CardView field. The bare root on the next line is the constructor's
        // View parameter, which shadows that field.
        this.root.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; only bit 1 is used.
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
        // Every variableId is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated, so a rebind only clears the mark.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so no observable field is registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
