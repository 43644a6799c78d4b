package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * Five callbacks with source ids 1 to 5; id 3 is the checkbox's checked-change, the rest are
 * clicks.
 */
public class FragmentSubscriptionLandingBindingImpl extends FragmentSubscriptionLandingBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 29 slots: 0 is the root, 1 to 6 are the bound views, 7 is the included save-button
        // layout, and 8 to 28 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[] {"btn_checkout_save_mvvm"}, new int[] {7}, new int[] {R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier2, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.faqArrowImage, 10);
        sViewsWithIds.put(R.id.faqConstraintLayout, 11);
        sViewsWithIds.put(R.id.faqText, 12);
        sViewsWithIds.put(R.id.guideline1, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
        sViewsWithIds.put(R.id.guideline4, 16);
        sViewsWithIds.put(R.id.inlineErrors, 17);
        sViewsWithIds.put(R.id.paymentArrowImage, 18);
        sViewsWithIds.put(R.id.paymentTitle, 19);
        sViewsWithIds.put(R.id.termsArrowImage, 20);
        sViewsWithIds.put(R.id.termsConstraintLayout, 21);
        sViewsWithIds.put(R.id.termsText, 22);
        sViewsWithIds.put(R.id.view2, 23);
        sViewsWithIds.put(R.id.view3, 24);
        sViewsWithIds.put(R.id.view4, 25);
        sViewsWithIds.put(R.id.view5, 26);
        sViewsWithIds.put(R.id.view6, 27);
        sViewsWithIds.put(R.id.view7, 28);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x200.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubscriptionLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentSubscriptionLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field (the view model in slot 0); the views are passed in the base
        // constructor's order, not in slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the binding tags that the layout put on the bound views.
        this.mboundView0.setTag(null);
        this.checkBox.setTag(null);
        this.creditCardText.setTag(null);
        this.cvvText.setTag(null);
        this.paymentConstraintLayout.setTag(null);
        this.paymentError.setTag(null);
        this.subscriptionTitle.setTag(null);
        // Ties layoutSave's rebind to this one, so it runs inside executeBindings.
        setContainedBinding(this.layoutSave);
        setRootTag(root);
        // Source ids: 1 payment row, 2 save button, 3 checkbox, 4 FAQ text, 5 terms text; each
        // matches a case in the callback methods.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is the full-refresh bit and is part of every mask in executeBindings.
            mDirtyFlags = 0x200L;
        }
        // The included save layout is invalidated too, otherwise its state would still count as
        // clean.
        layoutSave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in layoutSave counts as pending here.
        if (layoutSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable is not in this layout.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.DeliverySubscriptionSignUpFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DeliverySubscriptionSignUpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel ViewModel) {
        // Moves the slot 0 listener to the new view model; null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel ViewModel, int fieldId) {
        // _all means any property may have changed, so it is handled the same as replacing the
        // view model.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.subscriptionTitle) {
            // subscriptionTitle
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.creditCardText) {
            // creditCardText
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.cvvTextVisibility) {
            // cvvTextVisibility
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.cardError) {
            // cardError
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.disclaimerChecked) {
            // disclaimerChecked
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.submitButtonCaption) {
            // submitButtonCaption
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.enableSubmitButton) {
            // enableSubmitButton
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Other properties do not schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes raised while binding set fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.DeliverySubscriptionSignUpFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        boolean v2 = false;
        boolean v3 = false;
        boolean v4 = false;
        String v5 = null;
        boolean v6 = false;
        // Each mask is 0x202 (full refresh or view model replaced) plus the property's own bit;
        // for example 0x206 adds 0x4 for subscriptionTitle, and 0x302 adds 0x100 for
        // enableSubmitButton.
        if ((dirtyFlags & 0x206L) != 0) {
            // With a null view model, strings stay null and booleans stay false, and those values
            // are still written to the views.
            if (viewModel != null) {
                // read viewModel.getSubscriptionTitle()
                v0 = viewModel.getSubscriptionTitle();
            }
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getCreditCardText()
                v1 = viewModel.getCreditCardText();
            }
        }
        if ((dirtyFlags & 0x212L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCvvTextVisibility()
                v2 = viewModel.getCvvTextVisibility();
            }
        }
        if ((dirtyFlags & 0x222L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCardError()
                v3 = viewModel.getCardError();
            }
        }
        if ((dirtyFlags & 0x242L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDisclaimerChecked()
                v4 = viewModel.getDisclaimerChecked();
            }
        }
        if ((dirtyFlags & 0x282L) != 0) {
            if (viewModel != null) {
                // read viewModel.getSubmitButtonCaption()
                v5 = viewModel.getSubmitButtonCaption();
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            if (viewModel != null) {
                // read viewModel.getEnableSubmitButton()
                v6 = viewModel.getEnableSubmitButton();
            }
        }
        if ((dirtyFlags & 0x206L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionTitle, v0);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditCardText, v1);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.cvvText, v2);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.paymentError, v3);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // setChecked writes only when the state differs; a real change fires mCallback3 and so
            // reaches onDisclaimerCheckChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, v4);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // Caption and enabled state become variables of layoutSave, and its views are updated
            // when executeBindingsOn runs below.
            this.layoutSave.setButtonLabelName(v5);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.layoutSave.setIsEnabled(v6);
        }
        // Listeners are attached only on a full refresh; they read mViewModel when the event
        // happens, so replacing the view model needs no rewiring.
        if ((dirtyFlags & 0x200L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.paymentConstraintLayout, mCallback1);
            this.layoutSave.setOnClick(mCallback2);
            // A null inverse listener means no two-way binding; checkbox changes reach the view
            // model only through mCallback3.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, mCallback3, (androidx.databinding.InverseBindingListener) null);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.faqText, mCallback4);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.termsText, mCallback5);
        }
        // The included layout binds last, so it sees the caption and enabled state set above.
        executeBindingsOn(layoutSave);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dornerel.mcommerce.android.ui.DeliverySubscriptionSignUpFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel viewModel = mViewModel;
        // Id 3 never arrives here; the checkbox is routed through
        // _internalCallbackOnCheckedChanged. With no view model, clicks are ignored.
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.openPaymentScreen();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.openConfirmationScreen();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.openFaqScreen();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.openTermsAndConditionsScreen();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        com.dornerel.mcommerce.android.ui.DeliverySubscriptionSignUpFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel viewModel = mViewModel;
        // Only id 3 is a checked-change source; the new state is passed through unchanged.
        switch (sourceId) {
            case 3: {
                if (viewModel != null) {
                    viewModel.onDisclaimerCheckChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getSubscriptionTitle()
    //   flag 3 (0x8L): viewModel.getCreditCardText()
    //   flag 4 (0x10L): viewModel.getCvvTextVisibility()
    //   flag 5 (0x20L): viewModel.getCardError()
    //   flag 6 (0x40L): viewModel.getDisclaimerChecked()
    //   flag 7 (0x80L): viewModel.getSubmitButtonCaption()
    //   flag 8 (0x100L): viewModel.getEnableSubmitButton()
    //   flag 9 (0x200L): null
}
