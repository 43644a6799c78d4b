/*
 * Declares the binding for the vaccine scheduler screen layout: typed references to its bound
 * views, plus two bindable variables, the fragment and the view model. Callers get an instance
 * through inflate or bind, which go through ViewDataBinding with
 * R.layout.vaccine_scheduler_fragment, and then set the variables. The abstract setters are where
 * a subclass schedules view updates.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.ui.VaccineSchedulerFragment;
import com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel;

public abstract class VaccineSchedulerFragmentBinding extends ViewDataBinding {
  /**
   * Each view reference is final and is assigned once by the constructor from the views a subclass
   * located in the inflated tree.
   */
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView editVaccinationLocation;

  @NonNull
  public final AppCompatTextView notAvailableSlotTextView;

  @NonNull
  public final RecyclerView recyclerViewTimeSlots;

  @NonNull
  public final RecyclerView recyclerViewWeek;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textViewMonth;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView vaccinationLocation;

  /**
   * The bindable variables are protected so that subclass setters write them directly. The getters
   * return the last value set, which is null until a setter runs.
   */
  @Bindable
  protected VaccineSchedulerFragment mFragment;

  @Bindable
  protected VaccineSchedulerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will track and is passed
   * straight to ViewDataBinding. Each view argument is stored unchanged.
   */
  protected VaccineSchedulerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton continueButton, AppCompatTextView editVaccinationLocation,
      AppCompatTextView notAvailableSlotTextView, RecyclerView recyclerViewTimeSlots,
      RecyclerView recyclerViewWeek, NestedScrollView scrollView, AppCompatTextView textViewMonth,
      AppCompatTextView titleTextView, AppCompatTextView vaccinationLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.editVaccinationLocation = editVaccinationLocation;
    this.notAvailableSlotTextView = notAvailableSlotTextView;
    this.recyclerViewTimeSlots = recyclerViewTimeSlots;
    this.recyclerViewWeek = recyclerViewWeek;
    this.scrollView = scrollView;
    this.textViewMonth = textViewMonth;
    this.titleTextView = titleTextView;
    this.vaccinationLocation = vaccinationLocation;
  }

  public abstract void setFragment(@Nullable VaccineSchedulerFragment fragment);

  @Nullable
  public VaccineSchedulerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable VaccineSchedulerViewModel viewModel);

  @Nullable
  public VaccineSchedulerFragment getFragment() {
    return mFragment;
  }

  /**
   * The convenience overloads supply the default component, and all four inflate variants end in
   * inflateInternal with this layout. attachToRoot follows LayoutInflater: when true, the new view
   * is added to root.
   */
  @NonNull
  public static VaccineSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaccineSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaccineSchedulerFragmentBinding>inflateInternal(inflater, R.layout.vaccine_scheduler_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VaccineSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaccineSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false here, so the returned view has no parent.
    return ViewDataBinding.<VaccineSchedulerFragmentBinding>inflateInternal(inflater, R.layout.vaccine_scheduler_fragment, null, false, component);
  }

  /**
   * bind wraps a view of this layout that is already inflated instead of inflating a new one. The
   * cast relies on the view actually coming from this layout.
   */
  public static VaccineSchedulerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VaccineSchedulerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (VaccineSchedulerFragmentBinding)bind(component, view, R.layout.vaccine_scheduler_fragment);
  }
}
