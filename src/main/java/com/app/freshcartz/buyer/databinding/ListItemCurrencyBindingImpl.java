/*
 * Builds the concrete currency-row binding. One mapBindings pass puts the root RelativeLayout in
 * slot 0 and five id-mapped views in slots 1 to 5. Those slots are then cast and passed up. Three
 * ids are written as named R.id constants and two as raw integers; the lookup uses only their
 * integer values. The binding has no variables or observed fields. Its dirty flag just tells
 * whether a rebind is pending, set by invalidateAll and cleared by executeBindings without
 * touching the views.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;
import com.facebook.R;

public class ListItemCurrencyBindingImpl extends ListItemCurrencyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 becomes radiobtn, 2 title, 3 imgExpand, 4 view and 5 recyclerview.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362573, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.img_expand, 3);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.view, 4);
        sViewsWithIds.put(2131362595, 5);
    }

    public ListItemCurrencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemCurrencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical order, so slot 3 comes first as imgExpand
        // and slot 0 is rlMain.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RadioButton) bindings[1],
                (RecyclerView) bindings[5], (RelativeLayout) bindings[0], (TextViewMedium) bindings[2],
                (View) bindings[4]);
        // rlMain is the root here, so clearing its plain tag clears the root's tag before
        // setRootTag stores this binding there.
        rlMain.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, which hasPendingBindings reports until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks the binding dirty.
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
        // No variable is kept; true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock; the views are left as inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
