/*
 * Binds a shopper information form to a ShopperInformationViewModel in both directions: view-model
 * values flow into text fields, spinners, radio buttons, a checkbox and a continue button, and
 * user edits flow back through inverse listeners. The view model and its FormEditTextModel fields
 * are observed in numbered slots, and their change reports reach onFieldChange, which sets bits in
 * mDirtyFlags and returns true so a rebind is scheduled. executeBindings later takes and clears
 * those bits under the lock, rereads only the values whose bits are set, and pushes them to the
 * views. The constructor's invalidateAll makes the first pass do everything, including attaching
 * every listener. An included primary care provider binding shares the same view model and
 * lifecycle owner and is bound at the end of each pass, and taps on the continue button end in
 * viewModel.submit().
 */
package com.dornerel.pharmacy.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.coreui.model.FormEditTextModel;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel;

/**
 * Implements the callback Listener interface so the click listener built for the continue button
 * can report taps back into _internalCallbackOnClick on this object.
 */
public class ShopperInfoFragmentBindingImpl extends ShopperInfoFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: the static block says it sits inside the view at slot
     * 1 of the bindings array and that its binding object is stored at slot 29.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to fixed slots 30 to 39, so mapBindings still
     * collects them and the base constructor can receive them as typed fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // view holder for include
    @Nullable
    private final com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBinding mboundView021;
    /**
     * Container at slot 1 of the bindings array; the include table places the primary care
     * provider layout inside this view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    private OnCheckedChangeListenerImpl mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * These cached listener objects, like the gender one above, are created on the first pass that
     * has a non-null view model and are then reused, with setValue only swapping the view model
     * they call.
     */
    private OnCheckedChangeListenerImpl1 mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl2 mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    // Inverse Binding Event Handlers
    private InverseBindingListener addressvalueAttrChanged = new InverseBindingListener() {
        // Runs when the address field reports an edit and copies the field's current value into
        // viewModel.address.label; if the view model or its address model is null there is nowhere
        // to store it and the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.label
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(address);
            // mViewModel is read once into a local so the null check and the use below see the
            // same object even if setViewModel runs in between.
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FormEditTextModel viewModelAddress = viewModel.getAddress();
                if (viewModelAddress != null) {
                    // If the model raises BR.label for this write, onChangeViewModelAddress sets
                    // bit 0x8000 and the next pass pushes the label back into the address field
                    // through setValue.
                    viewModelAddress.setLabel(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as the address listener, but writes into viewModel.city.label; it is attached
     * to the city field only during an invalidate-all pass.
     */
    private InverseBindingListener cityvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city.label
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(city);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FormEditTextModel viewModelCity = viewModel.getCity();
                if (viewModelCity != null) {
                    viewModelCity.setLabel(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the date field's value back into viewModel.dateOfBirth.label; a null view model or a
     * null date model drops the edit.
     */
    private InverseBindingListener dateOfBirthvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dateOfBirth.label
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(dateOfBirth);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FormEditTextModel viewModelDateOfBirth = viewModel.getDateOfBirth();
                if (viewModelDateOfBirth != null) {
                    viewModelDateOfBirth.setLabel(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads the view named email but writes into the view model's mail model, the same pairing
     * executeBindings uses when it pushes mail values into the email view.
     */
    private InverseBindingListener emailvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mail.label
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(email);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FormEditTextModel viewModelMail = viewModel.getMail();
                if (viewModelMail != null) {
                    viewModelMail.setLabel(callbackArg_0);
                }
            }
        }
    };
    /**
     * Unlike the text fields, the selected spinner value is stored directly on the view model with
     * setEthnicity, so only a null view model drops it; executeBindings hands this listener to
     * bindSpinnerData together with the current ethnicity.
     */
    private InverseBindingListener ethnicitySpinnerselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ethnicity
            java.lang.String callbackArg_0 = CustomBindingAdaptersKt.captureSelectedValue(ethnicitySpinner);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEthnicity(callbackArg_0);
            }
        }
    };
    /**
     * Copies the first name field's value into viewModel.firstName.label; a null view model or
     * first name model drops the edit.
     */
    private InverseBindingListener firstNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.label
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(firstName);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FormEditTextModel viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    viewModelFirstName.setLabel(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the last name field's value into viewModel.lastName.label, with the same null
     * handling as the other text fields.
     */
    private InverseBindingListener lastNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.label
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(lastName);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FormEditTextModel viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastName.setLabel(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the middle name field's value into viewModel.middleName.label, with the same null
     * handling as the other text fields.
     */
    private InverseBindingListener middleNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.middleName.label
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(middleName);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FormEditTextModel viewModelMiddleName = viewModel.getMiddleName();
                if (viewModelMiddleName != null) {
                    viewModelMiddleName.setLabel(callbackArg_0);
                }
            }
        }
    };
    /**
     * Installed on the checkbox through CompoundButtonBindingAdapter.setListeners, so it runs on
     * each checked change and stores the new checked state with setMobileUpdatesCheckbox.
     */
    private InverseBindingListener mobileUpdatesCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileUpdatesCheckbox
            boolean callbackArg_0 = mobileUpdatesCheckbox.isChecked();
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMobileUpdatesCheckbox(callbackArg_0);
            }
        }
    };
    /**
     * Copies the phone field's value into viewModel.phone.label; a null view model or phone model
     * drops the edit.
     */
    private InverseBindingListener phonevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.label
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(phone);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FormEditTextModel viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setLabel(callbackArg_0);
                }
            }
        }
    };
    /**
     * Stores the race spinner's selected value directly with setRace; only a null view model drops
     * it.
     */
    private InverseBindingListener raceSpinnerselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.race
            java.lang.String callbackArg_0 = CustomBindingAdaptersKt.captureSelectedValue(raceSpinner);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setRace(callbackArg_0);
            }
        }
    };
    /**
     * Stores the state spinner's selected value directly with setState; only a null view model
     * drops it.
     */
    private InverseBindingListener spinnerStateselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state
            java.lang.String callbackArg_0 = CustomBindingAdaptersKt.captureSelectedValue(spinnerState);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setState(callbackArg_0);
            }
        }
    };
    /**
     * Copies the zip code field's value into viewModel.zipCode.label; a null view model or zip
     * code model drops the edit.
     */
    private InverseBindingListener zipcodevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.label
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(zipcode);
            ShopperInformationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FormEditTextModel viewModelZipCode = viewModel.getZipCode();
                if (viewModelZipCode != null) {
                    viewModelZipCode.setLabel(callbackArg_0);
                }
            }
        }
    };

    static {
        // Sized 40 to match the bindings array: slots 0 to 28 hold tagged layout views, slot 29
        // the include, and slots 30 to 39 the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The first argument is the parent slot: the include lives inside the view at slot 1, and
        // the arrays say its layout binding goes to slot 29.
        sIncludes.setIncludes(1,
                new String[]{"shopper_info_primary_care_provider"},
                new int[]{29},
                new int[]{R.layout.shopper_info_primary_care_provider});
        // The views below carry ids but no expressions; giving each a fixed slot lets the private
        // constructor pass them to the base class like the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 30);
        sViewsWithIds.put(R.id.fieldRequired, 31);
        sViewsWithIds.put(R.id.raceTextView, 32);
        sViewsWithIds.put(R.id.dropDownImageRace, 33);
        sViewsWithIds.put(R.id.ethnicityTextView, 34);
        sViewsWithIds.put(R.id.dropDownImageEthnicity, 35);
        sViewsWithIds.put(R.id.manufacturerTextView, 36);
        sViewsWithIds.put(R.id.dropDowImage, 37);
        sViewsWithIds.put(R.id.empty, 38);
        sViewsWithIds.put(R.id.barrier, 39);
    }


    /**
     * mapBindings walks the view tree under root and fills a 40-slot array using the include and
     * id tables, then the private constructor unpacks that array.
     */
    public ShopperInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the typed views from the bindings array to the base class; the 10 is the number of
     * observable slots, matching the local field ids 0 to 9 used by updateRegistration and
     * onFieldChange.
     */
    private ShopperInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.dornerel.coreui.customviews.FormEditText) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (com.dornerel.coreui.customviews.DateEditText) bindings[6]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[17]
            , (android.view.View) bindings[38]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.RadioButton) bindings[22]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.RadioButton) bindings[10]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[18]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioGroup) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.ScrollView) bindings[30]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[23]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[16]
            );
        // Clears the tag each layout view carried so mapBindings could locate it; the id-only
        // views from slots 30 to 39 had no such tag and are not touched.
        this.address.setTag(null);
        this.city.setTag(null);
        this.continueButton.setTag(null);
        this.dateOfBirth.setTag(null);
        this.email.setTag(null);
        this.ethnicitySpinner.setTag(null);
        this.femaleRadioButton.setTag(null);
        this.firstName.setTag(null);
        this.genderRadioGroup.setTag(null);
        this.group.setTag(null);
        this.homeRadioButton.setTag(null);
        this.lastName.setTag(null);
        this.leftRadioButton.setTag(null);
        this.maleRadioButton.setTag(null);
        // The two ConstraintLayouts are held in this class rather than the base class, so they are
        // assigned here from slots 0 and 1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The included binding comes from slot 29; setContainedBinding registers it as a child of
        // this binding so it takes part in this binding's rebind work.
        this.mboundView021 = (com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBinding) bindings[29];
        setContainedBinding(this.mboundView021);
        this.middleName.setTag(null);
        this.mobileRadioButton.setTag(null);
        this.mobileUpdatesCheckbox.setTag(null);
        this.otherRadioButton.setTag(null);
        this.phone.setTag(null);
        this.phoneTypeRadioGroup.setTag(null);
        this.preferArmRadioGroup.setTag(null);
        this.raceSpinner.setTag(null);
        this.rightRadioButton.setTag(null);
        this.spinnerState.setTag(null);
        this.title.setTag(null);
        this.workRadioButton.setTag(null);
        this.zipcode.setTag(null);
        // Associates the root view with this binding object so it can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback18 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Must run after the view fields and mCallback18 are assigned, because the first pass
        // attaches mCallback18 and every inverse listener; it also replaces the all-ones initial
        // flag values with just the invalidate bit.
        invalidateAll();
    }

    /**
     * Bit 49 (0x2000000000000) is the invalidate-all bit: every mask in executeBindings contains
     * it, so one pass refreshes every view and also runs the one-time block that attaches
     * listeners and fixed descriptions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included binding is invalidated too, so it redraws fully in the same cycle as this
        // form.
        mboundView021.invalidateAll();
        // Only schedules executeBindings; nothing is pushed to the views during this call.
        requestRebind();
    }

    /**
     * Reports pending work if either flag word is non-zero or the included binding has its own, so
     * a caller waiting on the whole form sees both halves.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView021.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing, while a
     * viewModel value of another type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the slot 8 observer from the old view model to the new one, so
     * later property changes arrive at onFieldChange case 8. Bit 0x100 then marks every read that
     * depends on the view model. A null model is allowed and the next pass binds defaults of null,
     * false and 0.
     */
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies this binding's own property listeners that its viewModel variable changed; this
        // is separate from the rebind request that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both halves of the form respond to the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView021.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the slot number given to updateRegistration: 0 phone, 1 address, 2 zipCode, 3
     * lastName, 4 firstName, 5 middleName, 6 mail, 7 city, 8 the view model, 9 dateOfBirth.
     * Returning true makes the base class schedule a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 2 :
                return onChangeViewModelZipCode((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 3 :
                return onChangeViewModelLastName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 4 :
                return onChangeViewModelFirstName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 5 :
                return onChangeViewModelMiddleName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 6 :
                return onChangeViewModelMail((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 7 :
                return onChangeViewModelCity((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 8 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelDateOfBirth((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets the object bit 0x1, which every phone mask contains, so all three phone
     * attributes are reread. A single property sets only its own bit: BR.label sets 0x1000, and
     * only masks holding it, such as 0x2000000001101, fire, so only the phone text is pushed.
     * Unlisted ids return false.
     */
    private boolean onChangeViewModelPhone(com.dornerel.coreui.model.FormEditTextModel ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 follows the same scheme with object bit 0x2, then showError 0x2000, errorMessage
     * 0x4000 and label 0x8000; the property order differs from the phone handler, so each field's
     * masks must be read against its own handler.
     */
    private boolean onChangeViewModelAddress(com.dornerel.coreui.model.FormEditTextModel ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 uses 0x4 for the whole zip code model, 0x10000 for showError, 0x20000 for
     * errorMessage and 0x40000 for label.
     */
    private boolean onChangeViewModelZipCode(com.dornerel.coreui.model.FormEditTextModel ViewModelZipCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 uses 0x8 for the whole last name model, 0x80000 for showError, 0x100000 for
     * errorMessage and 0x200000 for label.
     */
    private boolean onChangeViewModelLastName(com.dornerel.coreui.model.FormEditTextModel ViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 uses 0x10 for the whole first name model, 0x400000 for showError, 0x800000 for
     * errorMessage and 0x1000000 for label.
     */
    private boolean onChangeViewModelFirstName(com.dornerel.coreui.model.FormEditTextModel ViewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 uses 0x20 for the whole middle name model, 0x2000000 for showError, 0x4000000 for
     * errorMessage and 0x8000000 for label.
     */
    private boolean onChangeViewModelMiddleName(com.dornerel.coreui.model.FormEditTextModel ViewModelMiddleName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 uses 0x40 for the whole mail model, 0x10000000 for errorMessage, 0x20000000 for
     * showError and 0x40000000 for label.
     */
    private boolean onChangeViewModelMail(com.dornerel.coreui.model.FormEditTextModel ViewModelMail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 uses 0x80 for the whole city model, 0x80000000 for showError, 0x100000000 for
     * errorMessage and 0x200000000 for label.
     */
    private boolean onChangeViewModelCity(com.dornerel.coreui.model.FormEditTextModel ViewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * View-model properties take bits 34 to 45, one each, from gender at 0x400000000 up to
     * enableContinueButton at 0x200000000000. BR._all sets 0x100, which every view-model mask
     * includes, so everything derived from the view model is reread. Property ids not listed here
     * return false and schedule nothing.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.gender) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.listOfRace) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == BR.race) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == BR.listOfEthnicity) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == BR.ethnicity) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == BR.mappedStateList) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneType) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == BR.mobileUpdatesCheckbox) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == BR.mobileUpdatesCheckboxText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == BR.preferredArm) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == BR.enableContinueButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 uses 0x200 for the whole date model and bits 46 to 48 for showError 0x400000000000,
     * errorMessage 0x800000000000 and label 0x1000000000000, just below the invalidate bit 49.
     */
    private boolean onChangeViewModelDateOfBirth(com.dornerel.coreui.model.FormEditTextModel ViewModelDateOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs for a scheduled rebind or executePendingBindings in three phases: read the view-model
     * values whose bits are set, resolve the button colours, then push each value to its views
     * under the same mask used for its read, so a read and its write always happen together.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Both flag words are copied and cleared in one lock; a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once so every step of this pass uses the same view model even if setViewModel runs
        // meanwhile.
        ShopperInformationViewModel viewModel = mViewModel;
        // Every local starts at a default of null, false or 0, and those defaults are what the
        // views receive when the view model or a sub-model is null.
        boolean viewModelGetEnableContinueButton = false;
        boolean viewModelGetEnableContinueButtonNot = false;
        java.lang.String viewModelGetEnableContinueButtonContinue = null;
        java.lang.String viewModelGetGender = null;
        boolean viewModelGetGenderEqualsFemale = false;
        boolean viewModelGetGenderEqualsOther = false;
        boolean viewModelGetGenderEqualsMale = false;
        java.lang.String viewModelGetGenderEqualsFemaleBoldNormal = null;
        java.lang.String viewModelGetGenderEqualsOtherBoldNormal = null;
        java.lang.String viewModelGetGenderEqualsMaleBoldNormal = null;
        java.lang.String viewModelGetState = null;
        java.lang.String viewModelGetStateSelected = null;
        boolean viewModelGetMobileUpdatesCheckbox = false;
        FormEditTextModel viewModelPhone = null;
        java.lang.String viewModelPhoneLabel = null;
        java.lang.String viewModelPhoneErrorMessage = null;
        boolean viewModelPhoneShowError = false;
        java.lang.String[] viewModelGetMappedStateList = null;
        FormEditTextModel viewModelAddress = null;
        boolean viewModelAddressIsShowError = false;
        java.lang.String viewModelAddressLabel = null;
        java.lang.String viewModelAddressErrorMessage = null;
        boolean viewModelGetShopperInfoRaceAndEthnicityEnabled = false;
        OnCheckedChangeListenerImpl viewModelOnGenderChangedListener = null;
        OnCheckedChangeListenerImpl1 viewModelOnPhoneTypeChangedListener = null;
        OnCheckedChangeListenerImpl2 viewModelOnPreferredArmChangedListener = null;
        FormEditTextModel viewModelZipCode = null;
        boolean viewModelZipCodeIsShowError = false;
        java.lang.String viewModelZipCodeLabel = null;
        java.lang.String viewModelZipCodeErrorMessage = null;
        FormEditTextModel viewModelLastName = null;
        java.lang.String viewModelLastNameLabel = null;
        boolean viewModelLastNameIsShowError = false;
        java.lang.String viewModelLastNameErrorMessage = null;
        FormEditTextModel viewModelFirstName = null;
        java.lang.String viewModelFirstNameErrorMessage = null;
        boolean viewModelFirstNameIsShowError = false;
        java.lang.String viewModelFirstNameLabel = null;
        java.lang.String[] viewModelGetListOfRace = null;
        java.lang.String[] viewModelGetListOfEthnicity = null;
        java.lang.String viewModelGetPreferredArm = null;
        boolean viewModelGetPreferredArmEqualsLeft = false;
        boolean viewModelGetPreferredArmEqualsRight = false;
        java.lang.CharSequence viewModelGetMobileUpdatesCheckboxText = null;
        java.lang.String viewModelGetMobileUpdatesCheckboxTextString = null;
        java.lang.String viewModelGetMobileUpdatesCheckboxTextDescription = null;
        java.lang.String viewModelGetPhoneType = null;
        boolean viewModelGetPhoneTypeEqualsWork = false;
        boolean viewModelGetPhoneTypeEqualsMobileForCheckbox = false;
        boolean viewModelGetPhoneTypeEqualsMobile = false;
        boolean viewModelGetPhoneTypeEqualsHome = false;
        java.lang.String viewModelGetPhoneTypeEqualsWorkBoldNormal = null;
        java.lang.String viewModelGetPhoneTypeEqualsMobileBoldNormal = null;
        java.lang.String viewModelGetPhoneTypeEqualsHomeBoldNormal = null;
        java.lang.String viewModelGetEthnicity = null;
        java.lang.String viewModelGetEthnicitySelected = null;
        java.lang.String viewModelGetRace = null;
        java.lang.String viewModelGetRaceSelected = null;
        FormEditTextModel viewModelMiddleName = null;
        java.lang.String viewModelMiddleNameErrorMessage = null;
        boolean viewModelMiddleNameIsShowError = false;
        java.lang.String viewModelMiddleNameLabel = null;
        FormEditTextModel viewModelMail = null;
        java.lang.String viewModelMailLabel = null;
        boolean viewModelMailIsShowError = false;
        java.lang.String viewModelMailErrorMessage = null;
        FormEditTextModel viewModelCity = null;
        java.lang.String viewModelCityLabel = null;
        java.lang.String viewModelCityErrorMessage = null;
        boolean viewModelCityIsShowError = false;
        FormEditTextModel viewModelDateOfBirth = null;
        boolean viewModelDateOfBirthIsShowError = false;
        java.lang.String viewModelDateOfBirthLabel = null;
        java.lang.String viewModelDateOfBirthErrorMessage = null;
        Context viewModelGetContext = null;
        int viewModelPrimaryCTAColor = 0;
        int viewModelGetContextColorPrimaryCTAColor = 0;
        int viewModelGetEnableContinueButtonBackgroundColor = 0;

        // 0x3ffffffffffff covers bits 0 to 49, every bit a change handler or invalidateAll can
        // set; bits above 49 are only set on the local copy during this pass as markers.
        if ((dirtyFlags & 0x3ffffffffffffL) != 0) {


            // Mask 0x2200000000100 is the invalidate bit, enableContinueButton (0x200000000000)
            // and the view model itself (0x100); the same three guard the continue button writes
            // further down.
            if ((dirtyFlags & 0x2200000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableContinueButton
                        viewModelGetEnableContinueButton = viewModel.getEnableContinueButton();
                    }


                    // read !viewModel.enableContinueButton
                    viewModelGetEnableContinueButtonNot = !viewModelGetEnableContinueButton;
                // The branch taken is recorded in high bits of the local copy; 0x1000000000000000,
                // set when the button is enabled, is what later decides whether the primary colour
                // must be looked up.
                if((dirtyFlags & 0x2200000000100L) != 0) {
                    if(viewModelGetEnableContinueButtonNot) {
                            dirtyFlags |= 0x800000000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }


                    // read !viewModel.enableContinueButton ? @string/continue_disabled : @string/continue_button_title
                    viewModelGetEnableContinueButtonContinue = ((viewModelGetEnableContinueButtonNot) ? (continueButton.getResources().getString(R.string.continue_disabled)) : (continueButton.getResources().getString(R.string.continue_button_title)));
            }
            // Gender is reread on its own bit 0x400000000 or on a view-model change; the three
            // results decide which gender button is checked and which gets the bold typeface.
            if ((dirtyFlags & 0x2000400000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGetGender = viewModel.getGender();
                    }


                    viewModelGetGenderEqualsFemale = (viewModelGetGender) == (femaleRadioButton.getResources().getString(R.string.shopper_info_gender_female));
                    viewModelGetGenderEqualsOther = (viewModelGetGender) == (otherRadioButton.getResources().getString(R.string.shopper_info_gender_other));
                    viewModelGetGenderEqualsMale = (viewModelGetGender) == (maleRadioButton.getResources().getString(R.string.shopper_info_gender_male));
                if((dirtyFlags & 0x2000400000100L) != 0) {
                    if(viewModelGetGenderEqualsFemale) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                if((dirtyFlags & 0x2000400000100L) != 0) {
                    if(viewModelGetGenderEqualsMale) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }


                    // A button gets "bold" when its result is true and "normal" otherwise; these
                    // strings are passed to setTypeface for the matching radio button.
                    viewModelGetGenderEqualsFemaleBoldNormal = ((viewModelGetGenderEqualsFemale) ? ("bold") : ("normal"));
                    viewModelGetGenderEqualsOtherBoldNormal = ((viewModelGetGenderEqualsOther) ? ("bold") : ("normal"));
                    viewModelGetGenderEqualsMaleBoldNormal = ((viewModelGetGenderEqualsMale) ? ("bold") : ("normal"));
            }
            // The state text gets " selected" appended for the spinner's content description, so a
            // state of "Texas" gives "Texas selected".
            if ((dirtyFlags & 0x2010000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelGetState = viewModel.getState();
                    }


                    // read (viewModel.state) + (' selected')
                    viewModelGetStateSelected = ((viewModelGetState) + (" selected"));
            }
            // The checkbox value is reread on bit 0x40000000000 and later written with setChecked
            // under the same mask.
            if ((dirtyFlags & 0x2040000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileUpdatesCheckbox
                        viewModelGetMobileUpdatesCheckbox = viewModel.getMobileUpdatesCheckbox();
                    }
            }
            // 0x2000000001d01 is the union of the three phone attribute masks (0x1000, 0x800,
            // 0x400, 0x100, 0x1 and the invalidate bit), so the phone model is fetched whenever
            // any attribute below needs it.
            if ((dirtyFlags & 0x2000000001d01L) != 0) {

                    // read viewModel.phone
                    viewModelPhone = viewModel != null ? viewModel.getPhone() : null;
                    // Re-registers slot 0 on whichever phone model the view model returns now, so
                    // if the view model swapped its phone object the old one no longer reaches
                    // this binding; a null model just clears the slot.
                    updateRegistration(0, viewModelPhone);

                // Each attribute is reread only under its own mask; a null phone model gives null
                // text and error message and false for showError.
                if ((dirtyFlags & 0x2000000001101L) != 0) {
                    // read viewModel.phone.label
                    viewModelPhoneLabel = viewModelPhone != null ? viewModelPhone.getLabel() : null;
                }
                if ((dirtyFlags & 0x2000000000501L) != 0) {
                    // read viewModel.phone.errorMessage
                    viewModelPhoneErrorMessage = viewModelPhone != null ? viewModelPhone.getErrorMessage() : null;
                }
                if ((dirtyFlags & 0x2000000000901L) != 0) {
                    // read viewModel.phone.showError
                    viewModelPhoneShowError = viewModelPhone != null ? viewModelPhone.getShowError() : false;
                }
            }
            // The state list is reread on bit 0x8000000000 and later handed to setEntries for the
            // state spinner.
            if ((dirtyFlags & 0x2008000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mappedStateList
                        viewModelGetMappedStateList = viewModel.getMappedStateList();
                    }
            }
            // 0x200000000e102 is the union of the address masks: label 0x8000, errorMessage
            // 0x4000, showError 0x2000, the view model 0x100 and the address object 0x2.
            if ((dirtyFlags & 0x200000000e102L) != 0) {

                    // read viewModel.address
                    viewModelAddress = viewModel != null ? viewModel.getAddress() : null;
                    // Moves the slot 1 observer to the current address model so its label, error
                    // and showError changes reach onChangeViewModelAddress.
                    updateRegistration(1, viewModelAddress);

                if ((dirtyFlags & 0x2000000002102L) != 0) {
                    // read viewModel.address.showError
                    viewModelAddressIsShowError = viewModelAddress != null ? viewModelAddress.getShowError() : false;
                }
                if ((dirtyFlags & 0x2000000008102L) != 0) {
                    // read viewModel.address.label
                    viewModelAddressLabel = viewModelAddress != null ? viewModelAddress.getLabel() : null;
                }
                if ((dirtyFlags & 0x2000000004102L) != 0) {
                    // read viewModel.address.errorMessage
                    viewModelAddressErrorMessage = viewModelAddress != null ? viewModelAddress.getErrorMessage() : null;
                }
            }
            // Runs only when the view model itself changed or on invalidate-all; a change to one
            // view-model property does not re-fetch the race-and-ethnicity flag or reattach the
            // radio listeners.
            if ((dirtyFlags & 0x2000000000100L) != 0) {

                    // Each cached listener is created once and retargeted by setValue; with a null
                    // view model this block is skipped, the locals stay null, and the radio groups
                    // later receive null listeners.
                    if (viewModel != null) {
                        // read viewModel.shopperInfoRaceAndEthnicityEnabled
                        viewModelGetShopperInfoRaceAndEthnicityEnabled = viewModel.getShopperInfoRaceAndEthnicityEnabled();
                        // read viewModel::onGenderChanged
                        viewModelOnGenderChangedListener = (((mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(viewModel));
                        // read viewModel::onPhoneTypeChanged
                        viewModelOnPhoneTypeChangedListener = (((mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(viewModel));
                        // read viewModel::onPreferredArmChanged
                        viewModelOnPreferredArmChangedListener = (((mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl2()) : mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(viewModel));
                    }
            }
            // 0x2000000070104 is the union of the zip code masks: label 0x40000, errorMessage
            // 0x20000, showError 0x10000, the view model 0x100 and the zip object 0x4.
            if ((dirtyFlags & 0x2000000070104L) != 0) {

                    // read viewModel.zipCode
                    viewModelZipCode = viewModel != null ? viewModel.getZipCode() : null;
                    // Moves the slot 2 observer to the zip code model the view model returns now.
                    updateRegistration(2, viewModelZipCode);

                if ((dirtyFlags & 0x2000000010104L) != 0) {
                    // read viewModel.zipCode.showError
                    viewModelZipCodeIsShowError = viewModelZipCode != null ? viewModelZipCode.getShowError() : false;
                }
                if ((dirtyFlags & 0x2000000040104L) != 0) {
                    // read viewModel.zipCode.label
                    viewModelZipCodeLabel = viewModelZipCode != null ? viewModelZipCode.getLabel() : null;
                }
                if ((dirtyFlags & 0x2000000020104L) != 0) {
                    // read viewModel.zipCode.errorMessage
                    viewModelZipCodeErrorMessage = viewModelZipCode != null ? viewModelZipCode.getErrorMessage() : null;
                }
            }
            // 0x2000000380108 combines label 0x200000, errorMessage 0x100000 and showError 0x80000
            // with 0x100 and the last name object 0x8.
            if ((dirtyFlags & 0x2000000380108L) != 0) {

                    // read viewModel.lastName
                    viewModelLastName = viewModel != null ? viewModel.getLastName() : null;
                    // Moves the slot 3 observer to the current last name model.
                    updateRegistration(3, viewModelLastName);

                if ((dirtyFlags & 0x2000000200108L) != 0) {
                    // read viewModel.lastName.label
                    viewModelLastNameLabel = viewModelLastName != null ? viewModelLastName.getLabel() : null;
                }
                if ((dirtyFlags & 0x2000000080108L) != 0) {
                    // read viewModel.lastName.showError
                    viewModelLastNameIsShowError = viewModelLastName != null ? viewModelLastName.getShowError() : false;
                }
                if ((dirtyFlags & 0x2000000100108L) != 0) {
                    // read viewModel.lastName.errorMessage
                    viewModelLastNameErrorMessage = viewModelLastName != null ? viewModelLastName.getErrorMessage() : null;
                }
            }
            // 0x2000001c00110 combines label 0x1000000, errorMessage 0x800000 and showError
            // 0x400000 with 0x100 and the first name object 0x10.
            if ((dirtyFlags & 0x2000001c00110L) != 0) {

                    // read viewModel.firstName
                    viewModelFirstName = viewModel != null ? viewModel.getFirstName() : null;
                    // Moves the slot 4 observer to the current first name model.
                    updateRegistration(4, viewModelFirstName);

                if ((dirtyFlags & 0x2000000800110L) != 0) {
                    // read viewModel.firstName.errorMessage
                    viewModelFirstNameErrorMessage = viewModelFirstName != null ? viewModelFirstName.getErrorMessage() : null;
                }
                if ((dirtyFlags & 0x2000000400110L) != 0) {
                    // read viewModel.firstName.showError
                    viewModelFirstNameIsShowError = viewModelFirstName != null ? viewModelFirstName.getShowError() : false;
                }
                if ((dirtyFlags & 0x2000001000110L) != 0) {
                    // read viewModel.firstName.label
                    viewModelFirstNameLabel = viewModelFirstName != null ? viewModelFirstName.getLabel() : null;
                }
            }
            // The race entries are reread on bit 0x800000000 and written to the race spinner
            // before its selection is bound.
            if ((dirtyFlags & 0x2000800000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listOfRace
                        viewModelGetListOfRace = viewModel.getListOfRace();
                    }
            }
            // The ethnicity entries are reread on bit 0x2000000000 and written to the ethnicity
            // spinner before its selection is bound.
            if ((dirtyFlags & 0x2002000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listOfEthnicity
                        viewModelGetListOfEthnicity = viewModel.getListOfEthnicity();
                    }
            }
            // Only checked states are derived for the arm buttons; unlike gender and phone type,
            // they get no typeface change.
            if ((dirtyFlags & 0x2100000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preferredArm
                        viewModelGetPreferredArm = viewModel.getPreferredArm();
                    }


                    // Together with the next line, decides which of the two arm buttons setChecked
                    // marks later in the pass.
                    viewModelGetPreferredArmEqualsLeft = (viewModelGetPreferredArm) == (leftRadioButton.getResources().getString(R.string.shopper_info_left_arm));
                    viewModelGetPreferredArmEqualsRight = (viewModelGetPreferredArm) == (rightRadioButton.getResources().getString(R.string.shopper_info_right_arm));
            }
            // The checkbox text is turned into a String and the x_of_n_desc resource formatted
            // with 1 and 1 is appended to build its content description.
            if ((dirtyFlags & 0x2080000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileUpdatesCheckboxText
                        viewModelGetMobileUpdatesCheckboxText = viewModel.getMobileUpdatesCheckboxText();
                    }


                    // A null text leaves both the String form and the description null, so the
                    // checkbox description is cleared rather than built.
                    if (viewModelGetMobileUpdatesCheckboxText != null) {
                        // read viewModel.mobileUpdatesCheckboxText.toString()
                        viewModelGetMobileUpdatesCheckboxTextString = viewModelGetMobileUpdatesCheckboxText.toString();
                    }


                    if (viewModelGetMobileUpdatesCheckboxTextString != null) {
                        // read viewModel.mobileUpdatesCheckboxText.toString().concat(@string/x_of_n_desc(1, 1))
                        viewModelGetMobileUpdatesCheckboxTextDescription = viewModelGetMobileUpdatesCheckboxTextString.concat(mobileUpdatesCheckbox.getResources().getString(R.string.x_of_n_desc, 1, 1));
                    }
            }
            // Derives checked state and typeface for the three phone type buttons, plus a separate
            // flag that controls whether the mobile updates checkbox is shown.
            if ((dirtyFlags & 0x2020000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneType
                        viewModelGetPhoneType = viewModel.getPhoneType();
                    }


                    viewModelGetPhoneTypeEqualsWork = (viewModelGetPhoneType) == (workRadioButton.getResources().getString(R.string.shopper_info_phone_type_work));
                    // This result feeds only the checkbox visibility further down, not any radio
                    // button.
                    viewModelGetPhoneTypeEqualsMobileForCheckbox = (viewModelGetPhoneType) == (mobileUpdatesCheckbox.getResources().getString(R.string.shopper_info_phone_type_mobile));
                    viewModelGetPhoneTypeEqualsMobile = (viewModelGetPhoneType) == (mobileRadioButton.getResources().getString(R.string.shopper_info_phone_type_mobile));
                    viewModelGetPhoneTypeEqualsHome = (viewModelGetPhoneType) == (homeRadioButton.getResources().getString(R.string.shopper_info_phone_type_home));
                if((dirtyFlags & 0x2020000000100L) != 0) {
                    if(viewModelGetPhoneTypeEqualsWork) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                if((dirtyFlags & 0x2020000000100L) != 0) {
                    if(viewModelGetPhoneTypeEqualsMobile) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                if((dirtyFlags & 0x2020000000100L) != 0) {
                    if(viewModelGetPhoneTypeEqualsHome) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }


                    // As for gender, the matching phone type button gets "bold" and the other two
                    // "normal".
                    viewModelGetPhoneTypeEqualsWorkBoldNormal = ((viewModelGetPhoneTypeEqualsWork) ? ("bold") : ("normal"));
                    viewModelGetPhoneTypeEqualsMobileBoldNormal = ((viewModelGetPhoneTypeEqualsMobile) ? ("bold") : ("normal"));
                    viewModelGetPhoneTypeEqualsHomeBoldNormal = ((viewModelGetPhoneTypeEqualsHome) ? ("bold") : ("normal"));
            }
            // Ethnicity gets the same " selected" suffix as state, for the ethnicity spinner's
            // description.
            if ((dirtyFlags & 0x2004000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ethnicity
                        viewModelGetEthnicity = viewModel.getEthnicity();
                    }


                    // read (viewModel.ethnicity) + (' selected')
                    viewModelGetEthnicitySelected = ((viewModelGetEthnicity) + (" selected"));
            }
            // Race gets the same " selected" suffix, for the race spinner's description.
            if ((dirtyFlags & 0x2001000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.race
                        viewModelGetRace = viewModel.getRace();
                    }


                    // read (viewModel.race) + (' selected')
                    viewModelGetRaceSelected = ((viewModelGetRace) + (" selected"));
            }
            // 0x200000e000120 combines label 0x8000000, errorMessage 0x4000000 and showError
            // 0x2000000 with 0x100 and the middle name object 0x20.
            if ((dirtyFlags & 0x200000e000120L) != 0) {

                    // read viewModel.middleName
                    viewModelMiddleName = viewModel != null ? viewModel.getMiddleName() : null;
                    // Moves the slot 5 observer to the current middle name model.
                    updateRegistration(5, viewModelMiddleName);

                if ((dirtyFlags & 0x2000004000120L) != 0) {
                    // read viewModel.middleName.errorMessage
                    viewModelMiddleNameErrorMessage = viewModelMiddleName != null ? viewModelMiddleName.getErrorMessage() : null;
                }
                if ((dirtyFlags & 0x2000002000120L) != 0) {
                    // read viewModel.middleName.showError
                    viewModelMiddleNameIsShowError = viewModelMiddleName != null ? viewModelMiddleName.getShowError() : false;
                }
                if ((dirtyFlags & 0x2000008000120L) != 0) {
                    // read viewModel.middleName.label
                    viewModelMiddleNameLabel = viewModelMiddleName != null ? viewModelMiddleName.getLabel() : null;
                }
            }
            // 0x2000070000140 combines label 0x40000000, showError 0x20000000 and errorMessage
            // 0x10000000 with 0x100 and the mail object 0x40.
            if ((dirtyFlags & 0x2000070000140L) != 0) {

                    // read viewModel.mail
                    viewModelMail = viewModel != null ? viewModel.getMail() : null;
                    // Moves the slot 6 observer to the current mail model, which drives the email
                    // view.
                    updateRegistration(6, viewModelMail);

                if ((dirtyFlags & 0x2000040000140L) != 0) {
                    // read viewModel.mail.label
                    viewModelMailLabel = viewModelMail != null ? viewModelMail.getLabel() : null;
                }
                if ((dirtyFlags & 0x2000020000140L) != 0) {
                    // read viewModel.mail.showError
                    viewModelMailIsShowError = viewModelMail != null ? viewModelMail.getShowError() : false;
                }
                if ((dirtyFlags & 0x2000010000140L) != 0) {
                    // read viewModel.mail.errorMessage
                    viewModelMailErrorMessage = viewModelMail != null ? viewModelMail.getErrorMessage() : null;
                }
            }
            // 0x2000380000180 combines label 0x200000000, errorMessage 0x100000000 and showError
            // 0x80000000 with 0x100 and the city object 0x80.
            if ((dirtyFlags & 0x2000380000180L) != 0) {

                    // read viewModel.city
                    viewModelCity = viewModel != null ? viewModel.getCity() : null;
                    // Moves the slot 7 observer to the current city model.
                    updateRegistration(7, viewModelCity);

                if ((dirtyFlags & 0x2000200000180L) != 0) {
                    // read viewModel.city.label
                    viewModelCityLabel = viewModelCity != null ? viewModelCity.getLabel() : null;
                }
                if ((dirtyFlags & 0x2000100000180L) != 0) {
                    // read viewModel.city.errorMessage
                    viewModelCityErrorMessage = viewModelCity != null ? viewModelCity.getErrorMessage() : null;
                }
                if ((dirtyFlags & 0x2000080000180L) != 0) {
                    // read viewModel.city.showError
                    viewModelCityIsShowError = viewModelCity != null ? viewModelCity.getShowError() : false;
                }
            }
            // 0x3c00000000300 is the union of bit 49, the date bits 46 to 48, the view model 0x100
            // and the date object 0x200.
            if ((dirtyFlags & 0x3c00000000300L) != 0) {

                    // read viewModel.dateOfBirth
                    viewModelDateOfBirth = viewModel != null ? viewModel.getDateOfBirth() : null;
                    // Moves the slot 9 observer to the current date of birth model.
                    updateRegistration(9, viewModelDateOfBirth);

                if ((dirtyFlags & 0x2400000000300L) != 0) {
                    // read viewModel.dateOfBirth.showError
                    viewModelDateOfBirthIsShowError = viewModelDateOfBirth != null ? viewModelDateOfBirth.getShowError() : false;
                }
                if ((dirtyFlags & 0x3000000000300L) != 0) {
                    // read viewModel.dateOfBirth.label
                    viewModelDateOfBirthLabel = viewModelDateOfBirth != null ? viewModelDateOfBirth.getLabel() : null;
                }
                if ((dirtyFlags & 0x2800000000300L) != 0) {
                    // read viewModel.dateOfBirth.errorMessage
                    viewModelDateOfBirthErrorMessage = viewModelDateOfBirth != null ? viewModelDateOfBirth.getErrorMessage() : null;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x1000000000000000L) != 0) {

                // read viewModel.context
                viewModelGetContext = viewModel != null ? viewModel.getContext() : null;

                // The primary colour id comes from PharmacyDataHelper.INSTANCE rather than the
                // view model; with no module data it stays 0.
                PharmacyConfig moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
                // read PharmacyDataHelper.INSTANCE.getModuleData().primaryCTAColor
                viewModelPrimaryCTAColor = moduleData != null ? moduleData.getPrimaryCTAColor() : 0;

            // With no context or a colour id of 0, getColor is never called and the resolved
            // colour stays 0.
            if(viewModelGetContext != null && viewModelPrimaryCTAColor != 0) {
                // read viewModel.context.getColor(primaryCTAColor)
                viewModelGetContextColorPrimaryCTAColor = viewModelGetContext.getColor(viewModelPrimaryCTAColor);
            }
        }
        // Disabled uses the light gray resource; enabled uses the resolved primary colour. If that
        // lookup was skipped the value is 0, and as an ARGB int 0 is fully transparent, so the
        // enabled button would get a transparent background.
        if ((dirtyFlags & 0x2200000000100L) != 0) {

                // read !viewModel.enableContinueButton ? @color/coreui_light_gray_rect_color : viewModel.context.getColor(primaryCTAColor)
                viewModelGetEnableContinueButtonBackgroundColor = ((viewModelGetEnableContinueButtonNot) ? (getColorFromResource(continueButton, R.color.coreui_light_gray_rect_color)) : (viewModelGetContextColorPrimaryCTAColor));
        }
        // batch finished
        if ((dirtyFlags & 0x2000000002102L) != 0) {
                // For every text field the same showError flag drives both showStatus and
                // showError.
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.address, viewModelAddressIsShowError);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.address, viewModelAddressIsShowError);
        }
        if ((dirtyFlags & 0x2000000004102L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.address, viewModelAddressErrorMessage);
        }
        if ((dirtyFlags & 0x2000000008102L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.address, viewModelAddressLabel);
        }
        // Runs only on an invalidate-all pass, after the constructor or an explicit invalidateAll:
        // it attaches the inverse listeners, the click listener and the fixed content
        // descriptions, none of which depend on the view model, so ordinary changes do not redo
        // them.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.address, addressvalueAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.city, cityvalueAttrChanged);
                // mCallback18 is handed to a view only here, through InstrumentationCallbacks, so
                // a tap reaching _internalCallbackOnClick depends on this call.
                InstrumentationCallbacks.setOnClickListenerCalled(this.continueButton, mCallback18);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.dateOfBirth, dateOfBirthvalueAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.email, emailvalueAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.firstName, firstNamevalueAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.lastName, lastNamevalueAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.middleName, middleNamevalueAttrChanged);
                // No forward checked listener is given, only the inverse one, so a checkbox change
                // goes straight to setMobileUpdatesCheckbox.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mobileUpdatesCheckbox, null, mobileUpdatesCheckboxandroidCheckedAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.phone, phonevalueAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.zipcode, zipcodevalueAttrChanged);
            // setContentDescription exists from API level 4, so every description write is guarded
            // by the build level.
            if(getBuildSdkInt() >= 4) {
                // Each radio description is its label followed by x_of_n_desc formatted with
                // position and group size: male, female and other are 1, 2 and 3 of 3; mobile,
                // home and work are 1, 2 and 3 of 3; left and right are 1 and 2 of 2.
                this.femaleRadioButton.setContentDescription(femaleRadioButton.getResources().getString(R.string.shopper_info_gender_female).concat(femaleRadioButton.getResources().getString(R.string.x_of_n_desc, 2, 3)));
                this.homeRadioButton.setContentDescription(homeRadioButton.getResources().getString(R.string.shopper_info_phone_type_home).concat(homeRadioButton.getResources().getString(R.string.x_of_n_desc, 2, 3)));
                this.leftRadioButton.setContentDescription(leftRadioButton.getResources().getString(R.string.shopper_info_left_arm).concat(leftRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
                this.maleRadioButton.setContentDescription(maleRadioButton.getResources().getString(R.string.shopper_info_gender_male).concat(maleRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.mobileRadioButton.setContentDescription(mobileRadioButton.getResources().getString(R.string.shopper_info_phone_type_mobile).concat(mobileRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.otherRadioButton.setContentDescription(otherRadioButton.getResources().getString(R.string.shopper_info_gender_other).concat(otherRadioButton.getResources().getString(R.string.x_of_n_desc, 3, 3)));
                this.rightRadioButton.setContentDescription(rightRadioButton.getResources().getString(R.string.shopper_info_right_arm).concat(rightRadioButton.getResources().getString(R.string.x_of_n_desc, 2, 2)));
                // The title's description is its resource text with " heading" appended.
                this.title.setContentDescription(title.getResources().getString(R.string.shopper_info_title) + " heading");
                this.workRadioButton.setContentDescription(workRadioButton.getResources().getString(R.string.shopper_info_phone_type_work).concat(workRadioButton.getResources().getString(R.string.x_of_n_desc, 3, 3)));
            }
        }
        if ((dirtyFlags & 0x2000080000180L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.city, viewModelCityIsShowError);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.city, viewModelCityIsShowError);
        }
        if ((dirtyFlags & 0x2000100000180L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.city, viewModelCityErrorMessage);
        }
        if ((dirtyFlags & 0x2000200000180L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.city, viewModelCityLabel);
        }
        if ((dirtyFlags & 0x2200000000100L) != 0) {
                // The background is replaced by a plain colour drawable on each enable or
                // view-model change, so any background set in the layout is overwritten after the
                // first pass.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueButton, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetEnableContinueButtonBackgroundColor));
            // The enabled state follows enableContinueButton directly; with a null view model it
            // is false.
            this.continueButton.setEnabled(viewModelGetEnableContinueButton);
            if(getBuildSdkInt() >= 4) {
                this.continueButton.setContentDescription(viewModelGetEnableContinueButtonContinue);
            }
        }
        if ((dirtyFlags & 0x2400000000300L) != 0) {
                // The date field sets showStatus through its own method, unlike the other fields,
                // which use the shared adapter.
                this.dateOfBirth.setShowStatus(viewModelDateOfBirthIsShowError);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.dateOfBirth, viewModelDateOfBirthIsShowError);
        }
        if ((dirtyFlags & 0x2800000000300L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.dateOfBirth, viewModelDateOfBirthErrorMessage);
        }
        if ((dirtyFlags & 0x3000000000300L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.dateOfBirth, viewModelDateOfBirthLabel);
        }
        if ((dirtyFlags & 0x2000010000140L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.email, viewModelMailErrorMessage);
        }
        if ((dirtyFlags & 0x2000020000140L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.email, viewModelMailIsShowError);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.email, viewModelMailIsShowError);
        }
        if ((dirtyFlags & 0x2000040000140L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.email, viewModelMailLabel);
        }
        if ((dirtyFlags & 0x2002000000100L) != 0) {
                // Entries are set before the selection block below, so when the list and the value
                // change in one pass the spinner already holds the new list when bindSpinnerData
                // runs.
                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.ethnicitySpinner, viewModelGetListOfEthnicity);
        }
        if ((dirtyFlags & 0x2004000000100L) != 0) {
                if(getBuildSdkInt() >= 4) {
                    this.ethnicitySpinner.setContentDescription(viewModelGetEthnicitySelected);
                }
                // bindSpinnerData receives the current value together with the inverse listener
                // that writes user selections back with setEthnicity.
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.bindSpinnerData(this.ethnicitySpinner, viewModelGetEthnicity, ethnicitySpinnerselectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x2000400000100L) != 0) {
                // Each gender button is set individually, because the radio group itself is given
                // no inverse listener for its checked button.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.femaleRadioButton, viewModelGetGenderEqualsFemale);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.femaleRadioButton, viewModelGetGenderEqualsFemaleBoldNormal);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.maleRadioButton, viewModelGetGenderEqualsMale);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.maleRadioButton, viewModelGetGenderEqualsMaleBoldNormal);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.otherRadioButton, viewModelGetGenderEqualsOther);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.otherRadioButton, viewModelGetGenderEqualsOtherBoldNormal);
        }
        if ((dirtyFlags & 0x2000000400110L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.firstName, viewModelFirstNameIsShowError);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.firstName, viewModelFirstNameIsShowError);
        }
        if ((dirtyFlags & 0x2000000800110L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.firstName, viewModelFirstNameErrorMessage);
        }
        if ((dirtyFlags & 0x2000001000110L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.firstName, viewModelFirstNameLabel);
        }
        // The gender, phone type and preferred arm groups get the view-model callbacks with a null
        // inverse listener, so user choices reach the view model only through onGenderChanged and
        // its siblings.
        if ((dirtyFlags & 0x2000000000100L) != 0) {
                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.genderRadioGroup, viewModelOnGenderChangedListener, (androidx.databinding.InverseBindingListener)null);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group, viewModelGetShopperInfoRaceAndEthnicityEnabled);
                // The included binding receives the same view model whenever this one's view model
                // changes.
                this.mboundView021.setViewModel(viewModel);
                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.phoneTypeRadioGroup, viewModelOnPhoneTypeChangedListener, (androidx.databinding.InverseBindingListener)null);
                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.preferArmRadioGroup, viewModelOnPreferredArmChangedListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x2020000000100L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.homeRadioButton, viewModelGetPhoneTypeEqualsHome);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.homeRadioButton, viewModelGetPhoneTypeEqualsHomeBoldNormal);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mobileRadioButton, viewModelGetPhoneTypeEqualsMobile);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.mobileRadioButton, viewModelGetPhoneTypeEqualsMobileBoldNormal);
                // The mobile updates checkbox is shown or hidden from the phone type flag computed
                // in the read phase.
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mobileUpdatesCheckbox, viewModelGetPhoneTypeEqualsMobileForCheckbox);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.workRadioButton, viewModelGetPhoneTypeEqualsWork);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.workRadioButton, viewModelGetPhoneTypeEqualsWorkBoldNormal);
        }
        if ((dirtyFlags & 0x2000000080108L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.lastName, viewModelLastNameIsShowError);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.lastName, viewModelLastNameIsShowError);
        }
        if ((dirtyFlags & 0x2000000100108L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.lastName, viewModelLastNameErrorMessage);
        }
        if ((dirtyFlags & 0x2000000200108L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.lastName, viewModelLastNameLabel);
        }
        if ((dirtyFlags & 0x2100000000100L) != 0) {
                // Both arm buttons are written on each preferred arm change, so the stale one is
                // unchecked too.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.leftRadioButton, viewModelGetPreferredArmEqualsLeft);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rightRadioButton, viewModelGetPreferredArmEqualsRight);
        }
        if ((dirtyFlags & 0x2000002000120L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.middleName, viewModelMiddleNameIsShowError);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.middleName, viewModelMiddleNameIsShowError);
        }
        if ((dirtyFlags & 0x2000004000120L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.middleName, viewModelMiddleNameErrorMessage);
        }
        if ((dirtyFlags & 0x2000008000120L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.middleName, viewModelMiddleNameLabel);
        }
        if ((dirtyFlags & 0x2040000000100L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mobileUpdatesCheckbox, viewModelGetMobileUpdatesCheckbox);
        }
        if ((dirtyFlags & 0x2080000000100L) != 0) {
                // The checkbox text is set from the CharSequence itself, while its description
                // uses the String form built earlier.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileUpdatesCheckbox, viewModelGetMobileUpdatesCheckboxText);
            if(getBuildSdkInt() >= 4) {
                this.mobileUpdatesCheckbox.setContentDescription(viewModelGetMobileUpdatesCheckboxTextDescription);
            }
        }
        if ((dirtyFlags & 0x2000000000501L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.phone, viewModelPhoneErrorMessage);
        }
        if ((dirtyFlags & 0x2000000000901L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.phone, viewModelPhoneShowError);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.phone, viewModelPhoneShowError);
        }
        if ((dirtyFlags & 0x2000000001101L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.phone, viewModelPhoneLabel);
        }
        if ((dirtyFlags & 0x2000800000100L) != 0) {
                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.raceSpinner, viewModelGetListOfRace);
        }
        // Race follows the same order as ethnicity: entries above, then the description and
        // selection here.
        if ((dirtyFlags & 0x2001000000100L) != 0) {
                if(getBuildSdkInt() >= 4) {
                    this.raceSpinner.setContentDescription(viewModelGetRaceSelected);
                }
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.bindSpinnerData(this.raceSpinner, viewModelGetRace, raceSpinnerselectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x2008000000100L) != 0) {
                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerState, viewModelGetMappedStateList);
        }
        // State follows the same order, with mappedStateList as the entries and setState as the
        // write-back.
        if ((dirtyFlags & 0x2010000000100L) != 0) {
                if(getBuildSdkInt() >= 4) {
                    this.spinnerState.setContentDescription(viewModelGetStateSelected);
                }
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.bindSpinnerData(this.spinnerState, viewModelGetState, spinnerStateselectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x2000000010104L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.zipcode, viewModelZipCodeIsShowError);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.zipcode, viewModelZipCodeIsShowError);
        }
        if ((dirtyFlags & 0x2000000020104L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.zipcode, viewModelZipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x2000000040104L) != 0) {
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.zipcode, viewModelZipCodeLabel);
        }
        // The included binding's pending work runs last, after this binding's views are updated,
        // so both halves of the form reflect the same pass.
        executeBindingsOn(mboundView021);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because the continue button is the only click source; with no
        // view model bound a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Submission is left entirely to the view model; this binding does no checks of its
            // own before calling it.
            viewModel.submit();
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * The view model this listener forwards to; it is replaced on every pass that sees a
         * view-model change.
         */
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        /**
         * Returns null for a null view model so the caller attaches no listener at all, which is
         * what lets onCheckedChanged call through value without a null check.
         */
        public OnCheckedChangeListenerImpl setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            // Forwards the group and checked id unchanged; mapping the id to a gender is up to the
            // view model.
            this.value.onGenderChanged(group, checkedId);
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        /**
         * Same contract as the gender listener: null in, null out, so a listener is attached only
         * with a live view model.
         */
        public OnCheckedChangeListenerImpl1 setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            // Forwards phone type choices unchanged to the view model.
            this.value.onPhoneTypeChanged(group, checkedId);
        }
    }
    public static class OnCheckedChangeListenerImpl2 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        /**
         * Same contract again, for the preferred arm group.
         */
        public OnCheckedChangeListenerImpl2 setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            // Forwards preferred arm choices unchanged to the view model.
            this.value.onPreferredArmChanged(group, checkedId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both flag words start as all ones, but the constructor's invalidateAll replaces them before
     * any pass runs, leaving only the invalidate bit set.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
