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
 * Base binding of refund_order_confirmation_product_header_layout; the fields are its views with ids.
 */
public abstract class RefundOrderConfirmationProductHeaderLayoutBinding extends ViewDataBinding {

    /**
     * This layout has no variables and no view fields. The Impl passes 0 local fields, so nothing
     * is observed.
     */
    protected RefundOrderConfirmationProductHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RefundOrderConfirmationProductHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderConfirmationProductHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RefundOrderConfirmationProductHeaderLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_product_header_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RefundOrderConfirmationProductHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderConfirmationProductHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout params are not resolved against any container.
        return ViewDataBinding.<RefundOrderConfirmationProductHeaderLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_product_header_layout, null, false, component);
    }

    /**
     * view must be the root of an inflated refund_order_confirmation_product_header_layout.
     */
    public static RefundOrderConfirmationProductHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderConfirmationProductHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RefundOrderConfirmationProductHeaderLayoutBinding) bind(component, view, R.layout.refund_order_confirmation_product_header_layout);
    }
}
