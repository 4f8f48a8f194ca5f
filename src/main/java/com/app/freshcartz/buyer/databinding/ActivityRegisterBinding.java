/*
 * Declares the binding for the register screen: one public final reference per view of
 * R.layout.activity_register, plus a bindable RegisterViewModel slot whose setter a subclass
 * supplies. The static inflate and bind methods are the entry points. Each non-deprecated overload
 * fills in DataBindingUtil's default component and delegates to the deprecated overload that takes
 * a component. That overload calls ViewDataBinding.inflateInternal or bind with this layout id and
 * casts the result. The constructor only stores views a subclass has already found, so each field
 * is written once.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.ui.uiControllers.registerController.RegisterViewModel;

/**
 * Abstract so that a layout-specific subclass locates the views and implements setRegisterModel;
 * callers hold this type.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * The 32 view fields below are final and annotated NonNull; each is assigned exactly once in
     * the constructor from the view the subclass passes in.
     */
    @NonNull
    public final android.widget.ImageView back;

    @NonNull
    public final com.app.freshcartz.buyer.utils.typeface.ButtonMedium btnSignUp;

    @NonNull
    public final android.widget.CheckBox cbAgree;

    @NonNull
    public final android.widget.TextView cbAgreeTV;

    @NonNull
    public final android.widget.CheckBox cbNewsLetter;

    /**
     * confirmpassword and password are typed as Material TextInputEditText, while email, name,
     * phone and userName are plain EditText, so code reading them must use the matching type.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText confirmpassword;

    @NonNull
    public final android.widget.EditText email;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutConfirmPassword;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutPassword;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutPhone;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutUserName;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearCheckbox;

    @NonNull
    public final android.widget.LinearLayout linearNewsletter;

    @NonNull
    public final android.widget.EditText name;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText password;

    @NonNull
    public final android.widget.EditText phone;

    /**
     * Held as its concrete library type so callers can use the picker's own methods, next to the
     * phone EditText.
     */
    @NonNull
    public final com.rilixtech.widget.countrycodepicker.CountryCodePicker phoneCode;

    @NonNull
    public final android.widget.LinearLayout phoneLay;

    @NonNull
    public final com.app.freshcartz.buyer.utils.typeface.TextViewMedium signin;

    @NonNull
    public final com.app.freshcartz.buyer.utils.typeface.ButtonMedium socialSignin;

    @NonNull
    public final com.app.freshcartz.buyer.utils.typeface.TextViewBold topTitle;

    @NonNull
    public final com.app.freshcartz.buyer.utils.typeface.TextViewRegular txtAlreadyHaveAccount;

    @NonNull
    public final android.widget.TextView txtAnd;

    @NonNull
    public final android.widget.TextView txtBysigningIn;

    @NonNull
    public final android.widget.TextView txtPasswordNotes;

    @NonNull
    public final android.widget.TextView txtPrivacyPolicy;

    @NonNull
    public final android.widget.TextView txtSubscribe;

    @NonNull
    public final android.widget.TextView txtTermsOfService;

    @NonNull
    public final com.app.freshcartz.buyer.utils.typeface.TextViewMedium txtphoneNo;

    @NonNull
    public final android.widget.EditText userName;

    /**
     * Protected and Bindable, so the subclass setter can store the model and getRegisterModel can
     * return it; it stays null until setRegisterModel is called.
     */
    @Bindable
    protected RegisterViewModel mRegisterModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of local fields it observes.
     * The view arguments must arrive in exactly this order, because many neighbours share a type
     * and a swapped pair would still compile.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView back
            , com.app.freshcartz.buyer.utils.typeface.ButtonMedium btnSignUp
            , android.widget.CheckBox cbAgree
            , android.widget.TextView cbAgreeTV
            , android.widget.CheckBox cbNewsLetter
            , com.google.android.material.textfield.TextInputEditText confirmpassword
            , android.widget.EditText email
            , com.google.android.material.textfield.TextInputLayout inputLayoutConfirmPassword
            , com.google.android.material.textfield.TextInputLayout inputLayoutEmail
            , com.google.android.material.textfield.TextInputLayout inputLayoutName
            , com.google.android.material.textfield.TextInputLayout inputLayoutPassword
            , com.google.android.material.textfield.TextInputLayout inputLayoutPhone
            , com.google.android.material.textfield.TextInputLayout inputLayoutUserName
            , androidx.appcompat.widget.LinearLayoutCompat linearCheckbox
            , android.widget.LinearLayout linearNewsletter
            , android.widget.EditText name
            , com.google.android.material.textfield.TextInputEditText password
            , android.widget.EditText phone
            , com.rilixtech.widget.countrycodepicker.CountryCodePicker phoneCode
            , android.widget.LinearLayout phoneLay
            , com.app.freshcartz.buyer.utils.typeface.TextViewMedium signin
            , com.app.freshcartz.buyer.utils.typeface.ButtonMedium socialSignin
            , com.app.freshcartz.buyer.utils.typeface.TextViewBold topTitle
            , com.app.freshcartz.buyer.utils.typeface.TextViewRegular txtAlreadyHaveAccount
            , android.widget.TextView txtAnd
            , android.widget.TextView txtBysigningIn
            , android.widget.TextView txtPasswordNotes
            , android.widget.TextView txtPrivacyPolicy
            , android.widget.TextView txtSubscribe
            , android.widget.TextView txtTermsOfService
            , com.app.freshcartz.buyer.utils.typeface.TextViewMedium txtphoneNo
            , android.widget.EditText userName
    ) {
        // super must run first; the assignments after it are the only writes to these final
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btnSignUp = btnSignUp;
        this.cbAgree = cbAgree;
        this.cbAgreeTV = cbAgreeTV;
        this.cbNewsLetter = cbNewsLetter;
        this.confirmpassword = confirmpassword;
        this.email = email;
        this.inputLayoutConfirmPassword = inputLayoutConfirmPassword;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutName = inputLayoutName;
        this.inputLayoutPassword = inputLayoutPassword;
        this.inputLayoutPhone = inputLayoutPhone;
        this.inputLayoutUserName = inputLayoutUserName;
        this.linearCheckbox = linearCheckbox;
        this.linearNewsletter = linearNewsletter;
        this.name = name;
        this.password = password;
        this.phone = phone;
        this.phoneCode = phoneCode;
        this.phoneLay = phoneLay;
        this.signin = signin;
        this.socialSignin = socialSignin;
        this.topTitle = topTitle;
        this.txtAlreadyHaveAccount = txtAlreadyHaveAccount;
        this.txtAnd = txtAnd;
        this.txtBysigningIn = txtBysigningIn;
        this.txtPasswordNotes = txtPasswordNotes;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtSubscribe = txtSubscribe;
        this.txtTermsOfService = txtTermsOfService;
        this.txtphoneNo = txtphoneNo;
        this.userName = userName;
    }

    /**
     * Implemented by the subclass; this class only declares the slot and its getter.
     */
    public abstract void setRegisterModel(@Nullable RegisterViewModel registerModel);

    @Nullable
    public RegisterViewModel getRegisterModel() {
        // Returns the stored model, or null if none has been set.
        return mRegisterModel;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and defers to the component overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: when attachToRoot is true the
        // inflated view is added to root. The generic type parameter fixes the cast of the result.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);

    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, no parent layout params are applied, and the caller must
        // attach the returned root view itself.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);

    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        // Binds an already-inflated activity_register view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the binding class for this layout; the cast
        // relies on that class extending this one.
        return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
    }
}
