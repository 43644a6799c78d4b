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
 * Base binding of bogo_product_redesign; the fields are its views with ids.
 */
public abstract class BogoProductRedesignBinding extends ViewDataBinding {

    /**
     * The layout declares no variables and no views with ids, so there are no fields or accessors
     * beyond the root.
     */
    protected BogoProductRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default DataBindingComponent; the overloads that take a component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<BogoProductRedesignBinding>inflateInternal(inflater, R.layout.bogo_product_redesign, root, attachToRoot, component);
    }

    @NonNull
    public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BogoProductRedesignBinding>inflateInternal(inflater, R.layout.bogo_product_redesign, null, false, component);
    }

    /**
     * The view must be the root of a bogo_product_redesign layout.
     */
    public static BogoProductRedesignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BogoProductRedesignBinding bind(@NonNull View view, @Nullable Object component) {
        return (BogoProductRedesignBinding) bind(component, view, R.layout.bogo_product_redesign);
    }
}
