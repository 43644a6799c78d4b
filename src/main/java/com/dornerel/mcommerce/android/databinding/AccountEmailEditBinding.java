/*
 * Binding for the account_email_edit layout: it holds the layout's email, confirm-email, scroll
 * and nested save-button views as final fields, plus a fragment and view model for the layout's
 * expressions. The setters for those two are abstract and a concrete subclass supplies them, while
 * the getters return what was last stored. The static inflate and bind methods create an instance
 * either by inflating the layout or by binding a view already inflated from it, using the default
 * binding component unless one is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.AccountEmailEditFragment;
import com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel;

public abstract class AccountEmailEditBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText editConfirmEmailAddress;

  @NonNull
  public final FormEditText editEmailAddress;

  @NonNull
  public final BtnCheckoutSaveMvvmBinding llBottomSave;

  @NonNull
  public final ScrollView svLayout;

  /**
   * Stays null until the subclass's setFragment stores a value; getFragment returns it as is.
   */
  @Bindable
  protected AccountEmailEditFragment mFragment;

  @Bindable
  protected AccountEmailViewModel mViewModel;

  protected AccountEmailEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormEditText editConfirmEmailAddress, FormEditText editEmailAddress,
      BtnCheckoutSaveMvvmBinding llBottomSave, ScrollView svLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editConfirmEmailAddress = editConfirmEmailAddress;
    this.editEmailAddress = editEmailAddress;
    this.llBottomSave = llBottomSave;
    // Marks llBottomSave as contained in this binding, so its pending bindings are executed
    // through this binding.
    setContainedBinding(this.llBottomSave);
    this.svLayout = svLayout;
  }

  public abstract void setFragment(@Nullable AccountEmailEditFragment fragment);

  @Nullable
  public AccountEmailEditFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable AccountEmailViewModel viewModel);

  @Nullable
  public AccountEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountEmailEditBinding>inflateInternal(inflater, R.layout.account_email_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and the caller must add it.
    return ViewDataBinding.<AccountEmailEditBinding>inflateInternal(inflater, R.layout.account_email_edit, null, false, component);
  }

  public static AccountEmailEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AccountEmailEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from account_email_edit, since that layout id is passed for the lookup
    // and the result is cast.
    return (AccountEmailEditBinding)bind(component, view, R.layout.account_email_edit);
  }
}
