/*
 * Declares the binding type for the fragment_edit_store_phone_number layout. It holds the two
 * phone FormEditText fields, the header text, the included save-button binding and the scroll
 * view, plus a bindable view model and fragment. Subclasses implement the two setters. The static
 * inflate and bind methods resolve the layout through ViewDataBinding and return its concrete
 * binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment;
import com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel;

public abstract class FragmentEditStorePhoneNumberBinding extends ViewDataBinding {

  @NonNull
  public final FormEditText confirmPhoneEditText;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final BtnCheckoutSaveMvvmBinding llBottomSave;

  @NonNull
  public final FormEditText phoneEditText;

  @NonNull
  public final ScrollView svLayout;

  /**
   * Returned by getViewModel; the subclass fills it in through setViewModel.
   */
  @Bindable
  protected EditStorePhoneNumberViewModel mViewModel;

  @Bindable
  protected EditStorePhoneNumberFragment mFragment;

  protected FragmentEditStorePhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormEditText confirmPhoneEditText, TextView headerTitleText,
      BtnCheckoutSaveMvvmBinding llBottomSave, FormEditText phoneEditText, ScrollView svLayout) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPhoneEditText = confirmPhoneEditText;
    this.headerTitleText = headerTitleText;
    this.llBottomSave = llBottomSave;
    // Registers the include as a child binding of this one.
    setContainedBinding(this.llBottomSave);
    this.phoneEditText = phoneEditText;
    this.svLayout = svLayout;
  }

  public abstract void setViewModel(@Nullable EditStorePhoneNumberViewModel viewModel);

  public abstract void setFragment(@Nullable EditStorePhoneNumberFragment fragment);

  @Nullable
  public EditStorePhoneNumberViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public EditStorePhoneNumberFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot true the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentEditStorePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_store_phone_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditStorePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_store_phone_number, null, false, component);
  }

  @NonNull
  public static FragmentEditStorePhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditStorePhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast expects the view to come from
    // fragment_edit_store_phone_number.
    return (FragmentEditStorePhoneNumberBinding)bind(component, view, R.layout.fragment_edit_store_phone_number);
  }
}
