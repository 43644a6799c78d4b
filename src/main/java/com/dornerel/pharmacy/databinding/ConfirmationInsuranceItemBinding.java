/*
 * Typed handle for the confirmation_insurance_item layout. It holds five view fields and four
 * bindable variables: a content description, a completed flag, a title and the
 * ConfirmationViewModel. Each getter returns its stored field, while each matching setter is
 * abstract so that a concrete subclass stores the value and schedules the view update. The static
 * inflate and bind overloads use DataBindingUtil's default component when none is given.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.ConfirmationViewModel;

/**
 * ConfirmationFragmentBinding uses this type twice, as insurance and as medicalQuestionnaire, so
 * each instance holds its own variable values.
 */
public abstract class ConfirmationInsuranceItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final AppCompatTextView editInsuranceTextView;

  @NonNull
  public final AppCompatTextView insuranceTitle;

  @NonNull
  public final AppCompatTextView statusComplete;

  @Bindable
  protected String mContentDescription;

  /**
   * A boxed Boolean, so it may be null; the implementation unboxes null as false and shows the
   * incomplete text.
   */
  @Bindable
  protected Boolean mCompletedStatus;

  @Bindable
  protected String mTitle;

  @Bindable
  protected ConfirmationViewModel mViewModel;

  /**
   * ConfirmationInsuranceItemBindingImpl passes 1 as _localFieldCount, for its single observed
   * variable, the view model.
   */
  protected ConfirmationInsuranceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier3, View dividerLine2,
      AppCompatTextView editInsuranceTextView, AppCompatTextView insuranceTitle,
      AppCompatTextView statusComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier3 = barrier3;
    this.dividerLine2 = dividerLine2;
    this.editInsuranceTextView = editInsuranceTextView;
    this.insuranceTitle = insuranceTitle;
    this.statusComplete = statusComplete;
  }

  /**
   * Abstract; ConfirmationInsuranceItemBindingImpl stores the value, sets its dirty bit and
   * requests a rebind, and the other three setters follow the same pattern.
   */
  public abstract void setContentDescription(@Nullable String contentDescription);

  @Nullable
  public String getContentDescription() {
    return mContentDescription;
  }

  public abstract void setCompletedStatus(@Nullable Boolean completedStatus);

  @Nullable
  public Boolean getCompletedStatus() {
    return mCompletedStatus;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable ConfirmationViewModel viewModel);

  @Nullable
  public ConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates confirmation_insurance_item with the given component; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ConfirmationInsuranceItemBinding>inflateInternal(inflater, R.layout.confirmation_insurance_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmationInsuranceItemBinding>inflateInternal(inflater, R.layout.confirmation_insurance_item, null, false, component);
  }

  public static ConfirmationInsuranceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationInsuranceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for confirmation_insurance_item to this type.
    return (ConfirmationInsuranceItemBinding)bind(component, view, R.layout.confirmation_insurance_item);
  }
}
