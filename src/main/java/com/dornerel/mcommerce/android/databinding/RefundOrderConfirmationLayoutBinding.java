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
 * Base binding of refund_order_confirmation_layout; the fields are its views with ids.
 */
public abstract class RefundOrderConfirmationLayoutBinding extends ViewDataBinding {

    /**
     * The list of this layout. Its adapter and layout manager are not set by this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * Shared type with the header binding. Set it through setViewModel.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected RefundOrderConfirmationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    /**
     * Implementations store the view model and request a rebind. Null is allowed.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RefundOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component for adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.<RefundOrderConfirmationLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RefundOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root's layout_* attributes are not applied as layout params.
        return ViewDataBinding.<RefundOrderConfirmationLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_layout, null, false, component);
    }

    /**
     * The view must be the root of refund_order_confirmation_layout, because the result is cast to
     * this type.
     */
    public static RefundOrderConfirmationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderConfirmationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RefundOrderConfirmationLayoutBinding) bind(component, view, R.layout.refund_order_confirmation_layout);
    }
}
