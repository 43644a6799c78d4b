/*
 * Data binding class for the subscription landing layout. It holds a direct reference to each view
 * in the layout, assigned once in the constructor, plus two bindable variables, a fragment and a
 * view model. A concrete subclass implements the setters for those variables. Callers get an
 * instance from the static inflate or bind methods, which all resolve to the
 * fragment_subscription_landing layout, and then set the fragment and view model that binding
 * expressions read. The included save-button binding is registered as contained, so it is driven
 * by this binding rather than on its own.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.DeliverySubscriptionSignUpFragment;
import com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel;
import com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView;

/**
 * Abstract because only the storage and getters for the two variables live here; setFragment and
 * setViewModel are left to a subclass.
 */
public abstract class FragmentSubscriptionLandingBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView creditCardText;

  @NonNull
  public final TextView cvvText;

  @NonNull
  public final ImageView faqArrowImage;

  @NonNull
  public final ConstraintLayout faqConstraintLayout;

  @NonNull
  public final ButtonAnnouncingTextView faqText;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView inlineErrors;

  @NonNull
  public final BtnCheckoutSaveMvvmBinding layoutSave;

  @NonNull
  public final ImageView paymentArrowImage;

  @NonNull
  public final ConstraintLayout paymentConstraintLayout;

  @NonNull
  public final View paymentError;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final ImageView termsArrowImage;

  @NonNull
  public final ConstraintLayout termsConstraintLayout;

  @NonNull
  public final ButtonAnnouncingTextView termsText;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Returned by getFragment and written only through the subclass's setFragment; it stays null
   * until that setter runs.
   */
  @Bindable
  protected DeliverySubscriptionSignUpFragment mFragment;

  /**
   * Same arrangement as mFragment: getViewModel reads it and the abstract setViewModel writes it.
   * It is null before the first set.
   */
  @Bindable
  protected DeliverySubscriptionViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding; _localFieldCount tells the library
   * how many observable local fields this binding tracks.
   */
  protected FragmentSubscriptionLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier2, CheckBox checkBox, RelativeLayout container,
      TextView creditCardText, TextView cvvText, ImageView faqArrowImage,
      ConstraintLayout faqConstraintLayout, ButtonAnnouncingTextView faqText, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, TextView inlineErrors,
      BtnCheckoutSaveMvvmBinding layoutSave, ImageView paymentArrowImage,
      ConstraintLayout paymentConstraintLayout, View paymentError, TextView paymentTitle,
      TextView subscriptionTitle, ImageView termsArrowImage, ConstraintLayout termsConstraintLayout,
      ButtonAnnouncingTextView termsText, View view2, View view3, View view4, View view5, View view6,
      View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.checkBox = checkBox;
    this.container = container;
    this.creditCardText = creditCardText;
    this.cvvText = cvvText;
    this.faqArrowImage = faqArrowImage;
    this.faqConstraintLayout = faqConstraintLayout;
    this.faqText = faqText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.inlineErrors = inlineErrors;
    this.layoutSave = layoutSave;
    // Marks the included layout's binding as a child of this one, so its pending bindings run
    // during this binding's execution pass.
    setContainedBinding(this.layoutSave);
    this.paymentArrowImage = paymentArrowImage;
    this.paymentConstraintLayout = paymentConstraintLayout;
    this.paymentError = paymentError;
    this.paymentTitle = paymentTitle;
    this.subscriptionTitle = subscriptionTitle;
    this.termsArrowImage = termsArrowImage;
    this.termsConstraintLayout = termsConstraintLayout;
    this.termsText = termsText;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * Nullable per the annotation, so a caller may clear the fragment by passing null.
   */
  public abstract void setFragment(@Nullable DeliverySubscriptionSignUpFragment fragment);

  @Nullable
  public DeliverySubscriptionSignUpFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable DeliverySubscriptionViewModel viewModel);

  @Nullable
  public DeliverySubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubscriptionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component. As with LayoutInflater, when
    // attachToRoot is false, root only supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding the library creates for
    // it, typed here by the explicit type argument.
    return ViewDataBinding.<FragmentSubscriptionLandingBinding>inflateInternal(inflater, R.layout.fragment_subscription_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless variant: the view is inflated with no container, so it gets no layout
    // parameters from a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false attachToRoot, matching the parentless overload above.
    return ViewDataBinding.<FragmentSubscriptionLandingBinding>inflateInternal(inflater, R.layout.fragment_subscription_landing, null, false, component);
  }

  public static FragmentSubscriptionLandingBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated instead of inflating a new one; the default
    // component is used as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionLandingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed along lets the library pick the binding class for the view. The cast
    // relies on that layout mapping to this type.
    return (FragmentSubscriptionLandingBinding)bind(component, view, R.layout.fragment_subscription_landing);
  }
}
