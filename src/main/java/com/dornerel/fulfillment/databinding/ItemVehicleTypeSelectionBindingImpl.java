/*
 * Implements the variable-free binding for item_vehicle_type_selection. Its only state is a dirty
 * flag that marks a pending pass, and executeBindings clears that flag without touching any view.
 * The only mapped view, the image in bindings slot 0, is passed to the base constructor.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ItemVehicleTypeSelectionBindingImpl extends ItemVehicleTypeSelectionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set, so a pass counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public ItemVehicleTypeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses; setting it simply marks a pass as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for every variable id without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the entire pass, so hasPendingBindings reports false afterwards.
      mDirtyFlags = 0;
    }
  }

  private ItemVehicleTypeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Zero observable fields means nothing is watched, so onFieldChange never has a case to
    // handle.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[0]
        );
    this.ivColor.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
