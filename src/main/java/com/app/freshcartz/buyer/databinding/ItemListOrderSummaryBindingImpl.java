/*
 * Binds the order-summary row layout's 22 id-bearing views and its LinearLayout root, passing the
 * typed references to ItemListOrderSummaryBinding; it holds no bound variables. The public
 * constructor has mapBindings walk the view tree into a 23-slot array, using sViewsWithIds to
 * place each view id in its slot. The private constructor then casts those slots into the parent
 * constructor's argument order. Construction ends with invalidateAll, which sets the single dirty
 * flag and requests a rebind. executeBindings later clears the flags under the same lock that
 * hasPendingBindings reads, and it sets no view values.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ItemListOrderSummaryBindingImpl extends ItemListOrderSummaryBinding  {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for
        // the root LinearLayout, so the highest slot, 22, sets the array size of 23 passed in the
        // public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.summaryLay, 2);
        sViewsWithIds.put(R.id.summaryRL, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.txt_product_name, 5);
        sViewsWithIds.put(R.id.img_right_arrow, 6);
        sViewsWithIds.put(R.id.txt_product_order, 7);
        sViewsWithIds.put(R.id.order_address, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.txt_product_price, 10);
        sViewsWithIds.put(R.id.txt_procduct_count, 11);
        sViewsWithIds.put(R.id.txt_amendment, 12);
        sViewsWithIds.put(R.id.txt_order_status, 13);
        sViewsWithIds.put(R.id.view_separator_one, 14);
        sViewsWithIds.put(R.id.relative_partial_payment, 15);
        sViewsWithIds.put(R.id.txt_partial, 16);
        sViewsWithIds.put(R.id.relative_cancel, 17);
        sViewsWithIds.put(R.id.txtCancelOrder, 18);
        sViewsWithIds.put(R.id.view_separator_two, 19);
        sViewsWithIds.put(R.id.relative_reorder, 20);
        sViewsWithIds.put(R.id.reorder, 21);
        sViewsWithIds.put(R.id.bottom_view, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 23 must stay one above the largest slot in sViewsWithIds, because the private
     * constructor reads up to bindings[22].
     */
    public ItemListOrderSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemListOrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // bindings[22], the view mapped from R.id.bottom_view, goes first, and bindings[1], the
        // CardView, goes second. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[12]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[18]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[13]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[16]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[11]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[5]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[7]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup on that view
        // returns this instance instead of mapping again.
        setRootTag(root);
        // Runs last, after every view field is assigned, and leaves flag 0x1 set until the
        // requested rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding defines, per
                // the flag mapping.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing; this class has no variable fields to
        // assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a change in an observed object never triggers a rebind; with a local
        // field count of 0, none are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so hasPendingBindings turns false; nothing
        // after the lock writes to any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
