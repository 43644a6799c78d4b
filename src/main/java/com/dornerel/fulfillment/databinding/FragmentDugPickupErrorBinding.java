/*
 * Binds the fragment_dug_pickup_error layout. It exposes the included button layout's binding, an
 * ImageView and a title TextView as final fields, and holds a bindable
 * DugArrivalSuccessAndErrorClickHandler. A subclass implements setHandler and the view updates.
 * The static inflate and bind methods create or look up the binding for this layout through
 * ViewDataBinding, using the default component unless one is passed.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler;

public abstract class FragmentDugPickupErrorBinding extends ViewDataBinding {
  @NonNull
  public final CommonButtonLayoutBinding cardViewButtonLayout;

  @NonNull
  public final ImageView imageViewDug;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Written by the subclass setHandler. getHandler returns null until a handler is set.
   */
  @Bindable
  protected DugArrivalSuccessAndErrorClickHandler mHandler;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots. The views
   * come from the inflated layout.
   */
  protected FragmentDugPickupErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButtonLayoutBinding cardViewButtonLayout, ImageView imageViewDug,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewButtonLayout = cardViewButtonLayout;
    // Registers the included button binding as a child of this binding.
    setContainedBinding(this.cardViewButtonLayout);
    this.imageViewDug = imageViewDug;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setHandler(@Nullable DugArrivalSuccessAndErrorClickHandler handler);

  @Nullable
  public DugArrivalSuccessAndErrorClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentDugPickupErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. root supplies layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugPickupErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentDugPickupErrorBinding>inflateInternal(inflater, R.layout.fragment_dug_pickup_error, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDugPickupErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugPickupErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return ViewDataBinding.<FragmentDugPickupErrorBinding>inflateInternal(inflater, R.layout.fragment_dug_pickup_error, null, false, bindingComponent);
  }

  public static FragmentDugPickupErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugPickupErrorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_dug_pickup_error.
    return (FragmentDugPickupErrorBinding)bind(bindingComponent, view, R.layout.fragment_dug_pickup_error);
  }
}
