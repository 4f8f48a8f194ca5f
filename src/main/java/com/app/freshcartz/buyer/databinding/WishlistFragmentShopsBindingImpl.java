/*
 * Concrete binding for wishlist_fragment_shops. It maps eight slots of views, one of which is the
 * binding of an included layout_nodata, and forwards them to the parent's fields. The nested
 * binding is registered as local field 0. Invalidation, pending checks, lifecycle owner and
 * execution are all passed down to it. The dirty flags use bit 0x1 for a change inside nodataLay
 * and bit 0x2 for a full rebind.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class WishlistFragmentShopsBindingImpl extends WishlistFragmentShopsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the same eight slots that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Declares that the view in slot 1 (a LinearLayout) holds an include tagged layout_nodata. Its
    // binding goes into slot 3 and is built from R.layout.layout_nodata.
    sIncludes.setIncludes(1, 
            new String[] {"layout_nodata"},
            new int[] {3},
            new int[] {R.layout.layout_nodata});
    // Gives slots 4 to 7 to the ids. Slots 0 to 3 are taken by the root, the two LinearLayouts and
    // the included binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmerViewContainer, 4);
    sViewsWithIds.put(R.id.swipe, 5);
    sViewsWithIds.put(R.id.shopsRV, 6);
    sViewsWithIds.put(R.id.favProductsRV, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;

  public WishlistFragmentShopsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private WishlistFragmentShopsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 says one local field is tracked, namely nodataLay at index 0, which onFieldChange
    // matches on.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.app.freshcartz.buyer.databinding.LayoutNodataBinding) bindings[3]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        );
    // Keeps the three unnamed containers from slots 0 to 2 privately, clearing the tag of each
    // after mapBindings has read it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Registers nodataLay as a child, so its changes reach onFieldChange as local field 0.
    setContainedBinding(this.nodataLay);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 1 (0x2) for a full rebind, then invalidates the child so both rebind
        // together.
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
    // Also reports pending work when only the included layout is dirty.
    if (nodataLay.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included layout shares the same lifecycle.
    nodataLay.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is nodataLay. Any other id is ignored and returns false.
        case 0 :
            return onChangeNodataLay((com.app.freshcartz.buyer.databinding.LayoutNodataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNodataLay(LayoutNodataBinding NodataLay, int fieldId) {
    switch (fieldId) {
      // Field id 0 from the child sets flag 0 (0x1) and returns true, so a rebind follows. Any
      // other field id returns false.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears both flags first, then runs the child's pending bindings through executeBindingsOn.
      mDirtyFlags = 0;
    }
    executeBindingsOn(nodataLay);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): nodataLay
      flag 1 (0x2L): null
    flag mapping end*/
}
