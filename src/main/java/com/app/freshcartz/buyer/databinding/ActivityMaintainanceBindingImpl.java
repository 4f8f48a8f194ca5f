/*
 * Binds a maintenance screen that has no variables and no observed fields. A static table maps
 * view ids to slots in a 12-slot array, and the constructor casts those slots and hands them to
 * the parent binding. The rebind cycle only sets and clears a dirty flag: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ActivityMaintainanceBindingImpl extends ActivityMaintainanceBinding  {

    /**
     * No included layouts in this screen, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root and
     * has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_lay, 1);
        // Two entries use raw numeric ids rather than R constants; they fill slots 2 and 3, which
        // the constructor casts to a TextView and a WebView, so those elements must be of those
        // types.
        sViewsWithIds.put(2131362633, 2);
        sViewsWithIds.put(2131362366, 3);
        sViewsWithIds.put(R.id.app_logo, 4);
        sViewsWithIds.put(R.id.txt_site_header, 5);
        sViewsWithIds.put(R.id.progress_lotty, 6);
        sViewsWithIds.put(R.id.txt_site_description, 7);
        sViewsWithIds.put(R.id.txt_dummy_email, 8);
        sViewsWithIds.put(R.id.txt_or, 9);
        sViewsWithIds.put(R.id.txt_call, 10);
        sViewsWithIds.put(R.id.txt_dummy_call, 11);
    }

    public ActivityMaintainanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-element array, one more than the highest
        // slot in the table (11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMaintainanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked. Each cast index must match
        // the table, for example bindings[4] is the app_logo image and bindings[0] is the root
        // LinearLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[10]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[11]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[7]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[5]
            );
        // Clears the layout tag that mapBindings has already read, before setRootTag stores this
        // binding on the root.
        this.mainLay.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts as all ones, so hasPendingBindings is true even before this first call
     * narrows it to 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and reported as set with no
        // effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to push to views; clearing the flag is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
