/*
 * Declares the binding for one vaccine time slot item: a single button view plus three bindable
 * variables, the scheduler view model, the slot's VaccinationTimeModel and an int position.
 * Instances come from inflate or bind with R.layout.vaccine_time_slot, and a subclass implements
 * the three abstract setters.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.VaccinationTimeModel;
import com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel;

public abstract class VaccineTimeSlotBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view a subclass located in the inflated tree.
   */
  @NonNull
  public final AppCompatButton itemParentLayout;

  /**
   * The getters return the last value set. The two object variables are null and position is 0
   * until a setter runs.
   */
  @Bindable
  protected VaccineSchedulerViewModel mVaccineSchedulerViewModel;

  @Bindable
  protected VaccinationTimeModel mVaccineTimeSlotModel;

  @Bindable
  protected int mPosition;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the button is stored unchanged.
   */
  protected VaccineTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton itemParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParentLayout = itemParentLayout;
  }

  public abstract void setVaccineSchedulerViewModel(
      @Nullable VaccineSchedulerViewModel vaccineSchedulerViewModel);

  @Nullable
  public VaccineSchedulerViewModel getVaccineSchedulerViewModel() {
    return mVaccineSchedulerViewModel;
  }

  public abstract void setVaccineTimeSlotModel(@Nullable VaccinationTimeModel vaccineTimeSlotModel);

  @Nullable
  public VaccinationTimeModel getVaccineTimeSlotModel() {
    return mVaccineTimeSlotModel;
  }

  /**
   * A subclass decides whether setting the position schedules a rebind.
   */
  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * The default-component overloads delegate to the variants that take a component. Those inflate
   * R.layout.vaccine_time_slot through inflateInternal, and the single-argument form inflates with
   * no parent and without attaching.
   */
  @NonNull
  public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaccineTimeSlotBinding>inflateInternal(inflater, R.layout.vaccine_time_slot, root, attachToRoot, component);
  }

  @NonNull
  public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VaccineTimeSlotBinding>inflateInternal(inflater, R.layout.vaccine_time_slot, null, false, component);
  }

  /**
   * bind wraps an existing view of this layout rather than inflating a new one. The cast relies on
   * the view actually coming from this layout.
   */
  public static VaccineTimeSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VaccineTimeSlotBinding bind(@NonNull View view, @Nullable Object component) {
    return (VaccineTimeSlotBinding)bind(component, view, R.layout.vaccine_time_slot);
  }
}
