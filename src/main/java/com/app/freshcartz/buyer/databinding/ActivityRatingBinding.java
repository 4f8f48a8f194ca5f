/*
 * Holds typed references to the rating screen's views and offers static factories that inflate the
 * activity_rating layout or bind an existing view. The views include text inputs, four RatingBars
 * with their text labels, and the included toolbar's binding. The class has no bindable variable,
 * so these final fields are its whole surface. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind with the same
 * layout id. The concrete subclass is chosen by the data binding library and must pass every view
 * to the constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public abstract class ActivityRatingBinding extends ViewDataBinding {
  @NonNull
    public final Button btnSubmit;
  @NonNull
    public final EditText edtDescription;
  @NonNull
    public final EditText edtTitle;
  @NonNull
    public final ImageView img;
  @NonNull
    public final LinearLayout lay;
  @NonNull
    public final LinearLayout lay2;
  @NonNull
    public final LinearLayout lay3;
  @NonNull
    public final LinearLayout lay4;
  @NonNull
    public final TextViewBold name;
  @NonNull
    public final TextViewMedium productName;
  @NonNull
    public final RatingBar productRatingBar;
  @NonNull
    public final RatingBar ratingPackageQly;
  @NonNull
    public final RatingBar ratingShipping;
  @NonNull
    public final RatingBar ratingStockAvailabilty;
  /**
   * A binding object for the included toolbar layout rather than a View.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;
  /**
   * A separate field from txtdescription further down; the two names differ only in letter case.
   */
  @NonNull
    public final TextViewMedium txtDescription;
  @NonNull
    public final TextViewMedium txtPackageRating;
  @NonNull
    public final TextViewMedium txtProductRating;
  @NonNull
    public final TextViewMedium txtShippingRating;
  @NonNull
    public final TextViewMedium txtStockRating;
  @NonNull
    public final TextViewMedium txtdescription;

  /**
   * Arguments are positional and many share a type, such as TextViewMedium and RatingBar, so a
   * swapped order compiles but points fields at the wrong views.
   */
  protected ActivityRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText edtDescription, EditText edtTitle, ImageView img, LinearLayout lay,
      LinearLayout lay2, LinearLayout lay3, LinearLayout lay4, TextViewBold name,
      TextViewMedium productName, RatingBar productRatingBar, RatingBar ratingPackageQly,
      RatingBar ratingShipping, RatingBar ratingStockAvailabilty, ToolbarBinding toolbarLay,
      TextViewMedium txtDescription, TextViewMedium txtPackageRating,
      TextViewMedium txtProductRating, TextViewMedium txtShippingRating,
      TextViewMedium txtStockRating, TextViewMedium txtdescription) {
    // The superclass receives the local field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtDescription = edtDescription;
    this.edtTitle = edtTitle;
    this.img = img;
    this.lay = lay;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.name = name;
    this.productName = productName;
    this.productRatingBar = productRatingBar;
    this.ratingPackageQly = ratingPackageQly;
    this.ratingShipping = ratingShipping;
    this.ratingStockAvailabilty = ratingStockAvailabilty;
    this.toolbarLay = toolbarLay;
    this.txtDescription = txtDescription;
    this.txtPackageRating = txtPackageRating;
    this.txtProductRating = txtProductRating;
    this.txtShippingRating = txtShippingRating;
    this.txtStockRating = txtStockRating;
    this.txtdescription = txtdescription;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityRatingBinding>inflateInternal(inflater, R.layout.activity_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root with attachToRoot false: the returned tree is detached.
    return ViewDataBinding.<ActivityRatingBinding>inflateInternal(inflater, R.layout.activity_rating, null, false, component);
  }

  public static ActivityRatingBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding of this type for the activity_rating
    // layout id.
    return (ActivityRatingBinding)bind(component, view, R.layout.activity_rating);
  }
}
