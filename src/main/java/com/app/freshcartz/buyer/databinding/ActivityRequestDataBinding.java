/*
 * Declares the binding for R.layout.activity_request_data. It holds public final references to a
 * ConstraintLayout, four EditTexts with their Material input layouts, text views and a send
 * button, plus the ToolbarBinding of an included toolbar. Static inflate and bind overloads fill
 * in DataBindingUtil's default component where none is given, pass this layout id to
 * ViewDataBinding, and cast the result to this type. The constructor only stores views a subclass
 * has already found, and no bindable variable is declared.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public abstract class ActivityRequestDataBinding extends ViewDataBinding {

    @NonNull
    public final com.app.freshcartz.buyer.utils.typeface.ButtonMedium btnsend;

    @NonNull
    public final com.app.freshcartz.buyer.utils.typeface.TextViewRegular clickHere;

    /**
     * The subclass passes its root view here, so this field is the top-level view of the screen.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout coordinateContact;

    @NonNull
    public final com.app.freshcartz.buyer.utils.typeface.TextViewRegular deleteMyAccount;

    @NonNull
    public final android.widget.EditText edemail;

    @NonNull
    public final android.widget.EditText edmessage;

    @NonNull
    public final android.widget.EditText edname;

    @NonNull
    public final android.widget.EditText edphone;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutMessage;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutPhone;

    @NonNull
    public final com.app.freshcartz.buyer.utils.typeface.TextViewRegular readPolicies;

    /**
     * A nested binding object rather than a view; the subclass observes it and forwards
     * invalidation, pending checks and lifecycle calls to it.
     */
    @NonNull
    public final com.app.freshcartz.buyer.databinding.ToolbarBinding toolbarLay;

    /**
     * The fourteen arguments after the count must arrive in this order, since many share a type
     * and a swap would still compile.
     */
    protected ActivityRequestDataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.app.freshcartz.buyer.utils.typeface.ButtonMedium btnsend
            , com.app.freshcartz.buyer.utils.typeface.TextViewRegular clickHere
            , androidx.constraintlayout.widget.ConstraintLayout coordinateContact
            , com.app.freshcartz.buyer.utils.typeface.TextViewRegular deleteMyAccount
            , android.widget.EditText edemail
            , android.widget.EditText edmessage
            , android.widget.EditText edname
            , android.widget.EditText edphone
            , com.google.android.material.textfield.TextInputLayout inputLayoutEmail
            , com.google.android.material.textfield.TextInputLayout inputLayoutMessage
            , com.google.android.material.textfield.TextInputLayout inputLayoutName
            , com.google.android.material.textfield.TextInputLayout inputLayoutPhone
            , com.app.freshcartz.buyer.utils.typeface.TextViewRegular readPolicies
            , com.app.freshcartz.buyer.databinding.ToolbarBinding toolbarLay
    ) {
        // super must run first; the assignments after it are the only writes to these final
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnsend = btnsend;
        this.clickHere = clickHere;
        this.coordinateContact = coordinateContact;
        this.deleteMyAccount = deleteMyAccount;
        this.edemail = edemail;
        this.edmessage = edmessage;
        this.edname = edname;
        this.edphone = edphone;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutMessage = inputLayoutMessage;
        this.inputLayoutName = inputLayoutName;
        this.inputLayoutPhone = inputLayoutPhone;
        this.readPolicies = readPolicies;
        this.toolbarLay = toolbarLay;
    }

    @NonNull
    public static ActivityRequestDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and defers to the component overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root, as with LayoutInflater;
        // the generic parameter fixes the cast.
        return ViewDataBinding.<ActivityRequestDataBinding>inflateInternal(inflater, R.layout.activity_request_data, root, attachToRoot, component);

    }

    @NonNull
    public static ActivityRequestDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave attaching the returned root to the caller.
        return ViewDataBinding.<ActivityRequestDataBinding>inflateInternal(inflater, R.layout.activity_request_data, null, false, component);

    }

    @NonNull
    public static ActivityRequestDataBinding bind(@NonNull View view) {
        // Binds an already-inflated activity_request_data view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding class that ViewDataBinding picks for this layout id
        // extending this one.
        return (ActivityRequestDataBinding) bind(component, view, R.layout.activity_request_data);
    }
}
