/*
 * Connects the registration form layout to a RegistrationViewModel and a RegistrationFragment.
 * Five form fields (first name, last name, email, password and phone) take their value, error
 * text, error and status flags, loading state and phone label from the view model, and inverse
 * listeners write user edits back into it. Setters and the view model's change callbacks record
 * what changed as bits in mDirtyFlags under the object lock. executeBindings later takes and
 * clears those bits and calls only the adapter setters whose masks match. The fragment supplies
 * focus and editor-action handlers through reusable listener stubs, and it receives the two link
 * clicks through _internalCallbackOnClick.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

/**
 * Implements the click-callback Listener so that the two wrapper listeners built in the
 * constructor send clicks, tagged with their source id, to _internalCallbackOnClick.
 */
public class AndAuthContentCoreRegistrationBindingImpl extends AndAuthContentCoreRegistrationBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings has no nested bindings to resolve for this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that carry no binding expressions fixed slots 8 to 12 in the 13-entry array
     * that mapBindings fills. Slots 0 to 7 are the bound views, which the private constructor
     * reads by position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each slot number here must match the index the private constructor casts. For example,
        // checkboxTerms goes to slot 12, which is passed as the fourth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_content, 8);
        sViewsWithIds.put(R.id.buttonPrivacyRulesText, 9);
        sViewsWithIds.put(R.id.layout_privacy, 10);
        sViewsWithIds.put(R.id.checkboxTermsLayout, 11);
        sViewsWithIds.put(R.id.checkboxTerms, 12);
    }

    /**
     * Click wrapper with source id 1. It is attached to buttonTerms on a full rebind and ends in
     * fragment.onTermsClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click wrapper with source id 2. It is attached to buttonPrivacy on a full rebind and ends in
     * fragment.onPrivacyClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private OnFocusChangeListenerImpl mFragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * The listener stubs are created lazily the first time a non-null fragment is bound, then
     * reused through setValue on later rebinds. The numeric suffix does not follow the field
     * order: for focus changes, Impl1 is password, Impl2 is phone, Impl3 is last name and Impl4 is
     * email.
     */
    private OnFocusChangeListenerImpl1 mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener;
    private OnFocusChangeListenerImpl2 mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener;
    private OnEditorActionListenerImpl mFragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener;
    private OnEditorActionListenerImpl1 mFragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener;
    private OnFocusChangeListenerImpl3 mFragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener;
    private OnEditorActionListenerImpl2 mFragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener;
    private OnFocusChangeListenerImpl4 mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener tvEmailAddressvalueAttrChanged = new InverseBindingListener() {
        // The email field calls this once setValueChanged has registered it on a full rebind. It
        // reads the field's current text and stores it in the view model that is current at call
        // time. With no view model set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String valueTvEmailAddressGetValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvEmailAddress);
            // Copies mViewModel into a local so that the null check and the setter act on the same
            // object even if setViewModel runs in between.
            com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setEmail(valueTvEmailAddressGetValue);
            }
        }
    };
    /**
     * Follows the same two-way path as the email listener, carrying edits from tvFirstName into
     * viewModel.firstName.
     */
    private InverseBindingListener tvFirstNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            java.lang.String valueTvFirstNameGetValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvFirstName);
            com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setFirstName(valueTvFirstNameGetValue);
            }
        }
    };
    /**
     * Follows the same two-way path, carrying edits from tvLastName into viewModel.lastName.
     */
    private InverseBindingListener tvLastNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            java.lang.String valueTvLastNameGetValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvLastName);
            com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setLastName(valueTvLastNameGetValue);
            }
        }
    };
    /**
     * Follows the same two-way path, carrying edits from tvPassword into viewModel.password.
     */
    private InverseBindingListener tvPasswordvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String valueTvPasswordGetValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvPassword);
            com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setPassword(valueTvPasswordGetValue);
            }
        }
    };
    /**
     * Follows the same two-way path, carrying edits from tvPhoneNumOrCC into viewModel.phone.
     */
    private InverseBindingListener tvPhoneNumOrCCvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            java.lang.String valueTvPhoneNumOrCCGetValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvPhoneNumOrCC);
            com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setPhone(valueTvPhoneNumOrCCGetValue);
            }
        }
    };
    // one bit per observed property, 0x2000000L marks a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array. Views listed in sViewsWithIds
     * land at their mapped index, and the bound views land at indexes 0 to 7.
     */
    public AndAuthContentCoreRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super is the number of observable locals. Local field id 0 is the view
     * model, which setViewModel and onFieldChange both use. Every cast must match the slot layout
     * or construction throws ClassCastException.
     */
    private AndAuthContentCoreRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ScrollView) bindings[0]
                , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
                , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
                , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
                , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
                , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
        );
        // Clears the tags that mapBindings used to locate these eight views. The bindings array is
        // discarded after this constructor, so the views are reached only through the super
        // fields.
        this.buttonPrivacy.setTag(null);
        this.buttonTerms.setTag(null);
        this.scrollMain.setTag(null);
        this.tvEmailAddress.setTag(null);
        this.tvFirstName.setTag(null);
        this.tvLastName.setTag(null);
        this.tvPassword.setTag(null);
        this.tvPhoneNumOrCC.setTag(null);
        // Associates this binding with the root view so that the binding can be looked up from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones flags with just the full-rebind bit and schedules the
        // first pass. Every mask in executeBindings includes 0x2000000, so that pass sets every
        // listener and value.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of OR-ing, which discards any pending single-property bits. This
     * is harmless because the full-rebind bit already satisfies every mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains. It reads the flags under the same lock
     * that the setters and executeBindings use, and there are no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the two typed setters. Any other id returns false so the caller knows
     * the variable is not part of this layout. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.registration.ui.RegistrationFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.registration.ui.RegistrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment without observing it and marks bit 0x2. A dirty value of 0x2 matches
     * only the 0x2000002 masks, because 0x2 AND 0x3fffffd is 0. So a fragment change rebuilds the
     * eight fragment listeners and rereads nothing from the view model.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.registration.ui.RegistrationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * updateRegistration(0, ...) moves observation from the previous view model to the new one
     * under local field id 0 before the field is assigned. Later property changes then arrive in
     * onFieldChange with id 0. Bit 0x1 is part of every view-model mask, so a new model, including
     * null, refreshes every view-model-driven setter.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.registration.ui.RegistrationViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, is observed. Returning true tells the base class that a
     * bit was recorded and a rebind is needed, and any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.authenticator.registration.ui.RegistrationViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all, a change of every property, maps to 0x1, which every view-model mask contains, so
     * all values are reread. Each named property gets its own bit; for example, BR.emailStatus
     * sets 0x1000 and refreshes only setShowStatus on the email field. Properties not bound in
     * this layout return false, so no rebind is scheduled.
     */
    private boolean onChangeViewModel(com.dornerel.authenticator.registration.ui.RegistrationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.firstNameError) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.firstNameErrorShown) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.firstNameStatus) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.firstName) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.lastNameError) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.lastNameErrorShown) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.lastNameStatus) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.lastName) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.emailError) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.emailErrorShown) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.emailStatus) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.validatingEmailProgress) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.email) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == BR.passwordError) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == BR.passwordErrorShown) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == BR.password) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == BR.phoneError) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == BR.phoneLabel) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == BR.phoneLabelDesc) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == BR.phoneValidationProgressShown) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == BR.phoneErrorShown) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == BR.phoneStatus) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == BR.phone) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that lands while views are
        // being updated then sets a fresh bit and leads to another pass instead of being wiped out
        // by a later reset.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstNameError = null;
        android.view.View.OnFocusChangeListener fragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = null;
        android.view.View.OnFocusChangeListener fragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener = null;
        boolean viewModelPhoneErrorShown = false;
        boolean viewModelPhoneValidationProgressShown = false;
        java.lang.CharSequence viewModelPhoneError = null;
        java.lang.CharSequence viewModelEmailError = null;
        boolean viewModelFirstNameStatus = false;
        java.lang.String viewModelLastNameError = null;
        boolean viewModelPasswordErrorShown = false;
        android.view.View.OnFocusChangeListener fragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener = null;
        com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;
        boolean viewModelEmailStatus = false;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPhoneLabel = null;
        android.view.View.OnFocusChangeListener fragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = null;
        android.widget.TextView.OnEditorActionListener fragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        android.widget.TextView.OnEditorActionListener fragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        android.widget.TextView.OnEditorActionListener fragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        java.lang.String viewModelPhoneLabelDesc = null;
        boolean viewModelValidatingEmailProgress = false;
        java.lang.String viewModelFirstName = null;
        boolean viewModelLastNameStatus = false;
        java.lang.String viewModelPassword = null;
        boolean viewModelFirstNameErrorShown = false;
        boolean viewModelLastNameErrorShown = false;
        boolean viewModelEmailErrorShown = false;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelPasswordError = null;
        android.view.View.OnFocusChangeListener fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = null;
        boolean viewModelPhoneStatus = false;

        // Reads mFragment once so that every listener built in this pass refers to the same
        // fragment.
        com.dornerel.authenticator.registration.ui.RegistrationFragment fragment = mFragment;

        // Runs on a full rebind or a fragment change. Each stub is created on first use and then
        // pointed at the current fragment. When the fragment is null, the locals stay null and the
        // listener setters further down receive null.
        if ((dirtyFlags & 0x2000002L) != 0) {

                if (fragment != null) {
                    // read fragment::onFirstNameFocusChange
                    fragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mFragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
                    // read fragment::onLastNameFocusChange
                    fragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl3()) : mFragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
                    // read fragment::onFirstNameEditorAction
                    fragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mFragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mFragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl1()) : mFragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(fragment));
                    // read fragment::onEmailFocusChange
                    fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl4()) : mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
                    // read fragment::onPasswordFocusChange
                    fragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl1()) : mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
                    // read fragment::onPhoneFocusChange
                    fragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl2()) : mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
                    // read fragment::onLastNameEditorAction
                    fragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mFragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mFragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mFragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(fragment));
                    // read fragment::onPasswordEditorAction
                    fragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mFragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mFragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl2()) : mFragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(fragment));
            }
        }

        // 0x3fffffd is every bit except 0x2, so a fragment-only change skips all view-model reads.
        // Each inner test ORs one property bit with 0x1 and the full-rebind bit. For example,
        // 0x2000005 is 0x2000000 plus firstNameError 0x4 plus 0x1.
        if ((dirtyFlags & 0x3fffffdL) != 0) {

                // With no view model, no getter runs. Every dirty setter below then receives the
                // local's default of null or false, which clears the matching views.
                if (viewModel != null) {
                    if ((dirtyFlags & 0x2200001L) != 0) {
                        // read viewModel.phoneValidationProgressShown
                        viewModelPhoneValidationProgressShown = viewModel.isPhoneValidationProgressShown();
                    }
                    if ((dirtyFlags & 0x2000009L) != 0) {
                        // read viewModel.firstNameErrorShown
                        viewModelFirstNameErrorShown = viewModel.isFirstNameErrorShown();
                    }
                    if ((dirtyFlags & 0x2400001L) != 0) {
                        // read viewModel.phoneErrorShown
                        viewModelPhoneErrorShown = viewModel.isPhoneErrorShown();
                    }
                    if ((dirtyFlags & 0x2000401L) != 0) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getEmailError();
                    }
                    if ((dirtyFlags & 0x2800001L) != 0) {
                        // read viewModel.phoneStatus
                        viewModelPhoneStatus = viewModel.getPhoneStatus();
                    }
                    if ((dirtyFlags & 0x2002001L) != 0) {
                        // read viewModel.validatingEmailProgress
                        viewModelValidatingEmailProgress = viewModel.getValidatingEmailProgress();
                    }
                    if ((dirtyFlags & 0x2000101L) != 0) {
                        // read viewModel.lastNameStatus
                        viewModelLastNameStatus = viewModel.getLastNameStatus();
                    }
                    if ((dirtyFlags & 0x2004001L) != 0) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Trace for a phone-only change: the dirty value is 0x1000000, which passes
                    // the 0x3fffffd test. Only the 0x3000001 mask matches it, so getPhone is the
                    // single read and setValue on tvPhoneNumOrCC is the single write.
                    if ((dirtyFlags & 0x3000001L) != 0) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    if ((dirtyFlags & 0x2000081L) != 0) {
                        // read viewModel.lastNameErrorShown
                        viewModelLastNameErrorShown = viewModel.isLastNameErrorShown();
                    }
                    if ((dirtyFlags & 0x2000801L) != 0) {
                        // read viewModel.emailErrorShown
                        viewModelEmailErrorShown = viewModel.isEmailErrorShown();
                    }
                    if ((dirtyFlags & 0x2000041L) != 0) {
                        // read viewModel.lastNameError
                        viewModelLastNameError = viewModel.getLastNameError();
                    }
                    if ((dirtyFlags & 0x2020001L) != 0) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    if ((dirtyFlags & 0x2080001L) != 0) {
                        // read viewModel.phoneLabel
                        viewModelPhoneLabel = viewModel.getPhoneLabel();
                    }
                    if ((dirtyFlags & 0x2000201L) != 0) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    if ((dirtyFlags & 0x2000021L) != 0) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    if ((dirtyFlags & 0x2000005L) != 0) {
                        // read viewModel.firstNameError
                        viewModelFirstNameError = viewModel.getFirstNameError();
                    }
                    if ((dirtyFlags & 0x2100001L) != 0) {
                        // read viewModel.phoneLabelDesc
                        viewModelPhoneLabelDesc = viewModel.getPhoneLabelDesc();
                    }
                    if ((dirtyFlags & 0x2010001L) != 0) {
                        // read viewModel.passwordErrorShown
                        viewModelPasswordErrorShown = viewModel.isPasswordErrorShown();
                    }
                    if ((dirtyFlags & 0x2040001L) != 0) {
                        // read viewModel.phoneError
                        viewModelPhoneError = viewModel.getPhoneError();
                    }
                    if ((dirtyFlags & 0x2001001L) != 0) {
                        // read viewModel.emailStatus
                        viewModelEmailStatus = viewModel.getEmailStatus();
                    }
                    if ((dirtyFlags & 0x2008001L) != 0) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.getPasswordError();
                    }
                    if ((dirtyFlags & 0x2000011L) != 0) {
                        // read viewModel.firstNameStatus
                        viewModelFirstNameStatus = viewModel.getFirstNameStatus();
                    }
                }
        }
        // These listeners do not depend on any variable, so they are attached only on a full
        // rebind. Clicks go through the instrumentation helper, which sets the listener.
        // buttonPrivacy gets the id-2 wrapper and buttonTerms gets the id-1 wrapper.
        if ((dirtyFlags & 0x2000000L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonPrivacy, mCallback3);
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonTerms, mCallback2);
            // Registering the inverse listeners is what lets user edits in the five fields reach
            // the view model setters.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.tvEmailAddress, tvEmailAddressvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.tvFirstName, tvFirstNamevalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.tvLastName, tvLastNamevalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.tvPassword, tvPasswordvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.tvPhoneNumOrCC, tvPhoneNumOrCCvalueAttrChanged);
        }
        // Email error text is pushed when emailError (0x400), the view model (0x1) or a full
        // rebind is dirty.
        if ((dirtyFlags & 0x2000401L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvEmailAddress, viewModelEmailError);
        }
        // Email and phone receive only focus listeners, while first name, last name and password
        // also receive editor-action listeners. With a null fragment, all eight setters are given
        // null.
        if ((dirtyFlags & 0x2000002L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.tvEmailAddress, fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.tvFirstName, fragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.tvFirstName, fragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.tvLastName, fragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.tvLastName, fragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.tvPassword, fragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.tvPassword, fragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.tvPhoneNumOrCC, fragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x2000801L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvEmailAddress, viewModelEmailErrorShown);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.tvEmailAddress, viewModelEmailStatus);
        }
        // The email field's loading state follows validatingEmailProgress (bit 0x2000).
        if ((dirtyFlags & 0x2002001L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLoading(this.tvEmailAddress, viewModelValidatingEmailProgress);
        }
        if ((dirtyFlags & 0x2004001L) != 0) {

            // Writes the model's email into the field. Together with the inverse listener attached
            // on the full rebind, this makes the email value two-way.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvEmailAddress, viewModelEmail);
        }
        if ((dirtyFlags & 0x2000005L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvFirstName, viewModelFirstNameError);
        }
        if ((dirtyFlags & 0x2000009L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvFirstName, viewModelFirstNameErrorShown);
        }
        if ((dirtyFlags & 0x2000011L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.tvFirstName, viewModelFirstNameStatus);
        }
        // The first-name value is two-way in the same way, paired with
        // tvFirstNamevalueAttrChanged.
        if ((dirtyFlags & 0x2000021L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvFirstName, viewModelFirstName);
        }
        if ((dirtyFlags & 0x2000041L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvLastName, viewModelLastNameError);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvLastName, viewModelLastNameErrorShown);
        }
        if ((dirtyFlags & 0x2000101L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.tvLastName, viewModelLastNameStatus);
        }
        // The last-name value is two-way, paired with tvLastNamevalueAttrChanged.
        if ((dirtyFlags & 0x2000201L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvLastName, viewModelLastName);
        }
        if ((dirtyFlags & 0x2008001L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvPassword, viewModelPasswordError);
        }
        if ((dirtyFlags & 0x2010001L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvPassword, viewModelPasswordErrorShown);
        }
        // The password value is two-way, paired with tvPasswordvalueAttrChanged. Password has no
        // status indicator binding, unlike the other fields.
        if ((dirtyFlags & 0x2020001L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x2040001L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvPhoneNumOrCC, viewModelPhoneError);
        }
        if ((dirtyFlags & 0x2080001L) != 0) {

            // Only the phone field takes its label text from the view model. The other fields keep
            // whatever label their layout gives them.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLabelName(this.tvPhoneNumOrCC, viewModelPhoneLabel);
        }
        if ((dirtyFlags & 0x2100001L) != 0) {

            // The phone field's content description comes from phoneLabelDesc (bit 0x100000).
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setContentDescription(this.tvPhoneNumOrCC, viewModelPhoneLabelDesc);
        }
        if ((dirtyFlags & 0x2200001L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLoading(this.tvPhoneNumOrCC, viewModelPhoneValidationProgressShown);
        }
        if ((dirtyFlags & 0x2400001L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvPhoneNumOrCC, viewModelPhoneErrorShown);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.tvPhoneNumOrCC, viewModelPhoneStatus);
        }
        // 0x3000001 is the phone bit 0x1000000 plus the full-rebind bit 0x2000000 plus the
        // view-model bit 0x1.
        if ((dirtyFlags & 0x3000001L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvPhoneNumOrCC, viewModelPhone);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * Holds the fragment and forwards focus changes to onFirstNameFocusChange. setValue stores
         * its argument and returns this, or null when the argument is null.
         */
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public OnFocusChangeListenerImpl setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFirstNameFocusChange(arg0, arg1) ;
        }
    }
    /**
     * Forwards focus changes to the fragment's onPasswordFocusChange.
     */
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public OnFocusChangeListenerImpl1 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onPasswordFocusChange(arg0, arg1) ;
        }
    }
    /**
     * Forwards focus changes to the fragment's onPhoneFocusChange.
     */
    public static class OnFocusChangeListenerImpl2 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public OnFocusChangeListenerImpl2 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onPhoneFocusChange(arg0, arg1) ;
        }
    }
    /**
     * Forwards editor actions to onLastNameEditorAction and returns the fragment's boolean as the
     * listener's handled result.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public OnEditorActionListenerImpl setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onLastNameEditorAction(arg0, arg1, arg2) ;
        }
    }
    /**
     * Forwards editor actions to onFirstNameEditorAction and passes back its handled result.
     */
    public static class OnEditorActionListenerImpl1 implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public OnEditorActionListenerImpl1 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onFirstNameEditorAction(arg0, arg1, arg2) ;
        }
    }
    /**
     * Forwards focus changes to the fragment's onLastNameFocusChange.
     */
    public static class OnFocusChangeListenerImpl3 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public OnFocusChangeListenerImpl3 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onLastNameFocusChange(arg0, arg1) ;
        }
    }
    /**
     * Forwards editor actions to onPasswordEditorAction and passes back its handled result.
     */
    public static class OnEditorActionListenerImpl2 implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public OnEditorActionListenerImpl2 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onPasswordEditorAction(arg0, arg1, arg2) ;
        }
    }
    /**
     * Forwards focus changes to the fragment's onEmailFocusChange.
     */
    public static class OnFocusChangeListenerImpl4 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public OnFocusChangeListenerImpl4 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onEmailFocusChange(arg0, arg1) ;
        }
    }
    /**
     * Receives clicks from the two wrappers by their source id. The fragment is read once into a
     * local, so the null check and the call see the same object. When the fragment is null, the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.authenticator.registration.ui.RegistrationFragment fragment = mFragment;

        // Id 1 comes from the buttonTerms wrapper and id 2 from the buttonPrivacy wrapper. Any
        // other id falls through and is ignored.
        switch(sourceId) {
            case 1: {

                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onTermsClicked();
                }
                break;
            }
            case 2: {

                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onPrivacyClicked();
                }
                break;
            }
        }
    }
}
