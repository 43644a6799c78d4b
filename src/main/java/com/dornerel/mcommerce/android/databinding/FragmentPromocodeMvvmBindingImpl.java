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
 * Dirty bits: 0x1 viewModel, 0x2 promoCodes, 0x4 promoCodeVisible, 0x8 full refresh.
 */
public class FragmentPromocodeMvvmBindingImpl extends FragmentPromocodeMvvmBinding {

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

    public FragmentPromocodeMvvmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentPromocodeMvvmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks in executeBindings, so this bit refreshes the list and its
            // visibility.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PromoCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PromoCodeViewModel ViewModel) {
        // Moves the listener from the old view model to the new one before storing it. Changes on
        // the old instance then no longer dirty this binding.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PromoCodeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PromoCodeViewModel ViewModel, int fieldId) {
        // BR._all maps to the viewModel bit, which both masks include.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.promoCodes) {
            // promoCodes
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.promoCodeVisible) {
            // promoCodeVisible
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change flagged during this pass triggers
            // another.
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.PromoCodeViewModel viewModel = mViewModel;
        java.util.List<com.dornerel.mcommerce.android.model.PromoCode> v0 = null;
        boolean v1 = false;
        // 0xb = 0x8 | 0x2 | 0x1: full refresh, promoCodes changed, or a new view model.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.getPromoCodes()
                v0 = viewModel.getPromoCodes();
            }
        }
        // 0xd = 0x8 | 0x4 | 0x1: full refresh, promoCodeVisible changed, or a new view model.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.getPromoCodeVisible()
                v1 = viewModel.getPromoCodeVisible();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, v0);
        }
        // The same RecyclerView gets the list first, then its visibility. With a null view model,
        // the list is null and visibility comes from false.
        if ((dirtyFlags & 0xdL) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.recyclerView, v1);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): viewModel.getPromoCodes()
    //   flag 2 (0x4L): viewModel.getPromoCodeVisible()
    //   flag 3 (0x8L): null
}
