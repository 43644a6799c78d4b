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
 * Binds the contact edit form. Each of three FormEditText fields has a value, an error message and
 * an error flag, and there is a save-button include.
 */
public class FragmentEditContactPhoneNumberBindingImpl extends FragmentEditContactPhoneNumberBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The edit texts fill slots 1 to 3 and the save include fills slot 4. svLayout and
        // headerTitleText have ids but no expressions and take slots 5 and 6.
        sIncludes.setIncludes(0, new String[] {"btn_checkout_save_mvvm"}, new int[] {4}, new int[] {R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svLayout, 5);
        sViewsWithIds.put(R.id.headerTitleText, 6);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public FragmentEditContactPhoneNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentEditContactPhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[4]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (android.widget.ScrollView) bindings[5]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to locate these views are cleared once the views are mapped.
        this.firstNameEditText.setTag(null);
        this.lastNameEditText.setTag(null);
        this.phoneEditText.setTag(null);
        setContainedBinding(this.llBottomSave);
        setRootTag(root);
        // One listener for the binding's lifetime. Source id 1 is the save click.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 (bit 11) is the full-refresh bit and is part of every mask below.
            mDirtyFlags = 0x800L;
        }
        // The include keeps its own dirty state, so it must be invalidated explicitly.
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
            setFragment((com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment Fragment) {
        // Stored without updateRegistration, so changes inside the fragment cause no rebind.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel ViewModel) {
        // Slot 0 is moved to the new view model. Notifications from the old one stop reaching this
        // binding.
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
        // Forwarded so the include uses the same lifecycle owner.
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel ViewModel, int fieldId) {
        // BR._all sets 0x2, which every property mask includes. The nine named ids own bits 0x4 to
        // 0x400 in the order of the flag mapping. Other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.firstName) {
            // firstName
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.firstNameErrorMessage) {
            // firstNameErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.firstNameError) {
            // firstNameError
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.lastName) {
            // lastName
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.lastNameErrorMessage) {
            // lastNameErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.lastNameError) {
            // lastNameError
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.phoneNumber) {
            // phoneNumber
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.phoneNumberErrorMessage) {
            // phoneNumberErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.phoneError) {
            // phoneError
            synchronized (this) {
                mDirtyFlags |= 0x400L;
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
        com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        boolean v2 = false;
        String v3 = null;
        String v4 = null;
        boolean v5 = false;
        String v6 = null;
        String v7 = null;
        boolean v8 = false;
        // The mask is 0x806 = 0x800 full refresh | 0x4 firstName | 0x2 view model. Later masks
        // swap in the next property bit, up to 0xc02 with 0x400.
        if ((dirtyFlags & 0x806L) != 0) {
            // With a null view model the strings stay null and the error flags stay false. These
            // defaults are still written to the fields.
            if (viewModel != null) {
                // read viewModel.getFirstName()
                v0 = viewModel.getFirstName();
            }
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getFirstNameErrorMessage()
                v1 = viewModel.getFirstNameErrorMessage();
            }
        }
        if ((dirtyFlags & 0x812L) != 0) {
            if (viewModel != null) {
                // read viewModel.getFirstNameError()
                v2 = viewModel.getFirstNameError();
            }
        }
        if ((dirtyFlags & 0x822L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLastName()
                v3 = viewModel.getLastName();
            }
        }
        if ((dirtyFlags & 0x842L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLastNameErrorMessage()
                v4 = viewModel.getLastNameErrorMessage();
            }
        }
        if ((dirtyFlags & 0x882L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLastNameError()
                v5 = viewModel.getLastNameError();
            }
        }
        if ((dirtyFlags & 0x902L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPhoneNumber()
                v6 = viewModel.getPhoneNumber();
            }
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPhoneNumberErrorMessage()
                v7 = viewModel.getPhoneNumberErrorMessage();
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPhoneError()
                v8 = viewModel.getPhoneError();
            }
        }
        if ((dirtyFlags & 0x806L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.firstNameEditText, v0);
        }
        // Set only on full refresh. Each listener reads mViewModel when it fires, so it follows
        // later view model swaps and does nothing while the view model is null.
        if ((dirtyFlags & 0x800L) != 0) {
            // If setFirstName notifies firstName, the same value is pushed back into this field on
            // the next pass. The other two listeners behave the same way.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.firstNameEditText, () -> { if (mViewModel != null) mViewModel.setFirstName(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.firstNameEditText)); });
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.lastNameEditText, () -> { if (mViewModel != null) mViewModel.setLastName(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.lastNameEditText)); });
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.phoneEditText, () -> { if (mViewModel != null) mViewModel.setPhoneNumber(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.phoneEditText)); });
            // mCallback1 never changes, so the save click is wired only on full refresh.
            this.llBottomSave.setOnClick(mCallback1);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.firstNameEditText, v1);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.firstNameEditText, v2);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.lastNameEditText, v3);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.lastNameEditText, v4);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.lastNameEditText, v5);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.phoneEditText, v6);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.phoneEditText, v7);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.phoneEditText, v8);
            // Save is enabled only while the phone error is off. The name errors do not affect it.
            this.llBottomSave.setIsEnabled(!v8);
        }
        // Runs on full refresh or a fragment change. Each handler is a method reference bound to
        // the current fragment.
        if ((dirtyFlags & 0x801L) != 0) {
            if (fragment != null) com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.firstNameEditText, fragment::onEditorActionFirstName);
            if (fragment != null) com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.lastNameEditText, fragment::onEditorActionLastName);
            if (fragment != null) com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.phoneEditText, fragment::onEditorAction);
        }
        // Runs after setOnClick and setIsEnabled, so the include applies them in this same pass.
        executeBindingsOn(llBottomSave);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel viewModel = mViewModel;
        // Source 1 is the save button. The click goes to the fragment and is dropped when none is
        // set.
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.updatePhoneNumber();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getFirstName()
    //   flag 3 (0x8L): viewModel.getFirstNameErrorMessage()
    //   flag 4 (0x10L): viewModel.getFirstNameError()
    //   flag 5 (0x20L): viewModel.getLastName()
    //   flag 6 (0x40L): viewModel.getLastNameErrorMessage()
    //   flag 7 (0x80L): viewModel.getLastNameError()
    //   flag 8 (0x100L): viewModel.getPhoneNumber()
    //   flag 9 (0x200L): viewModel.getPhoneNumberErrorMessage()
    //   flag 10 (0x400L): viewModel.getPhoneError()
    //   flag 11 (0x800L): null
}
