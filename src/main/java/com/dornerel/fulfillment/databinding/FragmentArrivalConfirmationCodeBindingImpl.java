/*
 * Carries out the declared bindings for the arrival confirmation-code layout. It fills the
 * confirmation-code text from the view model, chooses the wait-time message and drives the
 * included call-store button. Setters and change callbacks only set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings then takes and clears those bits in one step
 * and updates just the views whose inputs changed. The view model and its isButtonVisible LiveData
 * are both observed, so a change to either schedules another pass. Clicks on the included button
 * reach the handler through one shared click callback.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

/**
 * Implements the callback listener interface so the single button callback routes back into
 * _internalCallbackOnClick.
 */
public class FragmentArrivalConfirmationCodeBindingImpl extends FragmentArrivalConfirmationCodeBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eleven slots cover every tracked view: the root at 0, the two bound text views at 1
        // and 2, the included button at 3, and views known only by id at 4 through 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The common_button_layout include is a child of slot 0, the root, and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_button_layout"},
            new int[] {3},
            new int[] {com.dornerel.fulfillment.R.layout.common_button_layout});
        // Maps view ids to slots for views that carry no binding expression but are still exposed
        // as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.scrollView, 4);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.we_know_you_arrived_textview, 5);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.associate_bring_order_textview, 6);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.code_confirm_progressBar, 7);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.gray_background_confirmation_code_view, 8);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.hold_your_phone_textview, 9);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.have_your_trunk_open_textview, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flags: 0x1 button binding, 0x2 viewModel.isButtonVisible(), 0x4 viewModel, 0x8 handler,
    // 0x10 viewModel.waitMinutesText, 0x20 full rebind, 0x40/0x80 button hidden/visible
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Locates all eleven views in one walk of the tree and hands the resulting array to the
     * private constructor.
     */
    public FragmentArrivalConfirmationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentArrivalConfirmationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the included button binding, 1 the isButtonVisible
        // LiveData and 2 the view model. onFieldChange switches on these ids.
        super(bindingComponent, root, 3
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.dornerel.coreui.customviews.horizontalProgressStepBar.HorizontalStepProgressBar) bindings[7]
            , (com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the tags that were used to find the bound views while the tree was mapped.
        this.confirmationCodeTextview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yourWaitTimeTextview.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // Starting from a full-rebind request makes the first pass set every bound view, including
        // the button label and click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing into them. Every input mask
                // in executeBindings contains 0x20, so this one bit forces a full pass.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its views are refreshed in the same pass
        // through executeBindingsOn.
        codeConfirmationButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button binding also counts, so a caller that waits for
        // settled bindings waits for the button too.
        if (codeConfirmationButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller knows the variable was
        // not applied. A value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.ui.confirmationcode.OnCallStoreClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.ui.confirmationcode.OnCallStoreClickHandler Handler) {
        // Flag 0x8 is read by no mask in executeBindings. The click callback reads mHandler at
        // click time, so a new handler takes effect without any view update.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel ViewModel) {
        // Moves observation of local field 2 from the old view model to the new one, so later
        // changes on the old object no longer mark this binding dirty.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding so its LiveData-backed bindings follow the
        // same lifecycle as this one's.
        codeConfirmationButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means the change needs a rebind; false, including for any unknown field
        // id, leaves the binding untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeCodeConfirmationButton((com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCodeConfirmationButton(com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding CodeConfirmationButton, int fieldId) {
        // Only whole-object changes of the included binding are tracked. They set 0x1, which no
        // mask below reads, so the effect is a new pass that ends in executeBindingsOn for the
        // button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x4, which also re-reads the digits. Any other property id
        // except waitMinutesText returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.waitMinutesText) {
            // 0x10 re-runs only the wait-message branch (mask 0x36) and leaves the confirmation
            // digits, covered by 0x24, alone.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means that changes arriving while
            // views are being set are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXStringValue = null;
        com.dornerel.fulfillment.dugarrival.ui.confirmationcode.OnCallStoreClickHandler handler = mHandler;
        java.lang.Boolean viewModelIsButtonVisibleValue = null;
        com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelLastFourDigits = null;
        java.lang.String viewModelWaitMinutesText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsButtonVisible = null;
        boolean viewModelIsButtonVisibleDataBindingSafeUnboxViewModelIsButtonVisible = false;

        // 0x36 combines full rebind, waitMinutesText, view model and isButtonVisible, which are
        // all the inputs of the wait message and of the button state.
        if ((dirtyFlags & 0x36L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isButtonVisible()
                    viewModelIsButtonVisible = viewModel.isButtonVisible();
                }
                // Called even when the LiveData is null, so a replaced or removed LiveData stops
                // being observed and the current one, if any, is observed as field 1.
                updateLiveDataRegistration(1, viewModelIsButtonVisible);


                if (viewModelIsButtonVisible != null) {
                    // read viewModel.isButtonVisible().getValue()
                    viewModelIsButtonVisibleValue = viewModelIsButtonVisible.getValue();
                }


                // read DataBindingSafeUnbox.unbox(viewModel.isButtonVisible().getValue())
                viewModelIsButtonVisibleDataBindingSafeUnboxViewModelIsButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsButtonVisibleValue);
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData counts as hidden and sets 0x40; true sets 0x80.
            if((dirtyFlags & 0x36L) != 0) {
                if(viewModelIsButtonVisibleDataBindingSafeUnboxViewModelIsButtonVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getLastFourDigits()
                    viewModelLastFourDigits = viewModel.getLastFourDigits();
                }
        }
        // Wait minutes are read and formatted only when the button is hidden, the one case where
        // that text is shown. The value from getWaitMinutesText becomes the single format argument
        // of dug_arrival_wait_time.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWaitMinutesText()
                    viewModelWaitMinutesText = viewModel.getWaitMinutesText();
                }

                // read @string/dug_arrival_wait_time(viewModel.getWaitMinutesText())
                viewModelWaitMinutesText = yourWaitTimeTextview.getResources().getString(R.string.dug_arrival_wait_time, viewModelWaitMinutesText);
        }
        // Example: isButtonVisible holding true shows dug_arrival_associate_still_waiting, while
        // false or null shows the formatted wait text built just above.
        if ((dirtyFlags & 0x36L) != 0) {

                // read viewModelIsButtonVisibleDataBindingSafeUnboxViewModelIsButtonVisible ? @string/dug_arrival_associate_still_waiting : @string/dug_arrival_wait_time
                androidXStringValue = viewModelIsButtonVisibleDataBindingSafeUnboxViewModelIsButtonVisible ? yourWaitTimeTextview.getResources().getString(R.string.dug_arrival_associate_still_waiting) : viewModelWaitMinutesText;
        }
        // The label and click callback never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.codeConfirmationButton.setButtonLabelName(getRoot().getResources().getString(R.string.dug_arrival_call_store));
            this.codeConfirmationButton.setOnClick(mCallback8);
        }
        // 0x26 leaves out 0x10 because the wait text has no effect on the button. The boxed value
        // is passed as is, so a null state reaches the included binding as null rather than false.
        if ((dirtyFlags & 0x26L) != 0) {

            this.codeConfirmationButton.setIsEnabled(viewModelIsButtonVisibleValue);
            this.codeConfirmationButton.setIsVisible(viewModelIsButtonVisibleValue);
        }
        // The digits are re-read only on a full rebind or a new view model; a waitMinutesText
        // change does not refresh them.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmationCodeTextview, viewModelLastFourDigits);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yourWaitTimeTextview, androidXStringValue);
        }
        // Runs the included binding's own pending updates, which apply the label, callback and
        // button state set above.
        executeBindingsOn(codeConfirmationButton);
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.dornerel.fulfillment.dugarrival.ui.confirmationcode.OnCallStoreClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Reading mHandler once into a local keeps the null check and the call on the same object
        // even if the handler is replaced meanwhile. With no handler set, the click does nothing.
        // sourceId is not checked because this binding has only one callback.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.callStoreClicked();
        }
    }
}
