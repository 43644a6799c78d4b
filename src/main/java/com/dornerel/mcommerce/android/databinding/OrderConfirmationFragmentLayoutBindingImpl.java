package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * Binds the order confirmation screen. Each bound view follows one OrderConfirmationViewModel
 * getter and refreshes on its own notification bit, a view-model swap or a full refresh.
 */
public class OrderConfirmationFragmentLayoutBindingImpl extends OrderConfirmationFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expressions are still located by mapBindings, so the base fields
        // are non-null. They take slots 9 and 10, after the bound views 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updateYourOrderTitle, 9);
        sViewsWithIds.put(R.id.dividerLine3, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public OrderConfirmationFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 8 are the bound views, and 9 and 10 are the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderConfirmationFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thankYouMessage.setTag(null);
        this.orderNumber.setTag(null);
        this.orderDate.setTag(null);
        this.orderTime.setTag(null);
        this.orderAddress.setTag(null);
        this.updateYourOrderContent.setTag(null);
        this.itemSummeryList.setTag(null);
        this.estimatedTotalList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is the full-refresh bit, and it matches every mask in executeBindings.
            mDirtyFlags = 0x200L;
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
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.OrderConfirmationFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.OrderConfirmationFragment Fragment) {
        // The fragment is flagged as 0x1, but no mask includes 0x1, so setting it alone changes no
        // view.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel) {
        // Registers the view model as local field 0 so its notifications reach onFieldChange. A
        // new or null model replaces the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel, int fieldId) {
        // An _all notification sets the view-model bit 0x2. Every mask includes that bit, so all
        // bound views refresh.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.thankYouMessage) {
            // thankYouMessage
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
        if (fieldId == BR.orderDate) {
            // orderDate
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.orderTime) {
            // orderTime
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.orderAddress) {
            // orderAddress
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.productDetailsList) {
            // productDetailsList
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.estimatedTotalList) {
            // estimatedTotalList
            synchronized (this) {
                mDirtyFlags |= 0x100L;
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
            // The flags are copied and cleared under the lock, so notifications that arrive
            // mid-pass are kept for the next pass.
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.OrderConfirmationFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        String v2 = null;
        String v3 = null;
        String v4 = null;
        String v5 = null;
        java.util.List<com.dornerel.mcommerce.android.model.order.OrderItems> v6 = null;
        java.util.List<com.dornerel.mcommerce.android.model.checkout.EstimatedItem> v7 = null;
        // 0x206 is 0x200 | 0x4 | 0x2. Each mask below is built the same way: the full-refresh bit,
        // the property's own bit and the view-model bit.
        if ((dirtyFlags & 0x206L) != 0) {
            if (viewModel != null) {
                // read viewModel.getThankYouMessage()
                v0 = viewModel.getThankYouMessage();
            }
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderNumber()
                v1 = viewModel.getOrderNumber();
            }
        }
        if ((dirtyFlags & 0x212L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderDate()
                v2 = viewModel.getOrderDate();
            }
        }
        if ((dirtyFlags & 0x222L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderTime()
                v3 = viewModel.getOrderTime();
            }
        }
        if ((dirtyFlags & 0x242L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderAddress()
                v4 = viewModel.getOrderAddress();
            }
        }
        // 0x202 has no property bit. The edit-order text refreshes only on a full refresh, a new
        // view model or an _all notification. A single-field notification leaves it as it was.
        if ((dirtyFlags & 0x202L) != 0) {
            if (viewModel != null) {
                // read viewModel.getEditOrderConfirmationString()
                v5 = viewModel.getEditOrderConfirmationString();
            }
        }
        // 0x282 is 0x200 | 0x80 | 0x2. A productDetailsList notification drives itemSummeryList.
        if ((dirtyFlags & 0x282L) != 0) {
            if (viewModel != null) {
                // read viewModel.getProductDetailsList()
                v6 = viewModel.getProductDetailsList();
            }
        }
        // 0x302 is 0x200 | 0x100 | 0x2, for estimatedTotalList.
        if ((dirtyFlags & 0x302L) != 0) {
            if (viewModel != null) {
                // read viewModel.getEstimatedTotalList()
                v7 = viewModel.getEstimatedTotalList();
            }
        }
        // With a null view model every value stays null, so each text that is refreshed is cleared
        // and each list is handed null.
        if ((dirtyFlags & 0x206L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thankYouMessage, v0);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, v1);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDate, v2);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTime, v3);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAddress, v4);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateYourOrderContent, v5);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.itemSummeryList, v6);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.estimatedTotalList, v7);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getThankYouMessage()
    //   flag 3 (0x8L): viewModel.getOrderNumber()
    //   flag 4 (0x10L): viewModel.getOrderDate()
    //   flag 5 (0x20L): viewModel.getOrderTime()
    //   flag 6 (0x40L): viewModel.getOrderAddress()
    //   flag 7 (0x80L): viewModel.getProductDetailsList()
    //   flag 8 (0x100L): viewModel.getEstimatedTotalList()
    //   flag 9 (0x200L): null
}
