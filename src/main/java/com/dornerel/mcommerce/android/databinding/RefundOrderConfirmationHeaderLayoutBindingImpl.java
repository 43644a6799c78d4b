package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class RefundOrderConfirmationHeaderLayoutBindingImpl extends RefundOrderConfirmationHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RefundOrderConfirmationHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views: the root and three TextViews, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefundOrderConfirmationHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is tvOrderNumber, [1] tvPageHeader and [2] tvPageHeaderSub, matching the
        // base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPageHeader.setTag(null);
        this.tvPageHeaderSub.setTag(null);
        this.tvOrderNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation flag and is part of every mask below, so all three
            // texts are rewritten.
            mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel ViewModel) {
        // Registering in slot 0 routes the view model's property changes to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel ViewModel, int fieldId) {
        // BR._all counts as a new view model, flag 0x1, which falls in all three masks.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each property sets its own bit, so only the matching TextView is rewritten.
        if (fieldId == BR.pageHeaderText) {
            // pageHeaderText
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.pageHeaderSubText) {
            // pageHeaderSubText
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.orderNumber) {
            // orderNumber
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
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
        com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        String v2 = null;
        // 0x13 is 0x10, 0x2 and 0x1. For example, an orderNumber change sets only 0x8, which falls
        // in 0x19 alone, so only tvOrderNumber is updated.
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPageHeaderText()
                v0 = viewModel.getPageHeaderText();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPageHeaderSubText()
                v1 = viewModel.getPageHeaderSubText();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderNumber()
                v2 = viewModel.getOrderNumber();
            }
        }
        // With a null view model all three texts are set to null.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPageHeader, v0);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPageHeaderSub, v1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, v2);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): viewModel.getPageHeaderText()
    //   flag 2 (0x4L): viewModel.getPageHeaderSubText()
    //   flag 3 (0x8L): viewModel.getOrderNumber()
    //   flag 4 (0x10L): null
}
