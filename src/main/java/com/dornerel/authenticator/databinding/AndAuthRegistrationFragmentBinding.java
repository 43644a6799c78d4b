package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.registration.ui.RegistrationFragment;
import com.dornerel.authenticator.registration.ui.RegistrationViewModel;

/**
 * Binding of the registration screen, which holds the registration form as the included
 * regContent and the Create-account button below it.
 */
public abstract class AndAuthRegistrationFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included form layout. Its fragment and view model are pushed down by this
   * binding on every rebind.
   */
  @NonNull
  public final AndAuthContentCoreRegistrationBinding regContent;

  @NonNull
  public final android.widget.Button signupButton;

  /**
   * Receives the Create-account click. Null until setFragment is called, and then the click is
   * dropped.
   */
  @Bindable
  protected RegistrationFragment mFragment;

  /**
   * Lower-case setViewmodel here, while the included form uses setViewModel. The two setter names
   * are not interchangeable.
   */
  @Bindable
  protected RegistrationViewModel mViewmodel;

  /**
   * regContent and signupButton are passed positionally, in the order the layout maps them.
   */
  protected AndAuthRegistrationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AndAuthContentCoreRegistrationBinding regContent,
      android.widget.Button signupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regContent = regContent;
    this.signupButton = signupButton;
  }

  public abstract void setFragment(@Nullable RegistrationFragment fragment);

  @Nullable
  public RegistrationFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewmodel(@Nullable RegistrationViewModel viewmodel);

  @Nullable
  public RegistrationViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the view is added to root.
   */
  @NonNull
  public static AndAuthRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AndAuthRegistrationFragmentBinding>inflateInternal(inflater, R.layout.and_auth_registration_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the and_auth_registration_fragment layout.
   */
  @NonNull
  public static AndAuthRegistrationFragmentBinding bind(@NonNull View view) {
    return (AndAuthRegistrationFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_registration_fragment);
  }
}
