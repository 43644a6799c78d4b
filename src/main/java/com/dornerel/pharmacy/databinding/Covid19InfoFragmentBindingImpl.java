/*
 * Binds a COVID-19 vaccine form to a Covid19InfoViewModel in both directions: values and error
 * states flow from the view model into the pharmacy name, phone number, vaccine date and
 * manufacturer fields, and edits in those fields flow back through inverse listeners into the view
 * model setters. Property-change notifications from the view model (local field 0) and from its
 * vaccineDate model (local field 1) reach onFieldChange, which ORs one bit per property into
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, reads only the values
 * whose bits are set, and pushes them into the views. Bit 0x10000, set by invalidateAll, makes
 * every block run, and it is the only bit that installs the click and value-change listeners and
 * the static content descriptions.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.util.PharmacyDataHelper;

/**
 * Besides binding the views, this class receives the continue button's clicks through the callback
 * interface, so _internalCallbackOnClick runs for mCallback2.
 */
public class Covid19InfoFragmentBindingImpl extends Covid19InfoFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; mapBindings uses this map to place them at
     * the given indices of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 12 to 15 follow the bound views at 0 to 11, and together they fill the 16-slot
        // array that the public constructor requests.
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.radio_group, 13);
        sViewsWithIds.put(R.id.subTitleTextView, 14);
        sViewsWithIds.put(R.id.dropDowImage, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editPharmacyNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the pharmacy name field reports a user edit: it reads the field's current text
        // and writes it back through setPharmacyName.
        @Override
        public void onChange() {
            // Inverse of viewModel.pharmacyName
            //         is viewModel.setPharmacyName(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(editPharmacyName);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setPharmacyName(((java.lang.String) callbackArg_0))
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, the edit is dropped and nothing is stored.
            if (viewModelJavaLangObjectNull) {
                viewModel.setPharmacyName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for the phone number field, ending in setPhoneNumber; a null view model
     * drops the edit.
     */
    private androidx.databinding.InverseBindingListener editPharmacyPhoneNumbervalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.setPhoneNumber(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(editPharmacyPhoneNumber);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setPhoneNumber(((java.lang.String) callbackArg_0))
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The date value lives one level down, in the view model's vaccineDate model, so the text is
     * stored as that model's label.
     */
    private androidx.databinding.InverseBindingListener editVaccineDatevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vaccineDate.getLabel()
            //         is viewModel.vaccineDate.setLabel(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(editVaccineDate);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
            // viewModel.vaccineDate
            com.dornerel.coreui.model.FormEditTextModel viewModelVaccineDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.vaccineDate != null
            boolean viewModelVaccineDateJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Both the view model and its vaccineDate must be non-null; if either is null the
            // edited date is dropped.
            if (viewModelJavaLangObjectNull) {

                viewModelVaccineDate = viewModel.getVaccineDate();

                viewModelVaccineDateJavaLangObjectNull = (viewModelVaccineDate) != (null);
                if (viewModelVaccineDateJavaLangObjectNull) {
                    viewModelVaccineDate.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires when the spinner selection changes; the selected value is read from the spinner and
     * stored as the manufacturer name.
     */
    private androidx.databinding.InverseBindingListener spinnerManufacturerselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.manufacturerName
            //         is viewModel.setManufacturerName(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomBindingAdaptersKt.captureSelectedValue(spinnerManufacturer);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setManufacturerName(((java.lang.String) callbackArg_0))
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setManufacturerName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x10000.
     */
    private long mDirtyFlags = -1L;

    public Covid19InfoFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array that mapBindings fills from the root view, one slot
        // per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private Covid19InfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding tracks: id 0 for the view
        // model and id 1 for its vaccineDate, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[8]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[9]
            , (com.dornerel.coreui.customviews.DateEditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the layout marker tags that mapBindings used to locate each bound view, so the
        // markers do not stay on the views.
        this.buttonDose1.setTag(null);
        this.buttonDose2.setTag(null);
        this.continueButton.setTag(null);
        this.editPharmacyName.setTag(null);
        this.editPharmacyPhoneNumber.setTag(null);
        this.editVaccineDate.setTag(null);
        this.fieldRequired.setTag(null);
        this.group.setTag(null);
        this.manufacturerTextView.setTag(null);
        // Index 0 is the root ConstraintLayout; it has no binding expression but is kept as a
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerManufacturer.setTag(null);
        this.titleTextView.setTag(null);
        // Links this binding to the root view so that the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Called last, after the views and the click callback exist, so that the first full
        // binding pass has everything it needs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x10000 is part of every mask checked in
                // executeBindings, so all other bits are covered by this one.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been pushed into the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. Unknown ids return false, so the caller can tell that this
        // layout has no such variable.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.pharmacy.ui.Covid19InfoFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: no dirty bit or rebind follows, because executeBindings reads
     * nothing from it.
     */
    public void setFragment(@Nullable com.dornerel.pharmacy.ui.Covid19InfoFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel ViewModel) {
        // Moves the property-change registration for local field 0 to the new view model, so
        // notifications from the previous one stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in almost every mask in executeBindings, so a new view model
            // refreshes all the views that depend on it; the listener block under 0x10000 alone
            // does not run.
            mDirtyFlags |= 0x1L;
        }
        // The binding itself is observable, so anything watching the viewModel variable is told
        // about the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change matters and a rebind is needed;
        // false means it is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelVaccineDate((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so it marks the whole view model dirty
        // with bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.show2ndDoseForm) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.listOfManufacturers) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.manufacturerName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.pharmacyError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.pharmacyErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.pharmacyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberError) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.enableContinueButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Properties this layout does not bind return false, so no rebind is scheduled for them.
        return false;
    }
    private boolean onChangeViewModelVaccineDate(com.dornerel.coreui.model.FormEditTextModel ViewModelVaccineDate, int fieldId) {
        // A change to all of vaccineDate sets 0x2. That bit sits in mask 0x1E003 and in each of
        // its sub-masks, so label, error message and error state are all re-read.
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
        // Other properties of the vaccine date model are not bound here and are ignored.
        return false;
    }

    /**
     * Works in two phases: it first computes every value whose dirty bits are set, then applies
     * them to the views, each under the same mask it was computed with. Values whose bits are
     * clear keep their defaults and are never applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single view model, even if
        // setViewModel runs meanwhile.
        com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
        java.lang.String viewModelManufacturerNameManufacturerNameSelected = null;
        boolean viewModelEnableContinueButtonViewModelContinueButtonDisabledViewModelContinueButton = false;
        com.dornerel.coreui.model.FormEditTextModel viewModelVaccineDate = null;
        java.lang.String viewModelPhoneNumberErrorMessage = null;
        boolean viewModelEnableContinueButton = false;
        java.lang.String viewModelPhoneNumber = null;
        boolean viewModelPharmacyError = false;
        java.lang.String viewModelEnableContinueButtonViewModelEnableContinueButtonButtonContinueDisabledContinueButtonDisabledViewModelEnableContinueButtonViewModelEnableContinueButtonButtonContinueButtonTitleContinueButtonTitle = null;
        boolean viewModelPhoneNumberError = false;
        java.lang.String viewModelPharmacyErrorMessage = null;
        java.lang.String viewModelPharmacyName = null;
        int moduleDataModuleDataPrimaryTextColor = 0;
        boolean viewModelShow2ndDoseForm = false;
        java.lang.String viewModelManufacturerName = null;
        java.lang.String[] viewModelListOfManufacturers = null;
        android.content.Context viewModelContext = null;
        int viewModelContextGetColorModuleDataModuleDataPrimaryTextColor = 0;
        java.lang.String viewModelVaccineDateErrorMessage = null;
        java.lang.String viewModelVaccineDateLabel = null;
        boolean viewModelVaccineDateShowError = false;
        int viewModelContextGetColorModuleDataModuleDataPrimaryCTAColor = 0;
        int viewModelEnableContinueButtonViewModelContinueButtonBackgroundViewModelContinueButtonBackground = 0;
        // The primary text color comes from the shared pharmacy config; a missing config leaves
        // the value at 0.
        if ((dirtyFlags & 0x10001L) != 0) {

            //get color
            com.dornerel.pharmacy.config.PharmacyConfig moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
            moduleDataModuleDataPrimaryTextColor = (moduleData != null) ? moduleData.getPrimaryTextColor() : 0;
        }

        // Mask 0x11001 covers a new view model, a full invalidation and an enableContinueButton
        // change (0x1000). With no view model the button counts as disabled.
        if ((dirtyFlags & 0x11001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enableContinueButton
                    viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                }

                    // read !viewModel.enableContinueButton
                    viewModelEnableContinueButtonViewModelContinueButtonDisabledViewModelContinueButton = !viewModelEnableContinueButton;
                if((dirtyFlags & 0x11001L) != 0) {
                    if(viewModelEnableContinueButtonViewModelContinueButtonDisabledViewModelContinueButton) {
                            // These high bits are local to this pass and select which branch
                            // values are needed later. For example, a disabled button sets 0x40000
                            // and 0x100000 and leaves 0x80000 clear, so the CTA color lookup below
                            // is skipped.
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                        // read !viewModel.enableContinueButton ? @string/continue_disabled : @string/continue_button_title
                        viewModelEnableContinueButtonViewModelEnableContinueButtonButtonContinueDisabledContinueButtonDisabledViewModelEnableContinueButtonViewModelEnableContinueButtonButtonContinueButtonTitleContinueButtonTitle = viewModelEnableContinueButtonViewModelContinueButtonDisabledViewModelContinueButton ? continueButton.getResources().getString(R.string.continue_disabled) : continueButton.getResources().getString(R.string.continue_button_title);
        }
        if ((dirtyFlags & 0x10001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.context
                    viewModelContext = viewModel.getContext();
                }


                // The config value is resolved as a color resource through the view model's
                // context; with no context the color stays 0.
                if (viewModelContext != null) {
                    // read viewModel.context.getColor(moduleData != null ? moduleData.getPrimaryTextColor() : 0)
                    viewModelContextGetColorModuleDataModuleDataPrimaryTextColor = viewModelContext.getColor(moduleDataModuleDataPrimaryTextColor);
                }
        }
        if ((dirtyFlags & 0x10101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pharmacyName
                    viewModelPharmacyName = viewModel.getPharmacyName();
                }
        }
        if ((dirtyFlags & 0x10801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x10201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumberError
                    viewModelPhoneNumberError = viewModel.getPhoneNumberError();
                }
        }
        if ((dirtyFlags & 0x10009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.show2ndDoseForm
                    viewModelShow2ndDoseForm = viewModel.getShow2ndDoseForm();
                }
        }
        if ((dirtyFlags & 0x10011L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listOfManufacturers
                    viewModelListOfManufacturers = viewModel.getListOfManufacturers();
                }
        }
        // The spinner's content description is built from the manufacturer name plus " selected";
        // with a null name, Java string concatenation yields "null selected".
        if ((dirtyFlags & 0x10021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.manufacturerName
                    viewModelManufacturerName = viewModel.getManufacturerName();
                }


                // read ((viewModel.manufacturerName) + (" selected"))
                viewModelManufacturerNameManufacturerNameSelected = (viewModelManufacturerName) + (" selected");
        }
        if ((dirtyFlags & 0x10041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pharmacyError
                    viewModelPharmacyError = viewModel.getPharmacyError();
                }
        }
        if ((dirtyFlags & 0x10401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumberErrorMessage
                    viewModelPhoneNumberErrorMessage = viewModel.getPhoneNumberErrorMessage();
                }
        }
        if ((dirtyFlags & 0x10081L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pharmacyErrorMessage
                    viewModelPharmacyErrorMessage = viewModel.getPharmacyErrorMessage();
                }
        }
        // Mask 0x1E003 fires for a new view model, a full refresh, or any vaccineDate change, so
        // the vaccineDate reference is re-read each time before its fields are read.
        if ((dirtyFlags & 0x1E003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vaccineDate
                        viewModelVaccineDate = viewModel.getVaccineDate();
                    }
                // Moves the local field 1 observer to the current vaccineDate object, or clears it
                // when the view model is null, so later label, error or showError changes arrive
                // in onChangeViewModelVaccineDate.
                updateRegistration(1, viewModelVaccineDate);


                // Each sub-block is entered on 0x3 (view model or vaccineDate replaced) or on its
                // own field bit: 0x4000 for errorMessage, 0x8000 for label, 0x2000 for showError.
                if ((dirtyFlags & 0x14003L) != 0) {

                        if (viewModelVaccineDate != null) {
                            // read viewModel.vaccineDate.errorMessage
                            viewModelVaccineDateErrorMessage = viewModelVaccineDate.getErrorMessage();
                        }
                }
                if ((dirtyFlags & 0x18003L) != 0) {

                        if (viewModelVaccineDate != null) {
                            // read viewModel.vaccineDate.getLabel()
                            viewModelVaccineDateLabel = viewModelVaccineDate.getLabel();
                        }
                }
                if ((dirtyFlags & 0x12003L) != 0) {

                        if (viewModelVaccineDate != null) {
                            // read viewModel.vaccineDate.showError
                            viewModelVaccineDateShowError = viewModelVaccineDate.getShowError();
                        }
                }
        }
        // Runs only when the button is enabled (0x80000 from above). The context is read again
        // here because the 0x10001 block is skipped when only enableContinueButton changed, which
        // would leave viewModelContext null.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.context
                    viewModelContext = viewModel.getContext();
                }

                com.dornerel.pharmacy.config.PharmacyConfig moduleDataForCta = PharmacyDataHelper.INSTANCE.getModuleData();
                int moduleDataModuleDataPrimaryCTAColor = (moduleDataForCta != null) ? moduleDataForCta.getPrimaryCTAColor() : 0;

                // getColor is skipped when there is no context or the config gives 0, so the CTA
                // color stays 0 in those cases.
                if (viewModelContext != null && moduleDataModuleDataPrimaryCTAColor != 0) {
                    // read viewModel.context.getColor(moduleData != null ? moduleData.getPrimaryCTAColor() : 0)
                    viewModelContextGetColorModuleDataModuleDataPrimaryCTAColor = viewModelContext.getColor(moduleDataModuleDataPrimaryCTAColor);
                }
        }
        // Disabled: the fixed light gray resource color. Enabled: the CTA color resolved above,
        // which is 0 if no color was found.
        if ((dirtyFlags & 0x11001L) != 0) {

                // read !viewModel.enableContinueButton ? @color/coreui_light_gray_rect_color : primary CTA color
                viewModelEnableContinueButtonViewModelContinueButtonBackgroundViewModelContinueButtonBackground = viewModelEnableContinueButtonViewModelContinueButtonDisabledViewModelContinueButton ? getColorFromResource(continueButton, R.color.coreui_light_gray_rect_color) : viewModelContextGetColorModuleDataModuleDataPrimaryCTAColor;
        }
        // Both dose buttons share the primary text color, which is refreshed only when the view
        // model is replaced or on a full refresh.
        if ((dirtyFlags & 0x10001L) != 0) {

            this.buttonDose1.setTextColor(viewModelContextGetColorModuleDataModuleDataPrimaryTextColor);
            this.buttonDose2.setTextColor(viewModelContextGetColorModuleDataModuleDataPrimaryTextColor);
        }
        // Only a full invalidation reaches this block, so listeners and fixed descriptions are
        // installed once, not on every property change.
        if ((dirtyFlags & 0x10000L) != 0) {

            // Content descriptions are set only on API level 4 and above, the level where View
            // added them.
            if(getBuildSdkInt() >= 4) {
                // Each dose button is described by its label followed by the x_of_n_desc string,
                // formatted with 1 and 2 for the first button and 2 and 2 for the second.
                this.buttonDose1.setContentDescription(buttonDose1.getResources().getString(R.string.covid_info_1st_dose).concat(buttonDose1.getResources().getString(R.string.x_of_n_desc, 1, 2)));
                this.buttonDose2.setContentDescription(buttonDose2.getResources().getString(R.string.covid_info_2nd_dose).concat(buttonDose2.getResources().getString(R.string.x_of_n_desc, 2, 2)));
                this.titleTextView.setContentDescription(titleTextView.getResources().getString(R.string.covid_info_title) + " heading");
            }
            // The click listener is attached through an instrumentation helper rather than a
            // direct setOnClickListener call; it leads to _internalCallbackOnClick.
            InstrumentationCallbacks.setOnClickListenerCalled(this.continueButton, mCallback2);
            // Registers the inverse listeners defined above, which closes the two-way loop for
            // each of the three form fields.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editPharmacyName, editPharmacyNamevalueAttrChanged);
            // Of the three form fields, only the phone number field is marked required here.
            this.editPharmacyPhoneNumber.setFieldRequired(true);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editPharmacyPhoneNumber, editPharmacyPhoneNumbervalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editVaccineDate, editVaccineDatevalueAttrChanged);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setFieldRequired(this.manufacturerTextView, true);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            // The chosen color becomes a ColorDrawable background; a value of 0 is fully
            // transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueButton, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelEnableContinueButtonViewModelContinueButtonBackgroundViewModelContinueButtonBackground));
            // The enabled state uses the raw flag, while the background and description use its
            // negation.
            this.continueButton.setEnabled(viewModelEnableContinueButton);
            if(getBuildSdkInt() >= 4) {
                this.continueButton.setContentDescription(viewModelEnableContinueButtonViewModelEnableContinueButtonButtonContinueDisabledContinueButtonDisabledViewModelEnableContinueButtonViewModelEnableContinueButtonButtonContinueButtonTitleContinueButtonTitle);
            }
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            // One flag controls the continue button, the required-field note and the whole view
            // group together.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.continueButton, viewModelShow2ndDoseForm);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fieldRequired, viewModelShow2ndDoseForm);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group, viewModelShow2ndDoseForm);
        }
        if ((dirtyFlags & 0x10041L) != 0) {

            // The same pharmacyError flag drives both the status display and the error display of
            // the field.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.editPharmacyName, viewModelPharmacyError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editPharmacyName, viewModelPharmacyError);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editPharmacyName, viewModelPharmacyErrorMessage);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            // Pushes the model value into the field; an edit then travels back through
            // editPharmacyNamevalueAttrChanged to setPharmacyName.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editPharmacyName, viewModelPharmacyName);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.editPharmacyPhoneNumber, viewModelPhoneNumberError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editPharmacyPhoneNumber, viewModelPhoneNumberError);
        }
        if ((dirtyFlags & 0x10401L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editPharmacyPhoneNumber, viewModelPhoneNumberErrorMessage);
        }
        if ((dirtyFlags & 0x10801L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editPharmacyPhoneNumber, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x12003L) != 0) {

            // The date field takes its status through its own setter, but its error display goes
            // through the same adapter as the other fields.
            this.editVaccineDate.setShowStatus(viewModelVaccineDateShowError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editVaccineDate, viewModelVaccineDateShowError);
        }
        if ((dirtyFlags & 0x14003L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editVaccineDate, viewModelVaccineDateErrorMessage);
        }
        if ((dirtyFlags & 0x18003L) != 0) {

            // The field shows the vaccineDate label, which is the same value the inverse listener
            // writes back.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editVaccineDate, viewModelVaccineDateLabel);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            // The spinner entries are refreshed only when the list property changes (0x10), the
            // view model is replaced, or on a full refresh.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerManufacturer, viewModelListOfManufacturers);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            if(getBuildSdkInt() >= 4) {
                // Uses the "name selected" text computed above.
                this.spinnerManufacturer.setContentDescription(viewModelManufacturerNameManufacturerNameSelected);
            }
            // Selects the model's manufacturer in the spinner and hands over the inverse listener,
            // through which a user's selection flows back into setManufacturerName.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.bindSpinnerData(this.spinnerManufacturer, viewModelManufacturerName, spinnerManufacturerselectedValueAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not read, since mCallback2 (id 1) is the only click callback; the click is
        // ignored when no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Navigation is left entirely to the view model, and this binding keeps no state about
            // it.
            viewModel.navigateToNextScreen();
        }
    }
}
