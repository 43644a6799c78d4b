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
 * Base binding of search_layout_header; the fields are its views with ids.
 */
public abstract class SearchLayoutHeaderBinding extends ViewDataBinding {

    /**
     * Binding of the included filter layout; its views are reached through this binding.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.PlFilterLayoutBinding filterSortLayout;

    /**
     * This layout binds no variables, so there are no setters and _localFieldCount is only passed
     * on.
     */
    protected SearchLayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.mcommerce.android.databinding.PlFilterLayoutBinding filterSortLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterSortLayout = filterSortLayout;
    }

    @NonNull
    public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<SearchLayoutHeaderBinding>inflateInternal(inflater, R.layout.search_layout_header, root, attachToRoot, component);
    }

    @NonNull
    public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SearchLayoutHeaderBinding>inflateInternal(inflater, R.layout.search_layout_header, null, false, component);
    }

    /**
     * The view must be the root of an inflated search_layout_header.
     */
    public static SearchLayoutHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchLayoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchLayoutHeaderBinding) bind(component, view, R.layout.search_layout_header);
    }
}
