/*
 * Binds a screen where the user enters a store phone number twice: two FormEditText fields, a
 * header text and an included save-button layout, wired to a view model and a fragment. Setters
 * and view-model property notifications record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits and pushes only the affected values
 * into the views. Edits in either field flow back through the inverse listeners into the view
 * model, while focus, editor-action and save-click events go to the fragment. The save button is
 * enabled only when the phones match, neither field reports an error and both fields are
 * non-empty.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment;
import com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel;

/**
 * Also serves as the target for the save button's click callback: clicks arrive in
 * _internalCallbackOnClick with the source id given to mCallback9.
 */
public class FragmentEditStorePhoneNumberBindingImpl extends FragmentEditStorePhoneNumberBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that slot 0, the root, includes the btn_checkout_save_mvvm layout, whose
        // binding is placed at index 4 of the 6-slot bindings array.
        sIncludes.setIncludes(0, new String[] {"btn_checkout_save_mvvm"}, new int[] {4}, new int[] {R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = new SparseIntArray();
        // The ScrollView has an id but no expressions; mapping it to index 5 lets the base
        // constructor receive it.
        sViewsWithIds.put(R.id.svLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnFocusChangeListenerImpl mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * Each fragment callback has one cached adapter, created on the first bind with a non-null
     * fragment and then reused; later binds only swap its fragment reference.
     */
    private OnEditorActionListenerImpl mFragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener;
    private OnFocusChangeListenerImpl1 mFragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener;
    private OnEditorActionListenerImpl1 mFragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener;
    /**
     * Save-button click listener with source id 1; it calls back into _internalCallbackOnClick on
     * this binding.
     */
    private final View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private InverseBindingListener confirmPhoneEditTextvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and writes it into the view model. When no view model
            // is set, the edit stays only in the view. This listener is installed only during a
            // full rebind (bit 0x400).
            String value = CustomFormEditTextBindingAdaptersKt.getValue(confirmPhoneEditText);
            EditStorePhoneNumberViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setConfirmPhoneNumber(value);
            }
        }
    };
    private InverseBindingListener phoneEditTextvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This is the same view-to-model path as above, but for the first phone field, and it
            // feeds setPhoneNumber.
            String value = CustomFormEditTextBindingAdaptersKt.getValue(phoneEditText);
            EditStorePhoneNumberViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPhoneNumber(value);
            }
        }
    };
    /**
     * Bits of pending change: 0x1 is the included save layout, 0x2 the view model, 0x4 the
     * fragment, 0x8 through 0x200 single view-model properties and 0x400 everything. Bits from
     * 0x800 upward live only in the local copy inside executeBindings. The field starts as -1, but
     * the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditStorePhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots from the inflated tree: 0 root RelativeLayout, 1 header text,
        // 2 phone field, 3 confirm field, 4 included save layout, 5 ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditStorePhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 is the included save binding and id 1
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[4]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.confirmPhoneEditText.setTag(null);
        this.headerTitleText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so every view gets its initial values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 is part of every mask tested in
                // executeBindings and alone forces every section to run.
                mDirtyFlags = 0x400L;
        }
        // The included save layout keeps its own dirty state, so it has to be invalidated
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
        // Pending work in the included layout counts too, because executeBindings ends by
        // executing it.
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than fragment or viewModel, so callers can tell the
        // variable does not belong to this layout; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment Fragment) {
        // The fragment is not observed, so there is no updateRegistration here; bit 0x4 drives
        // only the four field listeners.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel ViewModel) {
        // Registers the view model as local field 1, replacing any earlier registration under that
        // id, so its property notifications reach onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout is given the same lifecycle owner explicitly.
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration ids: 0 for the included save binding and 1 for the
        // view model. Any other id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLlBottomSave((com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlBottomSave(com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave, int fieldId) {
        // Only a whole-object change is tracked for the included layout; notifications for a
        // specific field return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel ViewModel, int fieldId) {
        // Each recognized property sets its own bit, so executeBindings refreshes only the views
        // that depend on it. For example, a phoneError notification sets 0x10, which passes masks
        // 0x412 and 0x692, so the phone field's error flag and the save button are recomputed.
        // Unlisted properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // phoneNumberErrorMessage
        else if (fieldId == BR.phoneNumberErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // phoneError
        else if (fieldId == BR.phoneError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // showStatus
        else if (fieldId == BR.showStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // confirmPhoneNumberErrorMessage
        else if (fieldId == BR.confirmPhoneNumberErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // confirmPhoneError
        else if (fieldId == BR.confirmPhoneError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // confirmShowStatus
        else if (fieldId == BR.confirmShowStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // confirmPhoneNumber
        else if (fieldId == BR.confirmPhoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive while binding runs set fresh
        // bits and stay pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies, so a concurrent setter cannot swap the fragment or view model
        // partway through the pass.
        EditStorePhoneNumberFragment fragment = mFragment;
        EditStorePhoneNumberViewModel viewModel = mViewModel;
        OnFocusChangeListenerImpl fragmentOnPhoneFocusChange = null;
        OnEditorActionListenerImpl fragmentOnConfirmPhoneEditorAction = null;
        OnFocusChangeListenerImpl1 fragmentOnConfirmPhoneFocusChange = null;
        OnEditorActionListenerImpl1 fragmentOnPhoneEditorAction = null;
        java.lang.String viewModelConfirmPhoneNumberErrorMessage = null;
        boolean phonesMismatch = false;
        java.lang.String viewModelPhoneNumberErrorMessage = null;
        boolean viewModelShowStatus = false;
        boolean viewModelConfirmShowStatus = false;
        boolean viewModelPhoneError = false;
        boolean viewModelConfirmPhoneError = false;
        java.lang.String viewModelPhoneNumber = null;
        java.lang.String viewModelConfirmPhoneNumber = null;

        // Listeners are refreshed only when the fragment changed or on a full rebind. With a null
        // fragment they stay null, and the adapters below receive null.
        if ((dirtyFlags & 0x404L) != 0 && fragment != null) {
            if (mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl();
            }
            fragmentOnPhoneFocusChange = mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener.setValue(fragment);
            if (mFragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                mFragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl();
            }
            fragmentOnConfirmPhoneEditorAction = mFragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(fragment);
            if (mFragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                mFragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl1();
            }
            fragmentOnConfirmPhoneFocusChange = mFragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener.setValue(fragment);
            if (mFragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                mFragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl1();
            }
            fragmentOnPhoneEditorAction = mFragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(fragment);
        }
        // 0x7fa is every view-model-related bit (0x2 and 0x8 through 0x400); when none is set, no
        // getter is called.
        if ((dirtyFlags & 0x7faL) != 0) {
                if ((dirtyFlags & 0x442L) != 0 && viewModel != null) {
                    viewModelConfirmPhoneNumberErrorMessage = viewModel.getConfirmPhoneNumberErrorMessage();
                }
                if ((dirtyFlags & 0x692L) != 0) {
                        // A null view model counts as a mismatch, which disables saving. The
                        // result picks a lazy bit: 0x20000 when the phones match, meaning
                        // phoneError must be known, and 0x40000 when they do not.
                        phonesMismatch = !(viewModel != null ? viewModel.isPhonesMatches() : false);
                        if(phonesMismatch) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                }
                if ((dirtyFlags & 0x422L) != 0 && viewModel != null) {
                    viewModelShowStatus = viewModel.getShowStatus();
                }
                if ((dirtyFlags & 0x482L) != 0 && viewModel != null) {
                    viewModelConfirmPhoneError = viewModel.getConfirmPhoneError();
                }
                if ((dirtyFlags & 0x402L) != 0 && viewModel != null) {
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                if ((dirtyFlags & 0x502L) != 0 && viewModel != null) {
                    viewModelConfirmShowStatus = viewModel.getConfirmShowStatus();
                }
                if ((dirtyFlags & 0x602L) != 0 && viewModel != null) {
                    viewModelConfirmPhoneNumber = viewModel.getConfirmPhoneNumber();
                }
                if ((dirtyFlags & 0x412L) != 0 && viewModel != null) {
                    viewModelPhoneError = viewModel.getPhoneError();
                }
                if ((dirtyFlags & 0x40aL) != 0 && viewModel != null) {
                    viewModelPhoneNumberErrorMessage = viewModel.getPhoneNumberErrorMessage();
                }
        }
        // Covers the case where phoneError was not read above. For example, with only 0x80 dirty,
        // the 0x412 test fails; if the phones match, bit 0x20000 forces the read, so the save
        // state uses the real value.
        if ((dirtyFlags & 0x20000L) != 0 && viewModel != null) {
            viewModelPhoneError = viewModel.getPhoneError();
        }
        // phones mismatch or phone error
        boolean phoneInvalid = false;
        if ((dirtyFlags & 0x692L) != 0) {
                // This is a short-circuit chain in which phoneError matters only when the phones
                // match. A true result marks 0x1000; a false one marks 0x800, which asks for the
                // confirm field's error below.
                phoneInvalid = phonesMismatch ? true : viewModelPhoneError;
                if(phoneInvalid) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        // Read only when the phone is otherwise valid, since an invalid phone already blocks
        // saving.
        if ((dirtyFlags & 0x800L) != 0 && viewModel != null) {
            viewModelConfirmPhoneError = viewModel.getConfirmPhoneError();
        }
        boolean anyError = false;
        if ((dirtyFlags & 0x692L) != 0) {
                // anyError combines mismatch, phone error and confirm error. Bit 0x8000, meaning
                // no error so far, requires checking whether the phone number is empty.
                anyError = phoneInvalid ? true : viewModelConfirmPhoneError;
                if(anyError) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }
        // any error or empty phone number
        boolean saveBlocked = false;
        if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // isEmpty treats null as empty, so a missing view model or an unset number blocks
                // saving.
                saveBlocked = TextUtils.isEmpty(viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x692L) != 0) {
                // An error alone is enough to block saving. 0x2000 (not blocked) asks for the last
                // check on the confirm number, and 0x4000 marks the save as blocked.
                if (anyError) {
                    saveBlocked = true;
                }
                if(saveBlocked) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        else {
                saveBlocked = false;
        }
        boolean confirmPhoneNumberEmpty = false;
        if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    viewModelConfirmPhoneNumber = viewModel.getConfirmPhoneNumber();
                }
                confirmPhoneNumberEmpty = TextUtils.isEmpty(viewModelConfirmPhoneNumber);
        }
        // Worked example: the phones match, there is no phone or confirm error, the phone is "123"
        // and the confirm field is empty. phoneInvalid, anyError and saveBlocked are false, so bit
        // 0x2000 reads the confirm number. It is empty, so saveEnabled is !(false || true) =
        // false.
        boolean saveEnabled = (dirtyFlags & 0x692L) != 0 ? !(saveBlocked ? true : confirmPhoneNumberEmpty) : false;

        // batch finished

        if ((dirtyFlags & 0x442L) != 0) {
            // Each view update is gated by the same mask used to read its value, so a view is
            // touched only when its input may have changed.
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.confirmPhoneEditText, viewModelConfirmPhoneNumberErrorMessage);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The confirm field gets the adapters that call onConfirmPhoneEditorAction and
            // onConfirmPhoneFocusChange; the phone field gets those calling onPhoneEditorAction
            // and onPhoneFocusChange.
            CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.confirmPhoneEditText, fragmentOnConfirmPhoneEditorAction);
            CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.confirmPhoneEditText, fragmentOnConfirmPhoneFocusChange);
            CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.phoneEditText, fragmentOnPhoneEditorAction);
            CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.phoneEditText, fragmentOnPhoneFocusChange);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.confirmPhoneEditText, viewModelConfirmPhoneError);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.confirmPhoneEditText, viewModelConfirmShowStatus);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Model-to-view half of the confirm field's two-way binding; the view-to-model half
            // goes through confirmPhoneEditTextvalueAttrChanged.
            CustomFormEditTextBindingAdaptersKt.setValue(this.confirmPhoneEditText, viewModelConfirmPhoneNumber);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only a full rebind installs the change listeners, header text and click callback;
            // they depend on no variable, so one pass is enough.
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.confirmPhoneEditText, confirmPhoneEditTextvalueAttrChanged);
            // The header string is a format resource filled in with the club_card string.
            TextViewBindingAdapter.setText(this.headerTitleText, this.headerTitleText.getResources().getString(R.string.account_store_phone_number_text_header_title, this.headerTitleText.getResources().getString(R.string.club_card)));
            this.llBottomSave.setOnClick(mCallback9);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.phoneEditText, phoneEditTextvalueAttrChanged);
        }
        if ((dirtyFlags & 0x692L) != 0) {
            // 0x692 covers every input to saveEnabled: view model, phoneError, confirmPhoneError,
            // confirmPhoneNumber, or a full rebind.
            this.llBottomSave.setIsEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.phoneEditText, viewModelPhoneNumberErrorMessage);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.phoneEditText, viewModelPhoneError);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.phoneEditText, viewModelShowStatus);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.phoneEditText, viewModelPhoneNumber);
        }
        // Runs the included layout's pending bindings after this pass has set its click callback
        // and enabled state.
        executeBindingsOn(llBottomSave);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment fragment = mFragment;
        boolean fragmentNotNull = false;



        // sourceId is not checked, and the only callback created uses id 1. With no fragment set,
        // the click is ignored.
        fragmentNotNull = (fragment) != (null);
        if (fragmentNotNull) {




            fragment.updatePhoneNumber();
        }
    }

    /**
     * Forwards editor actions to the fragment's onPhoneEditorAction. setValue returns null for a
     * null fragment, so the field gets no listener; otherwise it returns this same reused
     * instance.
     */
    public static class OnEditorActionListenerImpl1 implements TextView.OnEditorActionListener {
        private EditStorePhoneNumberFragment value;
        public OnEditorActionListenerImpl1 setValue(EditStorePhoneNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) { return value.onPhoneEditorAction(arg0, arg1, arg2); }
    }
    /**
     * Forwards focus changes to onConfirmPhoneFocusChange and is attached to the confirm field.
     * setValue follows the same null rule as the other adapters.
     */
    public static class OnFocusChangeListenerImpl1 implements View.OnFocusChangeListener {
        private EditStorePhoneNumberFragment value;
        public OnFocusChangeListenerImpl1 setValue(EditStorePhoneNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) { value.onConfirmPhoneFocusChange(arg0, arg1);
     }
    }
    /**
     * Forwards editor actions to onConfirmPhoneEditorAction and is attached to the confirm field.
     */
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener {
        private EditStorePhoneNumberFragment value;
        public OnEditorActionListenerImpl setValue(EditStorePhoneNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) { return value.onConfirmPhoneEditorAction(arg0, arg1, arg2); }
    }
    /**
     * Forwards focus changes to onPhoneFocusChange and is attached to the phone field.
     */
    public static class OnFocusChangeListenerImpl implements View.OnFocusChangeListener {
        private EditStorePhoneNumberFragment value;
        public OnFocusChangeListenerImpl setValue(EditStorePhoneNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) { value.onPhoneFocusChange(arg0, arg1);
     }
    }
}
