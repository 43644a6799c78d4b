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
import androidx.recyclerview.widget.RecyclerView;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

/**
 * Binding of the medical questionnaire: the list follows the view model's questions; continue moves on.
 */
public abstract class MedicalQuestionnaireFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final RecyclerView questionnaireRecyclerView;

  /**
   * Set through setViewModel in the concrete binding; getViewModel returns it unchanged.
   */
  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * The two views arrive in the slot order of the concrete binding's bindings array.
   */
  protected MedicalQuestionnaireFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton continueButton,
      RecyclerView questionnaireRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.questionnaireRecyclerView = questionnaireRecyclerView;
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
  public static MedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static MedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicalQuestionnaireFragmentBinding>inflateInternal(inflater, R.layout.medical_questionnaire_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view's layout_ attributes get no parent to resolve against.
    return ViewDataBinding.<MedicalQuestionnaireFragmentBinding>inflateInternal(inflater, R.layout.medical_questionnaire_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from medical_questionnaire_fragment.
   */
  public static MedicalQuestionnaireFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicalQuestionnaireFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from medical_questionnaire_fragment.
    return (MedicalQuestionnaireFragmentBinding)bind(component, view, R.layout.medical_questionnaire_fragment);
  }
}
