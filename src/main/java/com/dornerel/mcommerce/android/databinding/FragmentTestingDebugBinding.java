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
 * Base binding of fragment_testing_debug; the fields are its views with ids.
 */
public abstract class FragmentTestingDebugBinding extends ViewDataBinding {

    /**
     * Non-null because the layout always contains this id. The subclass passes in the view it
     * found in slot 1 of the mapped array.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cartProductList;

    /**
     * Views are looked up by the subclass before this runs. The base class only stores them.
     */
    protected FragmentTestingDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView cartProductList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartProductList = cartProductList;
    }

    /**
     * Uses the process-wide default binding component. The four-argument overload lets the caller
     * supply another one.
     */
    @NonNull
    public static FragmentTestingDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTestingDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params, and the inflated root
        // is not added to it.
        return ViewDataBinding.<FragmentTestingDebugBinding>inflateInternal(inflater, R.layout.fragment_testing_debug, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTestingDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTestingDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout's root element gets no layout params from a container.
        return ViewDataBinding.<FragmentTestingDebugBinding>inflateInternal(inflater, R.layout.fragment_testing_debug, null, false, component);
    }

    /**
     * The view must be the root inflated from fragment_testing_debug. Otherwise the cast to this
     * type fails.
     */
    public static FragmentTestingDebugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTestingDebugBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTestingDebugBinding) bind(component, view, R.layout.fragment_testing_debug);
    }
}
