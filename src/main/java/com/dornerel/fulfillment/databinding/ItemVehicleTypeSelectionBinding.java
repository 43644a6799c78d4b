/*
 * Holds the single image view of the item_vehicle_type_selection layout and provides static
 * helpers that inflate that layout or attach to a view already inflated from it. No variables are
 * declared, so the image changes only when callers use the public ivColor field. Each overload
 * without a component argument forwards to its counterpart with DataBindingUtil's default
 * component.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVehicleTypeSelectionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; this binding never writes to it, so its content comes entirely
   * from outside.
   */
  @NonNull
  public final AppCompatImageView ivColor;

  protected ItemVehicleTypeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
  }

  @NonNull
  public static ItemVehicleTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemVehicleTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<ItemVehicleTypeSelectionBinding>inflateInternal(inflater, com.dornerel.fulfillment.R.layout.item_vehicle_type_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemVehicleTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ItemVehicleTypeSelectionBinding>inflateInternal(inflater, com.dornerel.fulfillment.R.layout.item_vehicle_type_selection, null, false, component);
  }

  @NonNull
  public static ItemVehicleTypeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemVehicleTypeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_vehicle_type_selection layout for the lookup by that
    // resource id to yield this type.
    return (ItemVehicleTypeSelectionBinding)bind(component, view, com.dornerel.fulfillment.R.layout.item_vehicle_type_selection);
  }
}
