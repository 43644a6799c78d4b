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
 * Base binding of empty_order_item; the fields are its views with ids.
 */
public abstract class EmptyOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * Text shown in tvEmpty. Null shows an empty label.
     */
    @Bindable
    protected String mEmpty;

    /**
     * tvEmpty comes from the inflated layout. _localFieldCount is the number of observables the
     * subclass watches.
     */
    protected EmptyOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEmpty = tvEmpty;
    }

    /**
     * The implementation also marks a dirty bit and schedules a rebind. Assigning mEmpty directly
     * leaves tvEmpty unchanged.
     */
    public abstract void setEmpty(@Nullable String empty);

    @Nullable
    public String getEmpty() {
        return mEmpty;
    }

    @NonNull
    public static EmptyOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<EmptyOrderItemBinding>inflateInternal(inflater, R.layout.empty_order_item, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EmptyOrderItemBinding>inflateInternal(inflater, R.layout.empty_order_item, null, false, component);
    }

    /**
     * The view must be the root of an inflated empty_order_item.
     */
    public static EmptyOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (EmptyOrderItemBinding) bind(component, view, R.layout.empty_order_item);
    }
}
