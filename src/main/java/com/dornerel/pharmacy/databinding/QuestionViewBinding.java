/*
 * Abstract binding for the question_view layout. It exposes each view as a public final field and
 * holds three @Bindable variables: the questionnaire view model, the question model and a
 * position. The setters for those variables are left abstract. The static inflate and bind
 * factories pass R.layout.question_view to the ViewDataBinding helpers, which return the
 * QuestionViewBinding instance. Callers obtain a binding first and then set the variables. Until
 * each is set, the getters return null, or 0 for the position.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.EditTextPicker;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestionModel;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class QuestionViewBinding extends ViewDataBinding {
  @NonNull
  public final EditTextPicker additionalInfoEditText;

  /**
   * Barriers and the group are ConstraintLayout helpers.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final LinearLayoutCompat checkboxParentLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Group group2;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RadioButton noButton;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final TextView questionDetailTextView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton unsureButton;

  @NonNull
  public final EditText yearsInfoEditText;

  @NonNull
  public final RadioButton yesButton;

  /**
   * Read through getViewModel and null until setViewModel stores a value.
   */
  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  @Bindable
  protected MedicalQuestionModel mMedicalQuestionModel;

  /**
   * Primitive int, so it reads as 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  /**
   * Views arrive in alphabetical order of field name. A subclass must pass them in exactly this
   * order, because several share a type: swapping two of the RadioButtons or TextViews would still
   * compile but wire the wrong views.
   */
  protected QuestionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextPicker additionalInfoEditText, Barrier barrier2, Barrier barrier4, Barrier barrier5,
      Barrier barrier6, LinearLayoutCompat checkboxParentLayout, View dividerLine, Group group2,
      ConstraintLayout itemParentLayout, TextView labelText, RadioButton noButton,
      TextView orTextView, TextView questionDetailTextView, TextView questionTextView,
      RadioGroup radioGroup, RadioButton unsureButton, EditText yearsInfoEditText,
      RadioButton yesButton) {
    // _localFieldCount is handed to the base class untouched.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoEditText = additionalInfoEditText;
    this.barrier2 = barrier2;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.checkboxParentLayout = checkboxParentLayout;
    this.dividerLine = dividerLine;
    this.group2 = group2;
    this.itemParentLayout = itemParentLayout;
    this.labelText = labelText;
    this.noButton = noButton;
    this.orTextView = orTextView;
    this.questionDetailTextView = questionDetailTextView;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.unsureButton = unsureButton;
    this.yearsInfoEditText = yearsInfoEditText;
    this.yesButton = yesButton;
  }

  /**
   * Implemented by the concrete subclass. getViewModel returns whatever was last stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMedicalQuestionModel(@Nullable MedicalQuestionModel medicalQuestionModel);

  @Nullable
  public MedicalQuestionModel getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  /**
   * The getter below only returns mPosition.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // view and is not its parent afterwards.
    return ViewDataBinding.<QuestionViewBinding>inflateInternal(inflater, R.layout.question_view, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated root gets no layout parameters from one.
    return ViewDataBinding.<QuestionViewBinding>inflateInternal(inflater, R.layout.question_view, null, false, component);
  }

  @NonNull
  public static QuestionViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated question_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given R.layout.question_view, and its result is cast to QuestionViewBinding.
    return (QuestionViewBinding) bind(component, view, R.layout.question_view);
  }
}
