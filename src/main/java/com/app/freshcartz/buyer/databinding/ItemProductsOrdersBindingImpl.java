/*
 * Fills ItemProductsOrdersBinding from an inflated view tree. A static table maps each view id to
 * a slot in a 24-slot array. mapBindings walks the tree from the root and drops each matching view
 * into its slot, with the root ConstraintLayout going into slot 0. The private constructor casts
 * every slot to its widget type and passes them up in parameter order. It then clears the root's
 * tag, stores itself on the root and marks itself dirty. Because nothing is observed and no
 * variable is stored, each rebind only clears the dirty flag.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ItemProductsOrdersBindingImpl extends ItemProductsOrdersBinding  {

    /**
     * Left null because no included layout needs a binding of its own, so mapBindings has nothing
     * to resolve beyond the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 23, with 0 kept for the root, so the size 24 passed to mapBindings must
        // stay one more than the highest slot. For example, R.id.bottom_view maps to 23, so
        // bindings[23] becomes the bottomView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.top_relative, 2);
        sViewsWithIds.put(R.id.right_lay, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.txt_product_name, 5);
        sViewsWithIds.put(R.id.order_unit, 6);
        sViewsWithIds.put(R.id.relative, 7);
        sViewsWithIds.put(R.id.order_price, 8);
        sViewsWithIds.put(R.id.order_quantities, 9);
        sViewsWithIds.put(R.id.txt_status, 10);
        sViewsWithIds.put(R.id.linear_return_rating, 11);
        sViewsWithIds.put(R.id.relative_cancel, 12);
        sViewsWithIds.put(R.id.img_cancel, 13);
        sViewsWithIds.put(R.id.txt_cancel_item, 14);
        sViewsWithIds.put(R.id.view_separator_two, 15);
        sViewsWithIds.put(R.id.relative_return, 16);
        sViewsWithIds.put(R.id.img_refunds, 17);
        sViewsWithIds.put(R.id.txtrefund_order, 18);
        sViewsWithIds.put(R.id.view_separator_one, 19);
        sViewsWithIds.put(R.id.relative_review, 20);
        sViewsWithIds.put(R.id.img_ratings, 21);
        sViewsWithIds.put(R.id.txt_review_product, 22);
        sViewsWithIds.put(R.id.bottom_view, 23);
    }
    /**
     * The root has no public field in the parent class, so it is kept here to clear its tag during
     * construction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The this(...) call lets mapBindings build the slot array before any superclass constructor
     * runs, since Java allows no statements before it.
     */
    public ItemProductsOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemProductsOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each cast must match
        // the slot of the same-named id in the table. A mismatched type throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[14]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[5]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[22]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[10]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag stores this binding on
        // it, so the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. No variable has a bit of its own, so that one bit stands
                // for "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers, so a check from another thread sees a finished write
        // of the flag.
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
        // Resets the flag to 0 and writes no view, so all content shown in these views comes from
        // code that uses the public fields directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
