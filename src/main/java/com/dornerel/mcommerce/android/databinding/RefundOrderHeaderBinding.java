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
 * Base binding of refund_order_header; the fields are its views with ids.
 */
public abstract class RefundOrderHeaderBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the mapped views and never reassigned.
     */
    @NonNull
    public final android.widget.TextView tvRetrieveItemsError;

    /**
     * Null until a view model is bound; assigned only through setViewModel in the concrete
     * binding.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel mViewModel;

    protected RefundOrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvRetrieveItemsError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRetrieveItemsError = tvRetrieveItemsError;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RefundOrderHeaderBinding>inflateInternal(inflater, R.layout.refund_order_header, root, attachToRoot, component);
    }

    @NonNull
    public static RefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RefundOrderHeaderBinding>inflateInternal(inflater, R.layout.refund_order_header, null, false, component);
    }

    /**
     * The view must be the root of an inflated refund_order_header layout.
     */
    public static RefundOrderHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (RefundOrderHeaderBinding) bind(component, view, R.layout.refund_order_header);
    }
}
