/*
 * Fills the pending-order card from an OrderDetails: order number, display date-time, address,
 * formatted total and status. setOrder stores the order, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings copies and clears mDirtyFlags under
 * synchronized(this), reads the order's fields once, turns missing strings into empty ones and
 * writes five TextViews. Nothing observes the order itself, so changes inside the same
 * OrderDetails object appear only after setOrder or invalidateAll runs again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class PendingOrderItemBindingImpl extends PendingOrderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 10 hold the label, guideline and edit views, which carry no data. Slots 0 to
        // 5 hold the card and the five TextViews that executeBindings writes.
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.addressLabel, 7);
        sViewsWithIds.put(R.id.estimatedTotalLabel, 8);
        sViewsWithIds.put(R.id.statusLabel, 9);
        sViewsWithIds.put(R.id.editButton, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PendingOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PendingOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.addressValue.setTag(null);
        this.dateTimeTv.setTag(null);
        this.estimatedTotalValue.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumber.setTag(null);
        this.statusValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs, which drops the all-ones initial value. Both 0x1
                // and 0x2 fall inside the 0x3 mask, so either one rewrites all five texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.order is recognised and other ids return false. A value that is not an
        // OrderDetails fails the cast.
        if (BR.order == variableId) {
            setOrder((com.dornerel.mcommerce.android.model.order.OrderDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.dornerel.mcommerce.android.model.order.OrderDetails Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String orderStatusDateTime = null;
        java.lang.String orderStatus = null;
        java.lang.String addressCombined = null;
        java.lang.String estimatedTotal = null;
        java.lang.String addressAddr1 = null;
        boolean orderStatusNull = false;
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
        boolean orderStatusOrderId = false;
        java.lang.String addressAddr2 = null;
        boolean addressCombinedNull = false;
        // order was read from mOrder just before this block. If setOrder runs during this pass, it
        // sets bit 0x1 again after the clear, so the new order is bound in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String componentCardViewContentDescriptionJavaLangStringOrderOrderId = null;
        com.dornerel.mcommerce.android.model.checkout.Address orderAddress = null;
        java.lang.String orderOrderId = null;
        java.lang.String orderOrderTotal = null;
        boolean orderOrderIdNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // If order is null, every value read here stays null. Status, address and order id
                // then become empty strings, while date-time and total stay null.
                if (order != null) {
                    // read order.status
                    orderStatus = order.getStatus();
                    // read order.displayDateTime
                    orderStatusDateTime = order.getDisplayDateTime();
                    // read order.orderId
                    orderOrderId = order.getOrderId();
                    // read order.address
                    orderAddress = order.getAddress();
                    // read order.formattedTotal
                    orderOrderTotal = order.getFormattedTotal();
                }


                // read order.status == null
                orderStatusNull = (orderStatus) == null;
                // read order.orderId == null
                orderOrderIdNull = (orderOrderId) == null;
            // Bits 0x4/0x8, 0x40/0x80 and 0x10/0x20 record which null branch was taken for status,
            // order id and address. Only the 0x3 mask decides what is written below.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderStatusNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderOrderIdNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Joins address1, a space and address2, treating a null part as empty: "12 Main"
                // with null gives "12 Main ", and null with "Apt 4" gives " Apt 4". If the address
                // object itself is null, the result is null, and it becomes an empty string
                // further down.
                if (orderAddress != null) {
                    // read order.address.address2
                    addressAddr2 = orderAddress.getAddress2();
                    // read order.address.address1
                    addressAddr1 = orderAddress.getAddress1();
                }


                // read (order.address.address1) + (" ")
                addressAddr1 = (addressAddr1 == null ? "" : addressAddr1) + (" ");


                // read (((order.address.address1) + (" ")) + (order.address.address2))
                addressCombined = orderAddress == null ? null : (addressAddr1) + (addressAddr2 == null ? "" : addressAddr2);


                // read (((order.address.address1) + (" ")) + (order.address.address2)) == null
                addressCombinedNull = (addressCombined) == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(addressCombinedNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Null status and order id become empty strings. A missing order id therefore still
        // produces the order_history_order_number text, formatted with "".
        if ((dirtyFlags & 0x3L) != 0) {

                // read order.status == null ? "" : order.status
                orderStatus = orderStatusNull ? "" : orderStatus;
                // read (((order.address.address1) + (" ")) + (order.address.address2)) == null ? "" : ((order.address.address1) + (" ")) + (order.address.address2)
                addressCombined = addressCombinedNull ? "" : addressCombined;
                // read order.orderId == null ? "" : order.orderId
                orderOrderId = orderOrderIdNull ? "" : orderOrderId;


                // read @string/order_history_order_number
                componentCardViewContentDescriptionJavaLangStringOrderOrderId = orderNumber.getResources().getString(R.string.order_history_order_number, orderOrderId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressValue, addressCombined);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeTv, orderStatusDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTotalValue, orderOrderTotal);
            // The order number view gets the formatted resource string, not the raw id. Date-time
            // and total are passed through without the empty-string fallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, componentCardViewContentDescriptionJavaLangStringOrderOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusValue, orderStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
