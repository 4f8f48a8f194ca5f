/*
 * Binds the forgot-password layout to the typed fields of ActivityForgotPasswordBinding and holds
 * one variable, a ForgotPwdModel. The constructor maps the inflated tree into a fourteen-slot
 * array, casts the slots into the superclass fields, tags the root and then invalidates so a first
 * rebind is scheduled. setForgotViewModel sets bit 0x1 of mDirtyFlags and invalidateAll sets 0x2.
 * executeBindings only copies and clears those flags under the same lock and writes no view
 * property from the model.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so the slots run from 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.txt_forgot_pwd, 2);
        sViewsWithIds.put(R.id.txt_forgot, 3);
        sViewsWithIds.put(R.id.txt_enter_email_reset, 4);
        sViewsWithIds.put(R.id.inputLayoutEmail, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.phoneLay, 7);
        sViewsWithIds.put(R.id.phone_code, 8);
        sViewsWithIds.put(R.id.inputLayoutPhone, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.txtphone_no, 11);
        sViewsWithIds.put(R.id.submit_BTN, 12);
        sViewsWithIds.put(R.id.cancel_BTN, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must stay one more than the highest slot in sViewsWithIds (13), or mapBindings
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange always returns false. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[12]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the static bind lookups can find it again.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the 0x2 bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. For example, a pending 0x1 from setForgotViewModel
                // becomes 0x2, the bit the flag map marks as invalidate-all.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.forgotViewModel is accepted. Any other id returns false so the caller can tell
        // that the variable does not belong to this layout.
        if (com.app.freshcartz.buyer.BR.forgotViewModel == variableId) {
            // A null variable passes the cast; an object of another type throws
            // ClassCastException.
            setForgotViewModel((com.app.freshcartz.buyer.ui.uiControllers.loginController.ForgotPwdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotViewModel(@Nullable com.app.freshcartz.buyer.ui.uiControllers.loginController.ForgotPwdModel ForgotViewModel) {
        this.mForgotViewModel = ForgotViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new model before the rebind is requested.
        notifyPropertyChanged(com.app.freshcartz.buyer.BR.forgotViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so a flag set after this point starts
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
