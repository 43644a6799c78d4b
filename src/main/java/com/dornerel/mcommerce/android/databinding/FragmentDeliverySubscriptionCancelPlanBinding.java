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
 * Base binding of fragment_delivery_subscription_cancel_plan; the fields are its views with ids.
 */
public abstract class FragmentDeliverySubscriptionCancelPlanBinding extends ViewDataBinding {

    /**
     * Its click listener is set once, on full refresh, and is never replaced.
     */
    @NonNull
    public final android.widget.Button btnConfirmCancel;

    /**
     * The view model drives both this view's visibility and its list contents.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCancelPlan;

    /**
     * The only bindable variable. The implementation observes it in local field 0.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionCancelPlanViewModel mViewModel;

    /**
     * The implementation passes _localFieldCount 1.
     */
    protected FragmentDeliverySubscriptionCancelPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnConfirmCancel,
            androidx.recyclerview.widget.RecyclerView rvCancelPlan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmCancel = btnConfirmCancel;
        this.rvCancelPlan = rvCancelPlan;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionCancelPlanViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionCancelPlanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDeliverySubscriptionCancelPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeliverySubscriptionCancelPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDeliverySubscriptionCancelPlanBinding>inflateInternal(inflater, R.layout.fragment_delivery_subscription_cancel_plan, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeliverySubscriptionCancelPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeliverySubscriptionCancelPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout params.
        return ViewDataBinding.<FragmentDeliverySubscriptionCancelPlanBinding>inflateInternal(inflater, R.layout.fragment_delivery_subscription_cancel_plan, null, false, component);
    }

    /**
     * Expects a view inflated from fragment_delivery_subscription_cancel_plan.
     */
    public static FragmentDeliverySubscriptionCancelPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeliverySubscriptionCancelPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeliverySubscriptionCancelPlanBinding) bind(component, view, R.layout.fragment_delivery_subscription_cancel_plan);
    }
}
