package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a carousel row that hosts a custom view; parent is the root the custom view is added
 * to.
 */
public abstract class CoreUiCarouselCustomLayoutBinding extends ViewDataBinding {
  /**
   * This is the layout's root LinearLayout, mapped as the first view in the bindings.
   */
  @NonNull
  public final LinearLayout parent;

  protected CoreUiCarouselCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
  }

  @NonNull
  public static CoreUiCarouselCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every overload without a component passes the default one and ends in the component-taking
    // version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiCarouselCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. Root may be null.
    return ViewDataBinding.<CoreUiCarouselCustomLayoutBinding>inflateInternal(inflater, com.dornerel.coreui.R.layout.core_ui_carousel_custom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiCarouselCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiCarouselCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is not attached and the XML root's layout params are not applied.
    return ViewDataBinding.<CoreUiCarouselCustomLayoutBinding>inflateInternal(inflater, com.dornerel.coreui.R.layout.core_ui_carousel_custom_layout, null, false, component);
  }

  @NonNull
  public static CoreUiCarouselCustomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiCarouselCustomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is made, which is why the cast holds.
    return (CoreUiCarouselCustomLayoutBinding)bind(component, view, com.dornerel.coreui.R.layout.core_ui_carousel_custom_layout);
  }
}
