/*
 * Exposes the views of the fragment_arrival_confirmation_code layout as final fields. It also
 * holds two layout variables, a call-store click handler and the confirmation-code view model,
 * which drive the layout's bindings. Callers get an instance from an inflate overload, which
 * builds the view tree from the layout, or from bind, which wraps a tree that already exists. Both
 * paths yield a concrete subclass that implements the two setters and the binding pass. The
 * included button layout is held as its own binding and registered as a child, so its updates and
 * lifecycle follow this one.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dornerel.coreui.customviews.horizontalProgressStepBar.HorizontalStepProgressBar;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.confirmationcode.OnCallStoreClickHandler;
import com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel;

/**
 * Abstract because writing a variable must also flag it for the next binding pass, and that work
 * belongs to the concrete subclass.
 */
public abstract class FragmentArrivalConfirmationCodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView associateBringOrderTextview;

  @NonNull
  public final HorizontalStepProgressBar codeConfirmProgressBar;

  /**
   * This is the binding of an included layout, not a view; its root view sits inside this layout's
   * tree.
   */
  @NonNull
  public final CommonButtonLayoutBinding codeConfirmationButton;

  @NonNull
  public final MaterialTextView confirmationCodeTextview;

  @NonNull
  public final View grayBackgroundConfirmationCodeView;

  @NonNull
  public final MaterialTextView haveYourTrunkOpenTextview;

  @NonNull
  public final MaterialTextView holdYourPhoneTextview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView weKnowYouArrivedTextview;

  @NonNull
  public final MaterialTextView yourWaitTimeTextview;

  /**
   * Read back by getHandler; setHandler is abstract, so every write goes through the concrete
   * binding.
   */
  @Bindable
  protected OnCallStoreClickHandler mHandler;

  @Bindable
  protected ArrivalConfirmationCodeViewModel mViewModel;

  /**
   * Receives views that the caller has already located, in the fixed order of this parameter list.
   * _localFieldCount sizes the table of objects that the subclass observes for changes.
   */
  protected FragmentArrivalConfirmationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView associateBringOrderTextview, HorizontalStepProgressBar codeConfirmProgressBar,
      CommonButtonLayoutBinding codeConfirmationButton, MaterialTextView confirmationCodeTextview,
      View grayBackgroundConfirmationCodeView, MaterialTextView haveYourTrunkOpenTextview,
      MaterialTextView holdYourPhoneTextview, ScrollView scrollView,
      MaterialTextView weKnowYouArrivedTextview, MaterialTextView yourWaitTimeTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.associateBringOrderTextview = associateBringOrderTextview;
    this.codeConfirmProgressBar = codeConfirmProgressBar;
    this.codeConfirmationButton = codeConfirmationButton;
    // Registers the included binding as a child, so its pending bindings and lifecycle owner can
    // be driven from this binding.
    setContainedBinding(this.codeConfirmationButton);
    this.confirmationCodeTextview = confirmationCodeTextview;
    this.grayBackgroundConfirmationCodeView = grayBackgroundConfirmationCodeView;
    this.haveYourTrunkOpenTextview = haveYourTrunkOpenTextview;
    this.holdYourPhoneTextview = holdYourPhoneTextview;
    this.scrollView = scrollView;
    this.weKnowYouArrivedTextview = weKnowYouArrivedTextview;
    this.yourWaitTimeTextview = yourWaitTimeTextview;
  }

  public abstract void setHandler(@Nullable OnCallStoreClickHandler handler);

  @Nullable
  public OnCallStoreClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable ArrivalConfirmationCodeViewModel viewModel);

  @Nullable
  public ArrivalConfirmationCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout parameters are applied to
   * the root; the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentArrivalConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit binding component, which is handed to
   * inflateInternal in place of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentArrivalConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArrivalConfirmationCodeBinding>inflateInternal(inflater, R.layout.fragment_arrival_confirmation_code, null, false, component);
  }

  /**
   * Passing the future container with attachToRoot false lets the root's layout parameters be
   * resolved against it while the caller still adds the view later.
   */
  @NonNull
  public static FragmentArrivalConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArrivalConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArrivalConfirmationCodeBinding>inflateInternal(inflater, R.layout.fragment_arrival_confirmation_code, root, attachToRoot, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from
   * fragment_arrival_confirmation_code, because the lookup is keyed by that layout and the result
   * is cast to this type.
   */
  @NonNull
  public static FragmentArrivalConfirmationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArrivalConfirmationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentArrivalConfirmationCodeBinding)bind(component, view, R.layout.fragment_arrival_confirmation_code);
  }
}
