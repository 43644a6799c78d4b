/*
 * Declares the binding contract for the missing-items contact-us row. It holds the divider,
 * subtitle and title views and two bindable values: a nullable visibility flag and a click
 * listener. The getters only return the stored fields. Setting a value, marking it dirty and
 * requesting a rebind are left to the abstract setters' implementation. Every inflate and bind
 * overload resolves to the layout resource, and the short ones use DataBindingUtil's default
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutMissingItemsContactUsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView tvMissingItemsSubtitle;

  @NonNull
  public final AppCompatTextView tvMissingItemsTitle;

  /**
   * A nullable Boolean, so null is distinct from false and its meaning is left to the setter's
   * implementation.
   */
  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed objects the subclass registers, passed straight to
   * ViewDataBinding.
   */
  protected LayoutMissingItemsContactUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, AppCompatTextView tvMissingItemsSubtitle,
      AppCompatTextView tvMissingItemsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.tvMissingItemsSubtitle = tvMissingItemsSubtitle;
    this.tvMissingItemsTitle = tvMissingItemsTitle;
  }

  /**
   * Abstract so the implementation can both store the value and schedule a rebind.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutMissingItemsContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMissingItemsContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot decides whether
    // the view joins root.
    return ViewDataBinding.<LayoutMissingItemsContactUsBinding>inflateInternal(inflater, R.layout.layout_missing_items_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMissingItemsContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMissingItemsContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<LayoutMissingItemsContactUsBinding>inflateInternal(inflater, R.layout.layout_missing_items_contact_us, null, false, component);
  }

  public static LayoutMissingItemsContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMissingItemsContactUsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for a view already inflated from this layout.
    return (LayoutMissingItemsContactUsBinding)bind(component, view, R.layout.layout_missing_items_contact_us);
  }
}
