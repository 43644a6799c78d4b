package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerel.coreui.customviews.carousel.model.Carousel;

/**
 * Binding for the core_ui_carousel_layout row: the carousel title, its view-all link and the
 * horizontal item list, with the Carousel as its one variable.
 */
public abstract class CoreUiCarouselLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carouselList;

  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final TextView viewMore;

  @Bindable
  protected Carousel mCarousel;

  /**
   * The views come from the layout. The local field count is how many observables the subclass
   * tracks.
   */
  protected CoreUiCarouselLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carouselList,
      TextView carouselTitle,
      TextView viewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselList = carouselList;
    this.carouselTitle = carouselTitle;
    this.viewMore = viewMore;
  }

  public abstract void setCarousel(@Nullable Carousel carousel);

  @Nullable
  public Carousel getCarousel() {
    // This returns the last carousel set, or null before any.
    return mCarousel;
  }

  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component, like every overload without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root. A null root leaves it detached.
    return ViewDataBinding.<CoreUiCarouselLayoutBinding>inflateInternal(inflater, com.dornerel.coreui.R.layout.core_ui_carousel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the XML root's layout params are not applied to the row.
    return ViewDataBinding.<CoreUiCarouselLayoutBinding>inflateInternal(inflater, com.dornerel.coreui.R.layout.core_ui_carousel_layout, null, false, component);
  }

  @NonNull
  public static CoreUiCarouselLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CoreUiCarouselLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding created for the view, which is why the cast holds.
    return (CoreUiCarouselLayoutBinding)bind(component, view, com.dornerel.coreui.R.layout.core_ui_carousel_layout);
  }
}
