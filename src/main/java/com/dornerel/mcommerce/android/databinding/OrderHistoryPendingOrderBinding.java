/*
 * Abstract binding for a pending-order card in the order history, exposing twenty-two views of the
 * order_history_pending_order layout as public final fields. It declares two bindable inputs, the
 * order and an edit-click listener from OrderHistoryAdapter, which a subclass's setters store and
 * turn into view changes. The static inflate and bind methods create or attach the binding, each
 * short form delegating to the overload that takes a binding component.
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
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter;
import com.dornerel.mcommerce.android.model.order.OrderDetails;

public abstract class OrderHistoryPendingOrderBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView bone;
	@NonNull
	public final android.widget.TextView cancelOrder;
	@NonNull
	public final android.widget.TextView deliverToTxt;
	@NonNull
	public final android.widget.TextView deliveryAddress;
	@NonNull
	public final android.widget.TextView deliveryAttendance;
	@NonNull
	public final android.view.View dividerLine;
	@NonNull
	public final android.view.View dividerLineTwo;
	@NonNull
	public final android.widget.Button editButton;
	@NonNull
	public final android.widget.ImageView editPencilImageView;
	@NonNull
	public final android.widget.TextView estimatedTotalLabel;
	@NonNull
	public final android.widget.TextView estimatedTotalValue;
	@NonNull
	public final androidx.constraintlayout.widget.Group groupSnapEbt2OpenWebpage;
	@NonNull
	public final androidx.constraintlayout.widget.Guideline guideline;
	@NonNull
	public final androidx.cardview.widget.CardView layoutEditOrder;
	@NonNull
	public final android.widget.TextView orderInfoDate;
	@NonNull
	public final android.widget.TextView orderInfoTxt;
	@NonNull
	public final android.widget.TextView orderNumber;
	@NonNull
	public final android.widget.TextView orderPlacedDate;
	@NonNull
	public final android.view.View orderStatusCard;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout orderStatusContainer;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView textViewSnapEbtGotoWeb;
	@NonNull
	public final android.view.View viewSnapGotoWebBg;
	/**
	 * Read by the subclass when it binds; null until setOrder is called.
	 */
	@Bindable
    protected OrderDetails mOrder;
	/**
	 * Edit-click listener, stored apart from the order with its own setter so that either can be
	 * replaced without the other.
	 */
	@Bindable
    protected OrderHistoryAdapter.OnEditClickListener mClickListener;

	/**
	 * The parameters are stored exactly in the order the subclass passes them. Swapping two of the
	 * same type would bind the wrong views without any error.
	 */
	protected OrderHistoryPendingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bone
        , android.widget.TextView cancelOrder
        , android.widget.TextView deliverToTxt
        , android.widget.TextView deliveryAddress
        , android.widget.TextView deliveryAttendance
        , android.view.View dividerLine
        , android.view.View dividerLineTwo
        , android.widget.Button editButton
        , android.widget.ImageView editPencilImageView
        , android.widget.TextView estimatedTotalLabel
        , android.widget.TextView estimatedTotalValue
        , androidx.constraintlayout.widget.Group groupSnapEbt2OpenWebpage
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.cardview.widget.CardView layoutEditOrder
        , android.widget.TextView orderInfoDate
        , android.widget.TextView orderInfoTxt
        , android.widget.TextView orderNumber
        , android.widget.TextView orderPlacedDate
        , android.view.View orderStatusCard
        , androidx.constraintlayout.widget.ConstraintLayout orderStatusContainer
        , androidx.appcompat.widget.AppCompatTextView textViewSnapEbtGotoWeb
        , android.view.View viewSnapGotoWebBg
    ) {
        // The base keeps the root view and the observed-field count. The view fields are assigned
        // afterwards because they are final fields of this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.bone = bone;
        this.cancelOrder = cancelOrder;
        this.deliverToTxt = deliverToTxt;
        this.deliveryAddress = deliveryAddress;
        this.deliveryAttendance = deliveryAttendance;
        this.dividerLine = dividerLine;
        this.dividerLineTwo = dividerLineTwo;
        this.editButton = editButton;
        this.editPencilImageView = editPencilImageView;
        this.estimatedTotalLabel = estimatedTotalLabel;
        this.estimatedTotalValue = estimatedTotalValue;
        this.groupSnapEbt2OpenWebpage = groupSnapEbt2OpenWebpage;
        this.guideline = guideline;
        this.layoutEditOrder = layoutEditOrder;
        this.orderInfoDate = orderInfoDate;
        this.orderInfoTxt = orderInfoTxt;
        this.orderNumber = orderNumber;
        this.orderPlacedDate = orderPlacedDate;
        this.orderStatusCard = orderStatusCard;
        this.orderStatusContainer = orderStatusContainer;
        this.textViewSnapEbtGotoWeb = textViewSnapEbtGotoWeb;
        this.viewSnapGotoWebBg = viewSnapGotoWebBg;
    }

	/**
	 * Returns whatever the last setOrder stored, which may be null.
	 */
	@Nullable
	public OrderDetails getOrder() { return this.mOrder; }

    public abstract void setOrder(@Nullable OrderDetails Order);

	/**
	 * Returns the last listener stored, or null if none was set.
	 */
	@Nullable
	public OrderHistoryAdapter.OnEditClickListener getClickListener() { return this.mClickListener; }

    public abstract void setClickListener(@Nullable OrderHistoryAdapter.OnEditClickListener ClickListener);

	@NonNull
	public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller pick a parent and whether to attach, and fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id here must match the one the subclass binds, or the cast fails at run time.
        return (OrderHistoryPendingOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_history_pending_order, root, attachToRoot, bindingComponent);
    }

	@NonNull
	public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, for callers that add the view themselves.
        return (OrderHistoryPendingOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_history_pending_order, null, false, bindingComponent);
    }

	@NonNull
	public static OrderHistoryPendingOrderBinding bind(@NonNull View view) {
        // Uses the default component to bind a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderHistoryPendingOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from the pending-order layout, because this call passes that layout
        // id.
        return (OrderHistoryPendingOrderBinding)bind(bindingComponent, view, R.layout.order_history_pending_order);
    }
}
