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
 * Base binding of header_non_snap_cart; the fields are its views with ids.
 */
public abstract class HeaderNonSnapCartBinding extends ViewDataBinding {

    /**
     * Non-null because the layout always contains this id. The subclass casts it from slot 1 of
     * the mapped array.
     */
    @NonNull
    public final android.widget.LinearLayout nonSnapCartHeaderContainer;

    protected HeaderNonSnapCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout nonSnapCartHeaderContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nonSnapCartHeaderContainer = nonSnapCartHeaderContainer;
    }

    /**
     * Uses the default binding component. The four-argument overload takes an explicit one.
     */
    @NonNull
    public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the inflated root
        // stays detached.
        return ViewDataBinding.<HeaderNonSnapCartBinding>inflateInternal(inflater, R.layout.header_non_snap_cart, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element gets no layout params from a container.
        return ViewDataBinding.<HeaderNonSnapCartBinding>inflateInternal(inflater, R.layout.header_non_snap_cart, null, false, component);
    }

    /**
     * The view must be the root of header_non_snap_cart, or the cast to this type fails.
     */
    public static HeaderNonSnapCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderNonSnapCartBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderNonSnapCartBinding) bind(component, view, R.layout.header_non_snap_cart);
    }
}
