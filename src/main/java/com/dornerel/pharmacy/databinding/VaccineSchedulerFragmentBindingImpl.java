/*
 * Drives the vaccine scheduler screen from a VaccineSchedulerViewModel, which is observed in local
 * slot 0; each property change it reports sets a dirty bit. executeBindings takes and clears those
 * bits under the object lock and derives extra bits for the enable-continue branch. It then reads
 * only the view-model properties whose bits are set and updates the matching views. Clicks reach
 * the view model through two OnClickListener callbacks routed to _internalCallbackOnClick, and
 * edits to the month text flow back through an inverse binding listener. The fragment variable is
 * stored but not read while binding.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.generated.callback.OnClickListener;
import com.dornerel.pharmacy.util.PharmacyDataHelper;

/**
 * Implements Listener so that both click callbacks funnel into one method keyed by source id.
 */
public class VaccineSchedulerFragmentBindingImpl extends VaccineSchedulerFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * scrollView and vaccination_location have ids but no binding expressions. They are placed in
     * slots 8 and 9 so the superclass still receives them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.vaccination_location, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback9 (source id 2) serves the continue button, and mCallback8 (source id 1) serves the
     * edit-location text.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public VaccineSchedulerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: 0 is the root, 1 to 7 hold views with bindings, and 8 to 9 hold the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VaccineSchedulerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed view model. The array indexes pair with the
        // superclass parameters in order; for example, bindings[7] is the continue button and
        // bindings[1] the title.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The binding tags are cleared after mapping, and the root tag then points back at this
        // binding.
        this.continueButton.setTag(null);
        this.editVaccinationLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notAvailableSlotTextView.setTag(null);
        this.recyclerViewTimeSlots.setTag(null);
        this.recyclerViewWeek.setTag(null);
        this.textViewMonth.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with 0x100 only. Every property mask tested in
                // executeBindings includes 0x100, so a full rebind refreshes all views and is also
                // the only pass that attaches the listeners.
                mDirtyFlags = 0x100L;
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
        boolean variableSet = true;
        // Returns false for any id other than fragment and viewModel.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.pharmacy.ui.VaccineSchedulerFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit and no rebind, and executeBindings does not read the
     * fragment.
     */
    public void setFragment(@Nullable com.dornerel.pharmacy.ui.VaccineSchedulerFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel ViewModel) {
        // updateRegistration moves the slot-0 observer to the new view model, dropping the
        // previous one, before the field is replaced. 0x1 then dirties everything that depends on
        // the view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel ViewModel, int fieldId) {
        // Each recognised property sets its own bit: 0x4 location, 0x8 month, 0x10 dates, 0x20
        // enable-continue, 0x40 fetch state, 0x80 time slots. _all sets 0x1, which every property
        // mask includes. Returning true makes the base class request a rebind, and unknown ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.vaccinationLocation) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.displayMonth) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.vaccineDatesList) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.enableContinueButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.fetchSlotUIState) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.timeSlotsList) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so changes reported mid-bind set new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel viewModel = mViewModel;
        java.lang.String vaccinationLocation = null;
        int continueButtonBackgroundColor = 0;
        java.util.ArrayList<com.dornerel.pharmacy.model.VaccinationTimeModel> timeSlotsList = null;
        java.util.ArrayList<com.dornerel.pharmacy.model.VaccinationDateModel> vaccineDatesList = null;
        int recyclerViewTimeSlotsVisibility = 0;
        java.lang.String displayMonth = null;
        boolean viewModelEnableContinueButton = false;
        com.dornerel.pharmacy.viewmodel.FetchUIState viewModelFetchSlotUIState = null;
        boolean continueButtonDisabled = false;
        int notAvailableSlotTextViewVisibility = 0;
        android.content.Context viewModelContext = null;
        int primaryCtaColor = 0;
        java.lang.String continueButtonContentDescription = null;

        // 0x1fd covers 0x1, 0x4 to 0x80, and 0x100. If none of these is set, there is nothing to
        // read.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x161 means viewModel, enable-continue, fetch state or full rebind, which are the
            // inputs of the button and visibility expressions. A null view model leaves enable
            // false and the state null.
            if ((dirtyFlags & 0x161L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enableContinueButton
                    viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                    // read viewModel.fetchSlotUIState
                    viewModelFetchSlotUIState = viewModel.getFetchSlotUIState();
                }

                // Derived bits record which branch applies: 0x40000 or 0x20000 for enable true or
                // false, and 0x10000 with 0x4000 or 0x8000 with 0x2000 for disabled or enabled.
                // 0x8000 later decides whether the primary color must be loaded.
                if ((dirtyFlags & 0x121L) != 0) {
                    if(viewModelEnableContinueButton) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read !viewModel.enableContinueButton
                continueButtonDisabled = !viewModelEnableContinueButton;
                // read fetchSlotUIState == FETCHED
                boolean slotsFetched = viewModelFetchSlotUIState == com.dornerel.pharmacy.viewmodel.FetchUIState.FETCHED;

                if ((dirtyFlags & 0x121L) != 0) {
                    if(continueButtonDisabled) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // The content description is a string resource chosen by the disabled flag. It is
                // computed only when the button itself will be updated (0x121).
                if ((dirtyFlags & 0x121L) != 0) {
                    // read !viewModel.enableContinueButton ? R.string.continue_disabled : R.string.continue_button_title
                    continueButtonContentDescription = ((continueButtonDisabled) ? (continueButton.getResources().getString(R.string.continue_disabled)) : (continueButton.getResources().getString(R.string.continue_button_title)));
                }
                // the "not available" message shows only when slots were fetched and none can be continued with
                boolean showNotAvailableMessage = continueButtonDisabled & slotsFetched;
                // Example: state FETCHED with enable true gives showTimeSlots true and
                // showNotAvailableMessage false, so the time-slot list is VISIBLE and the message
                // GONE. FETCHED with enable false reverses this. Any other state hides both.
                boolean showTimeSlots = slotsFetched & viewModelEnableContinueButton;
                // Bits 0x400/0x200 and 0x1000/0x800 record the chosen visibility branches.
                if ((dirtyFlags & 0x161L) != 0) {
                    if(showNotAvailableMessage) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x161L) != 0) {
                    if(showTimeSlots) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                notAvailableSlotTextViewVisibility = showNotAvailableMessage ? android.view.View.VISIBLE : android.view.View.GONE;
                recyclerViewTimeSlotsVisibility = showTimeSlots ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Each property is read only when its own bit, 0x1 or 0x100 is set. A null view model
            // leaves the value null, which clears the text or passes a null list on.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vaccinationLocation
                        vaccinationLocation = viewModel.getVaccinationLocation();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayMonth
                        displayMonth = viewModel.getDisplayMonth();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeSlotsList
                        timeSlotsList = viewModel.getTimeSlotsList();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vaccineDatesList
                        vaccineDatesList = viewModel.getVaccineDatesList();
                    }
            }
        }
        // Runs only when the button is enabled on this pass (0x8000). The color resource id comes
        // from PharmacyDataHelper's module data. If that data is null, the view-model context is
        // null, or the id is 0, primaryCtaColor stays 0.
        if ((dirtyFlags & 0x8000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.context
                    viewModelContext = viewModel.getContext();
                }


                // read PharmacyDataHelper.INSTANCE.getModuleData()
                com.dornerel.pharmacy.config.PharmacyConfig moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
                int primaryCtaColorRes = 0;
                if (moduleData != null) {
                    // read PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryCTAColor()
                    primaryCtaColorRes = moduleData.getPrimaryCTAColor();
                }
                if (viewModelContext != null && primaryCtaColorRes != 0) {
                    // read context.getColor(primaryCTAColor)
                    primaryCtaColor = viewModelContext.getColor(primaryCtaColorRes);
                }
        }

        // A disabled button gets the light gray resource and an enabled one gets primaryCtaColor.
        // A 0 there yields a ColorDrawable of color 0, which is fully transparent.
        if ((dirtyFlags & 0x121L) != 0) {
            continueButtonBackgroundColor = continueButtonDisabled ? getColorFromResource(this.continueButton, R.color.coreui_light_gray_rect_color) : primaryCtaColor;

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueButton, androidx.databinding.adapters.Converters.convertColorToDrawable(continueButtonBackgroundColor));

            this.continueButton.setEnabled(viewModelEnableContinueButton);
            // Content description setters are guarded by API level 4.
            if(getBuildSdkInt() >= 4) {
                this.continueButton.setContentDescription(continueButtonContentDescription);
            }
        }
        // Full rebind only: this attaches both click callbacks through the instrumentation helper
        // and installs the text watcher that feeds the inverse binding. It also sets the title's
        // accessibility description to the title string followed by " heading".
        if ((dirtyFlags & 0x100L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.continueButton, mCallback9);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.editVaccinationLocation, mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewMonth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewMonthandroidTextAttrChanged);
            if(getBuildSdkInt() >= 4) {
                this.titleTextView.setContentDescription(this.titleTextView.getResources().getString(R.string.vaccine_date_selection_title) + " heading");
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editVaccinationLocation, vaccinationLocation);
        }
        // The visibility, list and text updates use the same masks as the reads of their inputs,
        // so an unset bit leaves a view untouched.
        if ((dirtyFlags & 0x161L) != 0) {
            this.notAvailableSlotTextView.setVisibility(notAvailableSlotTextViewVisibility);
            this.recyclerViewTimeSlots.setVisibility(recyclerViewTimeSlotsVisibility);
        }
        // Each list goes to BaseObservableViewModel.setRecyclerViewProperties with its
        // RecyclerView; time slots follow bit 0x80 and week dates follow 0x10.
        if ((dirtyFlags & 0x181L) != 0) {
            com.dornerel.pharmacy.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerViewTimeSlots, timeSlotsList);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            com.dornerel.pharmacy.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerViewWeek, vaccineDatesList);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMonth, displayMonth);
        }
    }
    /**
     * sourceId 2 is the continue button and 1 is the edit-location text. With no view model a
     * click does nothing, and other ids match no case.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.reserveAppointmentOrContinue();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.launchStoreLocator();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 viewModel, 0x4-0x80 its bound properties, 0x100 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created at construction but attached only on a full rebind. When the month text changes, it
     * copies the text back with setDisplayMonth. TextViewBindingAdapter.setText leaves the view
     * alone when the text is unchanged, so writing the same month back does not fire the watcher
     * again.
     */
    private androidx.databinding.InverseBindingListener textViewMonthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.displayMonth
            //         is viewModel.setDisplayMonth((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewMonth);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setDisplayMonth(((java.lang.String) (callbackArg0)));
            }
        }
    };
}
