package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.pharmacylist.map.Store;
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel;

/**
 * Binding of one store row: name, address and distance of the bound store.
 */
public abstract class StoresListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView storeAddress;

  @NonNull
  public final AppCompatTextView storeDistance;

  @NonNull
  public final LinearLayout storeLocatorItem;

  @NonNull
  public final AppCompatTextView storeName;

  @Bindable
  protected Store mStore;

  @Bindable
  protected StoreLocatorViewModel mViewModel;

  /**
   * Views arrive in the order of their binding slots. _localFieldCount is how many variables the
   * subclass observes.
   */
  protected StoresListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView storeAddress,
      AppCompatTextView storeDistance,
      LinearLayout storeLocatorItem,
      AppCompatTextView storeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeAddress = storeAddress;
    this.storeDistance = storeDistance;
    this.storeLocatorItem = storeLocatorItem;
    this.storeName = storeName;
  }

  public abstract void setStore(@Nullable Store store);

  /**
   * Returns the last store set, or null until setStore is called.
   */
  @Nullable
  public Store getStore() {
    return mStore;
  }

  public abstract void setViewModel(@Nullable StoreLocatorViewModel viewModel);

  @Nullable
  public StoreLocatorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params for the inflated row.
   */
  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to inflateInternal instead of the default one.
   */
  @Deprecated
  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoresListItemBinding>inflateInternal(inflater, R.layout.stores_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against one.
   */
  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StoresListItemBinding>inflateInternal(inflater, R.layout.stores_list_item, null, false, component);
  }

  /**
   * Binds a view already inflated from stores_list_item, using the default component.
   */
  public static StoresListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoresListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from stores_list_item.
    return (StoresListItemBinding)bind(component, view, R.layout.stores_list_item);
  }
}
