package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.coreui.customviews.DateEditText;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel;

/**
 * Binding of the shopper information form; the primary care provider part is an included layout.
 */
public abstract class ShopperInfoFragmentBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor, is non-null, and refers to a view of
   * shopper_info_fragment with the same id.
   */
  @NonNull
  public final FormEditText address;

  /**
   * A ConstraintLayout barrier follows the farthest edge of the views it references, so
   * constraints on it move when their sizes change.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FormEditText city;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final DateEditText dateOfBirth;

  @NonNull
  public final ImageView dropDowImage;

  @NonNull
  public final ImageView dropDownImageEthnicity;

  @NonNull
  public final ImageView dropDownImageRace;

  @NonNull
  public final FormEditText email;

  @NonNull
  public final View empty;

  @NonNull
  public final AppCompatSpinner ethnicitySpinner;

  @NonNull
  public final AppCompatTextView ethnicityTextView;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final TextView fieldRequired;

  @NonNull
  public final FormEditText firstName;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * A ConstraintLayout group applies its visibility to every view it references. Setting
   * visibility on one of those views directly can be overridden by it.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RadioButton homeRadioButton;

  @NonNull
  public final FormEditText lastName;

  @NonNull
  public final RadioButton leftRadioButton;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final AppCompatTextView manufacturerTextView;

  @NonNull
  public final FormEditText middleName;

  @NonNull
  public final RadioButton mobileRadioButton;

  @NonNull
  public final CheckBox mobileUpdatesCheckbox;

  @NonNull
  public final RadioButton otherRadioButton;

  @NonNull
  public final FormEditText phone;

  @NonNull
  public final RadioGroup phoneTypeRadioGroup;

  @NonNull
  public final RadioGroup preferArmRadioGroup;

  @NonNull
  public final AppCompatSpinner raceSpinner;

  @NonNull
  public final AppCompatTextView raceTextView;

  @NonNull
  public final RadioButton rightRadioButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerState;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton workRadioButton;

  @NonNull
  public final FormEditText zipcode;

  /**
   * This stays null until setViewModel is called, and getViewModel returns exactly this field.
   */
  @Bindable
  protected ShopperInformationViewModel mViewModel;

  /**
   * The parameters follow the alphabetical order of the view ids, and the subclass passes its
   * views in that same order. Many parameters share a type (FormEditText, RadioButton,
   * RadioGroup), so swapping two of them still compiles but wires the wrong view.
   */
  protected ShopperInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormEditText address,
      Barrier barrier,
      FormEditText city,
      AppCompatButton continueButton,
      DateEditText dateOfBirth,
      ImageView dropDowImage,
      ImageView dropDownImageEthnicity,
      ImageView dropDownImageRace,
      FormEditText email,
      View empty,
      AppCompatSpinner ethnicitySpinner,
      AppCompatTextView ethnicityTextView,
      RadioButton femaleRadioButton,
      TextView fieldRequired,
      FormEditText firstName,
      RadioGroup genderRadioGroup,
      Group group,
      RadioButton homeRadioButton,
      FormEditText lastName,
      RadioButton leftRadioButton,
      RadioButton maleRadioButton,
      AppCompatTextView manufacturerTextView,
      FormEditText middleName,
      RadioButton mobileRadioButton,
      CheckBox mobileUpdatesCheckbox,
      RadioButton otherRadioButton,
      FormEditText phone,
      RadioGroup phoneTypeRadioGroup,
      RadioGroup preferArmRadioGroup,
      AppCompatSpinner raceSpinner,
      AppCompatTextView raceTextView,
      RadioButton rightRadioButton,
      ScrollView scrollView,
      AppCompatSpinner spinnerState,
      TextView title,
      RadioButton workRadioButton,
      FormEditText zipcode) {
    // The superclass must be set up first. _localFieldCount is the number of observable slots the
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.barrier = barrier;
    this.city = city;
    this.continueButton = continueButton;
    this.dateOfBirth = dateOfBirth;
    this.dropDowImage = dropDowImage;
    this.dropDownImageEthnicity = dropDownImageEthnicity;
    this.dropDownImageRace = dropDownImageRace;
    this.email = email;
    this.empty = empty;
    this.ethnicitySpinner = ethnicitySpinner;
    this.ethnicityTextView = ethnicityTextView;
    this.femaleRadioButton = femaleRadioButton;
    this.fieldRequired = fieldRequired;
    this.firstName = firstName;
    this.genderRadioGroup = genderRadioGroup;
    this.group = group;
    this.homeRadioButton = homeRadioButton;
    this.lastName = lastName;
    this.leftRadioButton = leftRadioButton;
    this.maleRadioButton = maleRadioButton;
    this.manufacturerTextView = manufacturerTextView;
    this.middleName = middleName;
    this.mobileRadioButton = mobileRadioButton;
    this.mobileUpdatesCheckbox = mobileUpdatesCheckbox;
    this.otherRadioButton = otherRadioButton;
    this.phone = phone;
    this.phoneTypeRadioGroup = phoneTypeRadioGroup;
    this.preferArmRadioGroup = preferArmRadioGroup;
    this.raceSpinner = raceSpinner;
    this.raceTextView = raceTextView;
    this.rightRadioButton = rightRadioButton;
    this.scrollView = scrollView;
    this.spinnerState = spinnerState;
    this.title = title;
    this.workRadioButton = workRadioButton;
    this.zipcode = zipcode;
  }

  /**
   * A null view model is accepted. The views are refreshed on the next rebind, not during this
   * call.
   */
  public abstract void setViewModel(@Nullable ShopperInformationViewModel viewModel);

  @Nullable
  public ShopperInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies the root's layout params, and the root is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ShopperInfoFragmentBinding>inflateInternal(inflater, R.layout.shopper_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout params from one.
    return ViewDataBinding.<ShopperInfoFragmentBinding>inflateInternal(inflater, R.layout.shopper_info_fragment, null, false, component);
  }

  public static ShopperInfoFragmentBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be the root of an inflated
    // shopper_info_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopperInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from shopper_info_fragment.
    return (ShopperInfoFragmentBinding)bind(component, view, R.layout.shopper_info_fragment);
  }
}
