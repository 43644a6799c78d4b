/*
 * Turns one OrderDetails into the texts of a past-order row. The date, number and total are shown
 * as given, and the number and total are also wrapped in string resources to form content
 * descriptions. Setting the order marks bit 0x1 and requests a rebind, and executeBindings reads
 * the order once per pass. No property of the order is observed, so changes inside the same object
 * show only after setOrder is called again or the binding is invalidated.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.order.OrderDetails;

public class OrderHistoryPastOrderBindingImpl extends OrderHistoryPastOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The divider has no bound values, so it is found by its id and placed in slot 4 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * 0x1 means the order was replaced and 0x2 means a full invalidation; the constructor's
     * invalidateAll replaces the starting value.
     */
    private long mDirtyFlags = -1L;

    public OrderHistoryPastOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the order date, 2 the estimated total, 3 the order
        // number and 4 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderHistoryPastOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observed objects, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.estimatedTotal.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDate.setTag(null);
        this.orderNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone suffices, because executeBindings tests the mask 0x3, which covers both
            // bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.order == variableId) {
            setOrder((OrderDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable OrderDetails Order) {
        // No listener is registered on the order, unlike the observed view model in the list
        // screen's binding.
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always returns false: with no observed fields, nothing can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetails order = mOrder;
        java.lang.String orderFormattedTotal = null;
        java.lang.String orderDisplayDateTimePastOrder = null;
        java.lang.String orderFormattedOrderNumber = null;
        java.lang.String estimatedTotalAndroidStringOrder_history_estimated_total_textOrderFormattedTotal = null;
        java.lang.String orderNumberAndroidStringOrder_history_order_numberOrderFormattedOrderNumber = null;


        // With a null order the three texts stay null, yet both resource strings are still built,
        // with null as the format argument.
        if ((dirtyFlags & 0x3L) != 0) {

            if (order != null) {
                // read order.displayDateTimePastOrder
                orderDisplayDateTimePastOrder = order.getDisplayDateTimePastOrder();
                // read order.formattedTotal
                orderFormattedTotal = order.getFormattedTotal();
                // read order.formattedOrderNumber
                orderFormattedOrderNumber = order.getFormattedOrderNumber();
            }

            // read estimatedTotal.resources.getString(R.string.order_history_estimated_total_text, order.formattedTotal)
            estimatedTotalAndroidStringOrder_history_estimated_total_textOrderFormattedTotal = estimatedTotal.getResources().getString(R.string.order_history_estimated_total_text, orderFormattedTotal);

            // read orderNumber.resources.getString(R.string.order_history_order_number, order.formattedOrderNumber)
            orderNumberAndroidStringOrder_history_order_numberOrderFormattedOrderNumber = orderNumber.getResources().getString(R.string.order_history_order_number, orderFormattedOrderNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.estimatedTotal, orderFormattedTotal);
            TextViewBindingAdapter.setText(this.orderDate, orderDisplayDateTimePastOrder);
            TextViewBindingAdapter.setText(this.orderNumber, orderFormattedOrderNumber);
            // Content descriptions are set only from API level 4 onward; earlier levels still
            // receive the plain texts.
            if(getBuildSdkInt() >= 4) {
                this.estimatedTotal.setContentDescription(estimatedTotalAndroidStringOrder_history_estimated_total_textOrderFormattedTotal);
                this.orderNumber.setContentDescription(orderNumberAndroidStringOrder_history_order_numberOrderFormattedOrderNumber);
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): order
    //   flag 1 (0x2L): null
}
