/*
 * Binds the edit-password screen to an UpdatePasswordViewModel and an UpdatePasswordFragment in
 * both directions. The constructor finds the views with mapBindings, and invalidateAll then marks
 * everything dirty and asks for a rebind. Setters and observed view-model property changes set
 * bits in mDirtyFlags. executeBindings then takes those bits and pushes only the affected values
 * into the three FormEditText fields and the included save-button binding. Text typed into a field
 * goes back through the inverse listeners into the view model's setters. Focus and click events
 * reach the fragment through small reusable listener objects that hold the current fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * Bits of mDirtyFlags: 0x1 is the included save binding, 0x2 the whole view model (set by
 * setViewModel or a BR._all change), and 0x4 the fragment. 0x8 through 0x1000 are one view-model
 * property each, in the order onChangeViewModel tests them, and 0x2000 is full invalidation. Every
 * update block in executeBindings tests its own property bit together with 0x2 and 0x2000, so a
 * new view model or invalidateAll refreshes everything.
 */
public class FragmentEditPasswordBindingImpl extends FragmentEditPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has six binding slots. Slot 0 is the root RelativeLayout, which holds the
        // btn_checkout_save_mvvm include, and that include's binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"btn_checkout_save_mvvm"},
            new int[] {4},
            new int[] {R.layout.btn_checkout_save_mvvm});
        // svLayout has an id but no binding expression, so it is found by id alone and stored in
        // slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    /**
     * These listener fields start null. executeBindings creates each one on first use and keeps it
     * for later passes, changing only the fragment it forwards to.
     */
    private OnFocusChangeListenerImpl mFragmentOnNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener;
    private OnFocusChangeListenerImpl1 mFragmentOnConfirmNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener;
    private OnFocusChangeListenerImpl2 mFragmentOnCurrentPasswordFocusChangeAndroidViewViewOnFocusChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editConfirmNewPasswordvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmNewPassword
            String valueText = CustomFormEditTextBindingAdaptersKt.getValue(editConfirmNewPassword);
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model the typed text is not stored anywhere. The widget still shows it
            // until a later rebind writes over it.
            if (viewModelJavaLangObjectNull) {
                viewModel.setConfirmNewPassword(((String) (valueText)));
            }
        }
    };
    /**
     * Same pattern for the current-password field. Like the other two inverse listeners, it reads
     * mViewModel when the event fires, not when it is attached.
     */
    private androidx.databinding.InverseBindingListener editCurrentPasswordvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentPassword
            String valueText = CustomFormEditTextBindingAdaptersKt.getValue(editCurrentPassword);
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCurrentPassword(((String) (valueText)));
            }
        }
    };
    /**
     * Same pattern for the new-password field, feeding setNewPassword.
     */
    private androidx.databinding.InverseBindingListener editNewPasswordvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            String valueText = CustomFormEditTextBindingAdaptersKt.getValue(editNewPassword);
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setNewPassword(((String) (valueText)));
            }
        }
    };
    // Guard flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a six-slot array guided by sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. Slot 0 is llBottomSave and slot 1 is the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            );
        // The tags are cleared once mapBindings has placed each view in its slot.
        this.editConfirmNewPassword.setTag(null);
        this.editCurrentPassword.setTag(null);
        this.editNewPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings sets every value and attaches
        // the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2000 alone is enough because every mask tested
                // in executeBindings includes it.
                mDirtyFlags = 0x2000L;
        }
        // The included save-button binding keeps its own dirty state, so it has to be invalidated
        // separately.
        llBottomSave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so the result is true when either level
        // has dirty bits.
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only fragment and viewModel are handled; any other id is reported as not handled.
        boolean variableSet = true;
        // 16: fragment
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.UpdatePasswordFragment) variable);
        }
        // 25: viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.UpdatePasswordFragment Fragment) {
        // The fragment is not registered for change observation. Only another call to setFragment
        // rewires the focus and click listeners.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel ViewModel) {
        // Registers the view model in local field slot 1, so its property-change notifications
        // arrive in onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included save-button binding the same lifecycle owner as this layout.
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for llBottomSave and 1 for the view model. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlBottomSave((com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlBottomSave(com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding LlBottomSave, int fieldId) {
        // Only a whole-object change (BR._all) from the include marks bit 0x1. Its specific field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel ViewModel, int fieldId) {
        // BR._all sets 0x2, which makes executeBindings re-read every property. Each specific id
        // sets only its own bit. An id not listed returns false, so the change is not treated as
        // affecting this layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // currentPasswordErrorText
        else if (fieldId == BR.currentPasswordErrorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // isCurrentPasswordError
        else if (fieldId == BR.currentPasswordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // currentPassword
        else if (fieldId == BR.currentPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // newPasswordErrorText
        else if (fieldId == BR.newPasswordErrorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // isNewPasswordError
        else if (fieldId == BR.newPasswordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // newPassword
        else if (fieldId == BR.newPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // confirmNewPasswordErrorText
        else if (fieldId == BR.confirmNewPasswordErrorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // isConfirmNewPasswordError
        else if (fieldId == BR.confirmNewPasswordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // confirmNewPassword
        else if (fieldId == BR.confirmNewPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // isSaveEnabled
        else if (fieldId == BR.saveEnabled) {
            // isSaveEnabled maps to 0x1000, which is matched only by 0x3ffa and by 0x3002, the
            // mask that drives llBottomSave.setIsEnabled.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A change that arrives
        // while bindings run therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field fragment
        com.dornerel.mcommerce.android.ui.UpdatePasswordFragment fragment = mFragment;
        // field viewModel
        com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel viewModel = mViewModel;
        // These locals default to null or false. They keep those defaults when the fragment or
        // view model is null, and those defaults are what get pushed to the views.
        android.view.View.OnClickListener fragmentFragmentOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnFocusChangeListener fragmentFragmentOnNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener = null;
        android.view.View.OnFocusChangeListener fragmentFragmentOnConfirmNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener = null;
        android.view.View.OnFocusChangeListener fragmentFragmentOnCurrentPasswordFocusChangeAndroidViewViewOnFocusChangeListener = null;
        // field viewModelNewPasswordError
        boolean viewModelNewPasswordError = false;
        // field viewModelConfirmNewPassword
        java.lang.String viewModelConfirmNewPassword = null;
        // field viewModelIsSaveEnabled
        boolean viewModelIsSaveEnabled = false;
        // field viewModelCurrentPassword
        java.lang.String viewModelCurrentPassword = null;
        // field viewModelIsConfirmNewPasswordError
        boolean viewModelIsConfirmNewPasswordError = false;
        // field viewModelNewPassword
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelNewPasswordErrorText = null;
        java.lang.String viewModelCurrentPasswordErrorText = null;
        // field viewModelCurrentPasswordError
        boolean viewModelCurrentPasswordError = false;
        java.lang.String viewModelConfirmNewPasswordErrorText = null;

        // 0x2004 is the fragment bit plus full invalidation.
        if ((dirtyFlags & 0x2004L) != 0) {
            // When fragment is null the listener locals stay null, and null listeners are handed
            // to the views below. Otherwise each wrapper is reused and pointed at the current
            // fragment.
            if (fragment != null) {
                // read fragment.onClick
                fragmentFragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                // read fragment.onNewPasswordFocusChange
                fragmentFragmentOnNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mFragmentOnNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
                // read fragment.onConfirmNewPasswordFocusChange
                fragmentFragmentOnConfirmNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnConfirmNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnConfirmNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl1()) : mFragmentOnConfirmNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
                // read fragment.onCurrentPasswordFocusChange
                fragmentFragmentOnCurrentPasswordFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnCurrentPasswordFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnCurrentPasswordFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl2()) : mFragmentOnCurrentPasswordFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
            }
        }
        // 0x3ffa covers the view-model bit 0x2 and every bit from 0x8 to 0x2000, but not 0x1 or
        // 0x4. This block is skipped when only the fragment or the include changed.
        if ((dirtyFlags & 0x3ffaL) != 0) {

                // Each read is guarded by its property bit plus 0x2 and 0x2000. For example,
                // 0x2082 = 0x2000 | 0x80 | 0x2 covers isNewPasswordError.
                if ((dirtyFlags & 0x2082L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNewPasswordError
                        viewModelNewPasswordError = viewModel.isNewPasswordError();
                    }
                }
                if ((dirtyFlags & 0x2802L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmNewPassword
                        viewModelConfirmNewPassword = viewModel.getConfirmNewPassword();
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSaveEnabled
                        viewModelIsSaveEnabled = viewModel.isSaveEnabled();
                    }
                }
                if ((dirtyFlags & 0x2022L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentPassword
                        viewModelCurrentPassword = viewModel.getCurrentPassword();
                    }
                }
                if ((dirtyFlags & 0x2402L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isConfirmNewPasswordError
                        viewModelIsConfirmNewPasswordError = viewModel.isConfirmNewPasswordError();
                    }
                }
                if ((dirtyFlags & 0x2102L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                }
                if ((dirtyFlags & 0x2042L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newPasswordErrorText
                        viewModelNewPasswordErrorText = viewModel.getNewPasswordErrorText();
                    }
                }
                if ((dirtyFlags & 0x200aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentPasswordErrorText
                        viewModelCurrentPasswordErrorText = viewModel.getCurrentPasswordErrorText();
                    }
                }
                if ((dirtyFlags & 0x2012L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCurrentPasswordError
                        viewModelCurrentPasswordError = viewModel.isCurrentPasswordError();
                    }
                }
                if ((dirtyFlags & 0x2202L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmNewPasswordErrorText
                        viewModelConfirmNewPasswordErrorText = viewModel.getConfirmNewPasswordErrorText();
                    }
                }
        }
        // Each view update uses the same mask as the read that produced its value, so a value is
        // pushed only in a pass where it was just read.
        if ((dirtyFlags & 0x2202L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editConfirmNewPassword, viewModelConfirmNewPasswordErrorText);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            // Each field gets its own fragment focus handler: confirm, current and new password,
            // in that order.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.editConfirmNewPassword, fragmentFragmentOnConfirmNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.editCurrentPassword, fragmentFragmentOnCurrentPasswordFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.editNewPassword, fragmentFragmentOnNewPasswordFocusChangeAndroidViewViewOnFocusChangeListener);
            // The click handler goes to the included binding's setOnClick, not to a view in this
            // layout.
            this.llBottomSave.setOnClick(fragmentFragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editConfirmNewPassword, viewModelIsConfirmNewPasswordError);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editConfirmNewPassword, viewModelConfirmNewPassword);
        }
        // Inverse listeners are attached only on full invalidation. They look up mViewModel when
        // they fire, so a new view model needs no new listener.
        if ((dirtyFlags & 0x2000L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editConfirmNewPassword, editConfirmNewPasswordvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editCurrentPassword, editCurrentPasswordvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editNewPassword, editNewPasswordvalueAttrChanged);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editCurrentPassword, viewModelCurrentPasswordErrorText);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editCurrentPassword, viewModelCurrentPasswordError);
        }
        if ((dirtyFlags & 0x2022L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editCurrentPassword, viewModelCurrentPassword);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editNewPassword, viewModelNewPasswordErrorText);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editNewPassword, viewModelNewPasswordError);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editNewPassword, viewModelNewPassword);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // Passes the save-enabled state into the included binding as one of its variables.
            this.llBottomSave.setIsEnabled(viewModelIsSaveEnabled);
        }
        // Runs the included binding's pending work after this layout's values. This includes the
        // setIsEnabled and setOnClick values just set on it.
        executeBindingsOn(llBottomSave);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dornerel.mcommerce.android.ui.UpdatePasswordFragment value;
        /**
         * Returns null for a null fragment and itself otherwise, so storing the fragment and
         * choosing the listener happen in one expression in executeBindings.
         */
        public OnClickListenerImpl setValue(com.dornerel.mcommerce.android.ui.UpdatePasswordFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the fragment last passed to setValue.
            this.value.onClick(arg0);
        }
    }
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.dornerel.mcommerce.android.ui.UpdatePasswordFragment value;
        public OnFocusChangeListenerImpl setValue(com.dornerel.mcommerce.android.ui.UpdatePasswordFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Wired to the new-password field; forwards focus changes to the fragment's
            // onNewPasswordFocusChange.
            this.value.onNewPasswordFocusChange(arg0, arg1);
        }
    }
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.mcommerce.android.ui.UpdatePasswordFragment value;
        public OnFocusChangeListenerImpl1 setValue(com.dornerel.mcommerce.android.ui.UpdatePasswordFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Wired to the confirm-new-password field.
            this.value.onConfirmNewPasswordFocusChange(arg0, arg1);
        }
    }
    public static class OnFocusChangeListenerImpl2 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.mcommerce.android.ui.UpdatePasswordFragment value;
        public OnFocusChangeListenerImpl2 setValue(com.dornerel.mcommerce.android.ui.UpdatePasswordFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Wired to the current-password field.
            this.value.onCurrentPasswordFocusChange(arg0, arg1);
        }
    }
}
