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
 * Binding of the expired reset-link screen: the email field and the button that sends a new link.
 */
public abstract class AndAuthResetPasswordExpiredFragmentBinding extends ViewDataBinding {
  /**
   * All four views are set once by the constructor and must be present in the layout.
   */
  @NonNull
  public final android.widget.TextView descriptionTextView;
  /**
   * A custom form field, not a plain EditText. Code casting it to another field type would fail.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText emailEditText;
  @NonNull
  public final android.widget.Button nextButton;
  @NonNull
  public final android.widget.TextView titleTextView;


  /**
   * Null until setResetPasswordViewModel is called. The getter returns the last value set.
   */
  @Bindable
  protected com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel mResetPasswordViewModel;

  /**
   * Views arrive positionally. Both TextViews share a type, so swapping descriptionTextView and
   * titleTextView would compile and bind the wrong views.
   */
  protected AndAuthResetPasswordExpiredFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView descriptionTextView,
      com.dornerel.coreui.customviews.FormEditText emailEditText,
      android.widget.Button nextButton,
      android.widget.TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.emailEditText = emailEditText;
    this.nextButton = nextButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setResetPasswordViewModel(@Nullable com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel resetPasswordViewModel);

  @Nullable
  public com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel getResetPasswordViewModel() {
    return mResetPasswordViewModel;
  }

  /**
   * The non-deprecated overloads pass the default binding component. The deprecated ones take a
   * component, which may be null.
   */
  @NonNull
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthResetPasswordExpiredFragmentBinding>inflateInternal(inflater, R.layout.and_auth_reset_password_expired_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach. The layout params of the layout's root element
   * are not applied until the view is added to a parent.
   */
  @NonNull
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthResetPasswordExpiredFragmentBinding>inflateInternal(inflater, R.layout.and_auth_reset_password_expired_fragment, null, false, component);
  }

  /**
   * The view must come from the and_auth_reset_password_expired_fragment layout.
   */
  @NonNull
  public static AndAuthResetPasswordExpiredFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthResetPasswordExpiredFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AndAuthResetPasswordExpiredFragmentBinding)bind(component, view, R.layout.and_auth_reset_password_expired_fragment);
  }
}
