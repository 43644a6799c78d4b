/*
 * Keeps the insurance form and its view model in sync in both directions. Property changes on the
 * view model reach onFieldChange, which records them as bits in mDirtyFlags. Each later
 * executeBindings pass then copies only the values whose bits are set into the views. Edits made
 * in the text fields and the state spinner flow back through InverseBindingListener fields, each
 * of which calls the matching view model setter. A click on the continue button returns through
 * _internalCallbackOnClick, which calls navigateToNextScreen. Every read and write of mDirtyFlags
 * happens inside synchronized(this), and each pass takes a snapshot of the flags and clears them
 * before it touches any view.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * Implementing the Listener interface lets the click callback created in the constructor with
 * source id 1 call back into _internalCallbackOnClick.
 */
public class InsuranceInformationFragmentBindingImpl extends InsuranceInformationFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag. mapBindings fills slots 0 to 13 from tags and these five slots by id, which makes 19
     * slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orLayout, 14);
        sViewsWithIds.put(R.id.orLayout1, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.stateOfIssuanceTextView, 17);
        sViewsWithIds.put(R.id.dropDownImage, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 and mboundView1 are held so the constructor can clear their binding tags;
     * executeBindings never writes to either.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Created once in the constructor. It is attached to the continue button only in the
     * full-invalidate block of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // listeners
    @NonNull
    private androidx.databinding.InverseBindingListener driversLicenseEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text through the getValue adapter. It copies mViewModel into a local
        // variable, so the null check and the setter call use the same reference even if
        // setViewModel runs in between. When no view model is set, the edit is simply dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDriverLicenseNumber()
            //         is viewModel.setDriverLicenseNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(driversLicenseEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDriverLicenseNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    private androidx.databinding.InverseBindingListener insuranceInformationGroupNumberEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same pattern for the group number field: read the field's value, then pass
        // it to setGroupNumber only when a view model is present.
        @Override
        public void onChange() {
            // Inverse of viewModel.getGroupNumber()
            //         is viewModel.setGroupNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(insuranceInformationGroupNumberEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setGroupNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    private androidx.databinding.InverseBindingListener insuranceInformationIdNumberEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Feeds the ID number field's value to setIdNumber, using the same null-guarded local
        // copy.
        @Override
        public void onChange() {
            // Inverse of viewModel.getIdNumber()
            //         is viewModel.setIdNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(insuranceInformationIdNumberEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setIdNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    private androidx.databinding.InverseBindingListener insuranceInformationPayerIdEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Feeds the payer ID field's value to setPayerId, using the same null-guarded local copy.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPayerId()
            //         is viewModel.setPayerId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(insuranceInformationPayerIdEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPayerId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    private androidx.databinding.InverseBindingListener insuranceInformationPlanNameEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Feeds the plan name field's value to setPlanName, using the same null-guarded local
        // copy.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPlanName()
            //         is viewModel.setPlanName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(insuranceInformationPlanNameEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPlanName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    private androidx.databinding.InverseBindingListener spinnerStateselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the spinner's selection with captureSelectedValue instead of getValue. This
        // listener is handed to bindSpinnerData in executeBindings, not to setValueChanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDriverLicenseState()
            //         is viewModel.setDriverLicenseState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomBindingAdaptersKt.captureSelectedValue(spinnerState);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDriverLicenseState(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    private androidx.databinding.InverseBindingListener ssnEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Feeds the ssnEditText value to setSsn, using the same null-guarded local copy.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSsn()
            //         is viewModel.setSsn((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(ssnEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSsn(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Field id constants.
    private static final int ID_viewModel = 0;

    public InsuranceInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of 19 slots, filled from the
        // binding tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private InsuranceInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 matches the single observed object, the view model with local id
        // ID_viewModel 0. The slot indices must match the layout: for example, slot 13 is the
        // continue button and slot 10 is the state spinner. A wrong index would cast or assign the
        // wrong view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[6]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[7]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ScrollView) bindings[16]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (com.dornerel.coreui.customviews.DateEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Clears the binding tags that mapBindings read to find these views. Views found by id in
        // slots 14 to 18 carry no such tag, so they are not cleared.
        this.continueButton.setTag(null);
        this.driversLicenseEditText.setTag(null);
        this.group.setTag(null);
        this.insuranceInformationBodyTextView.setTag(null);
        this.insuranceInformationFooterTextView.setTag(null);
        this.insuranceInformationGroupNumberEditText.setTag(null);
        this.insuranceInformationIdNumberEditText.setTag(null);
        this.insuranceInformationPayerIdEditText.setTag(null);
        this.insuranceInformationPlanNameEditText.setTag(null);
        this.insuranceInformationTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.spinnerState.setTag(null);
        this.ssnEditText.setTag(null);
        // Links the root view to this binding so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback7 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Runs last so that every field, including mCallback7, is assigned before the first rebind
        // is scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them. Every refresh block in
                // executeBindings tests a mask that includes 0x1000, so this one bit refreshes
                // every view. The block that attaches listeners tests 0x1000 alone, so only this
                // path attaches them.
                mDirtyFlags = 0x1000L;
        }
        // Only schedules executeBindings; the views are not updated during this call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a single property or from a full
            // invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than fragment or viewModel, which tells the
        // caller the variable does not belong to this layout.
        boolean variableSet = true;
            if (BR.fragment == variableId) {
                setFragment((com.dornerel.pharmacy.ui.InsuranceInformationFragment) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.pharmacy.ui.InsuranceInformationFragment Fragment) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, because
        // executeBindings never reads mFragment.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel ViewModel) {
        // Moves the property observer from the old view model to the new one under local id 0.
        // From then on, the new object's notifications reach onFieldChange.
        updateRegistration(ID_viewModel, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every value mask, so the next pass re-reads each property from
            // the new object. With a null model, the pass pushes null, false or 0 into the views
            // instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // A view model change must reach the views, so a rebind is scheduled right after the dirty
        // bit is set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is ever registered, so any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case ID_viewModel :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel ViewModel, int fieldId) {
        // BR._all sets 0x1, which re-reads everything. Each other branch sets one bit for one
        // property, from 0x4 for insuranceInfoBodyText up to 0x800 for covidVaccineSelected. For
        // example, BR.payerId sets 0x40; of the value masks, only 0x1041 shares that bit, so only
        // the payer ID field is refreshed. Returning true asks for a rebind, and any property the
        // layout does not use returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insuranceInfoBodyText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.planName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.idNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.groupNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.payerId) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.ssn) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.driverLicenseNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.mappedStateList) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.driverLicenseState) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.covidVaccineSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes a local copy so every read in this pass uses the same view model, even if
        // setViewModel runs concurrently.
        com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
        // PharmacyDataHelper.INSTANCE.getModuleData()
        com.dornerel.pharmacy.config.PharmacyConfig moduleData = null;
        // PharmacyDataHelper.INSTANCE.getModuleData().primaryCTAColor
        int moduleDataPrimaryCTAColor = 0;
        // viewModel.context
        android.content.Context viewModelContext = null;
        // viewModel.context.getColor(primaryCTAColor)
        int viewModelContextGetColorPrimaryCTAColor = 0;
        // viewModel.insuranceInfoSsnAndDlEnabled
        boolean viewModelInsuranceInfoSsnAndDlEnabled = false;
        // viewModel.covidVaccineSelected
        boolean viewModelCovidVaccineSelected = false;
        // viewModel.insuranceInfoBodyText
        java.lang.String viewModelInsuranceInfoBodyText = null;
        // viewModel.planName
        java.lang.String viewModelPlanName = null;
        // viewModel.idNumber
        java.lang.String viewModelIdNumber = null;
        // viewModel.groupNumber
        java.lang.String viewModelGroupNumber = null;
        // viewModel.payerId
        java.lang.String viewModelPayerId = null;
        // viewModel.ssn
        java.lang.String viewModelSsn = null;
        // viewModel.driverLicenseNumber
        java.lang.String viewModelDriverLicenseNumber = null;
        // viewModel.mappedStateList
        java.lang.String[] viewModelMappedStateList = null;
        // viewModel.driverLicenseState
        java.lang.String viewModelDriverLicenseState = null;
        // viewModel.driverLicenseState + " selected"
        java.lang.String viewModelDriverLicenseStateSelected = null;

        // The module data comes from a singleton rather than the view model, so it is re-read only
        // on a full invalidate or a view model swap.
        if ((dirtyFlags & 0x1001L) != 0) {
            // read PharmacyDataHelper.INSTANCE.getModuleData()
            moduleData = com.dornerel.pharmacy.util.PharmacyDataHelper.INSTANCE.getModuleData();
            if (moduleData != null) {
                // read PharmacyDataHelper.INSTANCE.getModuleData().primaryCTAColor
                moduleDataPrimaryCTAColor = moduleData.getPrimaryCTAColor();
            }
        }

        // Gathers every view model read under one test, so a pass with no relevant bits reads
        // nothing.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            // The context and insuranceInfoSsnAndDlEnabled have no bit of their own. A change to
            // either one shows up only after a view model swap or invalidateAll.
            if ((dirtyFlags & 0x1001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.context
                    viewModelContext = viewModel.getContext();
                    // read viewModel.insuranceInfoSsnAndDlEnabled
                    viewModelInsuranceInfoSsnAndDlEnabled = viewModel.getInsuranceInfoSsnAndDlEnabled();
                }
                // When there is no module data, the colour id stays 0 and getColor is skipped, so
                // the colour stays 0.
                if (viewModelContext != null && moduleDataPrimaryCTAColor != 0) {
                    // read viewModel.context.getColor(primaryCTAColor)
                    viewModelContextGetColorPrimaryCTAColor = viewModelContext.getColor(moduleDataPrimaryCTAColor);
                }
            }
            // Each of the following blocks tests 0x1001 plus one property's bit. A model swap or
            // full invalidate therefore re-reads all of them, while a single notification re-reads
            // only its own property.
            if ((dirtyFlags & 0x1081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ssn
                    viewModelSsn = viewModel.getSsn();
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.payerId
                    viewModelPayerId = viewModel.getPayerId();
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.driverLicenseNumber
                    viewModelDriverLicenseNumber = viewModel.getDriverLicenseNumber();
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mappedStateList
                    viewModelMappedStateList = viewModel.getMappedStateList();
                }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.idNumber
                    viewModelIdNumber = viewModel.getIdNumber();
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.planName
                    viewModelPlanName = viewModel.getPlanName();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.covidVaccineSelected
                    viewModelCovidVaccineSelected = viewModel.getCovidVaccineSelected();
                }
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.insuranceInfoBodyText
                    viewModelInsuranceInfoBodyText = viewModel.getInsuranceInfoBodyText();
                }
            }
            // Plain string concatenation is used here, so a null state, including the case of no
            // view model, yields "null selected". That text becomes the spinner's content
            // description.
            if ((dirtyFlags & 0x1401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.driverLicenseState
                    viewModelDriverLicenseState = viewModel.getDriverLicenseState();
                }
                // read viewModel.driverLicenseState + " selected"
                viewModelDriverLicenseStateSelected = viewModelDriverLicenseState + " selected";
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.groupNumber
                    viewModelGroupNumber = viewModel.getGroupNumber();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1001L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueButton, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelContextGetColorPrimaryCTAColor));
            // Shares the 0x1001 guard with the button background, so both change only when the
            // view model is replaced or everything is invalidated.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group, viewModelInsuranceInfoSsnAndDlEnabled);
        }
        // Listeners never change for the life of the binding, so they are attached only on a full
        // invalidate. The click listener goes through the instrumentation helper instead of a
        // direct setOnClickListener call.
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.continueButton, mCallback7);
            // Registering the inverse listeners is what lets typed text flow back to the view
            // model. Without these calls, edits would stay in the views only.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.driversLicenseEditText, driversLicenseEditTextvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.insuranceInformationGroupNumberEditText, insuranceInformationGroupNumberEditTextvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.insuranceInformationIdNumberEditText, insuranceInformationIdNumberEditTextvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.insuranceInformationPayerIdEditText, insuranceInformationPayerIdEditTextvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.insuranceInformationPlanNameEditText, insuranceInformationPlanNameEditTextvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.ssnEditText, ssnEditTextvalueAttrChanged);
            // The title's content description is the title string resource plus " heading". It is
            // set only when the build SDK check passes.
            if (getBuildSdkInt() >= 4) { this.insuranceInformationTitleTextView.setContentDescription(this.insuranceInformationTitleTextView.getResources().getString(R.string.insurance_information_title) + " heading"); }
        }
        // The driver's license field receives null when there is no view model, because the local
        // variable keeps its default value.
        if ((dirtyFlags & 0x1101L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.driversLicenseEditText, viewModelDriverLicenseNumber);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceInformationBodyTextView, viewModelInsuranceInfoBodyText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.insuranceInformationFooterTextView, viewModelCovidVaccineSelected);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.insuranceInformationGroupNumberEditText, viewModelGroupNumber);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.insuranceInformationIdNumberEditText, viewModelIdNumber);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.insuranceInformationPayerIdEditText, viewModelPayerId);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.insuranceInformationPlanNameEditText, viewModelPlanName);
        }
        // Replaces the spinner's entries with the mapped state list, or null when there is no
        // model. This runs before the selection block below, so the entries are in place when the
        // spinner is bound.
        if ((dirtyFlags & 0x1201L) != 0) {
            // api target 1

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerState, viewModelMappedStateList);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) { this.spinnerState.setContentDescription(viewModelDriverLicenseStateSelected); }
            // Passes both the selected state and the inverse listener, so this one adapter call
            // sets the selection and also wires changes back to setDriverLicenseState.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.bindSpinnerData(this.spinnerState, viewModelDriverLicenseState, spinnerStateselectedValueAttrChanged);
        }
        // The ssnEditText field is refreshed only when the ssn bit 0x80, the model bit or the
        // full-invalidate bit is set.
        if ((dirtyFlags & 0x1081L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.ssnEditText, viewModelSsn);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because mCallback7, with id 1, is the only callback. A click
        // made while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
viewModel.navigateToNextScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
