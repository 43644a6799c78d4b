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
 * Binds fragment_address_book. The address list and save button state come from an
 * AddressBookViewModel, and the two clicks go to the fragment.
 */
public class FragmentAddressBookBindingImpl extends FragmentAddressBookBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root, the list in slot 1, the included save button in slot 2 and the fab
        // in slot 3. There are no id-only views, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"btn_checkout_save_mvvm"}, new int[] {2}, new int[] {R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Starts with all bits set; invalidateAll then sets it to bit 4, the full-refresh flag.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddressBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAddressBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addressListView.setTag(null);
        this.fabAddAddress.setTag(null);
        setContainedBinding(this.llBottomSave);
        setRootTag(root);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 (0x10) is part of both property masks and is the only bit that attaches click
            // listeners.
            mDirtyFlags = 0x10L;
        }
        llBottomSave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.AddressBookFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AddressBookFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel ViewModel) {
        // Local field 0 is the view model; its notifications come back through onFieldChange case
        // 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel ViewModel, int fieldId) {
        // A notification for all properties marks the view-model bit, which both masks include.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.addressList) {
            // addressList
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.buttonEnabled) {
            // buttonEnabled
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so changes made during the pass are bound on the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.AddressBookFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel viewModel = mViewModel;
        // With no view model the list is bound as null and the save button is disabled.
        java.util.List<com.dornerel.mcommerce.android.model.account.Address> v0 = null;
        boolean v1 = false;
        // 0x16 is 0x10 | 0x4 | 0x2: full refresh, list changed or view model swapped. 0x1a swaps
        // 0x4 for 0x8, the buttonEnabled bit.
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewModel != null) {
                // read viewModel.getAddressList()
                v0 = viewModel.getAddressList();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.isButtonEnabled()
                v1 = viewModel.isButtonEnabled();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.addressListView, v0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.llBottomSave.setIsEnabled(v1);
        }
        // Set once. The callbacks read mFragment at click time, so replacing the fragment later
        // needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            this.llBottomSave.setOnClick(mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.fabAddAddress, mCallback2);
        }
        executeBindingsOn(llBottomSave);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dornerel.mcommerce.android.ui.AddressBookFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel viewModel = mViewModel;
        // Source 1 is the save button and source 2 the fab; a null fragment ignores the click.
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.saveAddress();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.addDeliveryAddress();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getAddressList()
    //   flag 3 (0x8L): viewModel.isButtonEnabled()
    //   flag 4 (0x10L): null
}
