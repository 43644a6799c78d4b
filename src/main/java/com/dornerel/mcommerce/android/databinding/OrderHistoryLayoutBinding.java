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
 * Base binding of order_history_layout; the fields are its views with ids.
 */
public abstract class OrderHistoryLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.dornerel.coreui.customviews.MessageExperience messageExperience;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOrders;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

    @Bindable
    protected com.dornerel.mcommerce.android.ui.OrderHistoryFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.OrderHistoryViewModel mViewModel;

    /**
     * The 1 or 0 passed as the local field count by subclasses sets how many observable variables
     * they track.
     */
    protected OrderHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.coreui.customviews.MessageExperience messageExperience,
            androidx.recyclerview.widget.RecyclerView rvOrders,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageExperience = messageExperience;
        this.rvOrders = rvOrders;
        this.swipeContainer = swipeContainer;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.OrderHistoryFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.OrderHistoryFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderHistoryViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.OrderHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, as every overload without a component
        // argument does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<OrderHistoryLayoutBinding>inflateInternal(inflater, R.layout.order_history_layout, root, attachToRoot, component);
    }

    @NonNull
    public static OrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params until a container adds
        // it.
        return ViewDataBinding.<OrderHistoryLayoutBinding>inflateInternal(inflater, R.layout.order_history_layout, null, false, component);
    }

    public static OrderHistoryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an order_history_layout inflation; the cast relies on that.
        return (OrderHistoryLayoutBinding) bind(component, view, R.layout.order_history_layout);
    }
}
