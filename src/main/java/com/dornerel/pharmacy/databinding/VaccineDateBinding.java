package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.pharmacy.R;

/**
 * Binding of one day of the scheduler's week strip; the adapter fills it.
 */
public abstract class VaccineDateBinding extends ViewDataBinding {
  /**
   * These views are filled directly by callers, since this layout binds no variables.
   */
  @NonNull
  public final ConstraintLayout layoutDay;

  @NonNull
  public final AppCompatTextView textViewDay;

  @NonNull
  public final AppCompatTextView textViewWeekDay;

  /**
   * _localFieldCount tells the base class how many variables the subclass observes; for this
   * layout it is zero.
   */
  protected VaccineDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutDay,
      AppCompatTextView textViewDay,
      AppCompatTextView textViewWeekDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDay = layoutDay;
    this.textViewDay = textViewDay;
    this.textViewWeekDay = textViewWeekDay;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params for the inflated day.
   */
  @NonNull
  public static VaccineDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaccineDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaccineDateBinding>inflateInternal(inflater, R.layout.vaccine_date, root, attachToRoot, component);
  }

  @NonNull
  public static VaccineDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to inflateInternal instead of the default one.
   */
  @Deprecated
  @NonNull
  public static VaccineDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VaccineDateBinding>inflateInternal(inflater, R.layout.vaccine_date, null, false, component);
  }

  /**
   * Binds a view already inflated from vaccine_date, using the default component.
   */
  public static VaccineDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VaccineDateBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from vaccine_date.
    return (VaccineDateBinding)bind(component, view, R.layout.vaccine_date);
  }
}
