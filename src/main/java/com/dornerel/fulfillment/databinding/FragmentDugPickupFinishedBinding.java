/*
 * Declares the view fields and the handler variable for the pickup finished layout, plus static
 * inflate and bind factories that build a binding from that layout. The concrete subclass supplies
 * the views through the constructor and implements setHandler. Callers obtain instances through
 * these factories.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.horizontalProgressStepBar.HorizontalStepProgressBar;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler;

public abstract class FragmentDugPickupFinishedBinding extends ViewDataBinding {
  @NonNull
  public final CommonButtonLayoutBinding cardViewButtonLayout;

  @NonNull
  public final HorizontalStepProgressBar horizontalStepProgressBar;

  @NonNull
  public final ImageView imageViewGreenCheck;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewThanksForShopping;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Read when the button is clicked; it stays null until setHandler is called.
   */
  @Bindable
  protected DugArrivalSuccessAndErrorClickHandler mHandler;

  protected FragmentDugPickupFinishedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButtonLayoutBinding cardViewButtonLayout,
      HorizontalStepProgressBar horizontalStepProgressBar, ImageView imageViewGreenCheck,
      ScrollView scrollView, TextView textViewSubTitle, TextView textViewThanksForShopping,
      TextView textViewTitle) {
    // Passes the count of locally watched fields on to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewButtonLayout = cardViewButtonLayout;
    // Registers the included button binding as contained in this one, so rebind requests from it
    // go through this binding.
    setContainedBinding(this.cardViewButtonLayout);
    this.horizontalStepProgressBar = horizontalStepProgressBar;
    this.imageViewGreenCheck = imageViewGreenCheck;
    this.scrollView = scrollView;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewThanksForShopping = textViewThanksForShopping;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implemented by the subclass, which stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setHandler(@Nullable DugArrivalSuccessAndErrorClickHandler Handler);

  @Nullable
  public DugArrivalSuccessAndErrorClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentDugPickupFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugPickupFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_dug_pickup_finished. root gives the layout params and becomes the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentDugPickupFinishedBinding>inflateInternal(inflater, R.layout.fragment_dug_pickup_finished, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDugPickupFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugPickupFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentDugPickupFinishedBinding>inflateInternal(inflater, R.layout.fragment_dug_pickup_finished, null, false, component);
  }

  public static FragmentDugPickupFinishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugPickupFinishedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one, and casts the
    // result to this type.
    return (FragmentDugPickupFinishedBinding)bind(component, view, R.layout.fragment_dug_pickup_finished);
  }
}
