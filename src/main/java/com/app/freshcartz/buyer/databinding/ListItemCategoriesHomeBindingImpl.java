/*
 * Builds the concrete categories-row binding by locating its views once and passing them to the
 * parent constructor. A static table maps view ids to array slots. Slot 0 holds the root and slots
 * 1 to 3 hold the listed views. No variable is stored and no field change is observed, so the
 * dirty flag only records whether a rebind is pending. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view.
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

import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public class ListItemCategoriesHomeBindingImpl extends ListItemCategoriesHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot in the array from mapBindings. For example, the id stored with 1 ends
     * up in bindings[1] and is passed on as catIV.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361986, 1);
        sViewsWithIds.put(2131361988, 2);
        sViewsWithIds.put(2131362772, 3);
    }

    public ListItemCategoriesHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array: one slot for the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemCategoriesHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLL is slot 0, the root itself; the other three come from their table slots.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextViewRegular) bindings[2],
                (LinearLayout) bindings[0], (TextViewRegular) bindings[3]);
        // The root's plain tag is cleared once mapping is done. setRootTag then records this
        // binding on the root, so the view can later be traced back to it.
        rootLL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means work is pending. One bit is enough because nothing finer is
            // tracked.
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
        // Stores nothing and answers true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag resets, so hasPendingBindings turns false; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
