/*
 * Typed handle for the confirmation_location_item layout, holding nine view references and one
 * bindable ConfirmationViewModel. ConfirmationFragmentBinding holds it as locationLayout.
 * getViewModel returns the stored field, while setViewModel is abstract and left to a concrete
 * subclass. The static inflate and bind overloads create or attach the binding, using
 * DataBindingUtil's default component when none is passed.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.ConfirmationViewModel;

/**
 * Unlike the insurance row, this type exposes parentLayout as a public field, so callers can reach
 * that container directly.
 */
public abstract class ConfirmationLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final AppCompatTextView editLocationTextView;

  @NonNull
  public final AppCompatTextView locationTitle;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatImageView scheduleIcon;

  @NonNull
  public final AppCompatTextView scheduleLocation;

  @NonNull
  public final AppCompatImageView scheduleLocationIcon;

  @NonNull
  public final AppCompatTextView scheduleTime;

  /**
   * The row's only bindable input; it has no title, status or description variables of its own.
   */
  @Bindable
  protected ConfirmationViewModel mViewModel;

  /**
   * Stores the views in the order given. Several parameters share a type, such as the two image
   * views and the four text views, so a swapped argument would compile but point a field at the
   * wrong view.
   */
  protected ConfirmationLocationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier6, View dividerLine2,
      AppCompatTextView editLocationTextView, AppCompatTextView locationTitle,
      ConstraintLayout parentLayout, AppCompatImageView scheduleIcon,
      AppCompatTextView scheduleLocation, AppCompatImageView scheduleLocationIcon,
      AppCompatTextView scheduleTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier6 = barrier6;
    this.dividerLine2 = dividerLine2;
    this.editLocationTextView = editLocationTextView;
    this.locationTitle = locationTitle;
    this.parentLayout = parentLayout;
    this.scheduleIcon = scheduleIcon;
    this.scheduleLocation = scheduleLocation;
    this.scheduleLocationIcon = scheduleLocationIcon;
    this.scheduleTime = scheduleTime;
  }

  public abstract void setViewModel(@Nullable ConfirmationViewModel viewModel);

  @Nullable
  public ConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfirmationLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller choose the binding component.
   */
  @NonNull
  @Deprecated
  public static ConfirmationLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmationLocationItemBinding>inflateInternal(inflater, R.layout.confirmation_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmationLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ConfirmationLocationItemBinding>inflateInternal(inflater, R.layout.confirmation_location_item, null, false, component);
  }

  public static ConfirmationLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for confirmation_location_item to this type.
   */
  @Deprecated
  public static ConfirmationLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfirmationLocationItemBinding)bind(component, view, R.layout.confirmation_location_item);
  }
}
