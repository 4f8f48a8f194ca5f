/*
 * Concrete binding for the toolbar layout. It collects fourteen views into slots by id and passes
 * them to the parent's fields. Because the root LinearLayout is itself a public field, no private
 * root field is needed. No view is bound to an expression. A single dirty bit marks the first
 * pass, and executeBindings clears it.
 */
package com.app.freshcartz.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.R;

public class ToolbarBindingImpl extends ToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives slots 1 to 13 to the toolbar's ids. Slot 0 is the root LinearLayout, which is why
   * mapBindings gets an array size of 14.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_lay, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.toolbarText, 3);
    sViewsWithIds.put(R.id.actionsRL, 4);
    sViewsWithIds.put(R.id.notiFL, 5);
    sViewsWithIds.put(R.id.notificationsIV, 6);
    sViewsWithIds.put(R.id.notificationCountTV, 7);
    sViewsWithIds.put(R.id.wishListIV, 8);
    sViewsWithIds.put(R.id.cartLL, 9);
    sViewsWithIds.put(R.id.cartIV, 10);
    sViewsWithIds.put(R.id.cartCountTV, 11);
    sViewsWithIds.put(R.id.txtReadAllNoti, 12);
    sViewsWithIds.put(R.id.txtEmptyCart, 13);
  }

  public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Follows the parent constructor's order, not slot order. For example, actionsRL comes first
    // from slot 4, and toolLL takes slot 0.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        );
    // toolLL is the root here, so clearing its tag clears the root's layout tag after mapBindings
    // has used it. setRootTag then records this binding on the view.
    this.toolLL.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for later rather than calling it directly.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True only between invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and returns true without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are tracked (count 0), so change events have nothing to dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags. No view is updated, because none takes an expression value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
