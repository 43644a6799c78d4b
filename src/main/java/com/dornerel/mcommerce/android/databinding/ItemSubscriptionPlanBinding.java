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
 * Base binding of item_subscription_plan; the fields are its views with ids.
 */
public abstract class ItemSubscriptionPlanBinding extends ViewDataBinding {

    /**
     * The only view with an id. The layout has no variables, so its content must be set from code.
     */
    @NonNull
    public final android.widget.TextView tvPlanName;

    /**
     * The view is passed in from the subclass's binding slot 1.
     */
    protected ItemSubscriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvPlanName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPlanName = tvPlanName;
    }

    @NonNull
    public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the component overloads are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSubscriptionPlanBinding>inflateInternal(inflater, R.layout.item_subscription_plan, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and gets no layout params from a
        // container.
        return ViewDataBinding.<ItemSubscriptionPlanBinding>inflateInternal(inflater, R.layout.item_subscription_plan, null, false, component);
    }

    public static ItemSubscriptionPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubscriptionPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must be the root of item_subscription_plan.
        return (ItemSubscriptionPlanBinding) bind(component, view, R.layout.item_subscription_plan);
    }
}
