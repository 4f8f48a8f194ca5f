/*
 * Builds the register binding from an inflated activity_register view. A static table maps view
 * ids to slots 1 to 32, and mapBindings fills a 33-slot array with the root in slot 0. The private
 * constructor casts each slot into the matching superclass field. The layout has no includes and
 * no observed local fields, so onFieldChange always returns false. Dirty state is one long guarded
 * by synchronizing on this. setVariable routes id 4 to setRegisterModel, which only stores the
 * model, and executeBindings only clears the flags.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null goes to mapBindings and every slot comes from the
        // id table or the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 through 32 are each used once; with slot 0 for the root they total 33, the count
        // used in the constructor. For example, R.id.back maps to slot 1, which becomes the back
        // ImageView.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(2131362852, 2);
        sViewsWithIds.put(2131362265, 3);
        sViewsWithIds.put(2131362417, 4);
        sViewsWithIds.put(2131362274, 5);
        sViewsWithIds.put(2131363062, 6);
        sViewsWithIds.put(2131362259, 7);
        sViewsWithIds.put(2131362147, 8);
        sViewsWithIds.put(R.id.phoneLay, 9);
        sViewsWithIds.put(2131362498, 10);
        sViewsWithIds.put(2131362269, 11);
        sViewsWithIds.put(2131362496, 12);
        sViewsWithIds.put(2131362268, 13);
        sViewsWithIds.put(2131362483, 14);
        sViewsWithIds.put(2131362257, 15);
        sViewsWithIds.put(2131362044, 16);
        sViewsWithIds.put(2131362951, 17);
        sViewsWithIds.put(R.id.cbAgree, 18);
        sViewsWithIds.put(R.id.linear_checkbox, 19);
        sViewsWithIds.put(2131362904, 20);
        sViewsWithIds.put(2131362997, 21);
        sViewsWithIds.put(2131362899, 22);
        sViewsWithIds.put(2131362957, 23);
        sViewsWithIds.put(2131361991, 24);
        sViewsWithIds.put(R.id.linear_newsletter, 25);
        sViewsWithIds.put(R.id.cbNewsLetter, 26);
        sViewsWithIds.put(2131362996, 27);
        sViewsWithIds.put(2131363032, 28);
        sViewsWithIds.put(2131361951, 29);
        sViewsWithIds.put(2131362749, 30);
        sViewsWithIds.put(2131362897, 31);
        sViewsWithIds.put(2131362735, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one more than the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed for changes. Slot
        // numbers follow the table while argument order follows the superclass, so slot 29 becomes
        // btnSignUp and slot 16 becomes confirmpassword.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[29]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.CheckBox) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[32]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[30]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[28]
            , (android.widget.EditText) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the only flag invalidateAll sets, replacing any earlier value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending state depends only on this object's flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; the value is cast to RegisterViewModel, so another type
        // throws ClassCastException, while null is stored as is. Any other id returns false.
        if (4 == variableId) {
            setRegisterModel((com.app.freshcartz.buyer.ui.uiControllers.registerController.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterModel(@Nullable com.app.freshcartz.buyer.ui.uiControllers.registerController.RegisterViewModel RegisterModel) {
        // Only stores the reference for getRegisterModel; no dirty bit is set and no rebind is
        // requested.
        this.mRegisterModel = RegisterModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
