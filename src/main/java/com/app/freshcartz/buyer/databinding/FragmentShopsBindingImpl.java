/*
 * Builds the shops binding from an 8-slot array and keeps its embedded no-data binding in step.
 * Slots 0 to 2 are layouts found by tag (a ConstraintLayout root and two LinearLayouts), slot 3 is
 * the layout_nodata binding included inside slot 1, and slots 4 to 7 come from view ids. nodataLay
 * is the only observed child, under local field id 0. The lock-guarded dirty bits are set by
 * invalidateAll and child changes, read by hasPendingBindings, and cleared by executeBindings
 * before it runs the child's pending bindings.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentShopsBindingImpl extends FragmentShopsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits inside slot 1, the first LinearLayout, and its binding is stored in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"layout_nodata"},
            new int[] {3},
            new int[] {R.layout.layout_nodata});
    // Slots 4 to 7 go to the shimmer, swipe, scroll and list views; the constructor casts by these
    // indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmer_view_container, 4);
    sViewsWithIds.put(R.id.swipe, 5);
    sViewsWithIds.put(R.id.scroll, 6);
    sViewsWithIds.put(R.id.shopsRV, 7);
  }
  /**
   * Slots 0, 1 and 2 are kept only so their mapping tags can be cleared in the constructor.
   */
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final LinearLayout mboundView2;

  public FragmentShopsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentShopsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observed id 0, which setContainedBinding gives to
    // nodataLay below.
    super(bindingComponent, root, 1
      , (LayoutNodataBinding) bindings[3]
      , (NestedScrollView) bindings[6]
      , (ShimmerFrameLayout) bindings[4]
      , (RecyclerView) bindings[7]
      , (SwipeRefreshLayout) bindings[5]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    // Each tagged view has its tag cleared after mapping, so the three setTag calls cover all
    // three tagged slots.
    this.mboundView2.setTag(null);
    setContainedBinding(this.nodataLay);
    setRootTag(root);
    // Replaces the all-ones initial flags with a full-rebind request and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 (0x2) means a full rebind; bit 0 is used only by child changes.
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
    // Pending work in nodataLay is reported as pending here too.
    if (nodataLay.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The embedded binding gets the same lifecycle owner.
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
    // Only fieldId 0 marks bit 0 and returns true, which asks the library to rebind; other ids
    // return false.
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
        // Clearing before the child pass lets changes made during it set a bit again and be picked
        // up later.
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
