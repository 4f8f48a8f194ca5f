/*
 * Resolves the sign-in layout's views into the parent's fields. A static table maps 22 view ids to
 * slots 1 to 22, mapBindings fills a 23-entry array whose slot 0 is the root LinearLayout, and the
 * private constructor casts each slot into its typed field. The layout has no included bindings
 * and no observed fields, so the dirty-flag long only records whether a full invalidation is
 * pending, and executeBindings just clears it.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.freshcartz.buyer.R;

public class ActivitySocialSigninBindingImpl extends ActivitySocialSigninBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, only the root and the id-mapped views fill the array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.txtSigninWithSocial, 2);
        sViewsWithIds.put(R.id.txtSigninWithSocialOne, 3);
        sViewsWithIds.put(R.id.linear_checkbox, 4);
        sViewsWithIds.put(R.id.txtBysigningIn, 5);
        sViewsWithIds.put(R.id.txtTermsOfService, 6);
        sViewsWithIds.put(R.id.txtAnd, 7);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 8);
        sViewsWithIds.put(R.id.txtpolicies, 9);
        sViewsWithIds.put(R.id.frameLayoutFb, 10);
        sViewsWithIds.put(R.id.loginButton, 11);
        sViewsWithIds.put(R.id.fb, 12);
        sViewsWithIds.put(R.id.frameLayoutGoogle, 13);
        sViewsWithIds.put(R.id.btnSignIn, 14);
        sViewsWithIds.put(R.id.google, 15);
        sViewsWithIds.put(R.id.frameLayoutApple, 16);
        sViewsWithIds.put(R.id.appleLogin, 17);
        sViewsWithIds.put(R.id.relative_or, 18);
        sViewsWithIds.put(R.id.textOr, 19);
        sViewsWithIds.put(R.id.signup, 20);
        sViewsWithIds.put(R.id.alreadyHaveAcount, 21);
        sViewsWithIds.put(R.id.signin, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySocialSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is one slot for the root plus the 22 ids above; the filled array goes to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySocialSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Arguments follow the parent's
        // parameter order, not slot order; for example alreadyHaveAcount comes first but sits in
        // slot 21.
        super(bindingComponent, root, 0
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[21]
            , (com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.gms.common.SignInButton) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.facebook.login.widget.LoginButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[22]
            , (com.app.freshcartz.buyer.utils.typeface.ButtonMedium) bindings[20]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewBold) bindings[2]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.app.freshcartz.buyer.utils.typeface.TextViewRegular) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found by its tag during mapping, and the tag is cleared once the reference
        // is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
