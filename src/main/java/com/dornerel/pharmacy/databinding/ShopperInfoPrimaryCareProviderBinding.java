package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel;

/**
 * Binding of the primary care provider part of the shopper information form.
 */
public abstract class ShopperInfoPrimaryCareProviderBinding extends ViewDataBinding {
  /**
   * This has the same name as a field of ShopperInfoFragmentBinding, but it refers to the view in
   * shopper_info_primary_care_provider, not the one in the form.
   */
  @NonNull
  public final ImageView dropDowImage;

  /**
   * Like dropDowImage, this is the view from this layout, separate from the form's field of the
   * same name.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final RadioButton noRadioButton;

  @NonNull
  public final FormEditText primaryCareCity;

  @NonNull
  public final FormEditText primaryCarePhone;

  @NonNull
  public final FormEditText primaryCareProviderAddress;

  @NonNull
  public final FormEditText primaryCareProviderName;

  /**
   * yesRadioButton and noRadioButton are held as separate fields. Reading the choice through the
   * group or through a button gives the same state only if the layout puts them in this group.
   */
  @NonNull
  public final RadioGroup primaryCareRadioGroup;

  @NonNull
  public final FormEditText primaryCareZipCode;

  @NonNull
  public final AppCompatTextView providerStateTextView;

  @NonNull
  public final AppCompatSpinner spinnerPrimaryState;

  @NonNull
  public final RadioButton yesRadioButton;

  /**
   * This is the same type as the form binding's view model. Nothing here makes the two bindings
   * share one instance; each must be set.
   */
  @Bindable
  protected ShopperInformationViewModel mViewModel;

  /**
   * The parameters are in alphabetical order of view id, and the subclass must pass views in that
   * order. The seven FormEditText fields are especially easy to swap without a compile error.
   */
  protected ShopperInfoPrimaryCareProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dropDowImage,
      View empty,
      RadioButton noRadioButton,
      FormEditText primaryCareCity,
      FormEditText primaryCarePhone,
      FormEditText primaryCareProviderAddress,
      FormEditText primaryCareProviderName,
      RadioGroup primaryCareRadioGroup,
      FormEditText primaryCareZipCode,
      AppCompatTextView providerStateTextView,
      AppCompatSpinner spinnerPrimaryState,
      RadioButton yesRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDowImage = dropDowImage;
    this.empty = empty;
    this.noRadioButton = noRadioButton;
    this.primaryCareCity = primaryCareCity;
    this.primaryCarePhone = primaryCarePhone;
    this.primaryCareProviderAddress = primaryCareProviderAddress;
    this.primaryCareProviderName = primaryCareProviderName;
    this.primaryCareRadioGroup = primaryCareRadioGroup;
    this.primaryCareZipCode = primaryCareZipCode;
    this.providerStateTextView = providerStateTextView;
    this.spinnerPrimaryState = spinnerPrimaryState;
    this.yesRadioButton = yesRadioButton;
  }

  /**
   * Accepts null. The views change on the next rebind, not during this call.
   */
  public abstract void setViewModel(@Nullable ShopperInformationViewModel viewModel);

  @Nullable
  public ShopperInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params, and the root is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<ShopperInfoPrimaryCareProviderBinding>inflateInternal(inflater, R.layout.shopper_info_primary_care_provider, root, attachToRoot, component);
  }

  @NonNull
  public static ShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must attach the root itself.
    return ViewDataBinding.<ShopperInfoPrimaryCareProviderBinding>inflateInternal(inflater, R.layout.shopper_info_primary_care_provider, null, false, component);
  }

  public static ShopperInfoPrimaryCareProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopperInfoPrimaryCareProviderBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from shopper_info_primary_care_provider.
    return (ShopperInfoPrimaryCareProviderBinding)bind(component, view, R.layout.shopper_info_primary_care_provider);
  }
}
