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
 * Binds the cancel-plan screen. Implementing Listener routes the button click back through
 * _internalCallbackOnClick with source id 1.
 */
public class FragmentDeliverySubscriptionCancelPlanBindingImpl extends FragmentDeliverySubscriptionCancelPlanBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both views carry expressions and are found by their binding tags, not by id.
        // rvCancelPlan lands in slot 1 and the button in slot 2.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public FragmentDeliverySubscriptionCancelPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root, the list and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentDeliverySubscriptionCancelPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to locate these views are cleared once the views are mapped.
        this.rvCancelPlan.setTag(null);
        this.btnConfirmCancel.setTag(null);
        setRootTag(root);
        // One listener for the binding's lifetime, with source id 1.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit and is part of every mask below.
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
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionCancelPlanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionCancelPlanViewModel ViewModel) {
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionCancelPlanViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionCancelPlanViewModel ViewModel, int fieldId) {
        // BR._all sets the view model bit (0x1), which every property mask includes. Unlisted
        // property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.itemsVisible) {
            // itemsVisible
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.confirmCancelEnable) {
            // confirmCancelEnable
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.reasonsList) {
            // reasonsList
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
        com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionCancelPlanViewModel viewModel = mViewModel;
        boolean v0 = false;
        boolean v1 = false;
        java.util.List<com.dornerel.mcommerce.android.model.ReasonItem> v2 = null;
        // The mask is 0x13 = 0x10 full refresh | 0x2 itemsVisible | 0x1 view model. 0x15 and 0x19
        // use 0x4 and 0x8 instead.
        if ((dirtyFlags & 0x13L) != 0) {
            // With a null view model v0 and v1 stay false and v2 stays null. These are still
            // applied, so the button ends up disabled.
            if (viewModel != null) {
                // read viewModel.getItemsVisible()
                v0 = viewModel.getItemsVisible();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.getConfirmCancelEnable()
                v1 = viewModel.getConfirmCancelEnable();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.getReasonsList()
                v2 = viewModel.getReasonsList();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.rvCancelPlan, v0);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.btnConfirmCancel.setEnabled(v1);
        }
        // Visibility and the list are set independently on the same RecyclerView. A list change
        // does not re-apply visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvCancelPlan, v2);
        }
        // Only the full-refresh bit applies, because mCallback1 never changes. A view model swap
        // does not reinstall the listener.
        if ((dirtyFlags & 0x10L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnConfirmCancel, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time. A click while it is null does nothing. sourceId is
        // not checked because only one callback exists.
        com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionCancelPlanViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.clickCancelSubscription();
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): viewModel.getItemsVisible()
    //   flag 2 (0x4L): viewModel.getConfirmCancelEnable()
    //   flag 3 (0x8L): viewModel.getReasonsList()
    //   flag 4 (0x10L): null
}
