package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one step indicator of a StepProgressView; the indicator image is the layout's root.
 */
public abstract class CoreUiStepProgressItemBinding extends ViewDataBinding {
  /**
   * Also the layout's root, so inflating the layout yields this indicator.
   */
  @NonNull
  public final ImageView indicator;

  protected CoreUiStepProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
  }

  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the indicator is added to root. Root also supplies the layout params
    // for its size attributes.
    return ViewDataBinding.<CoreUiStepProgressItemBinding>inflateInternal(inflater, com.dornerel.coreui.R.layout.core_ui_step_progress_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the indicator's layout_ attributes are not applied until it is added to one.
    return ViewDataBinding.<CoreUiStepProgressItemBinding>inflateInternal(inflater, com.dornerel.coreui.R.layout.core_ui_step_progress_item, null, false, component);
  }

  @NonNull
  public static CoreUiStepProgressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiStepProgressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the step item layout, because the layout id decides which binding
    // class is built.
    return (CoreUiStepProgressItemBinding)bind(component, view, com.dornerel.coreui.R.layout.core_ui_step_progress_item);
  }
}
