package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class PastOrderItemBindingImpl extends PastOrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. Slot 0 is the root, 1-4 are bound views and 5-7 are views reached
        // only by id, 8 slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressLabel, 5);
        sViewsWithIds.put(R.id.estimatedTotalLabel, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PastOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PastOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the order object is not watched, so changes inside it show only after
        // setOrder or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addressValue.setTag(null);
        this.dateTimeTv.setTag(null);
        this.estimatedTotalValue.setTag(null);
        this.orderNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. The single mask 0x3 covers both it and the order bit.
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
            setOrder((com.dornerel.mcommerce.android.model.order.OrderDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.dornerel.mcommerce.android.model.order.OrderDetails Order) {
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
        String v0 = null;
        String v1 = null;
        String v2 = null;
        com.dornerel.mcommerce.android.model.checkout.Address v3 = null;
        // All four reads share mask 0x3, so any change re-reads every field.
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                // read order.getOrderId()
                v0 = order.getOrderId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                // read order.getDisplayDateTime()
                v1 = order.getDisplayDateTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                // read order.getFormattedTotal()
                v2 = order.getFormattedTotal();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                // read order.getAddress()
                v3 = order.getAddress();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, v0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeTv, v1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTotalValue, v2);
            // Joins address1 and address2 with a space, with a null part treated as empty. ("A",
            // null) gives "A ", both null give " ", and a null address gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressValue, v3 != null ? (v3.getAddress1() == null ? "" : v3.getAddress1()) + " " + (v3.getAddress2() == null ? "" : v3.getAddress2()) : null);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): order
    //   flag 1 (0x2L): null
}
