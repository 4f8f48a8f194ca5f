/*
 * Fills the profile-edit binding's fields from its inflated layout and tracks the included toolbar
 * as its one observed child. A static table maps view ids to slots in a 26-entry array,
 * mapBindings fills that array, and the private constructor passes the slots to the superclass in
 * parameter order. Toolbar changes set bit 0x1 of mDirtyFlags and invalidateAll sets 0x4.
 * executeBindings clears the flags and runs the toolbar's own bindings. setVariable accepts only
 * variable id 3, storing it as the UpdateProfileViewModel that getModelProfile returns.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.BR;

public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 must match the count given to mapBindings and cover slots 0 to 25.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Unlike the partial-payment screen, the include sits on slot 1, the inner RelativeLayout,
        // not on the root. The toolbar binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // Slots 3 to 25 are mapped here. Ids written as raw numbers are looked up exactly like the
        // R.id constants.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.imguser, 3);
        sViewsWithIds.put(2131362301, 4);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.imgupload, 5);
        sViewsWithIds.put(2131362283, 6);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.edname, 7);
        sViewsWithIds.put(2131362284, 8);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.edphone, 9);
        sViewsWithIds.put(2131362896, 10);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutemail, 11);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txemail, 12);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutdob, 13);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtdob, 14);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutcountry, 15);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtcountry, 16);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutState, 17);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtstate, 18);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutcity, 19);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txtcity, 20);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutCompany, 21);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.edcompany, 22);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutBriefProfile, 23);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.edbrief_profile, 24);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.btnUpdate, 25);
    }
    /**
     * Inner RelativeLayout at slot 1 that holds the toolbar include; it is not passed to the
     * superclass.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 26-element array indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot 0, the root, is itself a superclass field, coordinateLayout. Arguments follow
        // the superclass parameter order: for example, slot 25 comes first as btnUpdate and slot 0
        // comes second.
        super(bindingComponent, root, 1
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[25]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.app.freshcartz.buyer.utils.CircleImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            );
        // Clears the tag on the root and on slot 1, the two views that get their slot from their
        // position in the layout rather than from sViewsWithIds.
        this.coordinateLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar binding as a child of this one; this must happen after the
        // superclass has stored toolbarLay.
        setContainedBinding(this.toolbarLay);
        setRootTag(root);
        // Called last because it dereferences toolbarLay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped. Bit 1 is not used by
                // this class.
                mDirtyFlags = 0x4L;
        }
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check on this binding's flags is synchronized, but the toolbar check below runs
            // outside the lock.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted, and the cast throws ClassCastException if the object is not an
        // UpdateProfileViewModel. Any other id returns false with nothing stored.
        if (3 == variableId) {
            setModelProfile((com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.UpdateProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelProfile(@Nullable com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.UpdateProfileViewModel ModelProfile) {
        // Only stores the reference; getModelProfile in the superclass returns it.
        this.mModelProfile = ModelProfile;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLay((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(com.app.freshcartz.buyer.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; any other field id
        // returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a toolbar change raised during executeBindingsOn
            // sets 0x1 again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 2 (0x4L): null
    flag mapping end*/
}
