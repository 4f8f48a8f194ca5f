/*
 * Binds the country-and-state screen, which includes two layouts, a toolbar and a no-data panel,
 * plus three id'd views. mapBindings fills a 6-slot array, and the constructor casts the slots
 * into the parent fields. Each include is a child binding with its own dirty bit, 0x1 for the
 * toolbar and 0x2 for the no-data panel, while 0x4 marks the whole layout. The bits share
 * mDirtyFlags under synchronized(this). Invalidation, pending checks and the lifecycle owner are
 * forwarded to both children, and executeBindings clears the bits and runs the toolbar's bindings,
 * then the panel's.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ActivityCountryStateBindingImpl extends ActivityCountryStateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the toolbar binding, 2 to 4 the search views and the list,
        // and 5 the no-data binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit in the root, slot 0. The names, slots and layouts are parallel arrays:
        // toolbar goes to 1 from R.layout.toolbar, and layout_nodata goes to 5 from
        // R.layout.layout_nodata.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "layout_nodata"},
            new int[] {1, 5},
            new int[] {R.layout.toolbar, R.layout.layout_nodata});
        // Id-to-slot pairs for the views that are not includes. They fill slots 2 to 4, between
        // the two include slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchSV, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.rvcountry, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCountryStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 6 slots from the tree under root, and the private constructor
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCountryStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: field 0 is the toolbar and field 1 is the no-data binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.app.freshcartz.buyer.databinding.LayoutNodataBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLay);
        // Both includes are registered as contained children, so each rebinds along with this
        // binding.
        setContainedBinding(this.nodataLay);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the whole layout dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x4, which drops any pending child bits. Both children are then
                // invalidated directly, so none of their work is lost before requestRebind.
                mDirtyFlags = 0x4L;
        }
        toolbarLay.invalidateAll();
        nodataLay.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any own bit is set; otherwise each child is asked in turn, outside the lock, and
     * the first one with work answers true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        if (nodataLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
        nodataLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the child: 0 is the toolbar and 1 is the no-data panel. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNodataLay((com.app.freshcartz.buyer.databinding.LayoutNodataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * On BR._all the toolbar's bit 0x1 is OR-ed in. For example, with 0x4 pending the flags become
     * 0x5, and true asks for a rebind.
     */
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        if (fieldId == com.app.freshcartz.buyer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * On BR._all the panel's bit 0x2 is OR-ed in. If the toolbar has also reported, the flags
     * become 0x3. Other field ids are ignored.
     */
    private boolean onChangeNodataLay(com.app.freshcartz.buyer.databinding.LayoutNodataBinding NodataLay, int fieldId) {
        if (fieldId == com.app.freshcartz.buyer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes all bits under the lock, then runs the toolbar's pending bindings before
     * the no-data panel's. A notice arriving during the pass sets a fresh bit for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLay);
        executeBindingsOn(nodataLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 1 (0x2L): nodataLay
        flag 2 (0x4L): null
    flag mapping end*/
}
