package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel;

/**
 * Binding of the reset-email-sent screen: the banner, the message and the way back to sign-in.
 */
public abstract class AndAuthPasswordResetSentFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the inflated layout, like the banner and title.
   */
  @NonNull
  public final Button buttonBackToSignIn;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until setResetPasswordViewModel is called. The banner and the back button's action both
   * read this field.
   */
  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  protected AndAuthPasswordResetSentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonBackToSignIn, ImageView imageViewBanner,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToSignIn = buttonBackToSignIn;
    this.imageViewBanner = imageViewBanner;
    this.titleTextView = titleTextView;
  }

  /**
   * Setting this replaces the observed view model and schedules a rebind of the banner.
   */
  public abstract void setResetPasswordViewModel(
      @Nullable ResetPasswordViewModel resetPasswordViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPasswordViewModel() {
    return mResetPasswordViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the view is added to root.
   */
  @NonNull
  public static AndAuthPasswordResetSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AndAuthPasswordResetSentFragmentBinding>inflateInternal(inflater, R.layout.and_auth_password_reset_sent_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the and_auth_password_reset_sent_fragment layout.
   */
  @NonNull
  public static AndAuthPasswordResetSentFragmentBinding bind(@NonNull View view) {
    return (AndAuthPasswordResetSentFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_password_reset_sent_fragment);
  }
}
