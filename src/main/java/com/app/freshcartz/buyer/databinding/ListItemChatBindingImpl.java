/*
 * Locates the seven views of the chat row in one pass and hands them up as typed handles.
 * sViewsWithIds assigns slots 1 to 6 by view id: one entry is given through R.id.ll_main and the
 * others as raw integers. Slot 0 is the root card. The constructor casts each slot to the type the
 * parent expects, so a view of another type at a listed id fails there with a ClassCastException.
 * After construction, the binding only tracks a pending-rebind flag.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.CircleImageView;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public class ListItemChatBindingImpl extends ListItemChatBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362247, 1);
        sViewsWithIds.put(R.id.ll_main, 2);
        sViewsWithIds.put(2131363028, 3);
        sViewsWithIds.put(2131363029, 4);
        sViewsWithIds.put(2131363026, 5);
        sViewsWithIds.put(2131363018, 6);
    }

    public ListItemChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListItemChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameter order. For example, slot 6 becomes
        // txtdatechat and slot 3 becomes txtnamechat.
        super(bindingComponent, root, 0, (CardView) bindings[0], (CircleImageView) bindings[1],
                (RelativeLayout) bindings[2], (TextViewRegular) bindings[6], (TextViewRegular) bindings[5],
                (TextViewBold) bindings[3], (TextViewRegular) bindings[4]);
        // Clearing the plain tag comes before setRootTag, which stores this binding on the root
        // view.
        cvRoot.setTag(null);
        setRootTag(root);
        // Marks the fresh binding as pending, so the first rebind pass can run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 1 also drops the all-ones starting value.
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
        // Any variable id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as hasPendingBindings keeps the two in step across
            // threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
