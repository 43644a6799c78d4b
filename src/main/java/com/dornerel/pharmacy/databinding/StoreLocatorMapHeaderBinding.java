package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.databinding.PharmacyStoreLocatorSearchBarBinding;
import com.dornerel.pharmacy.pharmacylist.map.MapContainer;
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel;

/**
 * Binding of the store locator header: search bar, no-result message and the map; the refresh button searches the shown area.
 */
public abstract class StoreLocatorMapHeaderBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor, is never null, and refers to a view of
   * store_locator_map_header.
   */
  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final AppCompatTextView noLocationsTextView;

  @NonNull
  public final ImageButton refreshMapButton;

  /**
   * This is the binding of the included search bar layout, not a plain view. Its own views are
   * reached through it.
   */
  @NonNull
  public final PharmacyStoreLocatorSearchBarBinding searchBar;

  /**
   * This stays null until setViewModel runs. It is not passed to searchBar by any code in this
   * class.
   */
  @Bindable
  protected StoreLocatorViewModel mViewModel;

  /**
   * The parameters follow alphabetical id order, matching the order the subclass passes.
   */
  protected StoreLocatorMapHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapContainer mapContainer,
      AppCompatTextView noLocationsTextView,
      ImageButton refreshMapButton,
      PharmacyStoreLocatorSearchBarBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContainer = mapContainer;
    this.noLocationsTextView = noLocationsTextView;
    this.refreshMapButton = refreshMapButton;
    this.searchBar = searchBar;
    // This links the nested binding to this one, so the search bar's rebinds run as part of this
    // binding's pending bindings.
    setContainedBinding(this.searchBar);
  }

  /**
   * Accepts null. The views update on the next rebind, not during this call.
   */
  public abstract void setViewModel(@Nullable StoreLocatorViewModel viewModel);

  @Nullable
  public StoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and the root is attached only when attachToRoot is true.
    return ViewDataBinding.<StoreLocatorMapHeaderBinding>inflateInternal(inflater, R.layout.store_locator_map_header, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the header itself.
    return ViewDataBinding.<StoreLocatorMapHeaderBinding>inflateInternal(inflater, R.layout.store_locator_map_header, null, false, component);
  }

  public static StoreLocatorMapHeaderBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an inflated
    // store_locator_map_header.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocatorMapHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from store_locator_map_header.
    return (StoreLocatorMapHeaderBinding)bind(component, view, R.layout.store_locator_map_header);
  }
}
