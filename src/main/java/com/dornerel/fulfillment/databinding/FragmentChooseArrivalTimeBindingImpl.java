/*
 * Binds the choose-arrival-time layout to a ChooseArrivalTimeViewModel and an
 * EtaPickerClickHandler. mapBindings gathers the layout's views into a twelve-slot array, and the
 * constructor hands that array to the base class. Setters and observed LiveData changes set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes those bits and refreshes only
 * the views whose masks match: the hour and minute pickers, the subtitle text and the share
 * button's enabled state. Both click listeners go through _internalCallbackOnClick to the handler,
 * and the included button binding is invalidated, checked and rebound along with this one.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentChooseArrivalTimeBindingImpl extends FragmentChooseArrivalTimeBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    /**
     * The include sits in slot 1, the ConstraintLayout, and its common_button_layout binding lands
     * in slot 6 of the twelve-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to fixed slots 7 to 11 of the bindings array; the constructor reads them
     * back by the same numbers, so tv_title comes from slot 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"common_button_layout"},
            new int[] {6},
            new int[] {com.dornerel.fulfillment.R.layout.common_button_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.tv_title, 7);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.eta_picker_root, 8);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.top, 9);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.middle, 10);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.bottom, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * mCallback6 carries source id 1 and mCallback7 carries source id 2; a click on either ends in
     * _internalCallbackOnClick with that id.
     */
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks root and fills an Object[12] laid out as sIncludes and sViewsWithIds
     * describe, and the private constructor unpacks it.
     */
    public FragmentChooseArrivalTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChooseArrivalTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields and matches cases 0 to 4 of onFieldChange;
        // every index read here must match the slot numbers from the static block.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.dornerel.fulfillment.dugarrival.customview.ETATimePicker) bindings[4]
            , (android.view.View) bindings[10]
            , (com.dornerel.fulfillment.dugarrival.customview.ETATimePicker) bindings[5]
            , (android.view.View) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Clears the binding tags these views carried during mapping now that they are captured.
        this.btnClose.setTag(null);
        this.hourPicker.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.minPicker.setTag(null);
        this.tvSubtitle.setTag(null);
        // Ties the root view to this binding so a later lookup by the root finds it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        // Sets flag 6, so the first pass runs the one-time button and listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them, because flag 6 alone reaches every
                // mask in executeBindings (0x51, 0x52, 0x50, 0x58 and 0x40 all contain 0x40), so
                // every view is refreshed and every model read is redone.
                mDirtyFlags = 0x40L;
        }
        // The included button binding gets its own full invalidation so that its views refresh
        // too.
        btnShareEtaRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; pending work in the included button
        // binding also counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnShareEtaRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, and leaves nothing set.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 5 (0x20), which no mask in executeBindings tests, so this only schedules a pass;
     * the click callbacks read mHandler when a click happens, so a new handler takes effect from
     * the next click.
     */
    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel ViewModel) {
        // Registers the model as local field 4, so a full-change notice from it arrives in
        // onFieldChange case 4 and sets 0x10; passing null drops the earlier registration.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 is part of masks 0x51, 0x52, 0x50 and 0x58, so a new model causes all four
            // model-driven values to be read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included button binding's LiveData observers on the same lifecycle
        // owner as this binding.
        btnShareEtaRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHourList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelMinuteList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeBtnShareEtaRoot((com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsViewEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHourList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelHourList, int fieldId) {
        // Only BR._all counts, which is what a LiveData value update reports; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinuteList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelMinuteList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 is set here but no mask tests 0x4; the executeBindingsOn call at the end of
     * executeBindings refreshes the child instead.
     */
    private boolean onChangeBtnShareEtaRoot(com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding BtnShareEtaRoot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsViewEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsViewEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same bit as setViewModel, so a full-change notice from the model rereads everything that
     * depends on it.
     */
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelHourListGetValue = null;
        java.util.List<java.lang.String> viewModelMinuteListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelHourList = null;
        com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler handler = mHandler;
        java.lang.String viewModelPickUpEndHour = null;
        java.lang.String tvSubtitleResourcesGetStringViewModelPickUpEndHour = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelMinuteList = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsViewEnabled = null;
        com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsViewEnabledGetValue = null;

        // 0x5b combines flags 0, 1, 3, 4 and 6; a change to only the handler (0x20) or the button
        // binding (0x4) skips every model read.
        if ((dirtyFlags & 0x5bL) != 0) {


            // 0x51 means hourList (0x1), the model (0x10) or a full invalidation (0x40). For
            // example, a new hour list sets 0x1 alone, so only this block and the hourPicker
            // update run, and the minute, subtitle and enabled blocks are skipped.
            if ((dirtyFlags & 0x51L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // read viewModel.getHourList()
                        viewModelHourList = viewModel.getHourList();
                    }

                    // Called even with null, so a cleared model also drops the old observer on
                    // slot 0, and a different LiveData instance replaces the previous one.
                    updateLiveDataRegistration(0, viewModelHourList);


                    // A null LiveData leaves the list null, and the hour picker then receives
                    // null.
                    if((viewModelHourList) != null) {
                        // read viewModel.getHourList().getValue()
                        viewModelHourListGetValue = viewModelHourList.getValue();
                    }
            }
            // 0x52 means minuteList (0x2), the model or a full invalidation; it works the same way
            // as the hour block, on slot 1.
            if ((dirtyFlags & 0x52L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // read viewModel.getMinuteList()
                        viewModelMinuteList = viewModel.getMinuteList();
                    }

                    // Re-registers slot 1 with the current minute LiveData, or with null when
                    // there is no model.
                    updateLiveDataRegistration(1, viewModelMinuteList);


                    if((viewModelMinuteList) != null) {
                        // read viewModel.getMinuteList().getValue()
                        viewModelMinuteListGetValue = viewModelMinuteList.getValue();
                    }
            }
            // 0x50 means only the model itself or a full invalidation; pickUpEndHour is a plain
            // getter with no observer, so it is read again only when the model is replaced or
            // reports a full change.
            if ((dirtyFlags & 0x50L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getPickUpEndHour()
                        viewModelPickUpEndHour = viewModel.getPickUpEndHour();
                    }


                    // read tvSubtitle.getResources().getString(R.string.select_an_arrival_time_between_now_and_end_time, viewModel.getPickUpEndHour())
                    tvSubtitleResourcesGetStringViewModelPickUpEndHour = tvSubtitle.getResources().getString(R.string.select_an_arrival_time_between_now_and_end_time, viewModelPickUpEndHour);
            }
            // 0x58 means isViewEnabled (0x8), the model or a full invalidation; the Boolean stays
            // null when the model or its LiveData is null.
            if ((dirtyFlags & 0x58L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // read viewModel.isViewEnabled()
                        viewModelIsViewEnabled = viewModel.isViewEnabled();
                    }

                    // Re-registers slot 3 so that later enabled-state changes set flag 3.
                    updateLiveDataRegistration(3, viewModelIsViewEnabled);


                    if((viewModelIsViewEnabled) != null) {
                        // read viewModel.isViewEnabled().getValue()
                        viewModelIsViewEnabledGetValue = viewModelIsViewEnabled.getValue();
                    }
            }
        }
        // Flag 6 only: the label, the visibility and the click wiring depend on no variable, so
        // they run on the first pass and after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            // btnClose is handed mCallback6 (source id 1, which calls close) through
            // InstrumentationCallbacks.setOnClickListenerCalled; no other line here wires
            // btnClose.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback6);
            this.btnShareEtaRoot.setButtonLabelName(getRoot().getResources().getString(com.dornerel.fulfillment.R.string.share_arrival_time));
            this.btnShareEtaRoot.setIsVisible(true);
            // The share button gets mCallback7, source id 2, which calls etaSelected.
            this.btnShareEtaRoot.setOnClick(mCallback7);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Uses the value read in the 0x58 block.
            this.btnShareEtaRoot.setIsEnabled(viewModelIsViewEnabledGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The hour picker gets the list read in the 0x51 block, which is null when the model
            // or its LiveData is missing.
            com.dornerel.coreui.util.BindingAdaptersKt.setListPickerViewProperties(this.hourPicker, viewModelHourListGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The minute picker gets the list read in the 0x52 block, on the same terms as the
            // hour picker.
            com.dornerel.coreui.util.BindingAdaptersKt.setListPickerViewProperties(this.minPicker, viewModelMinuteListGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Pushes the formatted subtitle built in the 0x50 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, tvSubtitleResourcesGetStringViewModelPickUpEndHour);
        }
        // Runs the included button binding's own pending work after the label, enabled state and
        // listener were pushed into it above.
        executeBindingsOn(btnShareEtaRoot);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 is btnClose and 2 is the
        // share button. The handler is read at click time, so a click with no handler set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // handler
                com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.close();
                }
                break;
            }
            case 2: {
                // handler
                com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.etaSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hourList
        flag 1 (0x2L): viewModel.minuteList
        flag 2 (0x4L): btnShareEtaRoot
        flag 3 (0x8L): viewModel.isViewEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): handler
        flag 6 (0x40L): null
    flag mapping end*/
}
