package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.pharmacy.R;

/**
 * Binding of a section header of the medical questionnaire.
 */
public abstract class QuestionHeaderBinding extends ViewDataBinding {
  /**
   * This binding has no variables; the caller sets the header text directly.
   */
  @NonNull
  public final TextView headerName;

  @NonNull
  public final ConstraintLayout headerParentLayout;

  /**
   * The two views must come in the order of their binding slots in the subclass.
   */
  protected QuestionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerName,
      ConstraintLayout headerParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerName = headerName;
    this.headerParentLayout = headerParentLayout;
  }

  @NonNull
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<QuestionHeaderBinding>inflateInternal(inflater, R.layout.question_header, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout params apply to the inflated root.
    return ViewDataBinding.<QuestionHeaderBinding>inflateInternal(inflater, R.layout.question_header, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static QuestionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from question_header.
    return (QuestionHeaderBinding)bind(component, view, R.layout.question_header);
  }
}
