/*
 * Declares typed handles to the profile-edit screen's views and its one bindable variable, a view
 * model, together with static factories for the activity_profile_edit layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind
 * with the same layout id, so the data binding library creates the concrete subclass. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass
 * must implement setModelProfile and pass each view to the constructor, which only stores the
 * references.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.UpdateProfileViewModel;
import com.app.freshcartz.buyer.utils.CircleImageView;
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  /**
   * Backing field for the bindable modelProfile variable. Subclasses assign it through
   * setModelProfile, getModelProfile returns it, and it stays null until set.
   */
  @Bindable
  protected UpdateProfileViewModel mModelProfile;

  @NonNull
    public final ButtonMedium btnUpdate;
  @NonNull
    public final CoordinatorLayout coordinateLayout;
  @NonNull
    public final AppCompatEditText edbriefProfile;
  @NonNull
    public final AppCompatEditText edcompany;
  @NonNull
    public final TextInputEditText edname;
  @NonNull
    public final AppCompatEditText edphone;
  @NonNull
    public final FloatingActionButton imgupload;
  @NonNull
    public final CircleImageView imguser;
  @NonNull
    public final TextInputLayout inputLayoutBriefProfile;
  @NonNull
    public final TextInputLayout inputLayoutCompany;
  @NonNull
    public final TextInputLayout inputLayoutState;
  @NonNull
    public final TextInputLayout inputLayoutcity;
  @NonNull
    public final TextInputLayout inputLayoutcountry;
  @NonNull
    public final TextInputLayout inputLayoutdob;
  @NonNull
    public final TextInputLayout inputLayoutemail;
  @NonNull
    public final TextInputLayout inputLayoutname;
  @NonNull
    public final TextInputLayout inputLayoutphone;
  @NonNull
    public final ProgressBar ivProgress;
  /**
   * A child binding for the included toolbar layout, not a View; reach its views through this
   * object.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;
  @NonNull
    public final AppCompatEditText txemail;
  @NonNull
    public final TextViewBold txtAddUpdatePhone;
  @NonNull
    public final AppCompatEditText txtcity;
  @NonNull
    public final AppCompatEditText txtcountry;
  @NonNull
    public final AppCompatEditText txtdob;
  @NonNull
    public final AppCompatEditText txtstate;

  /**
   * _localFieldCount tells the superclass how many observed objects the subclass tracks. The other
   * arguments are positional and must arrive in the declared order, since several share a type and
   * a swap would still compile.
   */
  protected ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMedium btnUpdate, CoordinatorLayout coordinateLayout, AppCompatEditText edbriefProfile,
      AppCompatEditText edcompany, TextInputEditText edname, AppCompatEditText edphone,
      FloatingActionButton imgupload, CircleImageView imguser,
      TextInputLayout inputLayoutBriefProfile, TextInputLayout inputLayoutCompany,
      TextInputLayout inputLayoutState, TextInputLayout inputLayoutcity,
      TextInputLayout inputLayoutcountry, TextInputLayout inputLayoutdob,
      TextInputLayout inputLayoutemail, TextInputLayout inputLayoutname,
      TextInputLayout inputLayoutphone, ProgressBar ivProgress, ToolbarBinding toolbarLay,
      AppCompatEditText txemail, TextViewBold txtAddUpdatePhone, AppCompatEditText txtcity,
      AppCompatEditText txtcountry, AppCompatEditText txtdob, AppCompatEditText txtstate) {
    // The superclass is set up before any field is stored, so the views are not yet assigned
    // during that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.coordinateLayout = coordinateLayout;
    this.edbriefProfile = edbriefProfile;
    this.edcompany = edcompany;
    this.edname = edname;
    this.edphone = edphone;
    this.imgupload = imgupload;
    this.imguser = imguser;
    this.inputLayoutBriefProfile = inputLayoutBriefProfile;
    this.inputLayoutCompany = inputLayoutCompany;
    this.inputLayoutState = inputLayoutState;
    this.inputLayoutcity = inputLayoutcity;
    this.inputLayoutcountry = inputLayoutcountry;
    this.inputLayoutdob = inputLayoutdob;
    this.inputLayoutemail = inputLayoutemail;
    this.inputLayoutname = inputLayoutname;
    this.inputLayoutphone = inputLayoutphone;
    this.ivProgress = ivProgress;
    this.toolbarLay = toolbarLay;
    this.txemail = txemail;
    this.txtAddUpdatePhone = txtAddUpdatePhone;
    this.txtcity = txtcity;
    this.txtcountry = txtcountry;
    this.txtdob = txtdob;
    this.txtstate = txtstate;
  }

  /**
   * Abstract, so what setting the variable does beyond storing it depends on the subclass.
   */
  public abstract void setModelProfile(@Nullable UpdateProfileViewModel modelProfile);

  @Nullable
  public UpdateProfileViewModel getModelProfile() {
    return mModelProfile;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is never attached to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for root and false for attachToRoot, so the inflated tree has no parent.
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, null, false, component);
  }

  public static ActivityProfileEditBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that the library creates for activity_profile_edit is a
    // subclass of this type.
    return (ActivityProfileEditBinding)bind(component, view, R.layout.activity_profile_edit);
  }
}
