/*
 * Declares the typed references for the items_testomonial layout (nameText, reviewText and a
 * CircleImageView named userImage) along with static factories that inflate or bind that layout.
 * Overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.items_testomonial. The binding created fills the three final fields once through the
 * protected constructor.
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
import com.app.freshcartz.buyer.utils.CircleImageView;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;

public abstract class ItemsTestomonialBinding extends ViewDataBinding {
  @NonNull
  public final TextViewBold nameText;

  @NonNull
  public final TextViewRegular reviewText;

  @NonNull
  public final CircleImageView userImage;

  protected ItemsTestomonialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewBold nameText,
      TextViewRegular reviewText,
      CircleImageView userImage) {
    // The three views must be passed in this order; the subclass shown supplies slots 2, 3 and 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.reviewText = reviewText;
    this.userImage = userImage;
  }

  @NonNull
  public static ItemsTestomonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root argument only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsTestomonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsTestomonialBinding>inflateInternal(inflater, R.layout.items_testomonial, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsTestomonialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsTestomonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemsTestomonialBinding>inflateInternal(inflater, R.layout.items_testomonial, null, false, component);
  }

  public static ItemsTestomonialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsTestomonialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from items_testomonial.
    return (ItemsTestomonialBinding)bind(component, view, R.layout.items_testomonial);
  }
}
