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
 * Base binding of order_confirmation_fragment_layout; the fields are its views with ids.
 */
public abstract class OrderConfirmationFragmentLayoutBinding extends ViewDataBinding {

    /**
     * Has an id but no binding expression. It is filled from slot 10 and never updated by the
     * binding.
     */
    @NonNull
    public final android.view.View dividerLine3;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView estimatedTotalList;

    /**
     * Shows the view model's productDetailsList.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemSummeryList;

    @NonNull
    public final android.widget.TextView orderAddress;

    @NonNull
    public final android.widget.TextView orderDate;

    @NonNull
    public final android.widget.TextView orderNumber;

    @NonNull
    public final android.widget.TextView orderTime;

    @NonNull
    public final android.widget.TextView thankYouMessage;

    /**
     * Its text comes from getEditOrderConfirmationString, which has no notification bit of its
     * own.
     */
    @NonNull
    public final android.widget.TextView updateYourOrderContent;

    /**
     * Like dividerLine3, it is held only for code access, in slot 9. Its text is never set by the
     * binding.
     */
    @NonNull
    public final android.widget.TextView updateYourOrderTitle;

    @Bindable
    protected com.dornerel.mcommerce.android.ui.OrderConfirmationFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel mViewModel;

    /**
     * The parameters follow the alphabetical order of the view ids, not layout order. The subclass
     * maps each one to its slot.
     */
    protected OrderConfirmationFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View dividerLine3,
            androidx.recyclerview.widget.RecyclerView estimatedTotalList,
            androidx.recyclerview.widget.RecyclerView itemSummeryList,
            android.widget.TextView orderAddress,
            android.widget.TextView orderDate,
            android.widget.TextView orderNumber,
            android.widget.TextView orderTime,
            android.widget.TextView thankYouMessage,
            android.widget.TextView updateYourOrderContent,
            android.widget.TextView updateYourOrderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine3 = dividerLine3;
        this.estimatedTotalList = estimatedTotalList;
        this.itemSummeryList = itemSummeryList;
        this.orderAddress = orderAddress;
        this.orderDate = orderDate;
        this.orderNumber = orderNumber;
        this.orderTime = orderTime;
        this.thankYouMessage = thankYouMessage;
        this.updateYourOrderContent = updateYourOrderContent;
        this.updateYourOrderTitle = updateYourOrderTitle;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.OrderConfirmationFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.OrderConfirmationFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OrderConfirmationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderConfirmationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<OrderConfirmationFragmentLayoutBinding>inflateInternal(inflater, R.layout.order_confirmation_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static OrderConfirmationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderConfirmationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<OrderConfirmationFragmentLayoutBinding>inflateInternal(inflater, R.layout.order_confirmation_fragment_layout, null, false, component);
    }

    public static OrderConfirmationFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderConfirmationFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an order_confirmation_fragment_layout, or the cast fails.
        return (OrderConfirmationFragmentLayoutBinding) bind(component, view, R.layout.order_confirmation_fragment_layout);
    }
}
