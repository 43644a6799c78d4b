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

/**
 * Binding of the sign-in screen: the form fields, the buttons and the messages, bound to the fragment, its view model and the sign-in actions.
 */
public abstract class AndAuthSigninFragmentBinding extends ViewDataBinding {
  /**
   * buttonForgotPassword and signupButton are TextViews, not Buttons, unlike the registration
   * screen's signupButton. Code casting them to Button would fail.
   */
  @NonNull
  public final android.widget.TextView buttonForgotPassword;
  @NonNull
  public final android.widget.Button buttonLogin;
  @NonNull
  public final android.widget.TextView customMessage;
  @NonNull
  public final android.widget.EditText editTextEmail;
  @NonNull
  public final android.widget.EditText editTextPassword;
  /**
   * Every view field is set once by the constructor and must be present in the layout.
   */
  @NonNull
  public final android.widget.ImageView imageViewBanner;
  /**
   * The sign-in progress indicator. It is indeterminate, so it shows no amount of progress.
   */
  @NonNull
  public final android.widget.ProgressBar indeterminateBar;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayoutEmail;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayoutPassword;
  @NonNull
  public final android.widget.RelativeLayout rootContent;
  @NonNull
  public final android.widget.ScrollView scrollMain;
  @NonNull
  public final android.view.View sepLine;
  @NonNull
  public final android.widget.TextView signupButton;
  @NonNull
  public final android.widget.TextView textNewToBrand;
  @NonNull
  public final android.widget.TextView textViewPleaseSign;
  /**
   * Shows server-side errors, separate from the field errors shown by the two TextInputLayouts.
   */
  @NonNull
  public final android.widget.TextView textViewServerError;
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.TextView tvFromPwdSentEmail;
  @NonNull
  public final android.widget.TextView tvRightHint;


  /**
   * Three variables feed this screen: the fragment, the view model vm and the sign-in actions.
   * Each is null until its setter is called, and the getters return the last value set.
   */
  @Bindable
  protected com.dornerel.authenticator.signin.ui.LoginFragment mFragment;
  @Bindable
  protected com.dornerel.authenticator.signin.ui.SignInViewModel mVm;
  @Bindable
  protected com.dornerel.authenticator.signin.ui.SignInActions mSigninActions;

  /**
   * Nineteen views arrive positionally. Most are TextViews, so reordering parameters without their
   * callers would still compile and assign views to the wrong fields.
   */
  protected AndAuthSigninFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView buttonForgotPassword,
      android.widget.Button buttonLogin,
      android.widget.TextView customMessage,
      android.widget.EditText editTextEmail,
      android.widget.EditText editTextPassword,
      android.widget.ImageView imageViewBanner,
      android.widget.ProgressBar indeterminateBar,
      com.google.android.material.textfield.TextInputLayout inputLayoutEmail,
      com.google.android.material.textfield.TextInputLayout inputLayoutPassword,
      android.widget.RelativeLayout rootContent,
      android.widget.ScrollView scrollMain,
      android.view.View sepLine,
      android.widget.TextView signupButton,
      android.widget.TextView textNewToBrand,
      android.widget.TextView textViewPleaseSign,
      android.widget.TextView textViewServerError,
      android.widget.TextView title,
      android.widget.TextView tvFromPwdSentEmail,
      android.widget.TextView tvRightHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonLogin = buttonLogin;
    this.customMessage = customMessage;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imageViewBanner = imageViewBanner;
    this.indeterminateBar = indeterminateBar;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.rootContent = rootContent;
    this.scrollMain = scrollMain;
    this.sepLine = sepLine;
    this.signupButton = signupButton;
    this.textNewToBrand = textNewToBrand;
    this.textViewPleaseSign = textViewPleaseSign;
    this.textViewServerError = textViewServerError;
    this.title = title;
    this.tvFromPwdSentEmail = tvFromPwdSentEmail;
    this.tvRightHint = tvRightHint;
  }

  /**
   * Setting any of the three variables schedules a rebind of the views that use it.
   */
  public abstract void setFragment(@Nullable com.dornerel.authenticator.signin.ui.LoginFragment fragment);

  @Nullable
  public com.dornerel.authenticator.signin.ui.LoginFragment getFragment() {
    return mFragment;
  }
  public abstract void setVm(@Nullable com.dornerel.authenticator.signin.ui.SignInViewModel vm);

  @Nullable
  public com.dornerel.authenticator.signin.ui.SignInViewModel getVm() {
    return mVm;
  }
  public abstract void setSigninActions(@Nullable com.dornerel.authenticator.signin.ui.SignInActions signinActions);

  @Nullable
  public com.dornerel.authenticator.signin.ui.SignInActions getSigninActions() {
    return mSigninActions;
  }

  /**
   * The non-deprecated overloads pass the default binding component. The deprecated ones take a
   * component, which may be null.
   */
  @NonNull
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_signin_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach. The layout params of the layout's root element
   * are not applied until the view is added to a parent.
   */
  @NonNull
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_signin_fragment, null, false, component);
  }

  /**
   * The view must come from the and_auth_signin_fragment layout.
   */
  @NonNull
  public static AndAuthSigninFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthSigninFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AndAuthSigninFragmentBinding)bind(component, view, R.layout.and_auth_signin_fragment);
  }
}
