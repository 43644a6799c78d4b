package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the loading row of a carousel: placeholder blocks for the title and the view-all
 * link above a list of placeholder items. It has no variables.
 */
public abstract class CoreUiCarouselPlaceholderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carouselList;

  @NonNull
  public final View carouselTitle;

  /**
   * Also a plain View, standing in for the view-all link.
   */
  @NonNull
  public final View viewMore;

  protected CoreUiCarouselPlaceholderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carouselList,
      View carouselTitle,
      View viewMore) {
    // _localFieldCount is the number of observable fields the Impl tracks; it passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselList = carouselList;
    this.carouselTitle = carouselTitle;
    this.viewMore = viewMore;
  }

  @NonNull
  public static CoreUiCarouselPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiCarouselPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. Root also supplies the layout
    // params for the row's own size attributes.
    return ViewDataBinding.<CoreUiCarouselPlaceholderLayoutBinding>inflateInternal(inflater, com.dornerel.coreui.R.layout.core_ui_carousel_placeholder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiCarouselPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiCarouselPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's layout_ attributes are not applied until it is added to one.
    return ViewDataBinding.<CoreUiCarouselPlaceholderLayoutBinding>inflateInternal(inflater, com.dornerel.coreui.R.layout.core_ui_carousel_placeholder_layout, null, false, component);
  }

  @NonNull
  public static CoreUiCarouselPlaceholderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiCarouselPlaceholderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the placeholder layout, because the layout id decides which binding
    // class is built for it.
    return (CoreUiCarouselPlaceholderLayoutBinding)bind(component, view, com.dornerel.coreui.R.layout.core_ui_carousel_placeholder_layout);
  }
}
