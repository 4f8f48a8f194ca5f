/*
 * Builds the return-order-request binding from a 5-slot array and keeps the embedded no-data
 * binding in step. Slot 0 is the ConstraintLayout root, slot 1 a RelativeLayout that contains the
 * layout_nodata include (slot 2), and slots 3 and 4 come from view ids. The lock-guarded dirty
 * bits follow one cycle: invalidateAll or a change in nodataLay sets them, hasPendingBindings
 * reads them, and executeBindings clears them before it runs the child.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.freshcartz.buyer.R;

public class FragmentReturnOrderRequestBindingImpl extends FragmentReturnOrderRequestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the RelativeLayout, contains the include, and its binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"layout_nodata"},
            new int[] {2},
            new int[] {R.layout.layout_nodata});
    // Gives the swipe container slot 3 and the list slot 4, the indices the constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe, 3);
    sViewsWithIds.put(R.id.rv_order_cancel_request, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentReturnOrderRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentReturnOrderRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: id 0 is given to nodataLay by setContainedBinding below.
    super(bindingComponent, root, 1
      , (LayoutNodataBinding) bindings[2]
      , (RelativeLayout) bindings[1]
      , (RecyclerView) bindings[4]
      , (SwipeRefreshLayout) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.nodataLay);
    // this.root is the RelativeLayout field, and its tag is cleared because mapping found it by
    // that tag; setRootTag on the next line gets the constructor's View parameter.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 (0x2) marks a full rebind; the constructor calls this, replacing the all-ones
        // starting value.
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
    // Pending work in the child counts as pending here too.
    if (nodataLay.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
    // Only fieldId 0 sets bit 0 and returns true, so the library schedules a rebind; any other
    // fieldId returns false.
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
        // Clearing before the child runs lets a change during the pass set a bit again and be seen
        // as pending.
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
