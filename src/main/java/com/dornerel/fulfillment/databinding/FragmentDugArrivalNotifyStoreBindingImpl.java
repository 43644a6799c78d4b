/*
 * Implements the notify-store binding: it keeps the views of fragment_dug_arrival_notify_store in
 * step with a NotifyStoreViewModel and a NotifyStoreListener. Setters and property-change
 * callbacks set bits in mDirtyFlags. executeBindings then takes those bits, re-reads only the
 * view-model values whose bits are set, and pushes them to the views and the two included
 * bindings. Inverse listeners carry user edits of the two text fields and radio buttons back into
 * the view model. The bottom button's click goes through _internalCallbackOnClick to the listener.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

/**
 * Implementing the click-callback Listener interface lets the OnClickListener built in the
 * constructor route taps to _internalCallbackOnClick.
 */
public class FragmentDugArrivalNotifyStoreBindingImpl extends FragmentDugArrivalNotifyStoreBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout is split into 14 slots. Slot 0 is the root, slot 1 is the inner
        // ConstraintLayout, slots 2–8 hold views with expressions or includes, and slots 9–13 hold
        // views known only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The root (slot 0) contains common_button_layout, whose binding lands in slot 8. That
        // matches the bindings[8] cast in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"common_button_layout"},
            new int[] {8},
            new int[] {com.dornerel.fulfillment.R.layout.common_button_layout});
        // The inner layout in slot 1 contains snippet_vehicle_selection, bound into slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"snippet_vehicle_selection"},
            new int[] {7},
            new int[] {com.dornerel.fulfillment.R.layout.snippet_vehicle_selection});
        // Views without binding expressions are found by their resource id. For example,
        // R.id.layout goes to slot 9, which the constructor passes on as the ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.layout, 9);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.headerTxt, 10);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.subHeaderTxt, 11);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.progressBar, 12);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.locationTxt, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container in slot 1, kept so its binding tag can be cleared. Nothing else is bound on
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Cached RadioGroup listener, created on first use and reused on every later pass by
     * repointing it at the current view model.
     */
    @Nullable
    private OnCheckedChangeListenerImpl mViewModelOnSpotChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener dugSpotEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the dugSpotEditText value changes, once the full pass has registered it
        // through setValueChanged. It copies the text into viewModel.setDugSpot. With no view
        // model, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDugSpot()
            //         is viewModel.setDugSpot((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(dugSpotEditText);
            // localize variables for thread safety
            com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDugSpot(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Registered through CompoundButtonBindingAdapter.setListeners with no plain listener, so this
     * is the only reaction to a check change. It writes isChecked into setDugSpotSelected.
     */
    private androidx.databinding.InverseBindingListener dugSpotRadioandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDugSpotSelected()
            //         is viewModel.setDugSpotSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = dugSpotRadio.isChecked();
            // localize variables for thread safety
            com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDugSpotSelected(callbackArg_0);
            }
        }
    };
    /**
     * Same path as the dug-spot text listener, but reading otherSpotEditText and writing
     * setOtherSpot.
     */
    private androidx.databinding.InverseBindingListener otherSpotEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOtherSpot()
            //         is viewModel.setOtherSpot((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(otherSpotEditText);
            // localize variables for thread safety
            com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setOtherSpot(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the dug-spot radio listener, sending otherSpotRadio's checked state to
     * setOtherSpotSelected.
     */
    private androidx.databinding.InverseBindingListener otherSpotRadioandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOtherSpotSelected()
            //         is viewModel.setOtherSpotSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = otherSpotRadio.isChecked();
            // localize variables for thread safety
            com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setOtherSpotSelected(callbackArg_0);
            }
        }
    };

    /**
     * Bit map of pending work. 0x1 is the button include, 0x2 the whole view model, 0x4 the
     * vehicle include, and 0x8 the listener. 0x10–0x100 are dugSpotSelected, dugSpot,
     * otherSpotSelected, otherSpot and notifyEnabled. 0x200 is a full rebind. The field starts
     * with all bits set until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 14-element array using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public FragmentDugArrivalNotifyStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDugArrivalNotifyStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is cardViewButtonLayout, 1 is the view model, and 2
        // is snippetVehicleProperties. onFieldChange switches on these same ids.
        super(bindingComponent, root, 3
            , (com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) bindings[8]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[6]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5]
            , (com.dornerel.coreui.customviews.horizontalProgressStepBar.HorizontalStepProgressBar) bindings[12]
            , (com.dornerel.fulfillment.databinding.SnippetVehicleSelectionBinding) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags the layout placed on views that carry expressions, leaving those tags
        // free once the views have been mapped.
        this.dugSpotEditText.setTag(null);
        this.dugSpotRadio.setTag(null);
        this.locationOptionsRadioGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.otherSpotEditText.setTag(null);
        this.otherSpotRadio.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so views get their values before the fragment shows them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is included in every mask executeBindings tests, so a full invalidation
                // re-runs every branch, including the one-time listener wiring.
                mDirtyFlags = 0x200L;
        }
        // The includes are invalidated too, so their own views refresh when this binding next
        // executes them.
        snippetVehicleProperties.invalidateAll();
        cardViewButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first. The includes are asked only when nothing
            // is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (snippetVehicleProperties.hasPendingBindings()) {
            return true;
        }
        if (cardViewButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids make this return false, which tells the caller the variable does not belong
        // to this layout.
        if (BR.listener == variableId) {
            setListener((com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener Listener) {
        // The listener is not observed for property changes. Only a new setListener call refreshes
        // what is read from it.
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 is part of mask 0x208, so the focus listeners are re-read from the new listener
            // and re-applied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel ViewModel) {
        // Observes the view model at local field 1, replacing any instance observed before. Its
        // property changes then reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every view-model mask (0x302, 0x242, 0x202, 0x282, 0x212, 0x222), so a new
            // view model re-reads every value. It does not repeat the 0x200 wiring.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes, so observers inside them follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        snippetVehicleProperties.setLifecycleOwner(lifecycleOwner);
        cardViewButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells ViewDataBinding a bit was set and a rebind is needed. Unknown ids
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCardViewButtonLayout((com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel) object, fieldId);
            case 2 :
                return onChangeSnippetVehicleProperties((com.dornerel.fulfillment.databinding.SnippetVehicleSelectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardViewButtonLayout(com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding CardViewButtonLayout, int fieldId) {
        // BR._all means the whole included binding changed, not a single property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel ViewModel, int fieldId) {
        // Each view-model property has its own bit. For example, a BR.dugSpot notification sets
        // 0x20. That bit matches 0x3f2 and 0x222 in executeBindings, so the next pass re-reads
        // getDugSpot and calls setValue on dugSpotEditText only.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.dugSpotSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.dugSpot) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.otherSpotSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.otherSpot) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.notifyEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Changes to other view-model properties set no bit and cause no rebind.
        return false;
    }
    private boolean onChangeSnippetVehicleProperties(com.dornerel.fulfillment.databinding.SnippetVehicleSelectionBinding SnippetVehicleProperties, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or false. With no view model, the views get those defaults: the
        // button is disabled, both radios are unchecked, and both texts are null.
        com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener listener = mListener;
        java.lang.String viewModelDugSpot = null;
        boolean viewModelNotifyEnabled = false;
        java.lang.String viewModelOtherSpot = null;
        android.view.View.OnFocusChangeListener dugSpotEditTextFocus = null;
        com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel viewModel = mViewModel;
        boolean viewModelOtherSpotSelected = false;
        boolean viewModelDugSpotSelected = false;
        android.view.View.OnFocusChangeListener otherSpotEditTextFocus = null;
        OnCheckedChangeListenerImpl viewModelOnSpotChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        // 0x208 covers a new listener or a full rebind. Both focus listeners come from the
        // listener and stay null when it is absent.
        if ((dirtyFlags & 0x208L) != 0) {

                if (listener != null) {
                    // read listener.getDugSpotEditTextFocus()
                    dugSpotEditTextFocus = listener.getDugSpotEditTextFocus();
                    // read listener.getOtherSpotEditTextFocus()
                    otherSpotEditTextFocus = listener.getOtherSpotEditTextFocus();
                }
        }
        // 0x3f2 combines every view-model bit with 0x200. When none is set, the whole read section
        // is skipped.
        if ((dirtyFlags & 0x3f2L) != 0) {


            // Each sub-mask pairs one property bit with 0x2 and 0x200. For example, flags 0x100
            // pass only this check, so only getNotifyEnabled is read.
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getNotifyEnabled()
                        viewModelNotifyEnabled = viewModel.getNotifyEnabled();
                    }
            }
            if (((dirtyFlags & 0x242L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getOtherSpotSelected()
                        viewModelOtherSpotSelected = viewModel.getOtherSpotSelected();
                    }
            }
            if (((dirtyFlags & 0x202L) != 0)) {


                // The cached listener is repointed at the current view model. setValue returns
                // null for a null model, but that branch cannot reach it here.
                if (viewModel != null) {
                    // read (~viewModel)::onSpotChanged
                    viewModelOnSpotChangedAndroidWidgetRadioGroupOnCheckedChangeListener = ((mViewModelOnSpotChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnSpotChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnSpotChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(viewModel);
                }
            }
            if (((dirtyFlags & 0x282L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getOtherSpot()
                        viewModelOtherSpot = viewModel.getOtherSpot();
                    }
            }
            if (((dirtyFlags & 0x212L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getDugSpotSelected()
                        viewModelDugSpotSelected = viewModel.getDugSpotSelected();
                    }
            }
            if (((dirtyFlags & 0x222L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getDugSpot()
                        viewModelDugSpot = viewModel.getDugSpot();
                    }
            }
        }
        // Runs only on a full invalidation. It sets the button's fixed label, visibility and click
        // callback, and attaches the four inverse listeners once.
        if ((dirtyFlags & 0x200L) != 0) {

            // The label comes from the string resource dug_arrival_notify_store, resolved through
            // the root view's resources.
            this.cardViewButtonLayout.setButtonLabelName(getRoot().getResources().getString(R.string.dug_arrival_notify_store));
            this.cardViewButtonLayout.setIsVisible(true);
            this.cardViewButtonLayout.setOnClick(mCallback3);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.dugSpotEditText, dugSpotEditTextvalueAttrChanged);
            // Passes a null plain listener, so checking the radio only triggers the inverse
            // listener that writes back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dugSpotRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, dugSpotRadioandroidCheckedAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.otherSpotEditText, otherSpotEditTextvalueAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.otherSpotRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, otherSpotRadioandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // viewModelNotifyEnabled stays false without a view model, so the button is disabled
            // in that case.
            this.cardViewButtonLayout.setIsEnabled(viewModelNotifyEnabled);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.dugSpotEditText, dugSpotEditTextFocus);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.otherSpotEditText, otherSpotEditTextFocus);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            // The selected flag decides whether dugSpotEditText is asked for focus and, in the
            // next call, whether its radio is checked.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.requestFocusForEditText(this.dugSpotEditText, viewModelDugSpotSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dugSpotRadio, viewModelDugSpotSelected);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            // Writes viewModelDugSpot into the field. If the user edited it, the inverse listener
            // has already stored the same text in the view model.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.dugSpotEditText, viewModelDugSpot);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // No inverse listener is attached to the group. Group changes reach the view model
            // only through onSpotChanged.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.locationOptionsRadioGroup, viewModelOnSpotChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            // Same handling as the dug-spot pair, applied to otherSpotEditText and otherSpotRadio.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.requestFocusForEditText(this.otherSpotEditText, viewModelOtherSpotSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.otherSpotRadio, viewModelOtherSpotSelected);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.otherSpotEditText, viewModelOtherSpot);
        }
        // The includes execute after this binding has set their variables, so their pass sees the
        // current label, visibility, callback and enabled state.
        executeBindingsOn(snippetVehicleProperties);
        executeBindingsOn(cardViewButtonLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        // mListener is read when the click happens, so the latest listener receives it. With none
        // set, the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onNotifyStoreClicked(callbackArg_0);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * The view model the RadioGroup callback forwards to. It is replaced on each pass that
         * re-reads the view model.
         */
        private com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel value) {
            this.value = value;
            // A null view model yields a null listener, so the group ends up with no
            // checked-change listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            // Forwards the group and the newly checked id to the view model's onSpotChanged.
            this.value.onSpotChanged(group, checkedId); 
        }
    }
}
