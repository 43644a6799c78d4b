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
 * Base binding of refund_order_confirmation_header_layout; the fields are its views with ids.
 */
public abstract class RefundOrderConfirmationHeaderLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvOrderNumber;

    @NonNull
    public final android.widget.TextView tvPageHeader;

    @NonNull
    public final android.widget.TextView tvPageHeaderSub;

    /**
     * Source of the page header, subheader and order number texts. Set it through setViewModel.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel mViewModel;

    /**
     * Order matters: each view argument is assigned to the field of the same position.
     */
    protected RefundOrderConfirmationHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvOrderNumber,
            android.widget.TextView tvPageHeader,
            android.widget.TextView tvPageHeaderSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOrderNumber = tvOrderNumber;
        this.tvPageHeader = tvPageHeader;
        this.tvPageHeaderSub = tvPageHeaderSub;
    }

    /**
     * Implementations register the view model for property changes and request a rebind. Null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RefundOrderConfirmationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component for adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderConfirmationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.<RefundOrderConfirmationHeaderLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_header_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RefundOrderConfirmationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderConfirmationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller must set layout params when adding the view.
        return ViewDataBinding.<RefundOrderConfirmationHeaderLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_header_layout, null, false, component);
    }

    /**
     * The view must be the root of refund_order_confirmation_header_layout, because the result is
     * cast to this type.
     */
    public static RefundOrderConfirmationHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderConfirmationHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RefundOrderConfirmationHeaderLayoutBinding) bind(component, view, R.layout.refund_order_confirmation_header_layout);
    }
}
