/*
 * Exposes the rewards-and-offers layout through typed handles: a header text, a points text, the
 * rewards list, the swipe-refresh container and the embedded no-data binding. The Impl subclass
 * fills these fields once through the protected constructor, and they stay unchanged afterwards.
 * The static inflate overloads create a new tree, while the bind overloads wrap a tree that is
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.app.freshcartz.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public abstract class FragmentRewardsAndOffersBinding extends ViewDataBinding {
  @NonNull
  public final TextViewMedium header;

  @NonNull
  public final LayoutNodataBinding nodataLay;

  @NonNull
  public final RecyclerView recyclerviewRewards;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextViewBold txtPoints;

  /**
   * Only stores the handles; _localFieldCount is passed on so the base class can size its
   * observed-field tracking.
   */
  protected FragmentRewardsAndOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewMedium header, LayoutNodataBinding nodataLay,
      RecyclerView recyclerviewRewards, SwipeRefreshLayout swipe, TextViewBold txtPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.nodataLay = nodataLay;
    this.recyclerviewRewards = recyclerviewRewards;
    this.swipe = swipe;
    this.txtPoints = txtPoints;
  }

  @NonNull
  public static FragmentRewardsAndOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsAndOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<FragmentRewardsAndOffersBinding>inflateInternal(inflater, R.layout.fragment_rewards_and_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsAndOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsAndOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsAndOffersBinding>inflateInternal(inflater, R.layout.fragment_rewards_and_offers, null, false, component);
  }

  public static FragmentRewardsAndOffersBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardsAndOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by this layout id, and the result is cast to this type.
    return (FragmentRewardsAndOffersBinding)bind(component, view, R.layout.fragment_rewards_and_offers);
  }
}
