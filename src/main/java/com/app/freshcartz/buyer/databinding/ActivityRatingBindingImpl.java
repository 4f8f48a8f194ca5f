/*
 * Connects the views of the rating screen to the fields of ActivityRatingBinding. A static table
 * maps view ids to slots, and mapBindings fills a 22-slot array from the inflated root. The
 * private constructor then casts each slot into a superclass field. The included toolbar sits in
 * slot 1 and is the one observed local field, so invalidation, pending checks, the lifecycle owner
 * and binding execution are all passed on to it. One long of dirty bits, guarded by synchronizing
 * on this, records what must be rebound: bit 0 when the toolbar reports a change, and bit 1 after
 * invalidateAll.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public class ActivityRatingBindingImpl extends ActivityRatingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root LinearLayout and slot 1 the included toolbar binding, which is why
        // the id table below starts at slot 2; the size 22 matches the count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{1}
                , new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry sends a view id to its slot in the bindings array, and the constructor reads
        // that slot back: R.id.img goes to slot 2, which becomes the ImageView argument.
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(2131362417, 3);
        sViewsWithIds.put(2131362919, 4);
        sViewsWithIds.put(R.id.lay, 5);
        sViewsWithIds.put(R.id.txt_product_rating, 6);
        sViewsWithIds.put(R.id.product_rating_bar, 7);
        sViewsWithIds.put(R.id.lay_2, 8);
        sViewsWithIds.put(R.id.txt_shipping_rating, 9);
        sViewsWithIds.put(R.id.rating_shipping, 10);
        sViewsWithIds.put(R.id.lay_3, 11);
        sViewsWithIds.put(R.id.txt_stock_rating, 12);
        sViewsWithIds.put(R.id.rating_stock_availabilty, 13);
        sViewsWithIds.put(R.id.lay_4, 14);
        sViewsWithIds.put(R.id.txt_package_rating, 15);
        sViewsWithIds.put(R.id.rating_package_qly, 16);
        sViewsWithIds.put(2131362554, 17);
        sViewsWithIds.put(R.id.edt_title, 18);
        sViewsWithIds.put(R.id.txtdescription, 19);
        sViewsWithIds.put(R.id.edt_description, 20);
        sViewsWithIds.put(R.id.btn_submit, 21);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the superclass receives views that
        // have already been found; 22 covers slots 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves id 0 for toolbarLay as used in
        // onFieldChange; the argument order follows the superclass constructor, not the slot
        // numbers.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[21]
                , (android.widget.EditText) bindings[20]
                , (android.widget.EditText) bindings[18]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (TextViewBold) bindings[3]
                , (TextViewMedium) bindings[17]
                , (android.widget.RatingBar) bindings[7]
                , (android.widget.RatingBar) bindings[16]
                , (android.widget.RatingBar) bindings[10]
                , (android.widget.RatingBar) bindings[13]
                , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
                , (TextViewMedium) bindings[4]
                , (TextViewMedium) bindings[15]
                , (TextViewMedium) bindings[6]
                , (TextViewMedium) bindings[9]
                , (TextViewMedium) bindings[12]
                , (TextViewMedium) bindings[19]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 1 remains and any pending toolbar bit is
            // dropped; the toolbar is then invalidated on its own.
            mDirtyFlags = 0x2L;
        }
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in the toolbar both count, so a clean parent with a dirty
            // toolbar still returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing; the result is true regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        // Only field id 0 sets bit 0 (0x1); other ids leave the flags alone and return false.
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
            // The flags are cleared under the lock before the toolbar executes, so a change
            // arriving during that call sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLay);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 1 (0x2L): null
    flag mapping end*/
}
