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
 * Base binding of refund_order_details_footer; the fields are its views with ids.
 */
public abstract class RefundOrderDetailsFooterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvFooter;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel mViewModel;

    /**
     * The Impl passes 1 as _localFieldCount, for the RefundOrderDetailsViewModel.
     */
    protected RefundOrderDetailsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFooter = tvFooter;
    }

    /**
     * Implementations register for the new view model's changes and schedule a rebind. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RefundOrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RefundOrderDetailsFooterBinding>inflateInternal(inflater, R.layout.refund_order_details_footer, root, attachToRoot, component);
    }

    @NonNull
    public static RefundOrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout params are not resolved against any container.
        return ViewDataBinding.<RefundOrderDetailsFooterBinding>inflateInternal(inflater, R.layout.refund_order_details_footer, null, false, component);
    }

    /**
     * view must be the root of an inflated refund_order_details_footer.
     */
    public static RefundOrderDetailsFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderDetailsFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (RefundOrderDetailsFooterBinding) bind(component, view, R.layout.refund_order_details_footer);
    }
}
