/*
 * Declares the typed binding for the single-button layout R.layout.common_button_layout:
 * references to the card and its button, five bindable values, and abstract setters that a
 * concrete subclass implements. Callers get an instance from inflate or bind, which hand the
 * layout id to ViewDataBinding and cast the result to this type. Values are then pushed in through
 * the setters. The getters only return what was last stored in the protected fields.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class CommonButtonLayoutBinding extends ViewDataBinding {
  /**
   * Receives the label text, content description, enabled state and click listener when bindings
   * run.
   */
  @NonNull
  public final Button commonSubmitBtn;

  /**
   * Outer card whose visibility follows mIsVisible; it occupies binding slot 0.
   */
  @NonNull
  public final CardView layoutSubmit;

  /**
   * Protected so the subclass setters can write it directly; when null, the button's content
   * description falls back to the label text.
   */
  @Bindable
  protected String mButtonContentDescription;

  /**
   * Null is treated as true when bindings run, so leaving this unset keeps the button enabled.
   */
  @Bindable
  protected Boolean mIsEnabled;

  /**
   * Null is treated as true, so leaving this unset keeps the card visible.
   */
  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mButtonLabelName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; both views must come
   * from the inflated hierarchy so they can be cast and stored.
   */
  protected CommonButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commonSubmitBtn, CardView layoutSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonSubmitBtn = commonSubmitBtn;
    this.layoutSubmit = layoutSubmit;
  }

  public abstract void setButtonContentDescription(@Nullable String buttonContentDescription);

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  public abstract void setButtonLabelName(@Nullable String buttonLabelName);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  @Nullable
  public String getButtonLabelName() {
    return mButtonLabelName;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @Nullable
  public String getButtonContentDescription() {
    return mButtonContentDescription;
  }

  /**
   * Uses whatever DataBindingComponent was registered through DataBindingUtil as the default.
   */
  @NonNull
  public static CommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the other inflate methods for normal cases.
   */
  @Deprecated
  @NonNull
  public static CommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonButtonLayoutBinding>inflateInternal(inflater, R.layout.common_button_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for adding the
   * returned root to a hierarchy.
   */
  @NonNull
  public static CommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the other inflate methods for normal cases.
   */
  @Deprecated
  @NonNull
  public static CommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonButtonLayoutBinding>inflateInternal(inflater, R.layout.common_button_layout, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one; the cast assumes that view was
   * inflated from R.layout.common_button_layout.
   */
  public static CommonButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the other bind methods for normal cases.
   */
  @Deprecated
  public static CommonButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonButtonLayoutBinding)bind(component, view, R.layout.common_button_layout);
  }
}
