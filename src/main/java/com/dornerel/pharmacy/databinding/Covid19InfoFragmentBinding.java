package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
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
import com.dornerel.pharmacy.ui.Covid19InfoFragment;
import com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel;

/**
 * Binding of the COVID information form: dose, first-dose details and the continue button.
 */
public abstract class Covid19InfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton buttonDose1;

  @NonNull
  public final RadioButton buttonDose2;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ImageView dropDowImage;

  @NonNull
  public final FormEditText editPharmacyName;

  @NonNull
  public final FormEditText editPharmacyPhoneNumber;

  @NonNull
  public final DateEditText editVaccineDate;

  @NonNull
  public final TextView fieldRequired;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView manufacturerTextView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerManufacturer;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Set only through setFragment in the concrete binding; read back with getFragment.
   */
  @Bindable
  protected Covid19InfoFragment mFragment;

  @Bindable
  protected Covid19InfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the concrete binding registers. The views
   * arrive in the order its bindings array lists them.
   */
  protected Covid19InfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton buttonDose1,
      RadioButton buttonDose2,
      AppCompatButton continueButton,
      ImageView dropDowImage,
      FormEditText editPharmacyName,
      FormEditText editPharmacyPhoneNumber,
      DateEditText editVaccineDate,
      TextView fieldRequired,
      Group group,
      AppCompatTextView manufacturerTextView,
      RadioGroup radioGroup,
      ScrollView scrollView,
      AppCompatSpinner spinnerManufacturer,
      AppCompatTextView subTitleTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDose1 = buttonDose1;
    this.buttonDose2 = buttonDose2;
    this.continueButton = continueButton;
    this.dropDowImage = dropDowImage;
    this.editPharmacyName = editPharmacyName;
    this.editPharmacyPhoneNumber = editPharmacyPhoneNumber;
    this.editVaccineDate = editVaccineDate;
    this.fieldRequired = fieldRequired;
    this.group = group;
    this.manufacturerTextView = manufacturerTextView;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.spinnerManufacturer = spinnerManufacturer;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implemented by the concrete binding, which records the fragment and schedules a rebind.
   */
  public abstract void setFragment(@Nullable Covid19InfoFragment fragment);

  @Nullable
  public Covid19InfoFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable Covid19InfoViewModel viewModel);

  @Nullable
  public Covid19InfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default DataBindingComponent.
   */
  @NonNull
  public static Covid19InfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static Covid19InfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Covid19InfoFragmentBinding>inflateInternal(inflater, R.layout.covid_19_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Covid19InfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Covid19InfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view's layout_ attributes get no parent to resolve against.
    return ViewDataBinding.<Covid19InfoFragmentBinding>inflateInternal(inflater, R.layout.covid_19_info_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from covid_19_info_fragment, using the default component.
   */
  public static Covid19InfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Covid19InfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from covid_19_info_fragment.
    return (Covid19InfoFragmentBinding)bind(component, view, R.layout.covid_19_info_fragment);
  }
}
