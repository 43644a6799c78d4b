/*
 * Holds the views of the layout_common_pickup_window_address layout together with three bindable
 * strings: a pickup address, a pickup time and a pre-pickup message. A subclass implements their
 * setters so that the values reach the views. The getters return the stored values, which stay
 * null until set. Static inflate and bind helpers either build the hierarchy from the layout
 * resource or attach to a view already inflated from it, and overloads without a component forward
 * to DataBindingUtil's default component.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCommonPickupWindowAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewPickUpAddress;

  @NonNull
  public final TextView textViewPickUpAddressValue;

  @NonNull
  public final TextView textViewPickUpWindow;

  @NonNull
  public final TextView textViewPickUpWindowValue;

  @NonNull
  public final View viewVerticalLine;

  /**
   * The implementing class shows this value unchanged in textViewPickUpAddressValue.
   */
  @Bindable
  protected String mPickupAddress;

  @Bindable
  protected String mPickupTime;

  /**
   * Serves as a String.format pattern with mPickupTime as its one argument. For example, "Ready at
   * %s" with "10:30" gives "Ready at 10:30"; a pattern with no placeholder ignores the time.
   */
  @Bindable
  protected String mPrePickUpMessage;

  /**
   * The views arrive already located by the caller; the constructor only stores them.
   */
  protected LayoutCommonPickupWindowAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewPickUpAddress, TextView textViewPickUpAddressValue,
      TextView textViewPickUpWindow, TextView textViewPickUpWindowValue, View viewVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewPickUpAddress = textViewPickUpAddress;
    this.textViewPickUpAddressValue = textViewPickUpAddressValue;
    this.textViewPickUpWindow = textViewPickUpWindow;
    this.textViewPickUpWindowValue = textViewPickUpWindowValue;
    this.viewVerticalLine = viewVerticalLine;
  }

  /**
   * An implementation stores the value, marks it dirty and schedules a rebind rather than writing
   * to the view immediately.
   */
  public abstract void setPickupAddress(@Nullable String pickupAddress);

  @Nullable
  public String getPickupAddress() {
    return mPickupAddress;
  }

  /**
   * A new time changes the formatted window text, not a view of its own.
   */
  public abstract void setPickupTime(@Nullable String pickupTime);

  @Nullable
  public String getPickupTime() {
    return mPickupTime;
  }

  /**
   * Changing the message reformats the window text with the current pickup time.
   */
  public abstract void setPrePickUpMessage(@Nullable String prePickUpMessage);

  @Nullable
  public String getPrePickUpMessage() {
    return mPrePickUpMessage;
  }

  @NonNull
  public static LayoutCommonPickupWindowAddressBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutCommonPickupWindowAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view.
    return ViewDataBinding.<LayoutCommonPickupWindowAddressBinding>inflateInternal(inflater, com.dornerel.fulfillment.R.layout.layout_common_pickup_window_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonPickupWindowAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutCommonPickupWindowAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply until the root is added
    // somewhere.
    return ViewDataBinding.<LayoutCommonPickupWindowAddressBinding>inflateInternal(inflater, com.dornerel.fulfillment.R.layout.layout_common_pickup_window_address, null, false, component);
  }

  @NonNull
  public static LayoutCommonPickupWindowAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutCommonPickupWindowAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout_common_pickup_window_address layout for the lookup by
    // that resource id to yield this type.
    return (LayoutCommonPickupWindowAddressBinding)bind(component, view, com.dornerel.fulfillment.R.layout.layout_common_pickup_window_address);
  }
}
