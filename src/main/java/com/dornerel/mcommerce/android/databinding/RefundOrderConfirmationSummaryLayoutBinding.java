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
 * Base binding of refund_order_confirmation_summary_layout; the fields are its views with ids.
 */
public abstract class RefundOrderConfirmationSummaryLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTax;

    @NonNull
    public final android.widget.TextView tvTotal;

    @NonNull
    public final android.widget.TextView tvTotalBeforeTax;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel mViewModel;

    /**
     * The parameter order is tvTax, tvTotal, tvTotalBeforeTax. The Impl passes bindings[2], [3],
     * [1] to match this order, not the order of the view indices.
     */
    protected RefundOrderConfirmationSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvTax,
            android.widget.TextView tvTotal,
            android.widget.TextView tvTotalBeforeTax) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTax = tvTax;
        this.tvTotal = tvTotal;
        this.tvTotalBeforeTax = tvTotalBeforeTax;
    }

    /**
     * Implementations register for the new view model's changes and schedule a rebind of all three
     * amounts. Null is accepted.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RefundOrderConfirmationSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderConfirmationSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RefundOrderConfirmationSummaryLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_summary_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RefundOrderConfirmationSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderConfirmationSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout params are not resolved against any container.
        return ViewDataBinding.<RefundOrderConfirmationSummaryLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_summary_layout, null, false, component);
    }

    /**
     * view must be the root of an inflated refund_order_confirmation_summary_layout.
     */
    public static RefundOrderConfirmationSummaryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderConfirmationSummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RefundOrderConfirmationSummaryLayoutBinding) bind(component, view, R.layout.refund_order_confirmation_summary_layout);
    }
}
