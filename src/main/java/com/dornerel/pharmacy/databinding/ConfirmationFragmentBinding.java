/*
 * Holds typed references to the views of the confirmation_fragment layout, along with the
 * ConfirmationViewModel and ConfirmationFragment variables bound to it. The static inflate
 * overloads inflate that layout, and the bind overloads attach to a view that is already inflated.
 * Overloads that take no component pass DataBindingUtil's default component. The insurance,
 * locationLayout and medicalQuestionnaire fields are nested bindings, and two of them share the
 * ConfirmationInsuranceItemBinding type. Setting the two variables is left to a concrete subclass,
 * while the getters here only read the stored fields.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.ui.ConfirmationFragment;
import com.dornerel.pharmacy.viewmodel.ConfirmationViewModel;

/**
 * A concrete subclass implements setViewModel and setFragment and locates the views; this class
 * only holds them. Every view field is final and assigned once in the constructor.
 */
public abstract class ConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appointmentDetailsTextView;

  @NonNull
  public final AppCompatTextView appointmentScheduleTextView;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatTextView consentLabelTextView;

  @NonNull
  public final ConstraintLayout consentParent;

  @NonNull
  public final ScrollView consentScrollView;

  @NonNull
  public final AppCompatTextView consentValueEditText;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView descriptionList;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final View dividerLine3;

  @NonNull
  public final AppCompatTextView editTextView;

  @NonNull
  public final AppCompatTextView editVaccineTextView;

  @NonNull
  public final AppCompatTextView emailConfirmationTextView;

  @NonNull
  public final AppCompatTextView emailTextView;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group5;

  @NonNull
  public final AppCompatImageView icCheckGreen;

  /**
   * Nested binding for the insurance row; the constructor passes it to setContainedBinding so that
   * this binding becomes its container.
   */
  @NonNull
  public final ConfirmationInsuranceItemBinding insurance;

  @NonNull
  public final ConfirmationLocationItemBinding locationLayout;

  /**
   * A second instance of the insurance row type, so its title, status and view model values are
   * kept apart from those of insurance.
   */
  @NonNull
  public final ConfirmationInsuranceItemBinding medicalQuestionnaire;

  @NonNull
  public final AppCompatTextView mobileTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView proofInfo;

  @NonNull
  public final AppCompatTextView proofInfoFooter;

  @NonNull
  public final AppCompatTextView proofInfoFooter2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView secondDoseTextView;

  @NonNull
  public final FormEditText signatureValueEditText;

  @NonNull
  public final ImageView stepCompleteImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView updateInfoTextView;

  @NonNull
  public final AppCompatTextView vaccineLabelTextView;

  @NonNull
  public final AppCompatTextView vaccineValueTextView;

  /**
   * Stored by the subclass's setViewModel; getViewModel only returns it and requests no rebind.
   */
  @Bindable
  protected ConfirmationViewModel mViewModel;

  /**
   * Follows the same pattern as mViewModel, for the hosting fragment.
   */
  @Bindable
  protected ConfirmationFragment mFragment;

  /**
   * Receives views the subclass has already located. Many share a type, so the argument order must
   * match the parameter names exactly, because a swap would still compile. _localFieldCount goes
   * to ViewDataBinding as the number of observable fields this binding can watch.
   */
  protected ConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appointmentDetailsTextView, AppCompatTextView appointmentScheduleTextView,
      Barrier barrier4, Barrier barrier5, CheckBox checkbox,
      AppCompatTextView consentLabelTextView, ConstraintLayout consentParent, ScrollView consentScrollView,
      AppCompatTextView consentValueEditText, AppCompatButton continueButton,
      AppCompatTextView descriptionList, View dividerLine1, View dividerLine2, View dividerLine3,
      AppCompatTextView editTextView, AppCompatTextView editVaccineTextView,
      AppCompatTextView emailConfirmationTextView, AppCompatTextView emailTextView, Group group3,
      Group group4, Group group5, AppCompatImageView icCheckGreen,
      ConfirmationInsuranceItemBinding insurance, ConfirmationLocationItemBinding locationLayout,
      ConfirmationInsuranceItemBinding medicalQuestionnaire, AppCompatTextView mobileTextView,
      AppCompatTextView nameTextView, AppCompatTextView proofInfo,
      AppCompatTextView proofInfoFooter, AppCompatTextView proofInfoFooter2,
      ScrollView scrollView, AppCompatTextView secondDoseTextView,
      FormEditText signatureValueEditText, ImageView stepCompleteImageView,
      AppCompatTextView titleTextView, AppCompatTextView updateInfoTextView,
      AppCompatTextView vaccineLabelTextView, AppCompatTextView vaccineValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentDetailsTextView = appointmentDetailsTextView;
    this.appointmentScheduleTextView = appointmentScheduleTextView;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.checkbox = checkbox;
    this.consentLabelTextView = consentLabelTextView;
    this.consentParent = consentParent;
    this.consentScrollView = consentScrollView;
    this.consentValueEditText = consentValueEditText;
    this.continueButton = continueButton;
    this.descriptionList = descriptionList;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.dividerLine3 = dividerLine3;
    this.editTextView = editTextView;
    this.editVaccineTextView = editVaccineTextView;
    this.emailConfirmationTextView = emailConfirmationTextView;
    this.emailTextView = emailTextView;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.icCheckGreen = icCheckGreen;
    this.insurance = insurance;
    // Links each nested binding to this one right after it is assigned; all three rows are
    // registered the same way.
    setContainedBinding(this.insurance);
    this.locationLayout = locationLayout;
    setContainedBinding(this.locationLayout);
    this.medicalQuestionnaire = medicalQuestionnaire;
    setContainedBinding(this.medicalQuestionnaire);
    this.mobileTextView = mobileTextView;
    this.nameTextView = nameTextView;
    this.proofInfo = proofInfo;
    this.proofInfoFooter = proofInfoFooter;
    this.proofInfoFooter2 = proofInfoFooter2;
    this.scrollView = scrollView;
    this.secondDoseTextView = secondDoseTextView;
    this.signatureValueEditText = signatureValueEditText;
    this.stepCompleteImageView = stepCompleteImageView;
    this.titleTextView = titleTextView;
    this.updateInfoTextView = updateInfoTextView;
    this.vaccineLabelTextView = vaccineLabelTextView;
    this.vaccineValueTextView = vaccineValueTextView;
  }

  /**
   * Abstract; the concrete binding decides how the value is stored and when the views update.
   */
  public abstract void setViewModel(@Nullable ConfirmationViewModel viewModel);

  @Nullable
  public ConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable ConfirmationFragment fragment);

  @Nullable
  public ConfirmationFragment getFragment() {
    return mFragment;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmationFragmentBinding>inflateInternal(inflater, R.layout.confirmation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ConfirmationFragmentBinding>inflateInternal(inflater, R.layout.confirmation_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from confirmation_fragment and uses the default component.
   */
  public static ConfirmationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows it to this type.
    return (ConfirmationFragmentBinding)bind(component, view, R.layout.confirmation_fragment);
  }
}
