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
 * Base binding of arrived_fragment; the fields are its views with ids.
 */
public abstract class ArrivedFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnArrived;

    /**
     * The implementation reads this only when btnArrived is clicked, so setting it changes nothing
     * on screen.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.ArrivedDugFragment mFragment;

    protected ArrivedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnArrived) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnArrived = btnArrived;
    }

    /**
     * The implementation also marks the binding dirty and requests a rebind.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ArrivedDugFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.ArrivedDugFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static ArrivedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default DataBindingComponent; the overloads that take a component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ArrivedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false, root only supplies the layout params.
        return ViewDataBinding.<ArrivedFragmentBinding>inflateInternal(inflater, R.layout.arrived_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ArrivedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ArrivedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ArrivedFragmentBinding>inflateInternal(inflater, R.layout.arrived_fragment, null, false, component);
    }

    /**
     * The view must be the root of an arrived_fragment layout.
     */
    public static ArrivedFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArrivedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ArrivedFragmentBinding) bind(component, view, R.layout.arrived_fragment);
    }
}
