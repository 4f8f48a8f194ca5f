/*
 * Locates the views and the included toolbar binding of the fragments_wishlist_shops layout and
 * keeps the toolbar's rebinding in step with this one. mapBindings fills five slots from two
 * tables: sIncludes places the toolbar binding and sViewsWithIds places the tab layout and pager.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * toolbarLay, and a change the toolbar reports sets a dirty bit that asks for another pass.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.app.freshcartz.buyer.BR;
import com.app.freshcartz.buyer.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentsWishlistShopsBindingImpl extends FragmentsWishlistShopsBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include named toolbar sits inside the view at slot 1 (contentLayout), and its
        // binding goes to slot 2, which becomes toolbarLay.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    private long mDirtyFlags = -1L;
    public FragmentsWishlistShopsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 covers slots 0 to 4: root, content layout, toolbar binding, tab layout and
        // pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentsWishlistShopsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TabLayout) bindings[3]
            , (ToolbarBinding) bindings[2]
            , (ViewPager) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Must follow super, which assigns toolbarLay.
        setContainedBinding(toolbarLay);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 is kept for a change reported by the
                // toolbar.
                mDirtyFlags = 0x2L;
        }
        toolbarLay.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so pending work in the toolbar alone still
        // reports true.
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets lifecycle-aware observers in the toolbar follow the same
        // owner.
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the toolbar, the only watched object; any other id returns false.
            case 0 :
                return onChangeToolbarLay((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(ToolbarBinding ToolbarLay, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled: it sets bit 0x1 and returns true, which asks for a rebind;
            // a narrower field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        // Runs the toolbar's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(toolbarLay);
    }
}
