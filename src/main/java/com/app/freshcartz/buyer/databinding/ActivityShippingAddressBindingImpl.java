/*
 * Binds the shipping-address layout: a static table maps two included layouts (toolbar and
 * layout_nodata) and nine view ids to slots of a 13-entry array, which mapBindings fills from the
 * inflated tree. The private constructor then hands those slots to the parent class. A long of
 * dirty bits records what needs rebinding, and invalidateAll, the onChange handlers and
 * executeBindings set and clear it under the object's lock. The included toolbar and no-data
 * bindings are chained into invalidation, pending checks, lifecycle ownership and execution, so
 * callers handle only this one object.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ActivityShippingAddressBindingImpl extends ActivityShippingAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are 0 for the root RelativeLayout, 1 for the inner LinearLayout, 2 and 3 for
        // the included layouts and 4 to 12 for the id-mapped views below. The layout at slot 0
        // includes toolbar into slot 2 and the one at slot 1 includes layout_nodata into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_nodata"},
            new int[] {3},
            new int[] {R.layout.layout_nodata});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Gotit, 4);
        sViewsWithIds.put(R.id.refreshLay, 5);
        sViewsWithIds.put(R.id.rcyAddress, 6);
        sViewsWithIds.put(R.id.bottom_lay, 7);
        sViewsWithIds.put(R.id.btnAddAddress, 8);
        sViewsWithIds.put(R.id.overlayLt, 9);
        sViewsWithIds.put(R.id.rlOverlay, 10);
        sViewsWithIds.put(R.id.frameImg, 11);
        sViewsWithIds.put(R.id.textGotIt, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must produce the array before the parent constructor can run, so the array
        // is built here and read slot by slot in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 is toolbarLay and field 1 is nodataLay, as
        // onFieldChange expects.
        super(bindingComponent, root, 2
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.app.freshcartz.buyer.databinding.LayoutNodataBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // These views were located by their tags during mapping, and the tags are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.nodataLay);
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarLay.invalidateAll();
        nodataLay.invalidateAll();
        requestRebind();
    }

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
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
        nodataLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNodataLay((com.app.freshcartz.buyer.databinding.LayoutNodataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNodataLay(com.app.freshcartz.buyer.databinding.LayoutNodataBinding NodataLay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLay);
        executeBindingsOn(nodataLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
