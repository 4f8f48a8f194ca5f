/*
 * Concrete binding for the add-address layout. The static block builds an include table (the
 * toolbar layout sits in slot 1 inside root slot 0) and a map from view ids to slots 2 through 31.
 * mapBindings walks the root once and fills a 32-slot array, which the private constructor casts
 * into the parent's fields. The layout has no variables or expressions, so the only binding work
 * is passing invalidation, lifecycle owner and execution on to the toolbar binding. Bit 0 of
 * mDirtyFlags is set when the toolbar reports a change and bit 1 by invalidateAll; executeBindings
 * clears both before running the toolbar's bindings.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddAdressBindingImpl extends ActivityAddAdressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 is the total slot count: root at 0, toolbar at 1 and 30 id-mapped views at 2 through
        // 31. It must equal the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // Root slot 0 holds one include named toolbar, placed in slot 1 and inflated from
        // R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.freshcartz.buyer.R.layout.toolbar});
        // Keys are view ids and values are slot indexes; while mapBindings scans, each view found
        // with a listed id is stored at its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362275, 2);
        sViewsWithIds.put(2131362125, 3);
        sViewsWithIds.put(2131362283, 4);
        sViewsWithIds.put(2131362142, 5);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.phoneLay, 6);
        sViewsWithIds.put(2131362498, 7);
        sViewsWithIds.put(2131362269, 8);
        sViewsWithIds.put(2131362143, 9);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.relative_country, 10);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayouttxtcountry, 11);
        sViewsWithIds.put(2131363015, 12);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.relative_state, 13);
        sViewsWithIds.put(2131362288, 14);
        sViewsWithIds.put(2131363045, 15);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.relative_city, 16);
        sViewsWithIds.put(2131362286, 17);
        sViewsWithIds.put(2131363013, 18);
        sViewsWithIds.put(2131362285, 19);
        sViewsWithIds.put(2131362144, 20);
        sViewsWithIds.put(2131362276, 21);
        sViewsWithIds.put(2131362126, 22);
        sViewsWithIds.put(2131362277, 23);
        sViewsWithIds.put(2131362127, 24);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.cbDefaultAdd, 25);
        sViewsWithIds.put(2131361958, 26);
        sViewsWithIds.put(2131362333, 27);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.location_icon, 28);
        sViewsWithIds.put(2131361890, 29);
        sViewsWithIds.put(2131362355, 30);
        sViewsWithIds.put(2131361961, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Public entry point; mapBindings scans root once into the 32-slot array that the private
     * constructor then unpacks.
     */
    public ActivityAddAdressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityAddAdressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count, meaning the toolbar is the one observed field,
        // at local id 0. Each slot index here must agree with sViewsWithIds; for example, the view
        // mapped to slot 29 becomes addressTxt and slot 1 becomes toolbar.
        super(bindingComponent, root, 1
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[29]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[26]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[31]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.app.freshcartz.buyer.databinding.ToolbarBinding) bindings[1]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            );
        // Slot 0 is the root RelativeLayout, kept privately because the parent exposes no field
        // for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag; setRootTag below then attaches this binding to root.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its pending work runs with this one's.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the toolbar's bindings run
        // without waiting for a change.
        invalidateAll();
    }

    /**
     * Sets only bit 1 (0x2), the flag tied to no field, then invalidates the toolbar too, so both
     * rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then the toolbar's; for example, own flags 0 with
     * a dirty toolbar still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing, because this binding holds no variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner so the included toolbar binding observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the toolbar, the only observed field; any other id returns false, meaning no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.app.freshcartz.buyer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) sets bit 0 and returns true to request a rebind;
     * other field ids are ignored.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * There are no expressions to evaluate, so it clears the flags first (a change arriving during
     * the toolbar pass dirties them again) and then runs the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
