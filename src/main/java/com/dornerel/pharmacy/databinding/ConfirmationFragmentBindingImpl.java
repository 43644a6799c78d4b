package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;

/**
 * Binding of the confirmation screen: the entered details, consent and signature, then the thank-you view once confirmed.
 */
public class ConfirmationFragmentBindingImpl extends ConfirmationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 40 slots: the root at 0, the tagged views at 1 to 38, the container of the included
        // layouts at 39.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The container at 39 holds three includes: the location item at 24 and the insurance item
        // twice, at 23 and 25. The insurance item serves both for insurance and for the medical
        // questionnaire.
        sIncludes.setIncludes(39, new String[]{"confirmation_location_item", "confirmation_insurance_item", "confirmation_insurance_item"}, new int[]{24, 23, 25}, new int[]{R.layout.confirmation_location_item, R.layout.confirmation_insurance_item, R.layout.confirmation_insurance_item});
        sViewsWithIds = new SparseIntArray();
        // Indexes 23 to 25 are skipped because the included bindings take them; 0 and 39 are found
        // by tag, not id.
        sViewsWithIds.put(R.id.appointmentDetailsTextView, 1);
        sViewsWithIds.put(R.id.appointmentScheduleTextView, 2);
        sViewsWithIds.put(R.id.barrier4, 3);
        sViewsWithIds.put(R.id.barrier5, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.consentLabelTextView, 6);
        sViewsWithIds.put(R.id.consentParent, 7);
        sViewsWithIds.put(R.id.consentScrollView, 8);
        sViewsWithIds.put(R.id.consentValueEditText, 9);
        sViewsWithIds.put(R.id.continueButton, 10);
        sViewsWithIds.put(R.id.descriptionList, 11);
        sViewsWithIds.put(R.id.dividerLine1, 12);
        sViewsWithIds.put(R.id.dividerLine2, 13);
        sViewsWithIds.put(R.id.dividerLine3, 14);
        sViewsWithIds.put(R.id.editTextView, 15);
        sViewsWithIds.put(R.id.editVaccineTextView, 16);
        sViewsWithIds.put(R.id.emailConfirmationTextView, 17);
        sViewsWithIds.put(R.id.emailTextView, 18);
        sViewsWithIds.put(R.id.group3, 19);
        sViewsWithIds.put(R.id.group4, 20);
        sViewsWithIds.put(R.id.group5, 21);
        sViewsWithIds.put(R.id.icCheckGreen, 22);
        sViewsWithIds.put(R.id.mobileTextView, 26);
        sViewsWithIds.put(R.id.nameTextView, 27);
        sViewsWithIds.put(R.id.proofInfo, 28);
        sViewsWithIds.put(R.id.proofInfoFooter, 29);
        sViewsWithIds.put(R.id.proofInfoFooter2, 30);
        sViewsWithIds.put(R.id.scrollView, 31);
        sViewsWithIds.put(R.id.secondDoseTextView, 32);
        sViewsWithIds.put(R.id.signatureValueEditText, 33);
        sViewsWithIds.put(R.id.stepCompleteImageView, 34);
        sViewsWithIds.put(R.id.titleTextView, 35);
        sViewsWithIds.put(R.id.updateInfoTextView, 36);
        sViewsWithIds.put(R.id.vaccineLabelTextView, 37);
        sViewsWithIds.put(R.id.vaccineValueTextView, 38);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Unnamed container of the included layouts, found by its tag.
     */
    @NonNull
    private final android.view.ViewGroup mboundView39;

    /**
     * Any change of a bound variable, or of a property of an observed one, marks the whole layout
     * for the next rebind.
     */
    private long mDirtyFlags = -1L;

    public ConfirmationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: only the view model, in slot 0, is observed; the
        // fragment is not.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[3]
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (android.widget.CheckBox) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ScrollView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.constraintlayout.widget.Group) bindings[19]
                , (androidx.constraintlayout.widget.Group) bindings[20]
                , (androidx.constraintlayout.widget.Group) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding) bindings[23]
                , (com.dornerel.pharmacy.databinding.ConfirmationLocationItemBinding) bindings[24]
                , (com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (android.widget.ScrollView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (com.dornerel.coreui.customviews.FormEditText) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags only serve mapBindings and are cleared once the views are found.
        this.mboundView0.setTag(null);
        this.mboundView39 = (android.view.ViewGroup) bindings[39];
        this.mboundView39.setTag(null);
        setRootTag(root);
        // The listeners read mViewModel at event time, so they follow a later setViewModel and do
        // nothing while none is set.
        this.checkbox.setOnCheckedChangeListener((button, checked) -> {
            if (mViewModel != null) {
                mViewModel.onSignatureConsentCheckedChanged(button, checked);
            }
        });
        // The signature is stored before validateForm so validation sees the new text.
        CustomFormEditTextBindingAdaptersKt.setValueChanged(this.signatureValueEditText, () -> {
            if (mViewModel != null) {
                mViewModel.setSignature(CustomFormEditTextBindingAdaptersKt.getValue(signatureValueEditText));
                mViewModel.validateForm();
            }
        });
        this.continueButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.confirm();
            }
        });
        this.editTextView.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.navigateToShopperInfoScreen();
            }
        });
        this.editVaccineTextView.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.navigateToVaccineListScreen();
            }
        });
        this.locationLayout.editLocationTextView.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.navigateToVaccineSchedulerScreen();
            }
        });
        // Both edit links go to the fragment, not the view model, and do nothing until a fragment
        // is set. Both included layouts use the same id editInsuranceTextView.
        this.insurance.editInsuranceTextView.setOnClickListener(v -> {
            if (mFragment != null) {
                mFragment.editInsurance();
            }
        });
        this.medicalQuestionnaire.editInsuranceTextView.setOnClickListener(v -> {
            if (mFragment != null) {
                mFragment.editMedicalQuestionnaire();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 0x1, not -1. The included bindings are invalidated too, so everything rebinds
            // on the next pass.
            mDirtyFlags = 0x1L;
        }
        locationLayout.invalidateAll();
        insurance.invalidateAll();
        medicalQuestionnaire.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this layout is dirty or any included binding has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationLayout.hasPendingBindings()) {
            return true;
        }
        if (insurance.hasPendingBindings()) {
            return true;
        }
        if (medicalQuestionnaire.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings take the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        locationLayout.setLifecycleOwner(lifecycleOwner);
        insurance.setLifecycleOwner(lifecycleOwner);
        medicalQuestionnaire.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dornerel.pharmacy.ui.ConfirmationFragment) variable);
        }
        else {
            // Ids this layout does not declare are not accepted; the caller learns it from false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel) {
        // Slot 0 now observes the new view model and stops observing the one it replaces.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.dornerel.pharmacy.ui.ConfirmationFragment fragment) {
        // The fragment is not observed; only a new setFragment call marks the layout for a rebind.
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every property change of an observed variable is taken as a change of the layout.
        if (localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change arriving during binding marks
        // the layout again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;
        com.dornerel.pharmacy.ui.ConfirmationFragment fragment = mFragment;
        if (dirtyFlags != 0) {
            // Without a view model these views keep their last values; the included bindings still
            // receive the null view model.
            if (viewModel != null) {
                boolean thankYou = viewModel.getShowThankYouView();
                // With thankYou true, the form views go GONE and icCheckGreen and descriptionList
                // show; with it false, the other way round.
                int form = thankYou ? View.GONE : View.VISIBLE;
                int done = thankYou ? View.VISIBLE : View.GONE;
                this.titleTextView.setText(thankYou ? R.string.confirmation_thank_you_title : R.string.confirmation_title);
                // The name is the first and last name joined by one space.
                this.nameTextView.setText(viewModel.getFirstName().getValue() + " " + viewModel.getLastName().getValue());
                this.emailTextView.setText(viewModel.getEmailId());
                this.mobileTextView.setText(viewModel.getMobileNo());
                this.vaccineValueTextView.setText(viewModel.getVaccineName());
                this.consentValueEditText.setText(viewModel.getConsentByState());
                this.checkbox.setChecked(viewModel.getSignatureConsentChecked());
                this.continueButton.setEnabled(viewModel.getEnableContinueButton());
                this.descriptionList.setText(viewModel.getDescriptionList());
                this.secondDoseTextView.setText(viewModel.getSecondDoseMsg());
                // The email confirmation shows on its own flag, on both the form and the thank-you
                // view.
                this.emailConfirmationTextView.setVisibility(viewModel.getShowEmailConfirmation() ? View.VISIBLE : View.GONE);
                this.consentParent.setVisibility(form);
                this.signatureValueEditText.setVisibility(form);
                this.checkbox.setVisibility(form);
                this.continueButton.setVisibility(form);
                this.editTextView.setVisibility(form);
                this.editVaccineTextView.setVisibility(form);
                this.updateInfoTextView.setVisibility(form);
                this.stepCompleteImageView.setVisibility(form);
                this.icCheckGreen.setVisibility(done);
                this.descriptionList.setVisibility(done);
                // The second-dose message shows only on the thank-you view and only when
                // isCovidOneSelected.
                this.secondDoseTextView.setVisibility(thankYou && viewModel.isCovidOneSelected() ? View.VISIBLE : View.GONE);
                // The titles are read from resources on each rebind.
                this.insurance.setTitle(getRoot().getResources().getString(R.string.confirmation_insurance_title));
                this.insurance.setCompletedStatus(viewModel.getInsuranceCompletedStatus());
                this.medicalQuestionnaire.setTitle(getRoot().getResources().getString(R.string.confirmation_medical_questionnaire_title));
                this.medicalQuestionnaire.setCompletedStatus(viewModel.getMedicalQuestionnaireCompletedStatus());
            }
            this.insurance.setViewModel(viewModel);
            this.medicalQuestionnaire.setViewModel(viewModel);
            this.locationLayout.setViewModel(viewModel);
        }
        // The included bindings run on every pass, even when this layout is clean, and apply only
        // their own pending changes.
        executeBindingsOn(locationLayout);
        executeBindingsOn(insurance);
        executeBindingsOn(medicalQuestionnaire);
    }
}
