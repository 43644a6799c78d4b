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
 * Binds the fragment and the view model to the service-type layout. The three clickable views
 * report through _internalCallbackOnClick, keyed by source id.
 */
public class SelectServiceTypeFragmentBindingImpl extends SelectServiceTypeFragmentBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expressions sit at indexes 9 to 16. Indexes 1 to 8 hold views with
        // expressions, and the root is 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerLogo, 9);
        sViewsWithIds.put(R.id.deliveryZipcode, 10);
        sViewsWithIds.put(R.id.fulfilledBanner, 11);
        sViewsWithIds.put(R.id.fulfilledBannerLogo, 12);
        sViewsWithIds.put(R.id.howDoWantText, 13);
        sViewsWithIds.put(R.id.pickupSubtext, 14);
        sViewsWithIds.put(R.id.pickupTitle, 15);
        sViewsWithIds.put(R.id.scroller, 16);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public SelectServiceTypeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, 8 bound views and 8 views that only have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SelectServiceTypeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so the indexes jump (9 to 13, then
        // 1 to 3, 14, 15, 4, 16, 5 to 8). An index that points at another view of the same type
        // binds the wrong view without any error.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[8]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivDeliverySelected.setTag(null);
        this.ivPickupSelected.setTag(null);
        this.layoutSave.setTag(null);
        this.rvDugStores.setTag(null);
        this.startShopping.setTag(null);
        this.typeDeliveryCard.setTag(null);
        this.typePickupCard.setTag(null);
        this.zipCodeEditText.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 must match the cases in _internalCallbackOnClick: the delivery
        // card, the pickup card and the start shopping button.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is the all bit and every mask below includes it. The listeners and the text
            // change hook are attached only when this bit is set, which means on the first pass or
            // after invalidateAll.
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
            setFragment((com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment Fragment) {
        // Sets bit 0x1, but no mask in executeBindings includes it. A new fragment only changes
        // what clicks call, since clicks read mFragment at click time.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel ViewModel) {
        // Moves observation to the new view model. Null stops observation and every bound view
        // gets its default.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel ViewModel, int fieldId) {
        // BR._all raises 0x2, and that bit is part of every view model mask, so every property is
        // re-read.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Each property has its own bit from 0x4 to 0x100, matching the flag table at the end of
        // the class.
        if (fieldId == BR.deliverySelected) {
            // deliverySelected
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.pickUpSelected) {
            // pickUpSelected
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.showButton) {
            // showButton
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.deliveryAndPickupStoreListWithUnavailableItems) {
            // deliveryAndPickupStoreListWithUnavailableItems
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.pickUpZipCode) {
            // pickUpZipCode
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.zipCodeErrorMessage) {
            // zipCodeErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.zipCodeError) {
            // zipCodeError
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
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel viewModel = mViewModel;
        boolean v0 = false;
        boolean v1 = false;
        boolean v2 = false;
        java.util.List<Object> v3 = null;
        String v4 = null;
        String v5 = null;
        boolean v6 = false;
        // Each property is read only when its own bit, the view model bit or the all bit is set.
        // For deliverySelected the mask is 0x200 | 0x4 | 0x2 = 0x206.
        if ((dirtyFlags & 0x206L) != 0) {
            // With no view model, v0 to v6 keep false or null, and those values are pushed to the
            // views.
            if (viewModel != null) {
                // read viewModel.isDeliverySelected()
                v0 = viewModel.isDeliverySelected();
            }
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            if (viewModel != null) {
                // read viewModel.isPickUpSelected()
                v1 = viewModel.isPickUpSelected();
            }
        }
        if ((dirtyFlags & 0x212L) != 0) {
            if (viewModel != null) {
                // read viewModel.getShowButton()
                v2 = viewModel.getShowButton();
            }
        }
        if ((dirtyFlags & 0x222L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDeliveryAndPickupStoreListWithUnavailableItems()
                v3 = viewModel.getDeliveryAndPickupStoreListWithUnavailableItems();
            }
        }
        if ((dirtyFlags & 0x242L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPickUpZipCode()
                v4 = viewModel.getPickUpZipCode();
            }
        }
        if ((dirtyFlags & 0x282L) != 0) {
            if (viewModel != null) {
                // read viewModel.getZipCodeErrorMessage()
                v5 = viewModel.getZipCodeErrorMessage();
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            if (viewModel != null) {
                // read viewModel.getZipCodeError()
                v6 = viewModel.getZipCodeError();
            }
        }
        if ((dirtyFlags & 0x206L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivDeliverySelected, v0);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            // The pickup selection drives both the pickup check icon and the visibility of the
            // store list.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivPickupSelected, v1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.rvDugStores, v1);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutSave, v2);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            // The store list content has its own bit, 0x20, separate from its visibility, which
            // follows pickUpSelected.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvDugStores, v3);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // Pushes the view model's zip code into the field only when that property changed, not
            // on every keystroke.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.zipCodeEditText, v4);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The hook reads mViewModel when it runs, not the local copy. It writes to whichever
            // view model is bound at that moment, and does nothing while none is bound.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.zipCodeEditText, () -> { if (mViewModel != null) mViewModel.setPickUpZipCode(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.zipCodeEditText)); });
            // The click listeners are attached through the instrumentation callback. They are set
            // once per full pass and reuse the same callback objects.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.typeDeliveryCard, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.typePickupCard, mCallback2);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.startShopping, mCallback3);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.zipCodeEditText, v5);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.zipCodeEditText, v6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time. A null fragment makes every click do nothing.
        com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel viewModel = mViewModel;
        switch (sourceId) {
            // Both cards call selectServiceType with the clicked view, so the fragment must tell
            // delivery from pickup by that view.
            case 1: {
                if (fragment != null) {
                    fragment.selectServiceType(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.selectServiceType(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (fragment != null) {
                    fragment.startShopping();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.isDeliverySelected()
    //   flag 3 (0x8L): viewModel.isPickUpSelected()
    //   flag 4 (0x10L): viewModel.getShowButton()
    //   flag 5 (0x20L): viewModel.getDeliveryAndPickupStoreListWithUnavailableItems()
    //   flag 6 (0x40L): viewModel.getPickUpZipCode()
    //   flag 7 (0x80L): viewModel.getZipCodeErrorMessage()
    //   flag 8 (0x100L): viewModel.getZipCodeError()
    //   flag 9 (0x200L): null
}
