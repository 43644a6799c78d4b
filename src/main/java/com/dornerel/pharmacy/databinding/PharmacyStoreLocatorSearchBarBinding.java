package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel;

/**
 * Binding of the store search bar: typed text goes to the view model, which drives the clear button and the error.
 */
public abstract class PharmacyStoreLocatorSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton locationButton;

  @NonNull
  public final EditText searchStore;

  @NonNull
  public final AppCompatTextView zipCodeErrorTextView;

  /**
   * Drives the field text, the clear button and the error; null until set, and the listeners in
   * the subclass ignore input until then.
   */
  @Bindable
  protected StoreLocatorViewModel mViewModel;

  /**
   * The four views must come in the order of their binding slots 1 to 4 in the subclass.
   */
  protected PharmacyStoreLocatorSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearButton,
      ImageButton locationButton,
      EditText searchStore,
      AppCompatTextView zipCodeErrorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.locationButton = locationButton;
    this.searchStore = searchStore;
    this.zipCodeErrorTextView = zipCodeErrorTextView;
  }

  /**
   * Also starts observing the view model, so its property changes rebind the bar.
   */
  public abstract void setViewModel(@Nullable StoreLocatorViewModel viewModel);

  @Nullable
  public StoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PharmacyStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<PharmacyStoreLocatorSearchBarBinding>inflateInternal(inflater, R.layout.pharmacy_store_locator_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout params apply to the inflated root.
    return ViewDataBinding.<PharmacyStoreLocatorSearchBarBinding>inflateInternal(inflater, R.layout.pharmacy_store_locator_search_bar, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static PharmacyStoreLocatorSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyStoreLocatorSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from pharmacy_store_locator_search_bar.
    return (PharmacyStoreLocatorSearchBarBinding)bind(component, view, R.layout.pharmacy_store_locator_search_bar);
  }
}
