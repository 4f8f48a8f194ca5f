/*
 * Maps the view tree for ItemsNewTestomonialBinding into a seven-slot array, with a CardView root
 * in slot 0 and slots 1 to 6 placed by sViewsWithIds. It passes all seven views to the parent
 * constructor. It keeps no mboundView0 field, because the root itself is one of the parent's
 * arguments. Construction ends with invalidateAll, which sets the single dirty flag and requests a
 * rebind. executeBindings later clears the flag under the lock that hasPendingBindings reads, and
 * it writes nothing to the views.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ItemsNewTestomonialBindingImpl extends ItemsNewTestomonialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six ids in slots 1 to 6 plus the root in slot 0 give the array size of 7.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.catImage, 2);
        sViewsWithIds.put(R.id.userImage, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.reviewText, 5);
        sViewsWithIds.put(R.id.view1, 6);
    }
    // views

    public ItemsNewTestomonialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemsNewTestomonialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the ImageView at bindings[2] goes first,
        // and the CardView root at bindings[0] goes fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.app.freshcartz.buyer.utils.CircleImageView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // this.root names a field, not the constructor's root parameter. Its tag is cleared once
        // mapping is done, while the parameter goes to setRootTag.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag, so assigning it marks everything dirty.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock makes hasPendingBindings false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
