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
 * Base binding of fragment_overlay_test; the fields are its views with ids.
 */
public abstract class FragmentOverlayTestBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observables this binding can listen to. The implementing class
     * passes the number it registers, which is zero here.
     */
    protected FragmentOverlayTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOverlayTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so adapters that need a component resolve the same way as in
        // the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOverlayTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentOverlayTestBinding>inflateInternal(inflater, R.layout.fragment_overlay_test, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOverlayTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOverlayTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so no container layout params are applied.
        return ViewDataBinding.<FragmentOverlayTestBinding>inflateInternal(inflater, R.layout.fragment_overlay_test, null, false, component);
    }

    public static FragmentOverlayTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOverlayTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_overlay_test. The layout id tells the binder which
        // binding class to build.
        return (FragmentOverlayTestBinding) bind(component, view, R.layout.fragment_overlay_test);
    }
}
