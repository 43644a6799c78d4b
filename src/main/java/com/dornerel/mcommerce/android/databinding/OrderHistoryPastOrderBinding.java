/*
 * Abstract binding for one past-order row, holding four row views and a bindable order that a
 * subclass turns into view content. The static inflate and bind methods build or attach the
 * binding for the order_history_past_order layout, with or without an explicit binding component.
 */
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
import com.dornerel.mcommerce.android.model.order.OrderDetails;

public abstract class OrderHistoryPastOrderBinding extends ViewDataBinding {
	@NonNull
	public final android.view.View divider;
	@NonNull
	public final android.widget.TextView estimatedTotal;
	@NonNull
	public final android.widget.TextView orderDate;
	@NonNull
	public final android.widget.TextView orderNumber;
	/**
	 * Set only through the subclass's setOrder, which also schedules the rebind; reading it here
	 * does no work.
	 */
	@Bindable
    protected OrderDetails mOrder;

	/**
	 * The subclass hands over the views after locating them in the inflated layout, and the local
	 * field count tells the base how many observed objects it tracks.
	 */
	protected OrderHistoryPastOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.TextView estimatedTotal
        , android.widget.TextView orderDate
        , android.widget.TextView orderNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.estimatedTotal = estimatedTotal;
        this.orderDate = orderDate;
        this.orderNumber = orderNumber;
    }

	@Nullable
	public OrderDetails getOrder() { return this.mOrder; }

    public abstract void setOrder(@Nullable OrderDetails Order);

	@NonNull
	public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout id resolving to a subclass of this binding.
        return (OrderHistoryPastOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_history_past_order, root, attachToRoot, bindingComponent);
    }

	@NonNull
	public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no parent supplies layout parameters
        // for the root.
        return (OrderHistoryPastOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_history_past_order, null, false, bindingComponent);
    }

	@NonNull
	public static OrderHistoryPastOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderHistoryPastOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view instead of inflating a new one; the view must come from
        // the same layout.
        return (OrderHistoryPastOrderBinding)bind(bindingComponent, view, R.layout.order_history_past_order);
    }
}
