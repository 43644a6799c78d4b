/*
 * Declares the binding type for the entry point layout. It holds that layout's close button, title
 * and subtitle views and its two included child bindings, plus the bound click handler and view
 * model. Static inflate and bind methods create instances from the layout resource. Subclasses
 * implement the setters; the getters return whatever those setters last stored.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler;
import com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel;

public abstract class FragmentDugArrivalEntryPointBinding extends ViewDataBinding {
  @NonNull
  public final CommonButtonLayoutDoubleButtonBinding cardViewButtonLayout;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LayoutCommonPickupWindowAddressBinding includedLayout;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  @Bindable
  protected EntryPointClickHandler mHandler;

  @Bindable
  protected DugArrivalEntryPointViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots; the concrete subclass passes the count its
   * registrations use.
   */
  protected FragmentDugArrivalEntryPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButtonLayoutDoubleButtonBinding cardViewButtonLayout,
      ImageButton imageButtonClose, LayoutCommonPickupWindowAddressBinding includedLayout,
      TextView textViewSubTitle, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewButtonLayout = cardViewButtonLayout;
    // Registers each included binding as contained, so rebind requests from the child go through
    // this binding; plain views need no registration.
    setContainedBinding(this.cardViewButtonLayout);
    this.imageButtonClose = imageButtonClose;
    this.includedLayout = includedLayout;
    setContainedBinding(this.includedLayout);
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implementations store the handler that the layout's click callbacks use.
   */
  public abstract void setHandler(@Nullable EntryPointClickHandler handler);

  @Nullable
  public EntryPointClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations also re-target observation to the new view model so its property changes
   * trigger rebinds.
   */
  public abstract void setViewModel(@Nullable DugArrivalEntryPointViewModel viewModel);

  @Nullable
  public DugArrivalEntryPointViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and no parent, so the view is not attached and no parent layout
   * params apply.
   */
  @NonNull
  public static FragmentDugArrivalEntryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalEntryPointBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentDugArrivalEntryPointBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_entry_point, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot true, the inflated view is added to root; otherwise root
   * only supplies layout params.
   */
  @NonNull
  public static FragmentDugArrivalEntryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalEntryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentDugArrivalEntryPointBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_entry_point, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view; passing the layout id tells the library which layout the view
   * must come from.
   */
  @NonNull
  public static FragmentDugArrivalEntryPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalEntryPointBinding bind(@NonNull View view, Object component) {
    return (FragmentDugArrivalEntryPointBinding)bind(component, view, R.layout.fragment_dug_arrival_entry_point);
  }
}
