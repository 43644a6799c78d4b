package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Nothing in the layout is bound to data; the four views are found by id, so binding only clears
 * dirty flags.
 */
public class SnippetVehicleSelectionBindingImpl extends SnippetVehicleSelectionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the headers and lists have only ids and take slots 1 to 4.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.fulfillment.R.id.tvVehicleHeader, 1);
    sViewsWithIds.put(com.dornerel.fulfillment.R.id.rvVehicle, 2);
    sViewsWithIds.put(com.dornerel.fulfillment.R.id.tvColorHeader, 3);
    sViewsWithIds.put(com.dornerel.fulfillment.R.id.rvColor, 4);
  }
  // views
  @NonNull
  private final android.view.ViewGroup mboundView0;

  /**
   * Starts with every bit set, so the first pass runs even before invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public SnippetVehicleSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root in slot 0 and the four views with ids in slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Returns true for any id even though no variable exists, as the other variable-less bindings do.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty because the layout observes no fields, so a field change never asks for a rebind.
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Only clears the pending flag so hasPendingBindings returns false after the first pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Arguments follow the superclass constructor, not the slot order: rvColor is slot 4, rvVehicle
   * 2, tvColorHeader 3 and tvVehicleHeader 1.
   */
  private SnippetVehicleSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Zero observable fields; bindings[0] is the root layout.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    // Clears the root's binding tag; setRootTag then links this binding to the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks a pass as pending, which executeBindings then clears.
    invalidateAll();
  }

}
