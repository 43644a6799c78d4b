/*
 * Provides typed access to the views of the insurance information form and holds its two binding
 * variables, the fragment and the view model. It is created either by inflating the
 * insurance_information_fragment layout or by binding a view that already exists. In both cases it
 * asks ViewDataBinding for the concrete subclass, whose constructor hands each found view to the
 * protected constructor here. The setters are abstract so that the subclass can pair storing a
 * variable with whatever refresh it needs. The getters just return the stored field.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.DateEditText;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.ui.InsuranceInformationFragment;
import com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel;

/**
 * Every view field is final and assigned once in the constructor, so a binding instance always
 * points at the views of the one layout it was built for.
 */
public abstract class InsuranceInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final FormEditText driversLicenseEditText;

  @NonNull
  public final ImageView dropDownImage;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView insuranceInformationBodyTextView;

  @NonNull
  public final AppCompatTextView insuranceInformationFooterTextView;

  @NonNull
  public final FormEditText insuranceInformationGroupNumberEditText;

  @NonNull
  public final FormEditText insuranceInformationIdNumberEditText;

  @NonNull
  public final FormEditText insuranceInformationPayerIdEditText;

  @NonNull
  public final FormEditText insuranceInformationPlanNameEditText;

  @NonNull
  public final AppCompatTextView insuranceInformationTitleTextView;

  @NonNull
  public final View orLayout;

  @NonNull
  public final View orLayout1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerState;

  @NonNull
  public final DateEditText ssnEditText;

  @NonNull
  public final AppCompatTextView stateOfIssuanceTextView;

  /**
   * Filled only by the subclass's setFragment and returned as-is by getFragment. It stays null
   * until a caller sets it.
   */
  @Bindable
  protected InsuranceInformationFragment mFragment;

  /**
   * Filled only by the subclass's setViewModel. Every expression in the layout reads its data
   * through this reference.
   */
  @Bindable
  protected InsuranceInformationViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass may register.
   * The view arguments must arrive in this exact order, because they are assigned by position.
   */
  protected InsuranceInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton continueButton, FormEditText driversLicenseEditText,
      ImageView dropDownImage, Group group, AppCompatTextView insuranceInformationBodyTextView,
      AppCompatTextView insuranceInformationFooterTextView,
      FormEditText insuranceInformationGroupNumberEditText,
      FormEditText insuranceInformationIdNumberEditText,
      FormEditText insuranceInformationPayerIdEditText,
      FormEditText insuranceInformationPlanNameEditText,
      AppCompatTextView insuranceInformationTitleTextView, View orLayout, View orLayout1,
      ScrollView scrollView, AppCompatSpinner spinnerState, DateEditText ssnEditText,
      AppCompatTextView stateOfIssuanceTextView) {
    // Called first, because the base class has to record the root view and the binding component
    // before any field of this class is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.driversLicenseEditText = driversLicenseEditText;
    this.dropDownImage = dropDownImage;
    this.group = group;
    this.insuranceInformationBodyTextView = insuranceInformationBodyTextView;
    this.insuranceInformationFooterTextView = insuranceInformationFooterTextView;
    this.insuranceInformationGroupNumberEditText = insuranceInformationGroupNumberEditText;
    this.insuranceInformationIdNumberEditText = insuranceInformationIdNumberEditText;
    this.insuranceInformationPayerIdEditText = insuranceInformationPayerIdEditText;
    this.insuranceInformationPlanNameEditText = insuranceInformationPlanNameEditText;
    this.insuranceInformationTitleTextView = insuranceInformationTitleTextView;
    this.orLayout = orLayout;
    this.orLayout1 = orLayout1;
    this.scrollView = scrollView;
    this.spinnerState = spinnerState;
    this.ssnEditText = ssnEditText;
    this.stateOfIssuanceTextView = stateOfIssuanceTextView;
  }

  public abstract void setFragment(@Nullable InsuranceInformationFragment fragment);

  @Nullable
  public InsuranceInformationFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable InsuranceInformationViewModel viewModel);

  @Nullable
  public InsuranceInformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. Passing attachToParent true adds the inflated root to
   * parent, and the returned binding owns that tree.
   */
  @NonNull
  public static InsuranceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because inflateInternal creates the binding class registered for
   * R.layout.insurance_information_fragment.
   */
  @NonNull
  @Deprecated
  public static InsuranceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (InsuranceInformationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.insurance_information_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static InsuranceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  @Deprecated
  public static InsuranceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InsuranceInformationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.insurance_information_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view. It does not inflate anything, so the view has to come from
   * this same layout.
   */
  public static InsuranceInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the static ViewDataBinding.bind with this layout's id, which selects the right
   * binding class for the view.
   */
  @Deprecated
  public static InsuranceInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InsuranceInformationFragmentBinding)bind(component, view, R.layout.insurance_information_fragment);
  }
}
