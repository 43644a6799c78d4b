/*
 * Base binding type for the arrival-confirmation layout. It exposes the layout's text views, logo
 * image, step progress bar and two included bindings, one for the pickup address and one for the
 * common button, as final fields set once in the constructor. Three bindable variables are kept in
 * protected fields whose setters a subclass supplies: a click handler, an OnTheWayViewModel and
 * the OnTheWayFragment. Static inflate and bind methods create an instance from
 * fragment_dug_arrival_confirmation or from a view already inflated from it.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.horizontalProgressStepBar.HorizontalStepProgressBar;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayClickHandler;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment;
import com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel;

public abstract class FragmentDugArrivalConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonPickupWindowAddressBinding addressLayout;

  @NonNull
  public final AppCompatTextView arrivedStep11;

  @NonNull
  public final AppCompatTextView arrivedStep1Txt;

  @NonNull
  public final AppCompatTextView arrivedStep2;

  @NonNull
  public final AppCompatTextView arrivedStepsTitle;

  @NonNull
  public final CommonButtonLayoutBinding btnShareEtaRoot;

  @NonNull
  public final ImageView imageViewDugLogo;

  @NonNull
  public final HorizontalStepProgressBar progress;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected OnTheWayClickHandler mHandler;

  @Bindable
  protected OnTheWayViewModel mVm;

  @Bindable
  protected OnTheWayFragment mFragment;

  /**
   * The arguments come in the order the subclass reads them from its bindings array;
   * _localFieldCount sets the number of observable slots.
   */
  protected FragmentDugArrivalConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonPickupWindowAddressBinding addressLayout,
      AppCompatTextView arrivedStep11, AppCompatTextView arrivedStep1Txt,
      AppCompatTextView arrivedStep2, AppCompatTextView arrivedStepsTitle,
      CommonButtonLayoutBinding btnShareEtaRoot, ImageView imageViewDugLogo,
      HorizontalStepProgressBar progress, AppCompatTextView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    // Each included binding is linked to this one as its container as soon as it is stored; the
    // button binding gets the same treatment below.
    setContainedBinding(this.addressLayout);
    this.arrivedStep11 = arrivedStep11;
    this.arrivedStep1Txt = arrivedStep1Txt;
    this.arrivedStep2 = arrivedStep2;
    this.arrivedStepsTitle = arrivedStepsTitle;
    this.btnShareEtaRoot = btnShareEtaRoot;
    setContainedBinding(this.btnShareEtaRoot);
    this.imageViewDugLogo = imageViewDugLogo;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Implemented by the subclass; getHandler returns the last stored handler, or null before one is
   * set.
   */
  public abstract void setHandler(@Nullable OnTheWayClickHandler handler);

  @Nullable
  public OnTheWayClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Implemented by the subclass; getVm returns mVm as stored.
   */
  public abstract void setVm(@Nullable OnTheWayViewModel vm);

  @Nullable
  public OnTheWayViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the subclass; getFragment returns mFragment as stored, which is null until it
   * is set.
   */
  public abstract void setFragment(@Nullable OnTheWayFragment fragment);

  @Nullable
  public OnTheWayFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root supplies only layout
   * parameters.
   */
  @NonNull
  public static FragmentDugArrivalConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit component and the layout id to inflateInternal, which does the inflation
   * and builds the binding.
   */
  @NonNull
  @Deprecated
  public static FragmentDugArrivalConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDugArrivalConfirmationBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_confirmation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static FragmentDugArrivalConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDugArrivalConfirmationBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_confirmation, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static FragmentDugArrivalConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugArrivalConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from fragment_dug_arrival_confirmation.
    return (FragmentDugArrivalConfirmationBinding)bind(component, view, R.layout.fragment_dug_arrival_confirmation);
  }
}
