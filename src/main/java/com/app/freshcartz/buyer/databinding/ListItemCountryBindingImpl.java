/*
 * Builds the concrete country-row binding. The root RelativeLayout goes in slot 0 and one
 * id-mapped text view in slot 1 of the array from mapBindings. The root is held privately rather
 * than exposed, because the parent declares only the text view. As in the other rows, no variable
 * is stored and nothing is observed, so the dirty flag only records whether a rebind is pending.
 * invalidateAll sets the flag, and executeBindings clears it without changing any view.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public class ListItemCountryBindingImpl extends ListItemCountryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One entry: the id stored with 1 lands in bindings[1] and becomes txtcountryname.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363016, 1);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ListItemCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root at 0, the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextViewRegular) bindings[1]);
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it. setRootTag then attaches this
        // binding to the root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind right after construction, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is set, since this binding has nothing finer to track.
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
        // No variable is held; the method reports success for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock and does no view work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
