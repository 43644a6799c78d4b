/*
 * Declares the view references and two bindable variables, a registration view model and the
 * fragment that hosts it, for the registration content layout, together with static entry points
 * that inflate or attach that layout. A concrete subclass supplies the two setters and the binding
 * logic; this class's constructor only stores the views it is handed. The inflate and bind
 * overloads without a component forward to the deprecated ones with the library's default
 * component. Those overloads pass the layout id to the library's inflate or bind routines, which
 * build the matching binding.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.registration.ui.RegistrationFragment;
import com.dornerel.authenticator.registration.ui.RegistrationViewModel;
import com.dornerel.coreui.customviews.FormEditText;

public abstract class AndAuthContentCoreRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPrivacy;

  @NonNull
  public final TextView buttonPrivacyRulesText;

  @NonNull
  public final TextView buttonTerms;

  @NonNull
  public final TextView checkboxTerms;

  @NonNull
  public final LinearLayout checkboxTermsLayout;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final ScrollView scrollMain;

  /**
   * The five form inputs use the custom FormEditText view rather than a plain EditText.
   */
  @NonNull
  public final FormEditText tvEmailAddress;

  @NonNull
  public final FormEditText tvFirstName;

  @NonNull
  public final FormEditText tvLastName;

  @NonNull
  public final FormEditText tvPassword;

  @NonNull
  public final FormEditText tvPhoneNumOrCC;

  /**
   * Bindable variables are meant to change only through the abstract setters, so the subclass can
   * mark them dirty and request a rebind; until a setter runs, the getters return null.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  @Bindable
  protected RegistrationFragment mFragment;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; each view
   * argument is stored in the field of the same name.
   */
  protected AndAuthContentCoreRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonPrivacy, TextView buttonPrivacyRulesText,
      TextView buttonTerms, TextView checkboxTerms, LinearLayout checkboxTermsLayout,
      LinearLayout layoutPrivacy, RelativeLayout rootContent, ScrollView scrollMain,
      FormEditText tvEmailAddress, FormEditText tvFirstName, FormEditText tvLastName,
      FormEditText tvPassword, FormEditText tvPhoneNumOrCC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrivacy = buttonPrivacy;
    this.buttonPrivacyRulesText = buttonPrivacyRulesText;
    this.buttonTerms = buttonTerms;
    this.checkboxTerms = checkboxTerms;
    this.checkboxTermsLayout = checkboxTermsLayout;
    this.layoutPrivacy = layoutPrivacy;
    this.rootContent = rootContent;
    this.scrollMain = scrollMain;
    this.tvEmailAddress = tvEmailAddress;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPassword = tvPassword;
    this.tvPhoneNumOrCC = tvPhoneNumOrCC;
  }

  /**
   * The implementation decides which dirty bit this sets and which views it refreshes.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable RegistrationFragment fragment);

  @Nullable
  public RegistrationFragment getFragment() {
    return mFragment;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated view is added to root, when false
   * root only supplies layout parameters.
   */
  @NonNull
  public static AndAuthContentCoreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthContentCoreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library creates for
    // it.
    return ViewDataBinding.<AndAuthContentCoreRegistrationBinding>inflateInternal(inflater, R.layout.and_auth_content_core_registration, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthContentCoreRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthContentCoreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<AndAuthContentCoreRegistrationBinding>inflateInternal(inflater, R.layout.and_auth_content_core_registration, null, false, component);
  }

  @NonNull
  public static AndAuthContentCoreRegistrationBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the layout using a DataBindingComponent passed as an Object. Prefer
   * {@link #bind(View)} unless supplying a custom DataBindingComponent.
   */
  @Deprecated
  public static AndAuthContentCoreRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the layout id, so the result is cast to this type.
    return (AndAuthContentCoreRegistrationBinding)bind(component, view, R.layout.and_auth_content_core_registration);
  }
}
