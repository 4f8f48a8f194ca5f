/*
 * Finds the views of the home_fragment layout plus its included layout_nodata binding, hands them
 * to HomeFragmentBinding, and keeps the included binding's rebinding in step. mapBindings fills 18
 * slots: sIncludes puts the nodata binding in slot 1, sViewsWithIds puts the id-bearing views in
 * slots 2 to 17, and the root LinearLayout takes slot 0. One long of dirty flags, guarded by this,
 * records pending work, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also reach nodataLay.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.BR;
import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.facebook.shimmer.ShimmerFrameLayout;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits directly in the root view (slot 0), and its binding lands in slot 1,
        // which becomes nodataLay.
        sIncludes.setIncludes(0, 
            new String[] {"layout_nodata"},
            new int[] {1},
            new int[] {R.layout.layout_nodata});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a bindings slot; for example R.id.search maps to 8, so
        // bindings[8] becomes the search field.
        sViewsWithIds.put(R.id.locationLL, 2);
        sViewsWithIds.put(R.id.txt_yourLocation, 3);
        sViewsWithIds.put(2131362353, 4);
        sViewsWithIds.put(2131362350, 5);
        sViewsWithIds.put(2131361957, 6);
        sViewsWithIds.put(R.id.img_start_search, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.img_end_search, 10);
        sViewsWithIds.put(2131362182, 11);
        sViewsWithIds.put(2131362714, 12);
        sViewsWithIds.put(2131362215, 13);
        sViewsWithIds.put(2131362783, 14);
        sViewsWithIds.put(2131362595, 15);
        sViewsWithIds.put(R.id.thatsLayout, 16);
        sViewsWithIds.put(R.id.txt_that_all, 17);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 18 covers slots 0 to 17 and matches the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves observed-field slot 0 for nodataLay; each slot is cast to the matching
        // parameter type, so these casts must follow the order of the super constructor's
        // parameters.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextViewBold) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[2]
            , (TextViewRegular) bindings[4]
            , (LayoutNodataBinding) bindings[1]
            , (RecyclerView) bindings[15]
            , (AutoCompleteTextView) bindings[8]
            , (ShimmerFrameLayout) bindings[12]
            , (SwipeRefreshLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (TextViewRegular) bindings[17]
            , (TextViewRegular) bindings[3]
            , (View) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must follow super, which assigns nodataLay.
        setContainedBinding(this.nodataLay);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, while 0x1 records a change reported by
                // nodataLay; the nested binding is invalidated too, so both rebind.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in nodataLay alone still makes this binding report true.
        if (nodataLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lifecycle-aware observers inside the nested binding then follow the same owner.
        nodataLay.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is nodataLay; any other id returns false.
                return onChangeNodataLay((LayoutNodataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNodataLay(LayoutNodataBinding NodataLay, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts: it sets bit 0x1 and returns true to ask for a rebind, and other
            // field ids return false.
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
        // Own flags are cleared first, then nodataLay's pending bindings run; this binding
        // evaluates no expressions of its own.
        ViewDataBinding.executeBindingsOn(nodataLay);
    }
}
