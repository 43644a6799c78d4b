package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel;

/**
 * Binding of the store locator: its list shows the view model's stores (map header first).
 */
public abstract class StoreLocatorFragmentBinding extends ViewDataBinding {
  /**
   * Never null. Its contents are set from the view model's store list during a rebind, and only
   * while a view model is present.
   */
  @NonNull
  public final RecyclerView storeRecyclerView;

  /**
   * This remains null until setViewModel runs.
   */
  @Bindable
  protected StoreLocatorViewModel mViewModel;

  protected StoreLocatorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView storeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeRecyclerView = storeRecyclerView;
  }

  /**
   * Accepts null. The list is refreshed on the next rebind, not during this call.
   */
  public abstract void setViewModel(@Nullable StoreLocatorViewModel viewModel);

  @Nullable
  public StoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent gives the root its layout params, and attachToRoot decides whether the root is
    // added to it.
    return ViewDataBinding.<StoreLocatorFragmentBinding>inflateInternal(inflater, R.layout.store_locator_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is unattached and has no parent layout params.
    return ViewDataBinding.<StoreLocatorFragmentBinding>inflateInternal(inflater, R.layout.store_locator_fragment, null, false, component);
  }

  public static StoreLocatorFragmentBinding bind(@NonNull View view) {
    // Binds with the default component; the view must be the root of an inflated
    // store_locator_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocatorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from store_locator_fragment.
    return (StoreLocatorFragmentBinding)bind(component, view, R.layout.store_locator_fragment);
  }
}
