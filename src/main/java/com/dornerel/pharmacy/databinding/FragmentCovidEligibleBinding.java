/*
 * Wraps the views of the fragment_covid_eligible layout and a Covid19EligibleViewModel so that a
 * fragment can reach them by field instead of looking up views by id. A caller gets an instance
 * from one of the static inflate methods, which build a new view tree, or from bind, which wraps a
 * tree that already exists. Each of these paths ends in the data-binding library, and the
 * two-argument forms pass in the default binding component. The view model lives in a bindable
 * field that only a subclass writes, through setViewModel.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel;

/**
 * Abstract because setViewModel has no body here; instances come only from the static factory
 * methods, which return a concrete subclass.
 */
public abstract class FragmentCovidEligibleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView additionalDetails;

  @NonNull
  public final AppCompatTextView covid19EligibleTitle;

  @NonNull
  public final AppCompatTextView editVaccinationLocation;

  @NonNull
  public final AppCompatButton eligibleBtn;

  @NonNull
  public final AppCompatTextView eligibleConfirmationTxt;

  @NonNull
  public final Group groupAvailableInventory;

  @NonNull
  public final Group groupError;

  @NonNull
  public final Group groupNotAvailableInventory;

  @NonNull
  public final AppCompatTextView inventoryNotAvailableNotify;

  @NonNull
  public final AppCompatTextView inventoryNotAvailableTextView;

  @NonNull
  public final AppCompatTextView locationRequirements;

  @NonNull
  public final AppCompatButton notEligibleBtn;

  @NonNull
  public final AppCompatTextView proofEligibility;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView stateRequirements;

  @NonNull
  public final AppCompatTextView vaccinationLocation;

  /**
   * Annotated as bindable so that layout expressions can observe it; it stays null until a
   * subclass assigns it in setViewModel.
   */
  @Bindable
  protected Covid19EligibleViewModel mViewModel;

  protected FragmentCovidEligibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView additionalDetails, AppCompatTextView covid19EligibleTitle,
      AppCompatTextView editVaccinationLocation, AppCompatButton eligibleBtn,
      AppCompatTextView eligibleConfirmationTxt, Group groupAvailableInventory, Group groupError,
      Group groupNotAvailableInventory, AppCompatTextView inventoryNotAvailableNotify,
      AppCompatTextView inventoryNotAvailableTextView, AppCompatTextView locationRequirements,
      AppCompatButton notEligibleBtn, AppCompatTextView proofEligibility,
      RecyclerView recyclerView, AppCompatTextView stateRequirements,
      AppCompatTextView vaccinationLocation) {
    // The superclass receives the binding component, the root view and the count of observed
    // fields; every view reference is then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalDetails = additionalDetails;
    this.covid19EligibleTitle = covid19EligibleTitle;
    this.editVaccinationLocation = editVaccinationLocation;
    this.eligibleBtn = eligibleBtn;
    this.eligibleConfirmationTxt = eligibleConfirmationTxt;
    this.groupAvailableInventory = groupAvailableInventory;
    this.groupError = groupError;
    this.groupNotAvailableInventory = groupNotAvailableInventory;
    this.inventoryNotAvailableNotify = inventoryNotAvailableNotify;
    this.inventoryNotAvailableTextView = inventoryNotAvailableTextView;
    this.locationRequirements = locationRequirements;
    this.notEligibleBtn = notEligibleBtn;
    this.proofEligibility = proofEligibility;
    this.recyclerView = recyclerView;
    this.stateRequirements = stateRequirements;
    this.vaccinationLocation = vaccinationLocation;
  }

  /**
   * Taking null lets a caller detach the model, so getViewModel can then return null again.
   */
  public abstract void setViewModel(@Nullable Covid19EligibleViewModel viewModel);

  @Nullable
  public Covid19EligibleViewModel getViewModel() {
    // Returns whatever the subclass last stored, which can be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentCovidEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, so callers of this form need no custom binding
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if
   * you don't want to use custom DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCovidEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; when attachToRoot is true the new tree is added
    // to root, otherwise root only shapes its layout parameters.
    return ViewDataBinding.<FragmentCovidEligibleBinding>inflateInternal(inflater, R.layout.fragment_covid_eligible, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCovidEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the form above but with no parent, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * if you don't want to use custom DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCovidEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view belongs to no parent, and
    // the caller must add it to a container itself.
    return ViewDataBinding.<FragmentCovidEligibleBinding>inflateInternal(inflater, R.layout.fragment_covid_eligible, null, false, component);
  }

  @NonNull
  public static FragmentCovidEligibleBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if you
   * don't want to use custom DataBindingComponent.
   */
  @Deprecated
  public static FragmentCovidEligibleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout really is fragment_covid_eligible; the layout id
    // is passed so the library can match the view to this binding type.
    return (FragmentCovidEligibleBinding)bind(component, view, R.layout.fragment_covid_eligible);
  }
}
