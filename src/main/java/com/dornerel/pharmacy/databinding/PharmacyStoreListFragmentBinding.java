package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.pharmacy.R;

/**
 * Binding of the store list screen, which binds nothing.
 */
public abstract class PharmacyStoreListFragmentBinding extends ViewDataBinding {
  /**
   * This layout has no id'd views and no variables; the subclass passes 0 observed fields.
   */
  protected PharmacyStoreListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PharmacyStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<PharmacyStoreListFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_store_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout params apply to the inflated root.
    return ViewDataBinding.<PharmacyStoreListFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_store_list_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static PharmacyStoreListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyStoreListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from pharmacy_store_list_fragment.
    return (PharmacyStoreListFragmentBinding)bind(component, view, R.layout.pharmacy_store_list_fragment);
  }
}
