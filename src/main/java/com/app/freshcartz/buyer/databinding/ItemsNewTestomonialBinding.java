/*
 * Gives typed, non-null handles to the seven views of the items_new_testomonial layout: two
 * images, one of them the app's CircleImageView, a bold and a regular text view, a CardView, a
 * ConstraintLayout and a plain View. The static inflate and bind methods pass the fixed layout id
 * to the data binding library. The library returns the concrete binding, which fills the final
 * fields through the protected constructor.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.CircleImageView;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

/**
 * Abstract, so instances come only from the static methods and never from a direct constructor
 * call.
 */
public abstract class ItemsNewTestomonialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView catImage;

  @NonNull
  public final TextViewBold nameText;

  @NonNull
  public final TextViewRegular reviewText;

  /**
   * The field named root holds a CardView from the layout. The root parameter of the static
   * inflate methods is a different thing: the parent ViewGroup.
   */
  @NonNull
  public final CardView root;

  /**
   * Despite its name, textView is a ConstraintLayout, not a text view, so it needs a cast to be
   * used as anything else.
   */
  @NonNull
  public final ConstraintLayout textView;

  /**
   * userImage uses the app's own CircleImageView class rather than ImageView.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final View view1;

  /**
   * Each view argument is stored once in its final field. _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected ItemsNewTestomonialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView catImage, TextViewBold nameText, TextViewRegular reviewText, CardView root,
      ConstraintLayout textView, CircleImageView userImage, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catImage = catImage;
    this.nameText = nameText;
    this.reviewText = reviewText;
    this.root = root;
    this.textView = textView;
    this.userImage = userImage;
    this.view1 = view1;
  }

  /**
   * Uses the default component; when attachToRoot is false, the parent is used only for layout
   * params.
   */
  @NonNull
  public static ItemsNewTestomonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsNewTestomonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the binding always describes items_new_testomonial.
    return ViewDataBinding.<ItemsNewTestomonialBinding>inflateInternal(inflater, R.layout.items_new_testomonial, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the root gets no LayoutParams until it is added to a
   * parent.
   */
  @NonNull
  public static ItemsNewTestomonialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsNewTestomonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemsNewTestomonialBinding>inflateInternal(inflater, R.layout.items_new_testomonial, null, false, component);
  }

  /**
   * Binds an already inflated view; it must come from items_new_testomonial, or the cast in the
   * next overload fails.
   */
  public static ItemsNewTestomonialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsNewTestomonialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsNewTestomonialBinding)bind(component, view, R.layout.items_new_testomonial);
  }
}
