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
 * Base binding of item_bogo_mvvm; the fields are its views with ids.
 */
public abstract class ItemBogoMvvmBinding extends ViewDataBinding {

    /**
     * This layout has no view fields and no variables, so only the root and the field count are
     * passed on.
     */
    protected ItemBogoMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemBogoMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the overloads that take a component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBogoMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemBogoMvvmBinding>inflateInternal(inflater, R.layout.item_bogo_mvvm, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBogoMvvmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBogoMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and gets no layout params from a
        // container.
        return ViewDataBinding.<ItemBogoMvvmBinding>inflateInternal(inflater, R.layout.item_bogo_mvvm, null, false, component);
    }

    public static ItemBogoMvvmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBogoMvvmBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must be the root of item_bogo_mvvm.
        return (ItemBogoMvvmBinding) bind(component, view, R.layout.item_bogo_mvvm);
    }
}
