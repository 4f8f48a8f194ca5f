/*
 * Builds the rewards-and-offers binding from a 6-slot array: slot 0 is the root LinearLayout, slot
 * 1 the embedded layout_nodata binding, and slots 2 to 5 come from view ids. nodataLay is the only
 * observed child, under local field id 0, so its changes reach onFieldChange. Lock-guarded dirty
 * bits tie the methods together: invalidateAll and child changes set them, hasPendingBindings
 * reads them, and executeBindings clears them and then runs the child's pending bindings.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.app.freshcartz.buyer.utils.typeface.TextViewBold;
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium;

public class FragmentRewardsAndOffersBindingImpl extends FragmentRewardsAndOffersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root at slot 0 contains one include of layout_nodata, whose binding is stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"layout_nodata"},
            new int[] {1},
            new int[] {R.layout.layout_nodata});
    // Slots 2 to 5 go to the points text, header, swipe container and list; the constructor's
    // casts use these indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_points, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.swipe, 4);
    sViewsWithIds.put(R.id.recyclerview_rewards, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentRewardsAndOffersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentRewardsAndOffersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's order, not the slot order: header is slot 3 and
    // txtPoints slot 2.
    super(bindingComponent, root, 1
      , (TextViewMedium) bindings[3]
      , (LayoutNodataBinding) bindings[1]
      , (RecyclerView) bindings[5]
      , (SwipeRefreshLayout) bindings[4]
      , (TextViewBold) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapping used to find the root view.
    this.mboundView0.setTag(null);
    setContainedBinding(this.nodataLay);
    setRootTag(root);
    // Schedules the first binding pass right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1, replacing the all-ones starting value; the child is invalidated next so
        // its layout is rebound as well.
        mDirtyFlags = 0x2L;
    }
    nodataLay.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child's pending work makes this binding report pending, even when its own bits are zero.
    if (nodataLay.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the embedded binding.
    nodataLay.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNodataLay((LayoutNodataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNodataLay(LayoutNodataBinding NodataLay, int fieldId) {
    // Only fieldId 0 sets bit 0 and returns true, which asks for a rebind; other field ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing first means that a change arriving while the child runs sets a bit again rather
        // than being lost.
        mDirtyFlags = 0;
    }
    // No view values are set here; the pass only runs the child's pending bindings.
    executeBindingsOn(nodataLay);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): nodataLay
      flag 1 (0x2L): null
    flag mapping end*/
}
