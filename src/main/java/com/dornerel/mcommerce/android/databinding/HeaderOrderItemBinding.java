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
 * Base binding of header_order_item; the fields are its views with ids.
 */
public abstract class HeaderOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvHeader;

    /**
     * Write only through setHeader. Assigning the field directly sets no dirty bit, so the text
     * would not update.
     */
    @Bindable
    protected String mHeader;

    protected HeaderOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeader = tvHeader;
    }

    /**
     * A null header is accepted and clears the text.
     */
    public abstract void setHeader(@Nullable String header);

    @Nullable
    public String getHeader() {
        return mHeader;
    }

    /**
     * Uses the default binding component with the given parent for layout params.
     */
    @NonNull
    public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<HeaderOrderItemBinding>inflateInternal(inflater, R.layout.header_order_item, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are not resolved against a
        // container.
        return ViewDataBinding.<HeaderOrderItemBinding>inflateInternal(inflater, R.layout.header_order_item, null, false, component);
    }

    /**
     * The view must be the root of header_order_item, or the cast fails.
     */
    public static HeaderOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderOrderItemBinding) bind(component, view, R.layout.header_order_item);
    }
}
