package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

/**
 * Binding of the questionnaire's header row.
 */
public abstract class MedicalQuestionnaireHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerTitleTextView;

  /**
   * Set through setViewModel in the concrete binding; getViewModel returns it unchanged.
   */
  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * The single header view arrives from slot 1 of the concrete binding's bindings array.
   */
  protected MedicalQuestionnaireHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitleTextView = headerTitleTextView;
  }

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default DataBindingComponent.
   */
  @NonNull
  public static MedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static MedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicalQuestionnaireHeaderBinding>inflateInternal(inflater, R.layout.medical_questionnaire_header, root, attachToRoot, component);
  }

  @NonNull
  public static MedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view's layout_ attributes get no parent to resolve against.
    return ViewDataBinding.<MedicalQuestionnaireHeaderBinding>inflateInternal(inflater, R.layout.medical_questionnaire_header, null, false, component);
  }

  /**
   * Binds a view already inflated from medical_questionnaire_header.
   */
  public static MedicalQuestionnaireHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicalQuestionnaireHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from medical_questionnaire_header.
    return (MedicalQuestionnaireHeaderBinding)bind(component, view, R.layout.medical_questionnaire_header);
  }
}
