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
 * Binds fragment_add_delivery_address to an AddDeliveryAddressViewModel and an
 * AddDeliveryAddressFragment. The view model is observed, and each of its properties owns one bit
 * of mDirtyFlags, so a change rebinds only the views that use it. The fragment is read only when a
 * click arrives.
 */
public class FragmentAddDeliveryAddressBindingImpl extends FragmentAddDeliveryAddressBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten binding slots, matching the count passed to mapBindings. The
        // btn_checkout_save_mvvm layout is included under the root (index 0) and lands in slot 7.
        // Slots 8 and 9 are id-only views with no bound expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"btn_checkout_save_mvvm"}, new int[] {7}, new int[] {R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollLayout, 8);
        sViewsWithIds.put(R.id.messageExperience, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Starts with every bit set so nothing is skipped before the first pass. The constructor then
     * narrows it to bit 16 through invalidateAll, and every mask below includes that bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddDeliveryAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAddDeliveryAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the view model registration that onFieldChange switches
        // on. The casts pick bindings slots by index, so these slot numbers must agree with
        // sIncludes and sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.Button) bindings[6]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[7]
            , (com.dornerel.coreui.customviews.MessageExperience) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zipCodeEditText.setTag(null);
        this.addressLineTextView.setTag(null);
        this.address2EditText.setTag(null);
        this.cityEditText.setTag(null);
        this.deliveryInstructionsEditText.setTag(null);
        this.btnNext.setTag(null);
        setContainedBinding(this.llBottomSave);
        setRootTag(root);
        // Source ids 1 and 2 are the cases in _internalCallbackOnClick: 1 is btnNext and 2 is the
        // included save button.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is the full-refresh flag. It is in every mask in executeBindings and is
            // the only bit that reattaches listeners.
            mDirtyFlags = 0x10000L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included save button counts as pending here too.
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell the variable does not belong to
        // this layout.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment Fragment) {
        // No block in executeBindings tests bit 0x1. The fragment is read at click time, so
        // setting it only schedules a pass with no view updates of its own.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel ViewModel) {
        // Registers the new view model as local field 0 before storing it, so its property
        // notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in every property mask, so swapping the view model rereads all fourteen
            // properties.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel ViewModel, int fieldId) {
        // A notification for all properties marks the same bit as replacing the view model, so
        // every property is reread. Returning true reports the change as handled; an unrecognised
        // field id returns false and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.zipCode) {
            // zipCode
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.zipCodeErrorMessage) {
            // zipCodeErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.zipCodeError) {
            // zipCodeError
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.addressFirstLine) {
            // addressFirstLine
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.address1ErrorMessage) {
            // address1ErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.address1Error) {
            // address1Error
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.addressSecondLine) {
            // addressSecondLine
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.city) {
            // city
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.cityErrorString) {
            // cityErrorString
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.cityError) {
            // cityError
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == BR.deliveryInstructions) {
            // deliveryInstructions
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.addressVisible) {
            // addressVisible
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.showButtonNext) {
            // showButtonNext
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.shouldEnableSaveBtn) {
            // shouldEnableSaveBtn
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A property change that arrives while the
        // views are being updated sets a fresh bit and is bound on the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewModel = mViewModel;
        // With no view model these defaults are pushed. Text values and error messages become
        // null, error states become false, the address line and next button are bound with false
        // visibility, and the save button is disabled.
        String v0 = null;
        String v1 = null;
        boolean v2 = false;
        String v3 = null;
        String v4 = null;
        boolean v5 = false;
        String v6 = null;
        String v7 = null;
        String v8 = null;
        boolean v9 = false;
        String v10 = null;
        boolean v11 = false;
        boolean v12 = false;
        boolean v13 = false;
        // Each mask combines the full-refresh bit, the view-model swap bit and one property bit.
        // For example, 0x10006 is 0x10000 | 0x2 | 0x4, so zipCode is reread only in those three
        // cases.
        if ((dirtyFlags & 0x10006L) != 0) {
            if (viewModel != null) {
                // read viewModel.getZipCode()
                v0 = viewModel.getZipCode();
            }
        }
        if ((dirtyFlags & 0x1000aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getZipCodeErrorMessage()
                v1 = viewModel.getZipCodeErrorMessage();
            }
        }
        if ((dirtyFlags & 0x10012L) != 0) {
            if (viewModel != null) {
                // read viewModel.getZipCodeError()
                v2 = viewModel.getZipCodeError();
            }
        }
        if ((dirtyFlags & 0x10022L) != 0) {
            if (viewModel != null) {
                // read viewModel.getAddressFirstLine()
                v3 = viewModel.getAddressFirstLine();
            }
        }
        if ((dirtyFlags & 0x10042L) != 0) {
            if (viewModel != null) {
                // read viewModel.getAddress1ErrorMessage()
                v4 = viewModel.getAddress1ErrorMessage();
            }
        }
        if ((dirtyFlags & 0x10082L) != 0) {
            if (viewModel != null) {
                // read viewModel.getAddress1Error()
                v5 = viewModel.getAddress1Error();
            }
        }
        if ((dirtyFlags & 0x10102L) != 0) {
            if (viewModel != null) {
                // read viewModel.getAddressSecondLine()
                v6 = viewModel.getAddressSecondLine();
            }
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCity()
                v7 = viewModel.getCity();
            }
        }
        if ((dirtyFlags & 0x10402L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCityErrorString()
                v8 = viewModel.getCityErrorString();
            }
        }
        if ((dirtyFlags & 0x10802L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCityError()
                v9 = viewModel.getCityError();
            }
        }
        if ((dirtyFlags & 0x11002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDeliveryInstructions()
                v10 = viewModel.getDeliveryInstructions();
            }
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            if (viewModel != null) {
                // read viewModel.isAddressVisible()
                v11 = viewModel.isAddressVisible();
            }
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getShowButtonNext()
                v12 = viewModel.getShowButtonNext();
            }
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getShouldEnableSaveBtn()
                v13 = viewModel.getShouldEnableSaveBtn();
            }
        }
        if ((dirtyFlags & 0x10006L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.zipCodeEditText, v0);
        }
        // Listeners are attached only on a full refresh. Each lambda reads mViewModel when the
        // text changes rather than holding a captured reference, so a later view model swap needs
        // no reattachment. Edits made while there is no view model are dropped.
        if ((dirtyFlags & 0x10000L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.zipCodeEditText, () -> { if (mViewModel != null) mViewModel.setZipCode(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.zipCodeEditText)); });
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.addressLineTextView, () -> { if (mViewModel != null) mViewModel.setAddressFirstLine(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.addressLineTextView)); });
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.address2EditText, () -> { if (mViewModel != null) mViewModel.setAddressSecondLine(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.address2EditText)); });
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.cityEditText, () -> { if (mViewModel != null) mViewModel.setCity(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.cityEditText)); });
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.deliveryInstructionsEditText, () -> { if (mViewModel != null) mViewModel.setDeliveryInstructions(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.deliveryInstructionsEditText)); });
            // Clicks are routed through InstrumentationCallbacks rather than set directly on
            // btnNext.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnNext, mCallback1);
            this.llBottomSave.setOnClick(mCallback2);
        }
        if ((dirtyFlags & 0x1000aL) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.zipCodeEditText, v1);
        }
        if ((dirtyFlags & 0x10012L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.zipCodeEditText, v2);
        }
        if ((dirtyFlags & 0x10022L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.addressLineTextView, v3);
        }
        if ((dirtyFlags & 0x10042L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.addressLineTextView, v4);
        }
        if ((dirtyFlags & 0x10082L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.addressLineTextView, v5);
        }
        if ((dirtyFlags & 0x10102L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.address2EditText, v6);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.cityEditText, v7);
        }
        if ((dirtyFlags & 0x10402L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.cityEditText, v8);
        }
        if ((dirtyFlags & 0x10802L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.cityEditText, v9);
        }
        if ((dirtyFlags & 0x11002L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.deliveryInstructionsEditText, v10);
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.addressLineTextView, v11);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnNext, v12);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.llBottomSave.setIsEnabled(v13);
        }
        // Runs after this binding has pushed setIsEnabled and setOnClick into the included
        // binding, so its pass sees them.
        executeBindingsOn(llBottomSave);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read once into locals; a null fragment makes the click do nothing.
        com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.handleNextButton();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.addUpdateDeliveryAddress();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getZipCode()
    //   flag 3 (0x8L): viewModel.getZipCodeErrorMessage()
    //   flag 4 (0x10L): viewModel.getZipCodeError()
    //   flag 5 (0x20L): viewModel.getAddressFirstLine()
    //   flag 6 (0x40L): viewModel.getAddress1ErrorMessage()
    //   flag 7 (0x80L): viewModel.getAddress1Error()
    //   flag 8 (0x100L): viewModel.getAddressSecondLine()
    //   flag 9 (0x200L): viewModel.getCity()
    //   flag 10 (0x400L): viewModel.getCityErrorString()
    //   flag 11 (0x800L): viewModel.getCityError()
    //   flag 12 (0x1000L): viewModel.getDeliveryInstructions()
    //   flag 13 (0x2000L): viewModel.isAddressVisible()
    //   flag 14 (0x4000L): viewModel.getShowButtonNext()
    //   flag 15 (0x8000L): viewModel.getShouldEnableSaveBtn()
    //   flag 16 (0x10000L): null
}
