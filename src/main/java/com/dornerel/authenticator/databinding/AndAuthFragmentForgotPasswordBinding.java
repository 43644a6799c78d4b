/*
 * Declares the views and the single bindable forgot-password view model for the forgot-password
 * screen, along with static methods that inflate that layout or attach to an already inflated
 * view. Of the five views, the email input is the custom FormEditText and the next button is a
 * plain Button. The concrete subclass implements setForgotPasswordViewModel and all binding work.
 * The constructor only stores the views handed to it, and the overloads without a component pass
 * the default component to the deprecated ones.
 */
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
import com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel;
import com.dornerel.coreui.customviews.FormEditText;

public abstract class AndAuthFragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final FormEditText emailAddress;

  @NonNull
  public final TextView forgetPasswordHeader;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final Button nextBtn;

  /**
   * Null until setForgotPasswordViewModel runs; the getter returns this field directly.
   */
  @Bindable
  protected ForgotPasswordViewModel mForgotPasswordViewModel;

  /**
   * The view arguments arrive in declaration order and are stored in the fields of the same name.
   */
  protected AndAuthFragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerImg, FormEditText emailAddress,
      TextView forgetPasswordHeader, TextView forgetPasswordText, Button nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImg = bannerImg;
    this.emailAddress = emailAddress;
    this.forgetPasswordHeader = forgetPasswordHeader;
    this.forgetPasswordText = forgetPasswordText;
    this.nextBtn = nextBtn;
  }

  public abstract void setForgotPasswordViewModel(
      @Nullable ForgotPasswordViewModel forgotPasswordViewModel);

  @Nullable
  public ForgotPasswordViewModel getForgotPasswordViewModel() {
    return mForgotPasswordViewModel;
  }

  @NonNull
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding the library creates for that layout.
    return ViewDataBinding.<AndAuthFragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.and_auth_fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds the root view.
    return ViewDataBinding.<AndAuthFragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.and_auth_fragment_forgot_password, null, false, component);
  }

  @NonNull
  public static AndAuthFragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the layout using a DataBindingComponent passed as an Object. Prefer
   * {@link #bind(View)} unless supplying a custom DataBindingComponent.
   */
  @Deprecated
  public static AndAuthFragmentForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding class from the layout id, hence the cast.
    return (AndAuthFragmentForgotPasswordBinding)bind(component, view, R.layout.and_auth_fragment_forgot_password);
  }
}
