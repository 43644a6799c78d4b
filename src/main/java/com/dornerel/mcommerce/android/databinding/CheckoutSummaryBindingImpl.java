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
 * Binds the cart summary totals. Five view model values fill the texts and visibility, and a click
 * on the saving amount opens the fragment's savings info.
 */
public class CheckoutSummaryBindingImpl extends CheckoutSummaryBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // tvEstimatedSavings takes no expression, so it is found by its id at index 5 rather than
        // by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEstimatedSavings, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public CheckoutSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: 0 root, 1 base price, 2 saving amount, 3 saving container, 4 card savings, 5
        // estimated savings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckoutSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only views reached by tag are cleared. tvEstimatedSavings, found by id, is left alone.
        this.mboundView0.setTag(null);
        this.tvTotalBasePrice.setTag(null);
        this.tvTotalSavingAmount.setTag(null);
        this.savingContainer.setTag(null);
        this.tvTotalCardSavings.setTag(null);
        setRootTag(root);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask below, so setting it alone re-runs all five bindings and the
            // click listener setup.
            mDirtyFlags = 0x80L;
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
            setViewModel((com.dornerel.mcommerce.android.viewmodel.CartViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.CartFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CartViewModel ViewModel) {
        // Registers the new view model in slot 0 so its property changes reach onChangeViewModel.
        // The old one stops being observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is in no mask. The fragment is read only at click time, so changing it binds
     * nothing.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CartFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.CartViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.CartViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x1, which every mask includes, so all five values are
        // re-read.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.totalBasePrice) {
            // totalBasePrice
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.totalSavingAmount) {
            // totalSavingAmount
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.expandSavingsContainer) {
            // expandSavingsContainer
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.totalCardSavings) {
            // totalCardSavings
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.showTotalCardSavings) {
            // showTotalCardSavings
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Properties the layout does not bind return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during binding schedule another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.CartViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.CartFragment fragment = mFragment;
        String v0 = null;
        String v1 = null;
        boolean v2 = false;
        String v3 = null;
        boolean v4 = false;
        // 0x85 = 0x80 | 0x4 | 0x1: a full rebind, totalBasePrice, or a new view model. The later
        // masks use 0x8, 0x10, 0x20 and 0x40 in place of 0x4.
        if ((dirtyFlags & 0x85L) != 0) {
            // A null view model binds null texts and false visibility.
            if (viewModel != null) {
                // read viewModel.getTotalBasePrice()
                v0 = viewModel.getTotalBasePrice();
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTotalSavingAmount()
                v1 = viewModel.getTotalSavingAmount();
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            if (viewModel != null) {
                // read viewModel.getExpandSavingsContainer()
                v2 = viewModel.getExpandSavingsContainer();
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTotalCardSavings()
                v3 = viewModel.getTotalCardSavings();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                // read viewModel.getShowTotalCardSavings()
                v4 = viewModel.getShowTotalCardSavings();
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalBasePrice, v0);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalSavingAmount, v1);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.savingContainer, v2);
        }
        // tvTotalCardSavings gets both text and visibility. Each follows its own bit, so a
        // visibility change leaves the text untouched.
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCardSavings, v3);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvTotalCardSavings, v4);
        }
        // Set only on a full rebind, because mCallback1 is created once in the constructor and
        // never replaced.
        if ((dirtyFlags & 0x80L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvTotalSavingAmount, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dornerel.mcommerce.android.viewmodel.CartViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.CartFragment fragment = mFragment;
        switch (sourceId) {
            case 1: {
                // Clicks before a fragment is set do nothing.
                if (fragment != null) {
                    fragment.openSavingsInfo();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): fragment
    //   flag 2 (0x4L): viewModel.getTotalBasePrice()
    //   flag 3 (0x8L): viewModel.getTotalSavingAmount()
    //   flag 4 (0x10L): viewModel.getExpandSavingsContainer()
    //   flag 5 (0x20L): viewModel.getTotalCardSavings()
    //   flag 6 (0x40L): viewModel.getShowTotalCardSavings()
    //   flag 7 (0x80L): null
}
