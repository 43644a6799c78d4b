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
 * Base binding of delivery_subscription_plans_fragment; the fields are its views with ids.
 */
public abstract class DeliverySubscriptionPlansFragmentBinding extends ViewDataBinding {

    /**
     * The plan list. No adapter is set here, so whoever uses this binding must attach one.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlansList;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionPlansViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected DeliverySubscriptionPlansFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvPlansList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPlansList = rvPlansList;
    }

    /**
     * Abstract so the subclass can mark the variable stale and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionPlansViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionPlansViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DeliverySubscriptionPlansFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeliverySubscriptionPlansFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DeliverySubscriptionPlansFragmentBinding>inflateInternal(inflater, R.layout.delivery_subscription_plans_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static DeliverySubscriptionPlansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeliverySubscriptionPlansFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no layout params from a parent apply.
        return ViewDataBinding.<DeliverySubscriptionPlansFragmentBinding>inflateInternal(inflater, R.layout.delivery_subscription_plans_fragment, null, false, component);
    }

    /**
     * The view must be the root of an inflated delivery_subscription_plans_fragment.
     */
    public static DeliverySubscriptionPlansFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeliverySubscriptionPlansFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeliverySubscriptionPlansFragmentBinding) bind(component, view, R.layout.delivery_subscription_plans_fragment);
    }
}
