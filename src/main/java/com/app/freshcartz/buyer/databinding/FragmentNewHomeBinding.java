/*
 * Holds typed references to the views of the fragment_new_home layout: a swipe-refresh container,
 * a shimmer container, a RecyclerView, an AutoCompleteTextView named search, several notification
 * and location views, and an included no-data binding. Instances come only from the static inflate
 * and bind methods. The short overloads pass DataBindingUtil's default component to the deprecated
 * ones, which give R.layout.fragment_new_home to ViewDataBinding and cast what it returns. Every
 * field is final and set once by the protected constructor, so the references cannot be swapped
 * after creation.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract, so a concrete subclass must supply every view through the protected constructor.
 */
public abstract class FragmentNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCategory;

  @NonNull
  public final TextView findStoreTV;

  @NonNull
  public final TextViewBold headingTV;

  @NonNull
  public final TextViewBold headingTV1;

  @NonNull
  public final TextViewBold headingTV2;

  @NonNull
  public final ImageView imgEndSearch;

  @NonNull
  public final ImageView imgStartSearch;

  @NonNull
  public final ImageView locTV;

  @NonNull
  public final RelativeLayout locationLL;

  @NonNull
  public final TextViewRegular locationTV;

  /**
   * A nested binding, not a view; its own fields give access to the views of the included layout.
   */
  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final FrameLayout notiFL;

  @NonNull
  public final TextView notificationCountTV;

  @NonNull
  public final ImageView notificationsIV;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * An AutoCompleteTextView, so it can show a dropdown of suggestions once an adapter is set on
   * it.
   */
  @NonNull
  public final AutoCompleteTextView search;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library, so this binding needs that
   * dependency on the classpath.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * The AndroidX pull-to-refresh container; refresh handling is attached by whoever uses this
   * binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final LinearLayout thatsLayout;

  @NonNull
  public final TextViewRegular txtThatAll;

  @NonNull
  public final TextViewRegular txtYourLocation;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Takes 22 views in the same order as the fields. Several arguments share a type, such as the
   * three TextViewBold headings and the four ImageViews, so swapping two of them would still
   * compile but mix up the fields.
   */
  protected FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCategory, TextView findStoreTV, TextViewBold headingTV,
      TextViewBold headingTV1, TextViewBold headingTV2, ImageView imgEndSearch,
      ImageView imgStartSearch, ImageView locTV, RelativeLayout locationLL,
      TextViewRegular locationTV, LayoutNodataBinding nodataLay, FrameLayout notiFL,
      TextView notificationCountTV, ImageView notificationsIV, RecyclerView recyclerview,
      AutoCompleteTextView search, ShimmerFrameLayout shimmerViewContainer,
      SwipeRefreshLayout swipe, LinearLayout thatsLayout, TextViewRegular txtThatAll,
      TextViewRegular txtYourLocation, View viewLine) {
    // _localFieldCount is handed to the base class first, which sizes its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCategory = btnCategory;
    this.findStoreTV = findStoreTV;
    this.headingTV = headingTV;
    this.headingTV1 = headingTV1;
    this.headingTV2 = headingTV2;
    this.imgEndSearch = imgEndSearch;
    this.imgStartSearch = imgStartSearch;
    this.locTV = locTV;
    this.locationLL = locationLL;
    this.locationTV = locationTV;
    this.nodataLay = nodataLay;
    this.notiFL = notiFL;
    this.notificationCountTV = notificationCountTV;
    this.notificationsIV = notificationsIV;
    this.recyclerview = recyclerview;
    this.search = search;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipe = swipe;
    this.thatsLayout = thatsLayout;
    this.txtThatAll = txtThatAll;
    this.txtYourLocation = txtYourLocation;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_new_home under root; with attachToRoot false, root only lends
    // layout parameters and the caller must attach the view.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view with no layout parameters from a parent.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, null, false, component);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, looking the binding up by the fragment_new_home
    // layout id before the cast.
    return (FragmentNewHomeBinding)bind(component, view, R.layout.fragment_new_home);
  }
}
