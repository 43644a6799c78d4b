/*
 * Keeps the footer's payment-method text in step with a RefundOrderDetailsViewModel. setViewModel
 * and property-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a copy of those bits and clears them, reads getPaymentMethod if any bit was set, and
 * writes the result to the paymentMethod view. Every read and write of mDirtyFlags happens while
 * holding the instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel;

public class RefundOrderDetailsFooterPaymentBindingImpl extends RefundOrderDetailsFooterPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // paymentHeaderText has an id but no bound expression, so it is found by id at slot 2 and
        // its tag is left alone. Slot 1 is paymentMethod and slot 0 is the root, which makes up
        // the three slots passed to mapBindings.
        sViewsWithIds.put(R.id.paymentHeaderText, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RefundOrderDetailsFooterPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RefundOrderDetailsFooterPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, is observed. Slot 2 becomes paymentHeaderText and slot
        // 1 becomes paymentMethod, matching the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentMethod.setTag(null);
        setRootTag(root);
        // Leaves only the 0x4 bit set, so the first executeBindings writes the text even before a
        // model exists, passing a null payment method.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((RefundOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RefundOrderDetailsViewModel ViewModel) {
        // Registers the new model as local field 0 so its property changes reach onFieldChange;
        // any earlier registration is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RefundOrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for property ids this layout reads. A true result makes the base class
     * schedule a rebind; false leaves the view as it is.
     */
    private boolean onChangeViewModel(RefundOrderDetailsViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // paymentMethod
        else if (fieldId == BR.paymentMethod) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentMethod = null;
        com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel viewModel = mViewModel;

        // 0x7 covers the model, its paymentMethod and the full-invalidate bit, so any of them
        // causes the text to be re-read. With a null model the value stays null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paymentMethod
                    viewModelPaymentMethod = viewModel.getPaymentMethod();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethod, viewModelPaymentMethod);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.paymentMethod
        flag 2 (0x4L): null
    flag mapping end*/
}
