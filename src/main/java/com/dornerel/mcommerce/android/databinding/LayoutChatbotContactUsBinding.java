/*
 * Declares the binding contract for the chatbot contact-us layout. It holds the subtitle, divider
 * and title views passed in by the subclass constructor, plus three bindable values (visibility,
 * click listener and chat text). The subclass implements their setters to mark dirty bits and
 * request a rebind. Every static inflate and bind overload resolves to the same layout resource,
 * and the short overloads fill in DataBindingUtil's default component.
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

public abstract class LayoutChatbotContactUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView chatSubtitle;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView tvChatTitle;

  /**
   * This is a nullable Boolean; the implementing binding treats null as visible.
   */
  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mChatText;

  /**
   * _localFieldCount is the number of observed objects the subclass will register. It is passed
   * straight to ViewDataBinding.
   */
  protected LayoutChatbotContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView chatSubtitle, View dividerLine, AppCompatTextView tvChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatSubtitle = chatSubtitle;
    this.dividerLine = dividerLine;
    this.tvChatTitle = tvChatTitle;
  }

  /**
   * The setter is abstract so the implementation can both store the value and schedule a rebind.
   * The getter only reads the stored field.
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

  public abstract void setChatText(@Nullable String chatText);

  @Nullable
  public String getChatText() {
    return mChatText;
  }

  @NonNull
  public static LayoutChatbotContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatbotContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<LayoutChatbotContactUsBinding>inflateInternal(inflater, R.layout.layout_chatbot_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatbotContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatbotContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the view is inflated on its own, without parent layout params.
    return ViewDataBinding.<LayoutChatbotContactUsBinding>inflateInternal(inflater, R.layout.layout_chatbot_contact_us, null, false, component);
  }

  public static LayoutChatbotContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatbotContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout and casts it to this type.
    return (LayoutChatbotContactUsBinding)bind(component, view, R.layout.layout_chatbot_contact_us);
  }
}
