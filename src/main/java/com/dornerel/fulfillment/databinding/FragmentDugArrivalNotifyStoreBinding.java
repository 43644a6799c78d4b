/*
 * Binds the fragment_dug_arrival_notify_store layout to Java objects. It exposes each view the
 * layout names as a final field and holds two bindable variables, mListener and mViewModel. It
 * provides static inflate and bind factories that go through ViewDataBinding. The two included
 * layouts are held as their own bindings and registered as children, so they refresh along with
 * this one. A concrete subclass implements setListener and setViewModel and does the actual view
 * updates. This class only stores the references and reads back the variables.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.customviews.horizontalProgressStepBar.HorizontalStepProgressBar;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener;
import com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel;

public abstract class FragmentDugArrivalNotifyStoreBinding extends ViewDataBinding {
  /**
   * Binding of the included common_button_layout. The constructor registers it as a contained
   * binding of this one.
   */
  @NonNull
  public final CommonButtonLayoutBinding cardViewButtonLayout;

  @NonNull
  public final FormEditText dugSpotEditText;

  @NonNull
  public final MaterialRadioButton dugSpotRadio;

  @NonNull
  public final TextView headerTxt;

  /**
   * Holds the ScrollView that the constructor receives as layout2. The field keeps the underscore
   * spelling.
   */
  @NonNull
  public final ScrollView layout_2;

  @NonNull
  public final RadioGroup locationOptionsRadioGroup;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final FormEditText otherSpotEditText;

  @NonNull
  public final MaterialRadioButton otherSpotRadio;

  @NonNull
  public final HorizontalStepProgressBar progressBar;

  /**
   * Binding of the included snippet_vehicle_selection layout, registered as a contained binding
   * like cardViewButtonLayout.
   */
  @NonNull
  public final SnippetVehicleSelectionBinding snippetVehicleProperties;

  @NonNull
  public final TextView subHeaderTxt;

  /**
   * Written by the subclass setter. getListener returns whatever was last set, which is null until
   * setListener is called.
   */
  @Bindable
  protected NotifyStoreListener mListener;

  @Bindable
  protected NotifyStoreViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track for this binding.
   * The view arguments come from the slot array that the subclass builds from the inflated tree.
   */
  protected FragmentDugArrivalNotifyStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButtonLayoutBinding cardViewButtonLayout,
      FormEditText dugSpotEditText, MaterialRadioButton dugSpotRadio, TextView headerTxt,
      ScrollView layout2, RadioGroup locationOptionsRadioGroup, TextView locationTxt,
      FormEditText otherSpotEditText, MaterialRadioButton otherSpotRadio,
      HorizontalStepProgressBar progressBar, SnippetVehicleSelectionBinding snippetVehicleProperties,
      TextView subHeaderTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewButtonLayout = cardViewButtonLayout;
    // Links the included binding to this one, so ViewDataBinding treats it as a child rather than
    // a standalone binding.
    setContainedBinding(this.cardViewButtonLayout);
    this.dugSpotEditText = dugSpotEditText;
    this.dugSpotRadio = dugSpotRadio;
    this.headerTxt = headerTxt;
    this.layout_2 = layout2;
    this.locationOptionsRadioGroup = locationOptionsRadioGroup;
    this.locationTxt = locationTxt;
    this.otherSpotEditText = otherSpotEditText;
    this.otherSpotRadio = otherSpotRadio;
    this.progressBar = progressBar;
    this.snippetVehicleProperties = snippetVehicleProperties;
    setContainedBinding(this.snippetVehicleProperties);
    this.subHeaderTxt = subHeaderTxt;
  }

  public abstract void setListener(@Nullable NotifyStoreListener listener);

  @Nullable
  public NotifyStoreListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable NotifyStoreViewModel viewModel);

  @Nullable
  public NotifyStoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root still supplies layout
   * params without the view being added to it.
   */
  @NonNull
  public static FragmentDugArrivalNotifyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalNotifyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout resource and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<FragmentDugArrivalNotifyStoreBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_notify_store, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDugArrivalNotifyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalNotifyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated root is not attached and gets no layout
    // params from a container.
    return ViewDataBinding.<FragmentDugArrivalNotifyStoreBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_notify_store, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, returns its binding using the default component.
   */
  public static FragmentDugArrivalNotifyStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugArrivalNotifyStoreBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_dug_arrival_notify_store. Any other
    // layout id produces a different binding type.
    return (FragmentDugArrivalNotifyStoreBinding)bind(bindingComponent, view, R.layout.fragment_dug_arrival_notify_store);
  }
}
