/*
 * Holds typed, non-null references to the seven views of the past_order_item layout and one
 * bindable OrderDetails variable for a past-order row. A subclass implements setOrder, and
 * getOrder returns whatever that setter last stored. The inflate and bind overloads all point at
 * the same layout. The overloads that take no component use DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.model.order.OrderDetails;

public abstract class PastOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView addressValue;

    @NonNull
    public final TextView dateTimeTv;

    @NonNull
    public final TextView estimatedTotalLabel;

    @NonNull
    public final TextView estimatedTotalValue;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView orderNumber;

    /**
     * Stays null until the subclass setter stores an order, so getOrder can return null.
     */
    @Bindable
    protected OrderDetails mOrder;

    /**
     * A subclass must pass the views in this parameter order, because each one is assigned by
     * position.
     */
    protected PastOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressLabel, TextView addressValue, TextView dateTimeTv, TextView estimatedTotalLabel
        , TextView estimatedTotalValue, Guideline guideline, TextView orderNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLabel = addressLabel;
        this.addressValue = addressValue;
        this.dateTimeTv = dateTimeTv;
        this.estimatedTotalLabel = estimatedTotalLabel;
        this.estimatedTotalValue = estimatedTotalValue;
        this.guideline = guideline;
        this.orderNumber = orderNumber;
    }

    public abstract void setOrder(@Nullable OrderDetails order);

    @Nullable
    public OrderDetails getOrder() {
        return mOrder;
    }

    /**
     * root supplies layout params, and the row is added to root only when attachToRoot is true.
     */
    @NonNull
    public static PastOrderItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PastOrderItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PastOrderItemBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.past_order_item, root, attachToRoot, component);
    }

    @NonNull
    public static PastOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed on as given. The form without a component substitutes the default
     * one.
     */
    @NonNull
    @Deprecated
    public static PastOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PastOrderItemBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.past_order_item, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from past_order_item instead of inflating a new one.
     */
    public static PastOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PastOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PastOrderItemBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.past_order_item);
    }
}
