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
 * Base binding of refund_orders_layout; the fields are its views with ids.
 */
public abstract class RefundOrdersLayoutBinding extends ViewDataBinding {

    /**
     * Bound to the view model's refund order list through setRecyclerViewProperties.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOrders;

    /**
     * Only exposed as a view; no binding step in this layout writes to it.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

    /**
     * Null until a view model is bound through setViewModel.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel mViewModel;

    /**
     * Parameters follow the field order, not the index order of the mapped views.
     */
    protected RefundOrdersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvOrders,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOrders = rvOrders;
        this.swipeContainer = swipeContainer;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RefundOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<RefundOrdersLayoutBinding>inflateInternal(inflater, R.layout.refund_orders_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RefundOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RefundOrdersLayoutBinding>inflateInternal(inflater, R.layout.refund_orders_layout, null, false, component);
    }

    /**
     * The view must be the root of an inflated refund_orders_layout.
     */
    public static RefundOrdersLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrdersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RefundOrdersLayoutBinding) bind(component, view, R.layout.refund_orders_layout);
    }
}
