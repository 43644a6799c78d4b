/*
 * Declares the views of the manual ETA sharing page and its two variables, a
 * ManualEtaSharingFragment and a DugPickupViewModel, along with static factories for the binding.
 * Three ETATimePicker fields, hrPicker, minPicker and amPmPicker, sit beside two Guideline fields,
 * a share button and several text and image views. inflate loads manual_eta_sharing_page and
 * supplies DataBindingUtil's default component when none is given. bind wraps a view already
 * inflated from that layout. Both setters are abstract, so the implementing class decides how the
 * fragment and view model reach the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.dugarrival.customview.ETATimePicker;
import com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment;
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel;

public abstract class ManualEtaSharingPageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline HrPickerGuideline;

  @NonNull
  public final Guideline MinPickerGuideline;

  @NonNull
  public final ETATimePicker amPmPicker;

  @NonNull
  public final Button buttonShareMyEta;

  @NonNull
  public final TextView enableSharingClickTextView;

  @NonNull
  public final ETATimePicker hrPicker;

  @NonNull
  public final ImageView imageSafewayLogo;

  @NonNull
  public final ETATimePicker minPicker;

  @NonNull
  public final TextView textChooseTime;

  @NonNull
  public final TextView textSafewayAddr;

  /**
   * Held for the layout's expressions and read back through getFragment; setFragment in the
   * implementing class writes it.
   */
  @Bindable
  protected ManualEtaSharingFragment mFragment;

  /**
   * Read back through getViewModel; the abstract setViewModel decides how it is stored and bound.
   */
  @Bindable
  protected DugPickupViewModel mViewModel;

  /**
   * All ten views arrive already cast from the mapped bindings array, in the order of these
   * parameters.
   */
  protected ManualEtaSharingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline HrPickerGuideline, Guideline MinPickerGuideline, ETATimePicker amPmPicker,
      Button buttonShareMyEta, TextView enableSharingClickTextView, ETATimePicker hrPicker,
      ImageView imageSafewayLogo, ETATimePicker minPicker, TextView textChooseTime,
      TextView textSafewayAddr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.HrPickerGuideline = HrPickerGuideline;
    this.MinPickerGuideline = MinPickerGuideline;
    this.amPmPicker = amPmPicker;
    this.buttonShareMyEta = buttonShareMyEta;
    this.enableSharingClickTextView = enableSharingClickTextView;
    this.hrPicker = hrPicker;
    this.imageSafewayLogo = imageSafewayLogo;
    this.minPicker = minPicker;
    this.textChooseTime = textChooseTime;
    this.textSafewayAddr = textSafewayAddr;
  }

  public abstract void setFragment(@Nullable ManualEtaSharingFragment Fragment);

  @Nullable
  public ManualEtaSharingFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable DugPickupViewModel ViewModel);

  @Nullable
  public DugPickupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ManualEtaSharingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualEtaSharingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManualEtaSharingPageBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.manual_eta_sharing_page, root, attachToRoot, component);
  }

  @NonNull
  public static ManualEtaSharingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualEtaSharingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ManualEtaSharingPageBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.manual_eta_sharing_page, null, false, component);
  }

  public static ManualEtaSharingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualEtaSharingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from manual_eta_sharing_page.
    return (ManualEtaSharingPageBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.manual_eta_sharing_page);
  }
}
