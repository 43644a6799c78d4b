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

/**
 * Base binding of fragment_catalog_department; the fields are its views with ids.
 */
public abstract class FragmentCatalogDepartmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Set through setViewModel in the implementing class, which marks the binding dirty. Assigning
     * the field directly would not rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.BaseAisleViewModel mViewModel;

    /**
     * localFieldCount is the number of observables the implementing class can register.
     */
    protected FragmentCatalogDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseAisleViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.BaseAisleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; with attachToRoot true the inflated tree is added to root.
     */
    @NonNull
    public static FragmentCatalogDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCatalogDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCatalogDepartmentBinding>inflateInternal(inflater, R.layout.fragment_catalog_department, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCatalogDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCatalogDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCatalogDepartmentBinding>inflateInternal(inflater, R.layout.fragment_catalog_department, null, false, component);
    }

    /**
     * The view must be the root of fragment_catalog_department, since bind uses that layout id.
     */
    public static FragmentCatalogDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCatalogDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCatalogDepartmentBinding) bind(component, view, R.layout.fragment_catalog_department);
    }
}
