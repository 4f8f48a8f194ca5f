/*
 * Holds the view handles of the new-home screen and keeps its embedded no-data layout binding in
 * step with it. The constructor takes a 23-slot array that mapBindings fills from the inflated
 * tree, casts each slot into the base class fields, and registers nodataLay as the only observed
 * child under local field id 0. The dirty bits in mDirtyFlags link the methods: invalidateAll and
 * child changes set them, hasPendingBindings reads them, and executeBindings clears them. Every
 * method that touches the bits takes the lock on this instance.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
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

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentNewHomeBindingImpl extends FragmentNewHomeBinding {

    /**
     * Declares 23 binding slots; slot 0 (the root) holds one include of layout_nodata, whose
     * binding is stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 22; the constructor reads those slots by index, so a change here
     * needs the matching cast changed there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"layout_nodata"},
                new int[]{1}, new int[]{R.layout.layout_nodata});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationLL, 2);
        sViewsWithIds.put(2131363007, 3);
        sViewsWithIds.put(R.id.location_nameTV, 4);
        sViewsWithIds.put(2131362350, 5);
        sViewsWithIds.put(2131362439, 6);
        sViewsWithIds.put(R.id.notificationsIV, 7);
        sViewsWithIds.put(2131362440, 8);
        sViewsWithIds.put(R.id.cartIV, 9);
        sViewsWithIds.put(R.id.img_start_search, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.view_line, 12);
        sViewsWithIds.put(2131362239, 13);
        sViewsWithIds.put(R.id.category_sideIV, 14);
        sViewsWithIds.put(R.id.shimmer_view_container, 15);
        sViewsWithIds.put(R.id.heading, 16);
        sViewsWithIds.put(R.id.headingTV1, 17);
        sViewsWithIds.put(R.id.headingTV2, 18);
        sViewsWithIds.put(R.id.swipe, 19);
        sViewsWithIds.put(2131362595, 20);
        sViewsWithIds.put(R.id.thatsLayout, 21);
        sViewsWithIds.put(R.id.txt_that_all, 22);
    }

    /**
     * Slot 0, the root LinearLayout; it is kept only so its tag can be cleared after mapping.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll sets it to 0x2; bit 0 is set
     * by onChangeNodataLay.
     */
    private long mDirtyFlags = -1;

    public FragmentNewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array by tag, by sViewsWithIds
        // entry or by include slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0, which setContainedBinding gives
        // to nodataLay; the casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 1, (TextView) bindings[9], (TextView) bindings[14],
                (TextViewBold) bindings[16], (TextViewBold) bindings[17],
                (TextViewBold) bindings[18], (ImageView) bindings[13], (ImageView) bindings[10],
                (ImageView) bindings[5], (RelativeLayout) bindings[2], (TextViewRegular) bindings[4],
                (LayoutNodataBinding) bindings[1], (FrameLayout) bindings[6],
                (TextView) bindings[8], (ImageView) bindings[7],
                (RecyclerView) bindings[20], (AutoCompleteTextView) bindings[11],
                (ShimmerFrameLayout) bindings[15], (SwipeRefreshLayout) bindings[19],
                (LinearLayout) bindings[21], (TextViewRegular) bindings[22],
                (TextViewRegular) bindings[3], (View) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.nodataLay);
        setRootTag(root);
        // Schedules the first binding pass as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the child dirty as well, so a full rebind also refreshes the no-data layout.
        nodataLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the child counts as pending here, even when this binding's own bits
        // are zero.
        if (nodataLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the child so both observe the same lifecycle.
        nodataLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the only observed field, so every other id returns false.
                return onChangeNodataLay((LayoutNodataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNodataLay(LayoutNodataBinding NodataLay, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true, which asks the library for a rebind; any
        // other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared before the child runs, so a change that arrives during the pass
            // sets them again and asks for another pass.
            mDirtyFlags = 0;
        }
        // No view values are set here; the pass only runs the child's pending bindings.
        executeBindingsOn(nodataLay);
    }
}
