/*
 * Holds the image and text views of the item_vehicle_selection layout together with a bindable
 * VehicleProperties value, and leaves setProperties to a subclass that pushes that value into the
 * views. The static inflate and bind helpers either build the view hierarchy from the layout
 * resource or attach to a view already inflated from it. Each overload without a component
 * argument forwards to its counterpart with DataBindingUtil's default component.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter;

public abstract class ItemVehicleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final AppCompatTextView tvColorName;

  /**
   * Holds the last value passed to setProperties; getProperties returns it as stored, and it stays
   * null until something is set.
   */
  @Bindable
  protected VehicleColorSelectorAdapter.VehicleProperties mProperties;

  protected ItemVehicleSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivColor, AppCompatTextView tvColorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
    this.tvColorName = tvColorName;
  }

  /**
   * An implementation stores the value in mProperties, marks its views dirty and schedules a
   * rebind rather than updating views at once.
   */
  public abstract void setProperties(VehicleColorSelectorAdapter.VehicleProperties properties);

  public VehicleColorSelectorAdapter.VehicleProperties getProperties() {
    return mProperties;
  }

  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any binding adapters registered through
    // DataBindingUtil.setDefaultComponent in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemVehicleSelectionBinding>inflateInternal(inflater, com.dornerel.fulfillment.R.layout.item_vehicle_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ItemVehicleSelectionBinding>inflateInternal(inflater, com.dornerel.fulfillment.R.layout.item_vehicle_selection, null, false, component);
  }

  @NonNull
  public static ItemVehicleSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemVehicleSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_vehicle_selection layout, so that the lookup by that
    // resource id yields this binding type for the cast.
    return (ItemVehicleSelectionBinding)bind(component, view, com.dornerel.fulfillment.R.layout.item_vehicle_selection);
  }
}
