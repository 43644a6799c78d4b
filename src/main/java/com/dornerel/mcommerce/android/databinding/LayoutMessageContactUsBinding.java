/*
 * Declares the binding contract for the message contact-us row. It holds the divider, subtitle and
 * title views and one bindable click listener, whose setter the subclass implements to mark it
 * dirty and request a rebind. Every static inflate and bind overload resolves to the same layout
 * resource, and the shorter ones fill in DataBindingUtil's default component.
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

public abstract class LayoutMessageContactUsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView msgSubtitle;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  /**
   * getOnClick returns this stored value, and only the subclass setter changes it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive as divider, subtitle, title, which is slots 3, 1 and 2 of the subclass's
   * bindings array.
   */
  protected LayoutMessageContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, AppCompatTextView msgSubtitle, AppCompatTextView tvMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.msgSubtitle = msgSubtitle;
    this.tvMsgTitle = tvMsgTitle;
  }

  /**
   * Abstract so the implementation can store the listener and also schedule the rebind that
   * applies it.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutMessageContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot decides whether
    // the view joins root.
    return ViewDataBinding.<LayoutMessageContactUsBinding>inflateInternal(inflater, R.layout.layout_message_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<LayoutMessageContactUsBinding>inflateInternal(inflater, R.layout.layout_message_contact_us, null, false, component);
  }

  public static LayoutMessageContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from this layout.
    return (LayoutMessageContactUsBinding)bind(component, view, R.layout.layout_message_contact_us);
  }
}
