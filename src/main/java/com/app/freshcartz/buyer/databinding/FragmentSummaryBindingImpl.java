/*
 * Finds the views of the fragment_summary layout, passes them to FragmentSummaryBinding, and runs
 * rebind passes that have nothing to bind. The static table sViewsWithIds tells mapBindings which
 * of 27 array slots each view id goes to, with slot 0 kept for the root, and the private
 * constructor casts each slot to its field type. One long of dirty flags, guarded by synchronizing
 * on this, records pending work: invalidateAll sets it, requestRebind schedules executeBindings,
 * and executeBindings clears it.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public class FragmentSummaryBindingImpl extends FragmentSummaryBinding {

    /**
     * Null: no included-layout bindings are mapped, so every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array; for example R.id.dotted_img
        // maps to 23, so bindings[23] becomes dottedImg. Slots 1 to 26 are each used once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362961, 1);
        sViewsWithIds.put(2131362942, 2);
        sViewsWithIds.put(R.id.ll_child, 3);
        sViewsWithIds.put(2131362963, 4);
        sViewsWithIds.put(R.id.view_separator, 5);
        sViewsWithIds.put(R.id.txtitemcount, 6);
        sViewsWithIds.put(2131362669, 7);
        sViewsWithIds.put(R.id.root_shipping, 8);
        sViewsWithIds.put(R.id.lay_shipping_address, 9);
        sViewsWithIds.put(2131362979, 10);
        sViewsWithIds.put(2131363081, 11);
        sViewsWithIds.put(2131363005, 12);
        sViewsWithIds.put(R.id.txt_shipping_address, 13);
        sViewsWithIds.put(R.id.root_billing, 14);
        sViewsWithIds.put(R.id.lay_billing_address, 15);
        sViewsWithIds.put(R.id.txt_billing_address_title, 16);
        sViewsWithIds.put(R.id.view_separator_six, 17);
        sViewsWithIds.put(R.id.txt_billing_user_name, 18);
        sViewsWithIds.put(R.id.txt_billing_address, 19);
        sViewsWithIds.put(2131362947, 20);
        sViewsWithIds.put(2131363083, 21);
        sViewsWithIds.put(2131362666, 22);
        sViewsWithIds.put(R.id.dotted_img, 23);
        sViewsWithIds.put(R.id.ll_order_six, 24);
        sViewsWithIds.put(2131363001, 25);
        sViewsWithIds.put(R.id.txt_total_value, 26);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 27 covers slots 0 through 26, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so no objects are registered for change tracking; a view whose
        // type does not match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[23]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[24]
            , (RelativeLayout) bindings[0]
            , (CardView) bindings[14]
            , (CardView) bindings[8]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[7]
            , (TextViewRegular) bindings[19]
            , (TextViewBold) bindings[16]
            , (TextViewRegular) bindings[18]
            , (TextViewRegular) bindings[2]
            , (TextViewBold) bindings[20]
            , (TextViewBold) bindings[1]
            , (TextViewBold) bindings[4]
            , (TextViewRegular) bindings[13]
            , (TextViewBold) bindings[10]
            , (TextViewBold) bindings[25]
            , (TextViewBold) bindings[26]
            , (TextViewRegular) bindings[12]
            , (TextViewRegular) bindings[6]
            , (View) bindings[5]
            , (View) bindings[11]
            , (View) bindings[17]
            , (View) bindings[21]
            );
        // Clears the tag left on the root view, then setRootTag links this binding to its root;
        // invalidateAll comes last so the first scheduled pass sees every field set.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    /**
     * Stores nothing and reports every variable id as set.
     */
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
        // Only clears the flags: no expressions are evaluated, so a pass changes no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
