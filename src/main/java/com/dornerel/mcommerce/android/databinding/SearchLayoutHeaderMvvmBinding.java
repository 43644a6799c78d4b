/*
 * Declares the binding type for the MVVM search header layout: it holds the included filter
 * layout's binding and two bindable values, a product-list view model and a fragment, whose
 * setters the implementing class supplies. Static inflate and bind methods build an instance from
 * search_layout_header_mvvm, the shorter overloads passing the default binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.BaseProductListFragment;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;

public abstract class SearchLayoutHeaderMvvmBinding extends ViewDataBinding {
  @NonNull
  public final PlFilterLayoutMvvmBinding filterSortLayout;

  @Bindable
  protected BaseProductListViewModel mViewModel;

  @Bindable
  protected BaseProductListFragment mFragment;

  protected SearchLayoutHeaderMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlFilterLayoutMvvmBinding filterSortLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSortLayout = filterSortLayout;
    // Marks the included binding as contained in this one, so it is driven by this parent.
    setContainedBinding(this.filterSortLayout);
  }

  /**
   * The getter below returns the stored mViewModel field, which stays null until an implementation
   * assigns it.
   */
  public abstract void setViewModel(@Nullable BaseProductListViewModel viewModel);

  @Nullable
  public BaseProductListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable BaseProductListFragment fragment);

  @Nullable
  public BaseProductListFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<SearchLayoutHeaderMvvmBinding>inflateInternal(inflater, R.layout.search_layout_header_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without parent layout parameters and left
    // unattached.
    return ViewDataBinding.<SearchLayoutHeaderMvvmBinding>inflateInternal(inflater, R.layout.search_layout_header_mvvm, null, false, component);
  }

  @NonNull
  public static SearchLayoutHeaderMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects that view to come from
    // search_layout_header_mvvm.
    return (SearchLayoutHeaderMvvmBinding)bind(component, view, R.layout.search_layout_header_mvvm);
  }
}
