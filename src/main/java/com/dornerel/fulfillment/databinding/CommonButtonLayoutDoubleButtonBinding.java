/*
 * Declares the typed binding for the two-button layout
 * R.layout.common_button_layout_double_button. It holds a left and a right button inside a card, a
 * ConstraintLayout and a Guideline, plus eight bindable values whose abstract setters a subclass
 * implements. inflate and bind hand the layout id to ViewDataBinding and cast the result to this
 * type. The getters return what the setters last stored, and mEntryPointHandler supplies the left
 * button's text color when bindings run.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler;

public abstract class CommonButtonLayoutDoubleButtonBinding extends ViewDataBinding {
  /**
   * Takes its text from mButtonLabelNameLeft, its listener from mOnClickLeft and its text color
   * from mEntryPointHandler; its enabled state is not bound.
   */
  @NonNull
  public final Button commonSubmitBtnLeft;

  /**
   * Takes its text from mButtonLabelNameRight, its listener from mOnClickRight and its enabled
   * state from mIsEnabled.
   */
  @NonNull
  public final Button commonSubmitBtnRight;

  /**
   * Located by view id rather than by binding tag, and no bindable value targets it; the same
   * holds for guideline.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Card whose visibility follows mIsVisible, with null counted as visible.
   */
  @NonNull
  public final CardView layoutSubmit;

  /**
   * A single description shared by both buttons; when it is null, each button falls back to its
   * own label.
   */
  @Bindable
  protected String mButtonContentDescription;

  /**
   * Applies only to the right button, with null counted as enabled.
   */
  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected View.OnClickListener mOnClickRight;

  @Bindable
  protected View.OnClickListener mOnClickLeft;

  @Bindable
  protected String mButtonLabelNameLeft;

  /**
   * Read only through getAlternativeButtonColor(); a null handler gives the left button text color
   * 0.
   */
  @Bindable
  protected EntryPointClickHandler mEntryPointHandler;

  @Bindable
  protected String mButtonLabelNameRight;

  /**
   * The views arrive in the order left button, right button, constraint layout, guideline, card;
   * _localFieldCount is the number of tracked observable fields.
   */
  protected CommonButtonLayoutDoubleButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button commonSubmitBtnLeft, Button commonSubmitBtnRight,
      ConstraintLayout constraintLayout, Guideline guideline, CardView layoutSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonSubmitBtnLeft = commonSubmitBtnLeft;
    this.commonSubmitBtnRight = commonSubmitBtnRight;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.layoutSubmit = layoutSubmit;
  }

  public abstract void setButtonContentDescription(@Nullable String buttonContentDescription);

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  public abstract void setOnClickRight(@Nullable View.OnClickListener onClickRight);

  public abstract void setOnClickLeft(@Nullable View.OnClickListener onClickLeft);

  public abstract void setButtonLabelNameLeft(@Nullable String buttonLabelNameLeft);

  public abstract void setEntryPointHandler(@Nullable EntryPointClickHandler entryPointHandler);

  public abstract void setButtonLabelNameRight(@Nullable String buttonLabelNameRight);

  @Nullable
  public EntryPointClickHandler getEntryPointHandler() {
    return mEntryPointHandler;
  }

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  @Nullable
  public String getButtonLabelNameRight() {
    return mButtonLabelNameRight;
  }

  @Nullable
  public String getButtonLabelNameLeft() {
    return mButtonLabelNameLeft;
  }

  @Nullable
  public View.OnClickListener getOnClickLeft() {
    return mOnClickLeft;
  }

  @Nullable
  public View.OnClickListener getOnClickRight() {
    return mOnClickRight;
  }

  @Nullable
  public String getButtonContentDescription() {
    return mButtonContentDescription;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated card is added
   * to root.
   */
  @NonNull
  public static CommonButtonLayoutDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the other inflate methods for normal cases.
   */
  @Deprecated
  @NonNull
  public static CommonButtonLayoutDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonButtonLayoutDoubleButtonBinding>inflateInternal(inflater, R.layout.common_button_layout_double_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CommonButtonLayoutDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the other inflate methods for normal cases.
   */
  @Deprecated
  @NonNull
  public static CommonButtonLayoutDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonButtonLayoutDoubleButtonBinding>inflateInternal(inflater, R.layout.common_button_layout_double_button, null, false, component);
  }

  /**
   * Wraps an existing view; the cast assumes that view was inflated from the double-button layout.
   */
  public static CommonButtonLayoutDoubleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the other bind methods for normal cases.
   */
  @Deprecated
  public static CommonButtonLayoutDoubleButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonButtonLayoutDoubleButtonBinding)bind(component, view, R.layout.common_button_layout_double_button);
  }
}
