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
 * Binds the account email edit layout. The email and confirm-email fields go to
 * AccountEmailViewModel, their focus and editor actions to the fragment, and the included save
 * button to handleEditEmail.
 */
public class AccountEmailEditBindingImpl extends AccountEmailEditBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five views in all. Index 3 is the included save-button layout and index 4 is the scroll
        // view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"btn_checkout_save_mvvm"}, new int[] {3}, new int[] {R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svLayout, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click source id 1, which _internalCallbackOnClick routes to handleEditEmail.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Replaced by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AccountEmailEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountEmailEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. Only the view model, as local field 0, is watched
        // for changes.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[3]
            , (android.widget.ScrollView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editConfirmEmailAddress.setTag(null);
        this.editEmailAddress.setTag(null);
        setContainedBinding(this.llBottomSave);
        setRootTag(root);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 8 alone is enough to reread every field, because every read mask includes
            // 0x100. It is also the only flag that installs the text listeners and the save click.
            mDirtyFlags = 0x100L;
        }
        // The included save button is invalidated too, so it rebinds along with this layout.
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
        // Pending work in the included layout also counts.
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.AccountEmailEditFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel) variable);
        } else {
            // Unknown ids return false, so the caller can tell the variable is not in this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AccountEmailEditFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Flag 0 only refreshes the fragment's focus and editor-action handlers (mask 0x101).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel ViewModel) {
        // Stops watching the old model and watches the new one as local field 0, so its property
        // changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 1 is in all six property masks, so a new view model rereads every value.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel ViewModel, int fieldId) {
        // A change to all properties marks the whole view model dirty, the same as setting it
        // again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.email) {
            // email
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.emailErrorMessage) {
            // emailErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.emailError) {
            // emailError
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.confirmEmail) {
            // confirmEmail
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.confirmEmailErrorMessage) {
            // confirmEmailErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.confirmEmailError) {
            // confirmEmailError
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change that arrives during binding sets
        // fresh flags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.AccountEmailEditFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        boolean v2 = false;
        String v3 = null;
        String v4 = null;
        boolean v5 = false;
        // Each mask is flag 8, plus flag 1, plus the property's own flag. For the email, 0x106 =
        // 0x100 + 0x2 + 0x4.
        if ((dirtyFlags & 0x106L) != 0) {
            // With no view model the values stay null or false, which clears the fields.
            if (viewModel != null) {
                // read viewModel.getEmail()
                v0 = viewModel.getEmail();
            }
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getEmailErrorMessage()
                v1 = viewModel.getEmailErrorMessage();
            }
        }
        if ((dirtyFlags & 0x112L) != 0) {
            if (viewModel != null) {
                // read viewModel.getEmailError()
                v2 = viewModel.getEmailError();
            }
        }
        if ((dirtyFlags & 0x122L) != 0) {
            if (viewModel != null) {
                // read viewModel.getConfirmEmail()
                v3 = viewModel.getConfirmEmail();
            }
        }
        if ((dirtyFlags & 0x142L) != 0) {
            if (viewModel != null) {
                // read viewModel.getConfirmEmailErrorMessage()
                v4 = viewModel.getConfirmEmailErrorMessage();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            if (viewModel != null) {
                // read viewModel.getConfirmEmailError()
                v5 = viewModel.getConfirmEmailError();
            }
        }
        if ((dirtyFlags & 0x106L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editEmailAddress, v0);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listeners read mViewModel when the text changes, not the model present at bind
            // time, so they follow a later setViewModel without being set again.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editEmailAddress, () -> { if (mViewModel != null) mViewModel.setEmail(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.editEmailAddress)); });
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editConfirmEmailAddress, () -> { if (mViewModel != null) mViewModel.setConfirmEmail(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.editConfirmEmailAddress)); });
            // Set only on a full invalidate. The click reads mFragment at tap time.
            this.llBottomSave.setOnClick(mCallback1);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editEmailAddress, v1);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editEmailAddress, v2);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editConfirmEmailAddress, v3);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editConfirmEmailAddress, v4);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editConfirmEmailAddress, v5);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // A null fragment skips these setters.
            if (fragment != null) com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.editConfirmEmailAddress, fragment::onConfirmEmailFocusChange);
            if (fragment != null) com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.editConfirmEmailAddress, fragment::onConfirmEmailEditorAction);
            if (fragment != null) com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.editEmailAddress, fragment::onEmailFocusChange);
            if (fragment != null) com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.editEmailAddress, fragment::onEmailEditorAction);
        }
        // The included save button binds last, after its onClick was set above.
        executeBindingsOn(llBottomSave);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dornerel.mcommerce.android.ui.AccountEmailEditFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                // A tap with no fragment set does nothing.
                if (fragment != null) {
                    fragment.handleEditEmail();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getEmail()
    //   flag 3 (0x8L): viewModel.getEmailErrorMessage()
    //   flag 4 (0x10L): viewModel.getEmailError()
    //   flag 5 (0x20L): viewModel.getConfirmEmail()
    //   flag 6 (0x40L): viewModel.getConfirmEmailErrorMessage()
    //   flag 7 (0x80L): viewModel.getConfirmEmailError()
    //   flag 8 (0x100L): null
}
