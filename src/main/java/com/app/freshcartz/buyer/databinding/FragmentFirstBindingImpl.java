/*
 * Builds the concrete binding for fragment_first: mapBindings fills a 15-slot array from the
 * inflated tree, and each slot is cast into a field of the parent class. Two included address
 * bindings are observed. Local id 0 is deliveryAdd and sets dirty bit 0x1, local id 1 is
 * billingAdd and sets 0x2, and invalidateAll sets 0x4. Every write to mDirtyFlags happens under
 * synchronized(this). executeBindings clears the mask and then runs the pending bindings of
 * billingAdd and then deliveryAdd; invalidation, pending checks and the lifecycle owner are also
 * passed to both children.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class FragmentFirstBindingImpl extends FragmentFirstBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, 0 to 14, the same count passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Both includes sit inside the view in slot 1; the first lands in slot 2 and becomes
        // billingAdd, and the second lands in slot 3 and becomes deliveryAdd.
        sIncludes.setIncludes(1, 
            new String[] {"list_item_delivery_address", "list_item_delivery_address"},
            new int[] {2, 3},
            new int[] {R.layout.list_item_delivery_address,
                R.layout.list_item_delivery_address});
        // Maps view ids to slots; for example, R.id.continueTV goes to slot 14, which the
        // constructor casts to TextViewBold for continueTV.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shippingAddress_lbl, 4);
        sViewsWithIds.put(R.id.addAddressIV, 5);
        sViewsWithIds.put(R.id.billingAddressCB, 6);
        sViewsWithIds.put(R.id.deliveryLL, 7);
        sViewsWithIds.put(R.id.txtDeliveryChargesLabel, 8);
        sViewsWithIds.put(R.id.totalCountTV, 9);
        sViewsWithIds.put(R.id.priceLL, 10);
        sViewsWithIds.put(R.id.totalPaymentTV, 11);
        sViewsWithIds.put(R.id.pipeLine, 12);
        sViewsWithIds.put(R.id.txtPlsNote, 13);
        sViewsWithIds.put(R.id.continueTV, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root RelativeLayout in slot 0 and the include container in slot 1 stay private because
     * the parent class has no fields for them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before delegation, so the private constructor gets the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: one observed slot for each included binding. Arguments follow the
        // parent's order, not slot order, so addAddressIV comes first, from slot 5.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.app.freshcartz.buyer.databinding.ListItemDeliveryAddressBinding) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.CheckBoxBold) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[14]
            , (com.app.freshcartz.buyer.databinding.ListItemDeliveryAddressBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[11]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[13]
            );
        // Links both included bindings to this one as their container, so rebind requests from
        // either child go through this binding.
        setContainedBinding(this.billingAdd);
        setContainedBinding(this.deliveryAdd);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags read during mapping; setRootTag then stores this binding on root for
        // later lookups.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, so both child bindings are already set when it invalidates them.
        invalidateAll();
    }

    /**
     * Sets the mask to 0x4 only, dropping bits 0x1 and 0x2, since the children are invalidated
     * directly on the next lines.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        billingAdd.invalidateAll();
        deliveryAdd.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's mask is non-zero or either child has pending work; billingAdd is
     * asked before deliveryAdd, and the first true ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (billingAdd.hasPendingBindings()) {
            return true;
        }
        if (deliveryAdd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Gives both children the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        billingAdd.setLifecycleOwner(lifecycleOwner);
        deliveryAdd.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is deliveryAdd and 1 is billingAdd, the reverse of their slot order of 3 and 2;
     * any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryAdd((com.app.freshcartz.buyer.databinding.ListItemDeliveryAddressBinding) object, fieldId);
            case 1 :
                return onChangeBillingAdd((com.app.freshcartz.buyer.databinding.ListItemDeliveryAddressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0 it sets bit 0x1 and returns true, so a rebind is scheduled; other field ids
     * leave the mask alone and return false.
     */
    private boolean onChangeDeliveryAdd(com.app.freshcartz.buyer.databinding.ListItemDeliveryAddressBinding DeliveryAdd, int fieldId) {
        // 0 is BR._all: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeDeliveryAdd but for bit 0x2; for example, a mask of 0x1 becomes 0x3
     * after fieldId 0 arrives from billingAdd.
     */
    private boolean onChangeBillingAdd(com.app.freshcartz.buyer.databinding.ListItemDeliveryAddressBinding BillingAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
     * The mask is cleared first under the lock, so a change that arrives during the rebind sets
     * its bit again; billingAdd is then rebound before deliveryAdd.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(billingAdd);
        executeBindingsOn(deliveryAdd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliveryAdd
        flag 1 (0x2L): billingAdd
        flag 2 (0x4L): null
    flag mapping end*/
}
