/*
 * Holds the two RecyclerViews and two header text views of the snippet_vehicle_selection layout.
 * No bindable variables are declared, so callers must set any content of these views, including
 * adapters for rvColor and rvVehicle, through the public fields. Static helpers inflate the layout
 * or attach to a view already inflated from it. Each overload without a component argument
 * forwards to its counterpart with DataBindingUtil's default component.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SnippetVehicleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvVehicle;

  @NonNull
  public final AppCompatTextView tvColorHeader;

  @NonNull
  public final AppCompatTextView tvVehicleHeader;

  /**
   * The views arrive already located by the caller; the constructor only stores them in the final
   * fields.
   */
  protected SnippetVehicleSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvColor, RecyclerView rvVehicle,
      AppCompatTextView tvColorHeader, AppCompatTextView tvVehicleHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvColor = rvColor;
    this.rvVehicle = rvVehicle;
    this.tvColorHeader = tvColorHeader;
    this.tvVehicleHeader = tvVehicleHeader;
  }

  @NonNull
  public static SnippetVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component keeps adapters registered through DataBindingUtil.setDefaultComponent
    // in use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SnippetVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view.
    return ViewDataBinding.<SnippetVehicleSelectionBinding>inflateInternal(inflater, com.dornerel.fulfillment.R.layout.snippet_vehicle_selection, root, attachToRoot, component);
  }

  @NonNull
  public static SnippetVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SnippetVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root must still be added to a container.
    return ViewDataBinding.<SnippetVehicleSelectionBinding>inflateInternal(inflater, com.dornerel.fulfillment.R.layout.snippet_vehicle_selection, null, false, component);
  }

  @NonNull
  public static SnippetVehicleSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SnippetVehicleSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a snippet_vehicle_selection layout for the lookup by that
    // resource id to yield this type.
    return (SnippetVehicleSelectionBinding)bind(component, view, com.dornerel.fulfillment.R.layout.snippet_vehicle_selection);
  }
}
