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
 * Base binding of emptyview_mvvm; the fields are its views with ids.
 */
public abstract class EmptyviewMvvmBinding extends ViewDataBinding {

    /**
     * The layout has no views with ids and no variables, so this holds only the root.
     */
    protected EmptyviewMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingComponent set as default on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<EmptyviewMvvmBinding>inflateInternal(inflater, R.layout.emptyview_mvvm, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller must add the returned root to a container.
        return ViewDataBinding.<EmptyviewMvvmBinding>inflateInternal(inflater, R.layout.emptyview_mvvm, null, false, component);
    }

    /**
     * The view must be the root of an inflated emptyview_mvvm.
     */
    public static EmptyviewMvvmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyviewMvvmBinding bind(@NonNull View view, @Nullable Object component) {
        return (EmptyviewMvvmBinding) bind(component, view, R.layout.emptyview_mvvm);
    }
}
