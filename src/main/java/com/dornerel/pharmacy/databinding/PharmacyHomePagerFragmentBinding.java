package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.coreui.customviews.StepProgressView;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.pharmacylist.viewmodel.PharmacyHomePagerViewModel;

/**
 * Binding of the pharmacy home: the step indicator follows the view model; the two containers host the flow's screens.
 */
public abstract class PharmacyHomePagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout locationsListContainer;

  @NonNull
  public final FrameLayout pharmacyFragmentContainer;

  @NonNull
  public final StepProgressView stepProgressView;

  /**
   * Set through setViewModel in the subclass; null until then, and getViewModel may return null.
   */
  @Bindable
  protected PharmacyHomePagerViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks; the three views must come in the
   * order of their binding slots.
   */
  protected PharmacyHomePagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout locationsListContainer,
      FrameLayout pharmacyFragmentContainer,
      StepProgressView stepProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationsListContainer = locationsListContainer;
    this.pharmacyFragmentContainer = pharmacyFragmentContainer;
    this.stepProgressView = stepProgressView;
  }

  public abstract void setViewModel(@Nullable PharmacyHomePagerViewModel viewModel);

  @Nullable
  public PharmacyHomePagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PharmacyHomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyHomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<PharmacyHomePagerFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_home_pager_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyHomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyHomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout params apply to the inflated root.
    return ViewDataBinding.<PharmacyHomePagerFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_home_pager_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static PharmacyHomePagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyHomePagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from pharmacy_home_pager_fragment.
    return (PharmacyHomePagerFragmentBinding)bind(component, view, R.layout.pharmacy_home_pager_fragment);
  }
}
