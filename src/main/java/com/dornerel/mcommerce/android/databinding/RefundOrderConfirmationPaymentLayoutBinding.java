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
 * Base binding of refund_order_confirmation_payment_layout; the fields are its views with ids.
 */
public abstract class RefundOrderConfirmationPaymentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvPayment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel mViewModel;

    /**
     * _localFieldCount is how many observables this binding can watch. The Impl passes 1, for the
     * view model.
     */
    protected RefundOrderConfirmationPaymentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvPayment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPayment = tvPayment;
    }

    /**
     * Implementations register for the new view model's property changes, mark it dirty and
     * schedule a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RefundOrderConfirmationPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderConfirmationPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RefundOrderConfirmationPaymentLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_payment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RefundOrderConfirmationPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderConfirmationPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout params are not resolved against any container.
        return ViewDataBinding.<RefundOrderConfirmationPaymentLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_payment_layout, null, false, component);
    }

    /**
     * view must be the root of an inflated refund_order_confirmation_payment_layout.
     */
    public static RefundOrderConfirmationPaymentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderConfirmationPaymentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RefundOrderConfirmationPaymentLayoutBinding) bind(component, view, R.layout.refund_order_confirmation_payment_layout);
    }
}
