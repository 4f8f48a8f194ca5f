/*
 * Creates the concrete coupon-row binding. It maps the root LinearLayout to slot 0 and three
 * id-mapped views to slots 1 to 3, then passes the typed views to the parent. One id is given as
 * R.id.couponNameTV and two as raw integers; only the integer value matters to the lookup. The
 * root is held privately because the parent exposes no root field. Rebinding is reduced to a
 * single pending flag, set by invalidateAll and cleared by executeBindings with no view updates.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public class ListItemCouponHomeBindingImpl extends ListItemCouponHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slot 1 becomes couponNameTV, slot 2 couponDescTV and slot 3 couponIV.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.couponNameTV, 1);
        sViewsWithIds.put(2131362063, 2);
        sViewsWithIds.put(2131362064, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemCouponHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemCouponHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects description, image and name in that order, so slots are passed as 2,
        // 3 and 1.
        super(bindingComponent, root, 0, (TextViewRegular) bindings[2], (ImageView) bindings[3],
                (TextViewBold) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then stores this binding
        // on the root.
        mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value counts as pending.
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
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, as nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the views keep what the layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
