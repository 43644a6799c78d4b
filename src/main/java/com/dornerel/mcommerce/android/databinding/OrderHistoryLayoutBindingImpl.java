/*
 * Binds the order-history screen's three views (a message view, the orders list and the
 * swipe-to-refresh container at the root of the layout) to a fragment and a view model. The
 * setters record which inputs changed as bits in mDirtyFlags and then request a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. The view model is the one observed input, so its change notifications also set bits. The
 * fragment is read only when it is replaced or when everything is invalidated.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.model.order.OrderDetails;
import com.dornerel.mcommerce.android.ui.OrderHistoryFragment;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;
import com.dornerel.mcommerce.android.viewmodel.OrderHistoryViewModel;

import java.util.List;

public class OrderHistoryLayoutBindingImpl extends OrderHistoryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit set of pending work: 0x1 means the view model was replaced, 0x2 the fragment was
     * replaced, 0x4 the view model's orders changed, and 0x8 a full invalidation. The
     * constructor's invalidateAll overwrites the starting value.
     */
    private long mDirtyFlags = -1L;

    public OrderHistoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected: slot 0 is the swipe container, slot 1 the message view and
        // slot 2 the orders list, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderHistoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed-field slot, id 0, which setViewModel registers the
        // view model under.
        super(bindingComponent, root, 1
                , (MessageExperience) bindings[1]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.messageExperience.setTag(null);
        this.rvOrders.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass fills every view, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x8 is part of both masks that
            // executeBindings tests, so every view gets refreshed.
            mDirtyFlags = 0x8L;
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
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.fragment == variableId) {
            setFragment((OrderHistoryFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable OrderHistoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OrderHistoryViewModel ViewModel) {
        // Moves the change listener from any previous view model to this one under local id 0;
        // notifications then arrive through onFieldChange.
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
                return onChangeViewModel((OrderHistoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OrderHistoryViewModel ViewModel, int fieldId) {
        // A whole-object change is treated like a new view model (bit 0x1) and a change to orders
        // sets 0x4. Any other property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.orders) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderHistoryFragment fragment = mFragment;
        OrderHistoryViewModel viewModel = mViewModel;

        List<OrderDetails> viewModelOrders = null;
        MessageExperience.LinkHandler fragmentMessageExperienceHandler = null;
        ColorDrawable fragmentBackgroundColor = null;


        // 0xa is 0x2 | 0x8, meaning the fragment was replaced or everything was invalidated. A
        // null fragment leaves the handler and background null, and those nulls are still passed
        // to the views.
        if ((dirtyFlags & 0xaL) != 0) {
            if (fragment != null) {
                // read fragment.messageExperienceHandler
                fragmentMessageExperienceHandler = fragment.getMessageExperienceHandler();
                // read fragment.backgroundColor
                fragmentBackgroundColor = fragment.getBackgroundColor();
            }
        }
        // 0xd is 0x1 | 0x4 | 0x8. For example, an orders change alone (0x4) reaches here and
        // refreshes the list, while a fragment change alone (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.orders
                viewModelOrders = viewModel.getOrders();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            CustomBindingAdaptersKt.setLinkHandler(this.messageExperience, fragmentMessageExperienceHandler);
            ViewBindingAdapter.setBackground(this.swipeContainer, fragmentBackgroundColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BaseObservableViewModel.setRecyclerViewProperties(this.rvOrders, viewModelOrders);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): fragment
    //   flag 2 (0x4L): viewModel.orders
    //   flag 3 (0x8L): null
}
