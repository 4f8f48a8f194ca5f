/*
 * Concrete binding for the login layout. It keeps the password and userName fields in two-way sync
 * with the password and email LiveData of the bound LoginViewModel. Edits flow into the view model
 * through two inverse listeners, each copying a field's text into the matching MutableLiveData.
 * Values flow back into the views through executeBindings, which reads both LiveData values and
 * sets the text. Four dirty bits, all guarded by synchronizing on this, tie the parts together:
 * one per LiveData, one for the view model reference, and one for the initial pass. onFieldChange
 * turns LiveData notices into these bits, and executeBindings consumes them from a single
 * snapshot.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.BR;
import com.app.freshcartz.buyer.ui.uiControllers.loginController.viewModel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. userName and password sit in slots 1 and 2 without
        // entries in this table; mapBindings finds them through their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.back, 3);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.signin_with_email_txt, 4);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutUserName, 5);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.phoneLay, 6);
        // Slots 7, 9 and 10 are keyed by raw ids; the constructor casts them to phoneCode, phone
        // and txtphoneNo.
        sViewsWithIds.put(2131362498, 7);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutPhone, 8);
        sViewsWithIds.put(2131362496, 9);
        sViewsWithIds.put(2131363032, 10);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.inputLayoutPassword, 11);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.signin, 12);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.or_view, 13);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.text_or, 14);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.social_signin, 15);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.forgotPassword, 16);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.txt_dont_have_account, 17);
        sViewsWithIds.put(com.app.freshcartz.buyer.R.id.signup, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LoginViewModel.password.getValue()
            //         is LoginViewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // LoginViewModel
            LoginViewModel loginViewModel = mLoginViewModel;
            // LoginViewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordGetValue = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // The typed password is stored only when a view model with a password LiveData is
            // bound. Otherwise the edit stays in the view and is not kept anywhere else.
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {
                // loginViewModel.password
                loginViewModelPasswordGetValue = loginViewModel.getPassword();

                // loginViewModel.password.setValue((java.lang.String) callbackArg_0)
                if (loginViewModelPasswordGetValue != null) {
                        // This update returns through onChangeLoginViewModelPassword as bit 0x2,
                        // so the next pass writes the same text back into password.
                        loginViewModelPasswordGetValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener userNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LoginViewModel.email.getValue()
            //         is LoginViewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // LoginViewModel
            LoginViewModel loginViewModel = mLoginViewModel;
            // LoginViewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmailGetValue = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // Same rule as for the password: with no view model or no email LiveData, the edit is
            // not stored.
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {
                // loginViewModel.email
                loginViewModelEmailGetValue = loginViewModel.getEmail();

                // loginViewModel.email.setValue((java.lang.String) callbackArg_0)
                if (loginViewModelEmailGetValue != null) {
                        // The value lands in the email LiveData, which then raises bit 0x1 and
                        // resets userName's text on the next pass.
                        loginViewModelEmailGetValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, userName, password, and the sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the email LiveData and 1 for the password
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[12]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[4]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[18]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[15]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[14]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[17]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewMedium) bindings[10]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the two bound fields have their tags cleared once mapBindings has used them
        // to locate the views.
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Starts from the initial-pass bit, so the first executeBindings attaches the text
        // watchers and reads both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 survives. It is the one bit that makes executeBindings attach the text
                // watchers, and it also matches the 0xd and 0xe masks, so both texts are read as
                // well.
                mDirtyFlags = 0x8L;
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
        // Id 2 is the view model variable, the same id setLoginViewModel passes to
        // notifyPropertyChanged. Any other id is rejected with false.
        if (2 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch both LiveData from the new view model and move the
            // observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        // This only schedules the pass. The text fields change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for email, 1 for
        // password. Any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelEmail, int fieldId) {
        // Bit 0x1 is set only for a whole-value change (BR._all); any other field id is left
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPassword, int fieldId) {
        // Same as for email, but this sets bit 0x2 for the password.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
        com.app.freshcartz.buyer.ui.uiControllers.loginController.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
        java.lang.String loginViewModelPasswordGetValue = null;

        // 0xf covers all four bits. With none of them set, neither LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines email (0x1), view model (0x4) and initial pass (0x8). For example, a
            // password edit sets only 0x2, which fails this test, so userName is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.email
                        loginViewModelEmail = loginViewModel.getEmail();
                    }
                    // This runs even when loginViewModelEmail is null, so slot 0 always reflects
                    // the current view model's email LiveData.
                    updateLiveDataRegistration(0, loginViewModelEmail);


                    if (loginViewModelEmail != null) {
                        // read loginViewModel.email.getValue()
                        loginViewModelEmailGetValue = loginViewModelEmail.getValue();
                    }
            }
            // 0xe combines password (0x2), view model (0x4) and initial pass (0x8). After
            // setLoginViewModel, bit 0x4 passes both this test and the email test.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.getPassword();
                    }
                    updateLiveDataRegistration(1, loginViewModelPassword);


                    if (loginViewModelPassword != null) {
                        // read loginViewModel.password.getValue()
                        loginViewModelPasswordGetValue = loginViewModelPassword.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so the text is written only when the value was
        // just read.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, loginViewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are attached only on the initial pass (0x8). Later passes leave them in
            // place, so edits keep reaching the inverse listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Reached under 0xd even with no view model, in which case null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, loginViewModelEmailGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loginViewModel.email
        flag 1 (0x2L): loginViewModel.password
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
