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
 * Base binding of product_item_header; the fields are its views with ids.
 */
public abstract class ProductItemHeaderBinding extends ViewDataBinding {

    /**
     * This layout has no views with ids and no variables, so only the root and the count are
     * passed up.
     */
    protected ProductItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A null component falls back to the default DataBindingUtil component.
     */
    @NonNull
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ProductItemHeaderBinding>inflateInternal(inflater, R.layout.product_item_header, root, attachToRoot, component);
    }

    /**
     * This inflates with no parent and does not attach.
     */
    @NonNull
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProductItemHeaderBinding>inflateInternal(inflater, R.layout.product_item_header, null, false, component);
    }

    /**
     * The view must be the root of a product_item_header layout.
     */
    public static ProductItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProductItemHeaderBinding) bind(component, view, R.layout.product_item_header);
    }
}
