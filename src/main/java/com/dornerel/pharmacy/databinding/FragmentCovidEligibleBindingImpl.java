/*
 * Binds a Covid19EligibleViewModel to a ScrollView layout of text views, buttons, three constraint
 * groups and a RecyclerView. Changes arrive through setViewModel or onFieldChange, and each one
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later copies and clears those
 * bits under the object's lock, reads only the LiveData values whose bits are set, and pushes them
 * to the views through binding adapters. The view model's currentEligibilityState decides which
 * group is visible and which title is shown. Four clickable views reach the view model through
 * numbered OnClickListener callbacks and _internalCallbackOnClick, and two link texts reach it
 * through the Function0Impl classes.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * Each view-model observable has its own bit in mDirtyFlags. Bits 0x1 to 0x100 are the nine
 * LiveData fields, in the order of the local field ids 0 to 8 in onFieldChange. 0x200 is the view
 * model itself, 0x400 is its currentEligibilityState property, and 0x800 means rebind everything.
 * executeBindings checks masks built from these bits, so a new bound value needs its own bit and
 * must be added to every mask whose views it affects.
 */
public class FragmentCovidEligibleBindingImpl extends FragmentCovidEligibleBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for a view that has an id but no binding
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 16 is the last of the 17 slots that the public constructor asks mapBindings to
        // fill.
        sViewsWithIds = new android.util.SparseIntArray();
        // The view in slot 16 gets no setTag(null) call in the constructor and is never written in
        // executeBindings; it only reaches the superclass constructor.
        sViewsWithIds.put(R.id.inventory_not_available_text_view, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private Function0Impl1 mViewModelOnNotifyClickedKotlinJvmFunctionsFunction0;
    /**
     * Cached wrapper for the state-requirements link callback. executeBindings creates it once,
     * then only re-points it at the current view model, so the adapter is passed the same instance
     * across rebinds.
     */
    @Nullable
    private Function0Impl mViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 2, attached to editVaccinationLocation; it calls launchStoreLocator.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 1, attached to vaccinationLocation; it also calls launchStoreLocator, so both
     * location views do the same thing.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 4, attached to notEligibleBtn; it calls launchNotEligibleWebPage.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Fills a 17-slot array with the layout's views, then passes it to the private constructor,
     * which casts each slot to the type of the matching view field.
     */
    public FragmentCovidEligibleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the superclass is the count of observed local fields, ids 0 to 9, which
     * matches the cases in onFieldChange.
     */
    private FragmentCovidEligibleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameter order. Slot
        // 0, the root ScrollView, is kept in this class rather than passed up.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, so the tags do not stay on the
        // live views.
        this.additionalDetails.setTag(null);
        this.covid19EligibleTitle.setTag(null);
        this.editVaccinationLocation.setTag(null);
        this.eligibleBtn.setTag(null);
        this.eligibleConfirmationTxt.setTag(null);
        this.groupAvailableInventory.setTag(null);
        this.groupError.setTag(null);
        this.groupNotAvailableInventory.setTag(null);
        this.inventoryNotAvailableNotify.setTag(null);
        this.locationRequirements.setTag(null);
        // The root ScrollView has no binding of its own. It is kept so that its tag can also be
        // cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.notEligibleBtn.setTag(null);
        this.proofEligibility.setTag(null);
        this.recyclerView.setTag(null);
        this.stateRequirements.setTag(null);
        this.vaccinationLocation.setTag(null);
        // Marks the root view so that this binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 3);
        // Each listener carries its source id back to _internalCallbackOnClick, which uses the id
        // to pick the view-model call. The ids and mCallback field names differ, so 4 is not
        // mCallback4.
        mCallback5 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 4);
        // Sets the 0x800 bit, so the first executeBindings pass also attaches the four click
        // listeners, which no other bit does.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with just 0x800 instead of OR-ing into them. This is enough because
     * every mask in executeBindings includes 0x800, so the next pass redraws every view.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags can be written from observer callbacks and read by executeBindings, so every
        // access goes through this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel and returns false for any other id, so a caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not a Covid19EligibleViewModel. A
            // null value is passed through and clears the binding.
            setViewModel((com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel ViewModel) {
        // Registers the view model as local field 9, so property changes it reports come back
        // through onFieldChange case 9. This must happen before mViewModel is replaced, so that
        // observers stay in step with the bound object.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every view-model-driven mask. Setting a new view model therefore rereads
            // every LiveData field, but it does not reattach the click listeners, which only 0x800
            // does.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding itself that its viewModel variable changed. This is
        // separate from the dirty bit set above.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to a handler by local field id. Ids 0 to 8 are the LiveData fields
        // registered in executeBindings through updateLiveDataRegistration, and 9 is the view
        // model. An unknown id returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateRequirementsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisabledBtnTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCovidProofOfEligibilityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVaccinationLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRequirementsList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 5 :
                return onChangeViewModelBtnTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCovidEligibilityDisclaimer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStateRequirementsLink((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCovidEligibilityDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateRequirementsText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStateRequirementsText, int fieldId) {
        // Only a BR._all report marks the field dirty. Any other field id returns false, so it
        // schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabledBtnTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDisabledBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCovidProofOfEligibilityText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCovidProofOfEligibilityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVaccinationLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVaccinationLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequirementsList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelRequirementsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCovidEligibilityDisclaimer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCovidEligibilityDisclaimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateRequirementsLink(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStateRequirementsLink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCovidEligibilityDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCovidEligibilityDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model reports two kinds of change. BR._all marks the whole model dirty (0x200).
     * BR.currentEligibilityState sets only 0x400, which reaches just the masks that contain it
     * (0xe22 and 0xe00): the eligible button colours, the title and the three groups.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.currentEligibilityState) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the bits and zeroes the shared field under the lock. A change
        // that lands while views are being updated then sets a fresh bit for the next pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateRequirementsTextValue = null;
        java.util.List<java.lang.String> viewModelRequirementsListGetValue = null;
        java.lang.Integer viewModelBtnTextColorGetValue1 = null;
        java.lang.String viewModelCovidProofOfEligibilityTextValue = null;
        java.lang.String covid19EligibleTitleAndroidStringVaccineDashboardTitleCovid19EligibleTitleAndroidStringCovid19EligibleTitle = null;
        java.lang.String viewModelCovidEligibilityDisclaimerValue = null;
        Function0Impl viewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0ViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction01 = null;
        boolean currentEligibilityStateAPIERROR = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateRequirementsLink = null;
        int viewModelDisabledBtnTextColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDisabledBtnTextColor = null;
        java.lang.String covid19EligibleTitleAndroidStringVaccineDashboardTitleCovid19EligibleTitleAndroidStringCovid19EligibleTitleAndroidStringVaccineDashboardTitleHeadingCovid19EligibleTitleAndroidStringCovid19EligibleTitleHeading = null;
        int viewModelBtnTextColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVaccinationLocation = null;
        com.dornerel.pharmacy.viewmodel.EligibilityState currentEligibilityState = null;
        java.lang.String viewModelCovidEligibilityDescriptionValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelRequirementsList = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBtnTextColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateRequirementsText = null;
        java.lang.String viewModelVaccinationLocationValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCovidProofOfEligibilityText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCovidEligibilityDisclaimer = null;
        // mViewModel is read once into a local, so the whole pass uses one consistent model even
        // if setViewModel runs meanwhile.
        com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel viewModel = mViewModel;
        java.lang.Integer viewModelDisabledBtnTextColorGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCovidEligibilityDescription = null;
        java.lang.String viewModelStateRequirementsLinkValue = null;
        Function0Impl1 viewModelOnNotifyClickedKotlinJvmFunctionsFunction0ViewModelOnNotifyClickedKotlinJvmFunctionsFunction01 = null;
        boolean currentEligibilityStateINVENTORYAVAILABLE = false;
        boolean currentEligibilityStateAPIERROR1 = false;
        boolean currentEligibilityStateINVENTORYNOTAVAILABLE = false;
        boolean currentEligibilityStateINVENTORYAVAILABLECurrentEligibilityStateAPIERROR = false;
        boolean currentEligibilityStateAPIERRORCurrentEligibilityStateINVENTORYAVAILABLE = false;

        // 0xfff covers all twelve bits; if none are set, no values are read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xa81 is invalidate-all, the view model, the state-requirements link and the
            // state-requirements text. For example, a change to only the link sets 0x80, and 0x80
            // & 0xa81 is nonzero, so both LiveData objects are reread together, because one
            // adapter needs both.
            if ((dirtyFlags & 0xa81L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateRequirementsText
                    viewModelStateRequirementsText = viewModel.getStateRequirementsText();
                    // read viewModel.stateRequirementsLink
                    viewModelStateRequirementsLink = viewModel.getStateRequirementsLink();
                    // read viewModel::onStateRequirementsClicked
                    viewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0ViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction01 = (((mViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0).setValue(viewModel));
                }
                // Re-registering every pass moves the observer to the new LiveData object if the
                // view model returned a different one. A null argument (no view model) drops the
                // old registration.
                updateLiveDataRegistration(0, viewModelStateRequirementsText);
                updateLiveDataRegistration(7, viewModelStateRequirementsLink);


                if (viewModelStateRequirementsText != null) {
                    // read viewModel.stateRequirementsText.getValue()
                    viewModelStateRequirementsTextValue = viewModelStateRequirementsText.getValue();
                }
                if (viewModelStateRequirementsLink != null) {
                    // read viewModel.stateRequirementsLink.getValue()
                    viewModelStateRequirementsLinkValue = viewModelStateRequirementsLink.getValue();
                }
            }
            // 0xe22 is invalidate-all, the eligibility state, the view model, and the two
            // text-colour fields. The state is read here, and not only in the 0xe00 block, because
            // the eligible button's stroke colours depend on it.
            if ((dirtyFlags & 0xe22L) != 0) {


                if (viewModel != null) {
                    // read viewModel.disabledBtnTextColor
                    viewModelDisabledBtnTextColor = viewModel.getDisabledBtnTextColor();
                    // read viewModel.btnTextColor
                    viewModelBtnTextColor = viewModel.getBtnTextColor();
                    // read viewModel.currentEligibilityState
                    currentEligibilityState = viewModel.getCurrentEligibilityState();
                }
                // Only the two colour LiveData fields are registered here. The eligibility state
                // is not LiveData; its changes arrive through the view model's
                // currentEligibilityState notification instead.
                updateLiveDataRegistration(1, viewModelDisabledBtnTextColor);
                updateLiveDataRegistration(5, viewModelBtnTextColor);


                if (viewModelDisabledBtnTextColor != null) {
                    // read viewModel.disabledBtnTextColor.getValue()
                    viewModelDisabledBtnTextColorGetValue1 = viewModelDisabledBtnTextColor.getValue();
                }
                if (viewModelBtnTextColor != null) {
                    // read viewModel.btnTextColor.getValue()
                    viewModelBtnTextColorGetValue1 = viewModelBtnTextColor.getValue();
                }


                // read viewModel.currentEligibilityState != com.dornerel.pharmacy.viewmodel.EligibilityState.API_ERROR
                currentEligibilityStateAPIERROR = (currentEligibilityState) != (com.dornerel.pharmacy.viewmodel.EligibilityState.API_ERROR);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.disabledBtnTextColor.getValue())
                viewModelDisabledBtnTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisabledBtnTextColorGetValue1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnTextColor.getValue())
                viewModelBtnTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnTextColorGetValue1);
                // The three state tests are only needed when the state, the view model or
                // everything changed. A change to only a colour field skips them, and the group
                // visibility and title are left as they were.
                if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.currentEligibilityState == com.dornerel.pharmacy.viewmodel.EligibilityState.INVENTORY_AVAILABLE
                    currentEligibilityStateINVENTORYAVAILABLE = (currentEligibilityState) == (com.dornerel.pharmacy.viewmodel.EligibilityState.INVENTORY_AVAILABLE);
                    // read viewModel.currentEligibilityState == com.dornerel.pharmacy.viewmodel.EligibilityState.API_ERROR
                    currentEligibilityStateAPIERROR1 = (currentEligibilityState) == (com.dornerel.pharmacy.viewmodel.EligibilityState.API_ERROR);
                    // read viewModel.currentEligibilityState == com.dornerel.pharmacy.viewmodel.EligibilityState.INVENTORY_NOT_AVAILABLE
                    currentEligibilityStateINVENTORYNOTAVAILABLE = (currentEligibilityState) == (com.dornerel.pharmacy.viewmodel.EligibilityState.INVENTORY_NOT_AVAILABLE);
                    // These branch bits are set only on the local dirtyFlags and are never written
                    // back to mDirtyFlags.
                    if((dirtyFlags & 0xe00L) != 0) {
                        if(currentEligibilityStateINVENTORYAVAILABLE) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xe00L) != 0) {
                        if(currentEligibilityStateAPIERROR1) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
            }
            // 0xa04 covers the proof-of-eligibility text, which is read and passed through
            // setHtmlText.
            if ((dirtyFlags & 0xa04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.covidProofOfEligibilityText
                    viewModelCovidProofOfEligibilityText = viewModel.getCovidProofOfEligibilityText();
                }
                updateLiveDataRegistration(2, viewModelCovidProofOfEligibilityText);


                if (viewModelCovidProofOfEligibilityText != null) {
                    // read viewModel.covidProofOfEligibilityText.getValue()
                    viewModelCovidProofOfEligibilityTextValue = viewModelCovidProofOfEligibilityText.getValue();
                }
            }
            // 0xa08 covers the vaccination location string shown in editVaccinationLocation.
            if ((dirtyFlags & 0xa08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.vaccinationLocation
                    viewModelVaccinationLocation = viewModel.getVaccinationLocation();
                }
                updateLiveDataRegistration(3, viewModelVaccinationLocation);


                if (viewModelVaccinationLocation != null) {
                    // read viewModel.vaccinationLocation.getValue()
                    viewModelVaccinationLocationValue = viewModelVaccinationLocation.getValue();
                }
            }
            // 0xa10 covers the requirements list that feeds the RecyclerView. A null LiveData or a
            // null value passes null to the adapter.
            if ((dirtyFlags & 0xa10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.requirementsList
                    viewModelRequirementsList = viewModel.getRequirementsList();
                }
                updateLiveDataRegistration(4, viewModelRequirementsList);


                if (viewModelRequirementsList != null) {
                    // read viewModel.requirementsList.getValue()
                    viewModelRequirementsListGetValue = viewModelRequirementsList.getValue();
                }
            }
            // 0xa40 covers the disclaimer shown in eligibleConfirmationTxt.
            if ((dirtyFlags & 0xa40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.covidEligibilityDisclaimer
                    viewModelCovidEligibilityDisclaimer = viewModel.getCovidEligibilityDisclaimer();
                }
                updateLiveDataRegistration(6, viewModelCovidEligibilityDisclaimer);


                if (viewModelCovidEligibilityDisclaimer != null) {
                    // read viewModel.covidEligibilityDisclaimer.getValue()
                    viewModelCovidEligibilityDisclaimerValue = viewModelCovidEligibilityDisclaimer.getValue();
                }
            }
            // 0xb00 covers the eligibility description shown in locationRequirements.
            if ((dirtyFlags & 0xb00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.covidEligibilityDescription
                    viewModelCovidEligibilityDescription = viewModel.getCovidEligibilityDescription();
                }
                updateLiveDataRegistration(8, viewModelCovidEligibilityDescription);


                if (viewModelCovidEligibilityDescription != null) {
                    // read viewModel.covidEligibilityDescription.getValue()
                    viewModelCovidEligibilityDescriptionValue = viewModelCovidEligibilityDescription.getValue();
                }
            }
            // The notify callback depends only on the view model, so only 0xa00 triggers it.
            // setValue returns null when there is no model, so the adapter then receives no
            // callback.
            if ((dirtyFlags & 0xa00L) != 0) {


                if (viewModel != null) {
                    // read viewModel::onNotifyClicked
                    viewModelOnNotifyClickedKotlinJvmFunctionsFunction0ViewModelOnNotifyClickedKotlinJvmFunctionsFunction01 = (((mViewModelOnNotifyClickedKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnNotifyClickedKotlinJvmFunctionsFunction0 = new Function0Impl1()) : mViewModelOnNotifyClickedKotlinJvmFunctionsFunction0).setValue(viewModel));
                }
            }
        }
        // Title and group flags. Example: state INVENTORY_NOT_AVAILABLE gives false for both OR
        // values, so the title uses vaccine_dashboard_title and only groupNotAvailableInventory
        // becomes visible.
        if ((dirtyFlags & 0xe00L) != 0) {

                // inventory available or API error: eligible title is shown and the error group is visible
                currentEligibilityStateINVENTORYAVAILABLECurrentEligibilityStateAPIERROR = ((currentEligibilityStateINVENTORYAVAILABLE) ? (true) : (currentEligibilityStateAPIERROR1));
                // Drives groupError's visibility. It is true for API_ERROR and also for
                // INVENTORY_AVAILABLE.
                currentEligibilityStateAPIERRORCurrentEligibilityStateINVENTORYAVAILABLE = ((currentEligibilityStateAPIERROR1) ? (true) : (currentEligibilityStateINVENTORYAVAILABLE));
            // Like the earlier branch bits, these stay on the local copy and are not read
            // afterwards in this method.
            if((dirtyFlags & 0xe00L) != 0) {
                if(currentEligibilityStateINVENTORYAVAILABLECurrentEligibilityStateAPIERROR) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // The title text comes from string resources looked up through the title view's
                // own Resources, so the result follows that view's configuration.
                covid19EligibleTitleAndroidStringVaccineDashboardTitleCovid19EligibleTitleAndroidStringCovid19EligibleTitle = this.covid19EligibleTitle.getResources().getString(((currentEligibilityStateINVENTORYAVAILABLECurrentEligibilityStateAPIERROR) ? (R.string.covid_19_eligible_title) : (R.string.vaccine_dashboard_title)));
                // The content description is the same title string with " heading" appended, for
                // accessibility services.
                covid19EligibleTitleAndroidStringVaccineDashboardTitleCovid19EligibleTitleAndroidStringCovid19EligibleTitleAndroidStringVaccineDashboardTitleHeadingCovid19EligibleTitleAndroidStringCovid19EligibleTitleHeading = ((currentEligibilityStateINVENTORYAVAILABLECurrentEligibilityStateAPIERROR) ? (this.covid19EligibleTitle.getResources().getString(R.string.covid_19_eligible_title) + " heading") : (this.covid19EligibleTitle.getResources().getString(R.string.vaccine_dashboard_title) + " heading"));
        }
        // batch finished
        if ((dirtyFlags & 0xa20L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTextColor(this.additionalDetails, viewModelBtnTextColorGetValue);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTextColor(this.notEligibleBtn, viewModelBtnTextColorGetValue);
        }
        // 0xe00 is invalidate-all, the state and the view model. Only then are the title, its
        // description and the three group visibilities rewritten.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.covid19EligibleTitle, covid19EligibleTitleAndroidStringVaccineDashboardTitleCovid19EligibleTitleAndroidStringCovid19EligibleTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupAvailableInventory, currentEligibilityStateINVENTORYAVAILABLE);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupError, currentEligibilityStateAPIERRORCurrentEligibilityStateINVENTORYAVAILABLE);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupNotAvailableInventory, currentEligibilityStateINVENTORYNOTAVAILABLE);
            // setContentDescription is called only when the build SDK level reported by
            // getBuildSdkInt is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.covid19EligibleTitle.setContentDescription(covid19EligibleTitleAndroidStringVaccineDashboardTitleCovid19EligibleTitleAndroidStringCovid19EligibleTitleAndroidStringVaccineDashboardTitleHeadingCovid19EligibleTitleAndroidStringCovid19EligibleTitleHeading);
            }
        }
        // Only invalidateAll sets 0x800, so the listeners are attached once after construction or
        // after an explicit invalidateAll, and are not reattached when the view model changes. The
        // setOnClickListenerCalled calls go through InstrumentationCallbacks rather than calling
        // setOnClickListener directly.
        if ((dirtyFlags & 0x800L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.editVaccinationLocation, mCallback5);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.eligibleBtn, mCallback6);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.notEligibleBtn, mCallback7);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.vaccinationLocation, mCallback4);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editVaccinationLocation, viewModelVaccinationLocationValue);
        }
        // The second argument is true for every state except API_ERROR, and also when there is no
        // view model. It is passed with both colours to setStrokeButtonColors.
        if ((dirtyFlags & 0xe22L) != 0) {

            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setStrokeButtonColors(this.eligibleBtn, currentEligibilityStateAPIERROR, viewModelDisabledBtnTextColorGetValue, viewModelBtnTextColorGetValue);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eligibleConfirmationTxt, viewModelCovidEligibilityDisclaimerValue);
        }
        // The notify link uses two fixed strings, the display text and the link part, and only the
        // callback changes. That is why it rebinds only when the view model or everything changes.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setBrandedLink(this.inventoryNotAvailableNotify, this.inventoryNotAvailableNotify.getResources().getString(R.string.inventory_not_available_notify), this.inventoryNotAvailableNotify.getResources().getString(R.string.inventory_not_available_notify_link), viewModelOnNotifyClickedKotlinJvmFunctionsFunction0ViewModelOnNotifyClickedKotlinJvmFunctionsFunction01);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationRequirements, viewModelCovidEligibilityDescriptionValue);
        }
        // notEligibleBtn always passes true, so its mask 0xa22 leaves out the state bits: a change
        // in eligibility state does not redraw it.
        if ((dirtyFlags & 0xa22L) != 0) {

            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setStrokeButtonColors(this.notEligibleBtn, true, viewModelDisabledBtnTextColorGetValue, viewModelBtnTextColorGetValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setHtmlText(this.proofEligibility, viewModelCovidProofOfEligibilityTextValue);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // The list is handed to a static adapter on BaseObservableViewModel, which sets up the
            // RecyclerView.
            com.dornerel.pharmacy.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, viewModelRequirementsListGetValue);
        }
        if ((dirtyFlags & 0xa81L) != 0) {

            // Text, link and click callback go to the adapter together, so a change to either
            // LiveData redraws the whole branded link.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setBrandedLink(this.stateRequirements, viewModelStateRequirementsTextValue, viewModelStateRequirementsLinkValue, viewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0ViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction01);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids come from the constructor's listeners. Every case checks for a null view
        // model first, so a click after the model is cleared does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.launchStoreLocator()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.launchStoreLocator();
                }
                break;
            }
            case 2: {
                // viewModel.launchStoreLocator()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.launchStoreLocator();
                }
                break;
            }
            case 3: {
                // viewModel.launchNextScreen()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.launchNextScreen();
                }
                break;
            }
            case 4: {
                // viewModel.launchNotEligibleWebPage()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.launchNotEligibleWebPage();
                }
                break;
            }
        }
    }
    // Function Classes
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * Wraps a view model as a no-argument callback that an adapter can invoke when the
         * state-requirements link is clicked.
         */
        private com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel value;
        /**
         * Stores the model even when it is null, but returns null in that case. The adapter then
         * gets no callback instead of a wrapper that would fail when invoked.
         */
        public Function0Impl setValue(com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // Dereferences value without a check. It relies on setValue having returned this
            // instance only for a non-null model.
            this.value.onStateRequirementsClicked();
            return null;
        }
    }
    /**
     * Same pattern as Function0Impl, but invoke calls onNotifyClicked. It feeds the
     * inventory-not-available notify link.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel value;
        /**
         * A null model makes this return null, so the notify adapter receives no callback.
         */
        public Function0Impl1 setValue(com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // Like Function0Impl.invoke, this assumes value is non-null.
            this.value.onNotifyClicked();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
