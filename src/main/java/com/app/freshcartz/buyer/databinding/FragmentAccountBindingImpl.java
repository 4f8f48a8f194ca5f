/*
 * Concrete binding for fragment_account: it maps the layout's views into an array of 26 slots,
 * hands those slots to the parent's fields, and tracks whether the included toolbar needs
 * rebinding. The public constructor calls mapBindings with sIncludes for the toolbar include and
 * sViewsWithIds for views with ids. The private constructor then wires the nested toolbar binding
 * and forces a first bind through invalidateAll. The mDirtyFlags bitmask is the shared state.
 * invalidateAll and onChangeToolbarLay set it under a lock on this, hasPendingBindings reads it,
 * and executeBindings clears it before running the toolbar's pending work.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the total slot count and must match the size passed to mapBindings; slot 0 is the
        // root LinearLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The toolbar include sits under the view in slot 0, takes slot 1 and is inflated from
        // R.layout.toolbar, which is why bindings[1] is cast to ToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps ids to slots 2 through 25, and each slot must agree with the bindings[] index used
        // for the matching constructor argument. For example, R.id.currency goes to slot 8 and
        // bindings[8] is passed as currency; a numeric key such as the one for slot 4 likewise
        // ends up as userName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_detail, 2);
        sViewsWithIds.put(R.id.user_image, 3);
        sViewsWithIds.put(2131363065, 4);
        sViewsWithIds.put(R.id.user_email, 5);
        sViewsWithIds.put(2131362496, 6);
        sViewsWithIds.put(2131362896, 7);
        sViewsWithIds.put(R.id.currency, 8);
        sViewsWithIds.put(R.id.translate, 9);
        sViewsWithIds.put(2131362136, 10);
        sViewsWithIds.put(R.id.login_specific, 11);
        sViewsWithIds.put(R.id.txtorders, 12);
        sViewsWithIds.put(R.id.download, 13);
        sViewsWithIds.put(R.id.txtrequest, 14);
        sViewsWithIds.put(R.id.txtwallet, 15);
        sViewsWithIds.put(2131363010, 16);
        sViewsWithIds.put(R.id.txtmessage, 17);
        sViewsWithIds.put(R.id.txtreward, 18);
        sViewsWithIds.put(R.id.txtshare, 19);
        sViewsWithIds.put(R.id.txtcontact, 20);
        sViewsWithIds.put(R.id.txtfaq, 21);
        sViewsWithIds.put(R.id.txtprivacypolicy, 22);
        sViewsWithIds.put(R.id.logout, 23);
        sViewsWithIds.put(R.id.txtsignin, 24);
        sViewsWithIds.put(R.id.version, 25);
    }
    /**
     * The root LinearLayout from slot 0, kept only so its tag can be cleared; no accessor exposes
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[26] according to the two tables above;
        // the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the toolbar binding, flag 0, is
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[23]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[6]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[7]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[16]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[20]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[21]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[17]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[12]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[22]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[14]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[18]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[19]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[24]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[15]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[5]
            , (com.app.freshcartz.buyer.utils.CircleImageView) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout carries for binding lookup so the root is not treated as
        // unbound markup again.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebinds are
        // driven from this binding's pass.
        setContainedBinding(this.toolbarLay);
        // Stores this binding on root so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x1 for toolbar changes is dropped; the toolbar
                // is invalidated directly on the next line anyway.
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
        // A clean parent still reports pending work while the toolbar binding has some.
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every id is accepted, ignored and reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle owner as this one.
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other id counts as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is data binding's catch-all property id; it sets bit 0x1 and returns true
            // so a rebind is scheduled.
            case 0: {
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
            // Flags are reset before any work, so a change that arrives during the pass sets them
            // again and triggers another pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(toolbarLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 1 (0x2L): null
    flag mapping end*/
}
