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
 * Binding for the image shown by a MessageExperience; the image view is the layout's root.
 */
public abstract class CoreUiMessageExperienceImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageExperience;

  protected CoreUiMessageExperienceImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageExperience) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageExperience = imageExperience;
  }

  @NonNull
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the image is added to root. Root also supplies the layout params for
    // its size attributes.
    return ViewDataBinding.<CoreUiMessageExperienceImageBinding>inflateInternal(inflater, com.dornerel.coreui.R.layout.core_ui_message_experience_image, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the image's layout_ attributes are not applied until it is added to one.
    return ViewDataBinding.<CoreUiMessageExperienceImageBinding>inflateInternal(inflater, com.dornerel.coreui.R.layout.core_ui_message_experience_image, null, false, component);
  }

  @NonNull
  public static CoreUiMessageExperienceImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiMessageExperienceImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this image layout, because the layout id decides which binding class
    // is built.
    return (CoreUiMessageExperienceImageBinding)bind(component, view, com.dornerel.coreui.R.layout.core_ui_message_experience_image);
  }
}
