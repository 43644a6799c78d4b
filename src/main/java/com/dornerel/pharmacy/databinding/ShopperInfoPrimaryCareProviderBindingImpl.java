/*
 * Keeps a primary care provider form in step with a ShopperInformationViewModel: a yes/no radio
 * group, five FormEditText fields backed by FormEditTextModel objects, and a state spinner. Each
 * observable the form reads is registered under a local id from 0 to 5, and onFieldChange turns
 * that object's property notifications into bits of mDirtyFlags. executeBindings later takes and
 * clears those bits under the instance lock, rereads only the values whose masks match, and pushes
 * them to the views. Edits flow back the other way through the inverse listeners, which copy a
 * field's text into the matching model's label or the spinner selection into providerState. The
 * constructor must finish assigning views before invalidateAll runs, and its bit 20 is in every
 * mask, so the first pass binds everything.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * Binds one layout to one view model. The view fields and mViewModel are not declared here, so
 * they come from the superclass, and every method in this class reads them.
 */
public class ShopperInfoPrimaryCareProviderBindingImpl extends ShopperInfoPrimaryCareProviderBinding  {

    /**
     * No other binding layouts are included, so mapBindings receives null for them and
     * hasPendingBindings only has to check this object's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array for views that mapBindings finds by id: the
        // placeholder view goes to slot 11, the state label to 12 and the drop-down image to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 11);
        sViewsWithIds.put(R.id.providerStateTextView, 12);
        sViewsWithIds.put(R.id.dropDowImage, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container at slot 4 whose visibility follows whether primaryCareProvider matches the
     * yes string. It is not passed to the superclass, so this class keeps its own reference to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // variables
    private com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBindingImpl.OnCheckedChangeListenerImpl mViewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener primaryCareCityvalueAttrChanged = new InverseBindingListener() {
        // Runs when the city field reports a value change. It reads the field's current text and
        // stores it as the label of viewModel.primaryCareCity. mViewModel is copied to a local
        // first, so the null test and the write use the same reference. If either the view model
        // or its city model is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareCity.label
            //         is viewModel.primaryCareCity.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(primaryCareCity);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.primaryCareCity
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareCity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPrimaryCareCity = viewModel.getPrimaryCareCity();

                boolean viewModelPrimaryCareCityJavaLangObjectNull = false;
                viewModelPrimaryCareCityJavaLangObjectNull = (viewModelPrimaryCareCity) != (null);
                if (viewModelPrimaryCareCityJavaLangObjectNull) {




                    viewModelPrimaryCareCity.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener primaryCarePhonevalueAttrChanged = new InverseBindingListener() {
        // Same path as the city listener: the phone field's text becomes the label of
        // viewModel.primaryCarePhone. The text is discarded when the view model or its phone model
        // is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCarePhone.label
            //         is viewModel.primaryCarePhone.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(primaryCarePhone);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.primaryCarePhone
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCarePhone = null;
            // viewModel.primaryCarePhone != null
            boolean viewModelPrimaryCarePhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPrimaryCarePhone = viewModel.getPrimaryCarePhone();

                viewModelPrimaryCarePhoneJavaLangObjectNull = (viewModelPrimaryCarePhone) != (null);
                if (viewModelPrimaryCarePhoneJavaLangObjectNull) {




                    viewModelPrimaryCarePhone.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener primaryCareProviderAddressvalueAttrChanged = new InverseBindingListener() {
        // The view is named primaryCareProviderAddress but the model it writes to is
        // viewModel.primaryCareAddress. The two null guards are the same as in the other field
        // listeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareAddress.label
            //         is viewModel.primaryCareAddress.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(primaryCareProviderAddress);
            // localize variables for thread safety
            // viewModel.primaryCareAddress
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareAddress = null;
            // viewModel.primaryCareAddress != null
            boolean viewModelPrimaryCareAddressJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPrimaryCareAddress = viewModel.getPrimaryCareAddress();

                viewModelPrimaryCareAddressJavaLangObjectNull = (viewModelPrimaryCareAddress) != (null);
                if (viewModelPrimaryCareAddressJavaLangObjectNull) {




                    viewModelPrimaryCareAddress.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener primaryCareProviderNamevalueAttrChanged = new InverseBindingListener() {
        // Copies the provider name field's text into viewModel.primaryCareProviderName's label.
        // Nothing happens while no view model or name model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareProviderName.label
            //         is viewModel.primaryCareProviderName.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(primaryCareProviderName);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.primaryCareProviderName
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareProviderName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.primaryCareProviderName != null
            boolean viewModelPrimaryCareProviderNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPrimaryCareProviderName = viewModel.getPrimaryCareProviderName();

                viewModelPrimaryCareProviderNameJavaLangObjectNull = (viewModelPrimaryCareProviderName) != (null);
                if (viewModelPrimaryCareProviderNameJavaLangObjectNull) {




                    viewModelPrimaryCareProviderName.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener primaryCareZipCodevalueAttrChanged = new InverseBindingListener() {
        // Copies the zip code field's text into viewModel.primaryCareZipCode's label. The same two
        // null guards apply.
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareZipCode.label
            //         is viewModel.primaryCareZipCode.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(primaryCareZipCode);
            // localize variables for thread safety
            // viewModel.primaryCareZipCode != null
            boolean viewModelPrimaryCareZipCodeJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.primaryCareZipCode
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareZipCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPrimaryCareZipCode = viewModel.getPrimaryCareZipCode();

                viewModelPrimaryCareZipCodeJavaLangObjectNull = (viewModelPrimaryCareZipCode) != (null);
                if (viewModelPrimaryCareZipCodeJavaLangObjectNull) {




                    viewModelPrimaryCareZipCode.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener spinnerPrimaryStateselectedValueAttrChanged = new InverseBindingListener() {
        // Reads the spinner's selected entry through captureSelectedValue and writes it straight
        // to providerState on the view model, with no intermediate model object. A null view model
        // drops the selection.
        @Override
        public void onChange() {
            // Inverse of CustomBindingAdaptersKt.captureSelectedValue(spinnerPrimaryState)
            //         is viewModel.providerState = (String) callbackArg_0
            java.lang.String callbackArg_0 = CustomBindingAdaptersKt.captureSelectedValue(spinnerPrimaryState);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // If the view model reports BR.providerState for this write, onChangeViewModel
                // sets 0x80000. Among the masks, only 0x180020 contains that bit, so the next pass
                // redoes only the spinner's content description and bindSpinnerData, not its
                // entries.
                viewModel.setProviderState(callbackArg_0);
            }
        }
    };
    /**
     * One bit per tracked value, laid out in the flag map at the end of the class; bit 20
     * (0x100000) means a full rebind. It starts as all ones until the constructor's invalidateAll
     * narrows it to bit 20 alone. Every access is made under synchronized(this), so a bit set by a
     * notification cannot be lost between the read and the clear in executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array, finding views by their
     * binding tags or through sViewsWithIds. The private constructor then unpacks that array into
     * typed fields.
     */
    public ShopperInfoPrimaryCareProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ShopperInfoPrimaryCareProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the superclass how many local observable ids to reserve; it matches ids 0 to
        // 5 used by updateRegistration and onFieldChange. Slot order must follow the superclass
        // constructor's parameters: for example, slot 1 is the radio group, slot 8 the state
        // spinner and slots 2 and 3 the yes and no buttons.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.RadioButton) bindings[3]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[7]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[10]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[6]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each bound view, once the view has been
        // captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.noRadioButton.setTag(null);
        this.primaryCareCity.setTag(null);
        this.primaryCarePhone.setTag(null);
        this.primaryCareProviderAddress.setTag(null);
        this.primaryCareProviderName.setTag(null);
        this.primaryCareRadioGroup.setTag(null);
        this.primaryCareZipCode.setTag(null);
        this.spinnerPrimaryState.setTag(null);
        this.yesRadioButton.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll comes last so that
        // the first rebind only runs after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. Bit 20 alone is enough because every
        // mask tested in executeBindings contains 0x100000, so all values are reread and all views
        // rewritten. Bit 20 is also the only bit that installs the inverse listeners and the radio
        // content descriptions.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations made
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still owed. There are no included child bindings to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // untouched, so a caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel) {
        // Registers the new view model under local id 5, so its property notifications reach
        // onChangeViewModel; this also drops the listener on any previous view model. Bit 0x20 is
        // part of every mask that reads from the view model, so a new view model causes a reread
        // of every field model, the provider choice, the state list and the provider state, and
        // retargets the radio listener.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the local id its observable was registered under: 0 is the
        // phone model, 1 the zip code, 2 the address, 3 the city, 4 the provider name and 5 the
        // view model itself. Returning true marks the binding dirty and requests a rebind.
        // Returning false, for an id or property not tracked here, causes no pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryCarePhone((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryCareZipCode((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 2 :
                return onChangeViewModelPrimaryCareAddress((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 3 :
                return onChangeViewModelPrimaryCareCity((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 4 :
                return onChangeViewModelPrimaryCareProviderName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryCarePhone(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCarePhone, int fieldId) {
        // BR._all means any property may have changed, so it sets the object-level bit 0x1, which
        // every phone mask includes. A specific property sets only its own bit: a label change
        // sets 0x100, which matches 0x1001e1 and 0x100121 but not 0x1000a1 or 0x100061, so only
        // the phone value is rewritten, not its error state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryCareZipCode(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareZipCode, int fieldId) {
        // The zip code field binds only its label, so apart from _all only BR.label is tracked. An
        // errorMessage or showError notification returns false and starts no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryCareAddress(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareAddress, int fieldId) {
        // Same scheme as the phone handler, using 0x4 for the whole object and 0x400, 0x800 and
        // 0x1000 for showError, errorMessage and label. These bits only match the address masks
        // near the read of primaryCareAddress.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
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
    private boolean onChangeViewModelPrimaryCareCity(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareCity, int fieldId) {
        // Like the zip code field, the city field binds only its label. Any other property of the
        // city model returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryCareProviderName(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareProviderName, int fieldId) {
        // The provider name uses 0x10 for the whole object and 0x4000, 0x8000 and 0x10000 for
        // showError, errorMessage and label. Those bits only match the masks around the provider
        // name read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel, int fieldId) {
        // Handles properties of the view model itself. primaryCareProvider (0x20000) drives the
        // yes/no buttons and the container's visibility, mappedStateList (0x40000) the spinner
        // entries, and providerState (0x80000) the spinner selection. A notification naming a
        // nested model property, such as a replaced primaryCarePhone object, returns false here.
        // Only _all or a fresh setViewModel rereads which model objects are bound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.primaryCareProvider) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.mappedStateList) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.providerState) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A notification that
        // arrives during the pass sets bits in the cleared field and schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false. Each view write below is guarded by exactly the
        // same mask as the read that fills its value, so a skipped read never pushes a default.
        // With a null view model, though, the reads do run and the defaults are what the views
        // receive.
        java.lang.String viewModelPrimaryCarePhoneErrorMessage = null;
        boolean viewModelPrimaryCareProviderYesChecked = false;
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCarePhone = null;
        boolean viewModelPrimaryCarePhoneShowError = false;
        java.lang.String javaLangStringSelected = null;
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareZipCode = null;
        java.lang.String viewModelPrimaryCareProvider = null;
        java.lang.String[] viewModelMappedStateList = null;
        java.lang.String viewModelPrimaryCareAddressLabel = null;
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareAddress = null;
        com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
        java.lang.String viewModelPrimaryCarePhoneLabel = null;
        java.lang.String viewModelPrimaryCareCityLabel = null;
        java.lang.String viewModelPrimaryCareZipCodeLabel = null;
        java.lang.String viewModelPrimaryCareProviderNameErrorMessage = null;
        boolean viewModelPrimaryCareProviderNoChecked = false;

        java.lang.String viewModelPrimaryCareProviderNameLabel = null;
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareCity = null;
        com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBindingImpl.OnCheckedChangeListenerImpl viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        boolean viewModelPrimaryCareProviderNameShowError = false;
        boolean viewModelPrimaryCareProviderYesVisible = false;
        java.lang.String viewModelPrimaryCareAddressErrorMessage = null;
        boolean viewModelPrimaryCareAddressShowError = false;
        java.lang.String viewModelProviderState = null;
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareProviderName = null;

        // 0x1fffff covers bits 0 to 20, so any set flag enters the read phase.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // The phone model is fetched when any phone bit (0x1, 0x40, 0x80 or 0x100), the view
            // model bit 0x20 or the full-rebind bit is set.
            if ((dirtyFlags & 0x1001e1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCarePhone
                        viewModelPrimaryCarePhone = viewModel.getPrimaryCarePhone();
                    }
                    // Registration under id 0 is redone on each such pass, so a swapped phone
                    // model is followed. Passing null drops the old registration, so a model that
                    // is no longer bound stops setting flags.
                    updateRegistration(0, viewModelPrimaryCarePhone);

                // Each property has its own narrower mask, so a notification for one property
                // reads only that property.
                if ((dirtyFlags & 0x1000a1L) != 0) {
                    if (viewModelPrimaryCarePhone != null) {
                        // read viewModel.primaryCarePhone.showError
                        viewModelPrimaryCarePhoneShowError = viewModelPrimaryCarePhone.getShowError();
                    }
                }
                if ((dirtyFlags & 0x100121L) != 0) {
                    if (viewModelPrimaryCarePhone != null) {
                        // read viewModel.primaryCarePhone.label
                        viewModelPrimaryCarePhoneLabel = viewModelPrimaryCarePhone.getLabel();
                    }
                }
                if ((dirtyFlags & 0x100061L) != 0) {
                    if (viewModelPrimaryCarePhone != null) {
                        // read viewModel.primaryCarePhone.errorMessage
                        viewModelPrimaryCarePhoneErrorMessage = viewModelPrimaryCarePhone.getErrorMessage();
                    }
                }
            }
            // The zip code and city models each have a single bound property, so their label is
            // read whenever the model itself is fetched.
            if ((dirtyFlags & 0x100222L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCareZipCode
                        viewModelPrimaryCareZipCode = viewModel.getPrimaryCareZipCode();
                    }
                    updateRegistration(1, viewModelPrimaryCareZipCode);
                if(viewModelPrimaryCareZipCode != null) {
                    // read viewModel.primaryCareZipCode.label
                    viewModelPrimaryCareZipCodeLabel = viewModelPrimaryCareZipCode.getLabel();
                }
            }
            // The outer address mask is the union of the three property masks below it (0x1024,
            // 0x424 and 0x824 with bit 20), so the model is fetched whenever any of them will be
            // read.
            if ((dirtyFlags & 0x101c24L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCareAddress
                        viewModelPrimaryCareAddress = viewModel.getPrimaryCareAddress();
                    }
                    updateRegistration(2, viewModelPrimaryCareAddress);

                if ((dirtyFlags & 0x101024L) != 0) {
                    if (viewModelPrimaryCareAddress != null) {
                        // read viewModel.primaryCareAddress.label
                        viewModelPrimaryCareAddressLabel = viewModelPrimaryCareAddress.getLabel();
                    }
                }
                if ((dirtyFlags & 0x100424L) != 0) {
                    if (viewModelPrimaryCareAddress != null) {
                        // read viewModel.primaryCareAddress.showError
                        viewModelPrimaryCareAddressShowError = viewModelPrimaryCareAddress.getShowError();
                    }
                }
                if ((dirtyFlags & 0x100824L) != 0) {
                    if (viewModelPrimaryCareAddress != null) {
                        // read viewModel.primaryCareAddress.errorMessage
                        viewModelPrimaryCareAddressErrorMessage = viewModelPrimaryCareAddress.getErrorMessage();
                    }
                }
            }
            // Builds the spinner's spoken description from providerState; for example "Ohio" gives
            // "Ohio selected". With a null view model or a null state, string concatenation yields
            // "null selected".
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerState
                        viewModelProviderState = viewModel.getProviderState();
                    }


                    // read viewModel.providerState + " selected"
                    javaLangStringSelected = viewModelProviderState + " selected";
            }
            // A null view model leaves the list null, and that null is passed to setEntries below.
            if ((dirtyFlags & 0x140020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mappedStateList
                        viewModelMappedStateList = viewModel.getMappedStateList();
                    }
            }
            if ((dirtyFlags & 0x102028L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCareCity
                        viewModelPrimaryCareCity = viewModel.getPrimaryCareCity();
                    }
                    updateRegistration(3, viewModelPrimaryCareCity);
                if(viewModelPrimaryCareCity != null) {
                    // read viewModel.primaryCareCity.label
                    viewModelPrimaryCareCityLabel = viewModelPrimaryCareCity.getLabel();
                }
            }
            // 0x11c030 joins the provider name's object bit 0x10, the view model bit and the three
            // property bits 0x4000, 0x8000 and 0x10000.
            if ((dirtyFlags & 0x11c030L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCareProviderName
                        viewModelPrimaryCareProviderName = viewModel.getPrimaryCareProviderName();
                    }
                    updateRegistration(4, viewModelPrimaryCareProviderName);

                if ((dirtyFlags & 0x104030L) != 0) {
                    if (viewModelPrimaryCareProviderName != null) {
                        // read viewModel.primaryCareProviderName.showError
                        viewModelPrimaryCareProviderNameShowError = viewModelPrimaryCareProviderName.getShowError();
                    }
                }
                if ((dirtyFlags & 0x108030L) != 0) {
                    if (viewModelPrimaryCareProviderName != null) {
                        // read viewModel.primaryCareProviderName.errorMessage
                        viewModelPrimaryCareProviderNameErrorMessage = viewModelPrimaryCareProviderName.getErrorMessage();
                    }
                }
                if ((dirtyFlags & 0x110030L) != 0) {
                    if (viewModelPrimaryCareProviderName != null) {
                        // read viewModel.primaryCareProviderName.label
                        viewModelPrimaryCareProviderNameLabel = viewModelPrimaryCareProviderName.getLabel();
                    }
                }
            }
            // The radio listener is created once, cached in the field and then pointed at the
            // current view model through setValue. Here viewModel is non-null, so setValue returns
            // the instance itself. With a null view model the local stays null and the group gets
            // no listener.
            if ((dirtyFlags & 0x100020L) != 0) {


                if (viewModel != null) {
                    // read viewModel::onPrimaryCareProviderChanged
                            viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = mViewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
                    if (viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                            viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBindingImpl.OnCheckedChangeListenerImpl();
                            mViewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
                    }
                    viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(viewModel);
                }
            }
            // The three booleans compare primaryCareProvider with the yes and no string resources,
            // each looked up through the view it affects. A yes match sets both the yes button and
            // the container's visibility; a no match sets the no button. Any other value,
            // including null, leaves all three false, which hides the container and unchecks both
            // buttons.
            if ((dirtyFlags & 0x120020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.primaryCareProvider
                    viewModelPrimaryCareProvider = viewModel.getPrimaryCareProvider();
                }


                // read viewModel.primaryCareProvider == @string/shopper_info_primary_care_no
                viewModelPrimaryCareProviderNoChecked = (viewModelPrimaryCareProvider) == (noRadioButton.getResources().getString(R.string.shopper_info_primary_care_no));
                // read viewModel.primaryCareProvider == @string/shopper_info_primary_care_yes
                viewModelPrimaryCareProviderYesVisible = (viewModelPrimaryCareProvider) == (mboundView4.getResources().getString(R.string.shopper_info_primary_care_yes));
                // read viewModel.primaryCareProvider == @string/shopper_info_primary_care_yes
                viewModelPrimaryCareProviderYesChecked = (viewModelPrimaryCareProvider) == (yesRadioButton.getResources().getString(R.string.shopper_info_primary_care_yes));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x120020L) != 0) {

            // Shows the provider details container only when the provider choice matched yes; the
            // exact hiding behaviour is left to setVisibility.
            CustomBindingAdaptersKt.setVisibility(this.mboundView4, viewModelPrimaryCareProviderYesVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noRadioButton, viewModelPrimaryCareProviderNoChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesRadioButton, viewModelPrimaryCareProviderYesChecked);
        }
        // In this class bit 20 is set only by invalidateAll, so this block runs on the first pass
        // and after each full invalidation. It sets content descriptions that do not depend on the
        // view model and attaches the five inverse listeners.
        if ((dirtyFlags & 0x100000L) != 0) {

                // setContentDescription is only called when the build SDK level is 4 or higher.
                if (getBuildSdkInt() >= 4) {

                    // Each radio button's description is its yes or no text followed by the
                    // x_of_n_desc string formatted with the arguments 1 and 2.
                    this.noRadioButton.setContentDescription(noRadioButton.getResources().getString(R.string.shopper_info_primary_care_no).concat(noRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
                    this.yesRadioButton.setContentDescription(yesRadioButton.getResources().getString(R.string.shopper_info_primary_care_yes).concat(yesRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
                }
                // Attaching these listeners lets each FormEditText report edits through the
                // inverse listeners above, which write the text back into the model labels.
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.primaryCareCity, primaryCareCityvalueAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.primaryCarePhone, primaryCarePhonevalueAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.primaryCareProviderAddress, primaryCareProviderAddressvalueAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.primaryCareProviderName, primaryCareProviderNamevalueAttrChanged);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.primaryCareZipCode, primaryCareZipCodevalueAttrChanged);
        }
        if ((dirtyFlags & 0x102028L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.primaryCareCity, viewModelPrimaryCareCityLabel);
        }
        if ((dirtyFlags & 0x100061L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.primaryCarePhone, viewModelPrimaryCarePhoneErrorMessage);
        }
        if ((dirtyFlags & 0x1000a1L) != 0) {

            // For the phone field one showError value drives both setShowError and setShowStatus,
            // so the error display and the status display always switch together.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.primaryCarePhone, viewModelPrimaryCarePhoneShowError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.primaryCarePhone, viewModelPrimaryCarePhoneShowError);
        }
        if ((dirtyFlags & 0x100121L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.primaryCarePhone, viewModelPrimaryCarePhoneLabel);
        }
        if ((dirtyFlags & 0x100222L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.primaryCareZipCode, viewModelPrimaryCareZipCodeLabel);
        }
        if ((dirtyFlags & 0x100424L) != 0) {

            // The address field gets the same pair of calls in the opposite order, both fed from
            // the single showError value.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.primaryCareProviderAddress, viewModelPrimaryCareAddressShowError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.primaryCareProviderAddress, viewModelPrimaryCareAddressShowError);
        }
        if ((dirtyFlags & 0x100824L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.primaryCareProviderAddress, viewModelPrimaryCareAddressErrorMessage);
        }
        if ((dirtyFlags & 0x101024L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.primaryCareProviderAddress, viewModelPrimaryCareAddressLabel);
        }
        if ((dirtyFlags & 0x104030L) != 0) {

            // The provider name field gets the same paired status and error calls as the address
            // field.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.primaryCareProviderName, viewModelPrimaryCareProviderNameShowError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.primaryCareProviderName, viewModelPrimaryCareProviderNameShowError);
        }
        if ((dirtyFlags & 0x108030L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.primaryCareProviderName, viewModelPrimaryCareProviderNameErrorMessage);
        }
        if ((dirtyFlags & 0x110030L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.primaryCareProviderName, viewModelPrimaryCareProviderNameLabel);
        }
        if ((dirtyFlags & 0x100020L) != 0) {

            // A null inverse listener is passed, so the checked button is never written back
            // through binding. User choices reach the view model only through
            // onPrimaryCareProviderChanged on the cached listener.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.primaryCareRadioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x140020L) != 0) {

            // Loads the spinner's entries from mappedStateList. This only reruns when the list
            // itself, the view model or the full-rebind bit changes.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerPrimaryState, viewModelMappedStateList);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

                if (getBuildSdkInt() >= 4) {

                    // Announces the current state, for example "Ohio selected", to accessibility
                    // services.
                    this.spinnerPrimaryState.setContentDescription(javaLangStringSelected);
                }
            // bindSpinnerData receives the current providerState together with the inverse
            // listener, which is how a user's spinner selection travels back into
            // setProviderState.
            CustomBindingAdaptersKt.bindSpinnerData(this.spinnerPrimaryState, viewModelProviderState, spinnerPrimaryStateselectedValueAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * The view model that radio changes are forwarded to. One instance of this listener is
         * cached per binding and retargeted whenever the view model changes.
         */
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        /**
         * Returns null for a null target, so the caller installs no listener at all rather than
         * one that would forward to a null view model.
         */
        public OnCheckedChangeListenerImpl setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup p0, int p1) {
            // Forwards the radio group and the checked button id unchanged to the view model.
            this.value.onPrimaryCareProviderChanged(p0, p1); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.primaryCarePhone._all
        flag 1 (0x2L): viewModel.primaryCareZipCode._all
        flag 2 (0x4L): viewModel.primaryCareAddress._all
        flag 3 (0x8L): viewModel.primaryCareCity._all
        flag 4 (0x10L): viewModel.primaryCareProviderName._all
        flag 5 (0x20L): viewModel._all
        flag 6 (0x40L): viewModel.primaryCarePhone.errorMessage
        flag 7 (0x80L): viewModel.primaryCarePhone.showError
        flag 8 (0x100L): viewModel.primaryCarePhone.label
        flag 9 (0x200L): viewModel.primaryCareZipCode.label
        flag 10 (0x400L): viewModel.primaryCareAddress.showError
        flag 11 (0x800L): viewModel.primaryCareAddress.errorMessage
        flag 12 (0x1000L): viewModel.primaryCareAddress.label
        flag 13 (0x2000L): viewModel.primaryCareCity.label
        flag 14 (0x4000L): viewModel.primaryCareProviderName.showError
        flag 15 (0x8000L): viewModel.primaryCareProviderName.errorMessage
        flag 16 (0x10000L): viewModel.primaryCareProviderName.label
        flag 17 (0x20000L): viewModel.primaryCareProvider
        flag 18 (0x40000L): viewModel.mappedStateList
        flag 19 (0x80000L): viewModel.providerState
        flag 20 (0x100000L): null
    flag mapping end*/
}
