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
 * Binds the checkout landing layout to a CheckoutNativeFragment and a CheckoutViewModel. A single
 * long of dirty bits records which view-model properties must be reread on the next pass. The flag
 * mapping at the end of the class lists each bit.
 */
public class CheckoutLandingFragmentBindingImpl extends CheckoutLandingFragmentBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These are views with ids but no bound expressions. Each value is the view's slot in the
        // bindings array, 28 to 78, after the root (0) and the 27 bound views (1 to 27).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appliedAmount, 28);
        sViewsWithIds.put(R.id.barrier, 29);
        sViewsWithIds.put(R.id.btnCredit, 30);
        sViewsWithIds.put(R.id.btnPayment, 31);
        sViewsWithIds.put(R.id.btnPromo, 32);
        sViewsWithIds.put(R.id.btnSave, 33);
        sViewsWithIds.put(R.id.cartError, 34);
        sViewsWithIds.put(R.id.cartGuideline, 35);
        sViewsWithIds.put(R.id.cartItemQuantity, 36);
        sViewsWithIds.put(R.id.cartMsg, 37);
        sViewsWithIds.put(R.id.cartTitle, 38);
        sViewsWithIds.put(R.id.coaError, 39);
        sViewsWithIds.put(R.id.coaErrorMessage, 40);
        sViewsWithIds.put(R.id.contactErrorMsg, 41);
        sViewsWithIds.put(R.id.contactGuideline, 42);
        sViewsWithIds.put(R.id.contactNameErrorMsg, 43);
        sViewsWithIds.put(R.id.contactTitle, 44);
        sViewsWithIds.put(R.id.creditGuideline, 45);
        sViewsWithIds.put(R.id.creditOnAccountTitle, 46);
        sViewsWithIds.put(R.id.deliverToTxtServiceType, 47);
        sViewsWithIds.put(R.id.dividerLine7, 48);
        sViewsWithIds.put(R.id.estimatedContainer, 49);
        sViewsWithIds.put(R.id.layoutSave, 50);
        sViewsWithIds.put(R.id.messageExperience, 51);
        sViewsWithIds.put(R.id.orderInfoGuideline, 52);
        sViewsWithIds.put(R.id.orderInfoNav, 53);
        sViewsWithIds.put(R.id.orderInfoTxt, 54);
        sViewsWithIds.put(R.id.panel, 55);
        sViewsWithIds.put(R.id.parentView, 56);
        sViewsWithIds.put(R.id.paymentContainer, 57);
        sViewsWithIds.put(R.id.paymentErrorMsg, 58);
        sViewsWithIds.put(R.id.paymentGuideline, 59);
        sViewsWithIds.put(R.id.pleaseNote, 60);
        sViewsWithIds.put(R.id.promoCode, 61);
        sViewsWithIds.put(R.id.promoCodeGuideline, 62);
        sViewsWithIds.put(R.id.promoCodeTitle, 63);
        sViewsWithIds.put(R.id.radioButtonCC, 64);
        sViewsWithIds.put(R.id.rightArrow, 65);
        sViewsWithIds.put(R.id.savingMessage, 66);
        sViewsWithIds.put(R.id.savingsTitle, 67);
        sViewsWithIds.put(R.id.scroller, 68);
        sViewsWithIds.put(R.id.smsLayout, 69);
        sViewsWithIds.put(R.id.snapSplitter, 70);
        sViewsWithIds.put(R.id.snapSubTitle, 71);
        sViewsWithIds.put(R.id.snapTitle, 72);
        sViewsWithIds.put(R.id.subscriptionSaving, 73);
        sViewsWithIds.put(R.id.switchPhone, 74);
        sViewsWithIds.put(R.id.termUseUpdatedText, 75);
        sViewsWithIds.put(R.id.textOrderStatusDescTextView, 76);
        sViewsWithIds.put(R.id.tvEstimatedTotal, 77);
        sViewsWithIds.put(R.id.unattendedNote, 78);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
    private final View.OnClickListener mCallback10;

    private long mDirtyFlags = -1L;

    public CheckoutLandingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 79 slots cover indices 0 to 78. Adding an id-bearing view requires a new slot and a
        // larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }

    private CheckoutLandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means only the view model is observed, at slot 0. Each cast's
        // position must match the base constructor's parameter order. The indices jump (28, 29, 1,
        // 30) because slot numbers follow the layout, not that order. A type mismatch here fails
        // with ClassCastException at construction.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.Button) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (com.dornerel.coreui.customviews.MessageExperience) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.cardview.widget.CardView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RadioButton) bindings[64]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.ScrollView) bindings[68]
            , (android.widget.LinearLayout) bindings[69]
            , (android.view.View) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (androidx.appcompat.widget.SwitchCompat) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[78]
            , (android.widget.CheckBox) bindings[27]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // These views were found through their tags during mapping. Clearing the tags leaves
        // getTag() null for any other code.
        this.mboundView0.setTag(null);
        this.btnCheckout.setTag(null);
        this.cartContainer.setTag(null);
        this.contactContainer.setTag(null);
        this.contactError.setTag(null);
        this.contactPhoneNumber.setTag(null);
        this.creditOnAccountContainer.setTag(null);
        this.customerFullName.setTag(null);
        this.deliveryAddress.setTag(null);
        this.deliveryAttendance.setTag(null);
        this.estimatedTotalList.setTag(null);
        this.estimatedTotalmoreInfo.setTag(null);
        this.fullAuthMessage.setTag(null);
        this.orderInfoContainer.setTag(null);
        this.orderInfoDate.setTag(null);
        this.orderInfoError.setTag(null);
        this.orderInfoErrorMsg.setTag(null);
        this.orderInfoTime.setTag(null);
        this.paymentError.setTag(null);
        this.paymentMsg.setTag(null);
        this.paymentTitle.setTag(null);
        this.pleaseNoteMessage.setTag(null);
        this.promoCodeContainer.setTag(null);
        this.prop65Message.setTag(null);
        this.radioButtonSnap.setTag(null);
        this.termsUse.setTag(null);
        this.txtTotalAmount.setTag(null);
        this.wheelChairCheckBox.setTag(null);
        // Associates this binding with the root so it can be looked up again from that view.
        setRootTag(root);
        // Each source id selects one case in the matching _internalCallback method. Id 9 is the
        // checkbox's checked-change listener, so it has no click case. Id 10 is wired to
        // paymentContainer, not to a view that follows id 8.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 9);
        mCallback10 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 10);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 22 (0x400000) is set nowhere else, and every mask in executeBindings includes
            // it. Setting it alone therefore rereads every value and reattaches every listener.
            mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            // A value of the wrong type throws ClassCastException. Null is accepted and clears the
            // variable.
            setFragment((com.dornerel.mcommerce.android.ui.CheckoutNativeFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CheckoutNativeFragment Fragment) {
        // Flag 0 appears in no mask, so replacing the fragment rebinds no view. The click handlers
        // read mFragment at tap time instead.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CheckoutViewModel ViewModel) {
        // Registers the new view model at observed slot 0, replacing the previous registration,
        // before storing it. Its property changes then reach onFieldChange. Passing null stops
        // observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 1 is part of every view-model mask, so a new view model refreshes all the
            // values it feeds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.CheckoutViewModel ViewModel, int fieldId) {
        // A change reported for all properties maps to the view-model flag, which makes every
        // view-model value reread in one pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Each known property id sets its own bit, from 0x4 up to 0x200000. Returning true makes
        // the binding schedule a rebind. An id not listed falls through, returns false, and no
        // rebind follows.
        if (fieldId == BR.contactName) {
            // contactName
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.contactPhoneNumber) {
            // contactPhoneNumber
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.contactError) {
            // contactError
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.orderDate) {
            // orderDate
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.orderTime) {
            // orderTime
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.orderInfoError) {
            // orderInfoError
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.orderInfoErrorMessage) {
            // orderInfoErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.orderAddress) {
            // orderAddress
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.customerAttendance) {
            // customerAttendance
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.showWheelChairAdaQuestion) {
            // showWheelChairAdaQuestion
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == BR.wheelChairRequired) {
            // wheelChairRequired
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.paymentTitle) {
            // paymentTitle
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.paymentMessage) {
            // paymentMessage
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.paymentError) {
            // paymentError
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == BR.estimatedTotalList) {
            // estimatedTotalList
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == BR.estimatedWYSIWYGSubtotalText) {
            // estimatedWYSIWYGSubtotalText
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == BR.termsOfUseText) {
            // termsOfUseText
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == BR.fullAuthorizationMessage) {
            // fullAuthorizationMessage
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == BR.fullAuthMessageVisibility) {
            // fullAuthMessageVisibility
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (fieldId == BR.showProp65Warning) {
            // showProp65Warning
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under one lock. Setters and change notifications
        // that arrive during the pass set bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.CheckoutNativeFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.CheckoutViewModel viewModel = mViewModel;
        // With a null view model these defaults remain. Every text is then set to null and every
        // visibility adapter receives false.
        String v0 = null;
        String v1 = null;
        boolean v2 = false;
        String v3 = null;
        String v4 = null;
        boolean v5 = false;
        String v6 = null;
        String v7 = null;
        String v8 = null;
        boolean v9 = false;
        boolean v10 = false;
        String v11 = null;
        String v12 = null;
        boolean v13 = false;
        java.util.List<com.dornerel.mcommerce.android.model.checkout.EstimatedItem> v14 = null;
        android.text.SpannableString v15 = null;
        android.text.SpannableString v16 = null;
        String v17 = null;
        boolean v18 = false;
        android.text.Spanned v19 = null;
        boolean v20 = false;
        CharSequence v21 = null;
        // Mask 0x400006 is 0x400000 (full pass), 0x4 (contactName changed) and 0x2 (view model
        // replaced) combined. Each later mask follows the same pattern with its own field bit, so
        // a single property change touches only its own view.
        if ((dirtyFlags & 0x400006L) != 0) {
            if (viewModel != null) {
                // read viewModel.getContactName()
                v0 = viewModel.getContactName();
            }
        }
        if ((dirtyFlags & 0x40000aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getContactPhoneNumber()
                v1 = viewModel.getContactPhoneNumber();
            }
        }
        if ((dirtyFlags & 0x400012L) != 0) {
            if (viewModel != null) {
                // read viewModel.getContactError()
                v2 = viewModel.getContactError();
            }
        }
        if ((dirtyFlags & 0x400022L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderDate()
                v3 = viewModel.getOrderDate();
            }
        }
        if ((dirtyFlags & 0x400042L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderTime()
                v4 = viewModel.getOrderTime();
            }
        }
        if ((dirtyFlags & 0x400082L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderInfoError()
                v5 = viewModel.getOrderInfoError();
            }
        }
        if ((dirtyFlags & 0x400102L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderInfoErrorMessage()
                v6 = viewModel.getOrderInfoErrorMessage();
            }
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderAddress()
                v7 = viewModel.getOrderAddress();
            }
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCustomerAttendance()
                v8 = viewModel.getCustomerAttendance();
            }
        }
        if ((dirtyFlags & 0x400802L) != 0) {
            if (viewModel != null) {
                // read viewModel.getShowWheelChairAdaQuestion()
                v9 = viewModel.getShowWheelChairAdaQuestion();
            }
        }
        if ((dirtyFlags & 0x401002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getWheelChairRequired()
                v10 = viewModel.getWheelChairRequired();
            }
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPaymentTitle()
                v11 = viewModel.getPaymentTitle();
            }
        }
        if ((dirtyFlags & 0x404002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPaymentMessage()
                v12 = viewModel.getPaymentMessage();
            }
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPaymentError()
                v13 = viewModel.getPaymentError();
            }
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getEstimatedTotalList()
                v14 = viewModel.getEstimatedTotalList();
            }
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getEstimatedWYSIWYGSubtotalText()
                v15 = viewModel.getEstimatedWYSIWYGSubtotalText();
            }
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTermsOfUseText()
                v16 = viewModel.getTermsOfUseText();
            }
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getFullAuthorizationMessage()
                v17 = viewModel.getFullAuthorizationMessage();
            }
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getFullAuthMessageVisibility()
                v18 = viewModel.getFullAuthMessageVisibility();
            }
        }
        // prop65Warning() has no field bit of its own. Only a full pass or a new view model
        // rereads it; no property-change notification refreshes it.
        if ((dirtyFlags & 0x400002L) != 0) {
            if (viewModel != null) {
                // read viewModel.prop65Warning()
                v19 = viewModel.prop65Warning();
            }
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            if (viewModel != null) {
                // read viewModel.getShowProp65Warning()
                v20 = viewModel.getShowProp65Warning();
            }
        }
        // pleaseNoteMessage() is in the same position: it is reread only on a full pass or when
        // the view model is replaced.
        if ((dirtyFlags & 0x400002L) != 0) {
            if (viewModel != null) {
                // read viewModel.pleaseNoteMessage()
                v21 = viewModel.pleaseNoteMessage();
            }
        }
        if ((dirtyFlags & 0x400006L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerFullName, v0);
        }
        if ((dirtyFlags & 0x40000aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPhoneNumber, v1);
        }
        if ((dirtyFlags & 0x400012L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.contactError, v2);
        }
        if ((dirtyFlags & 0x400022L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderInfoDate, v3);
        }
        if ((dirtyFlags & 0x400042L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderInfoTime, v4);
        }
        if ((dirtyFlags & 0x400082L) != 0) {
            // The error view and its message share one visibility value. The message text comes
            // separately, on bit 0x100, so either can change without the other.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.orderInfoError, v5);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.orderInfoErrorMsg, v5);
        }
        if ((dirtyFlags & 0x400102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderInfoErrorMsg, v6);
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAddress, v7);
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAttendance, v8);
        }
        if ((dirtyFlags & 0x400802L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.wheelChairCheckBox, v9);
        }
        if ((dirtyFlags & 0x401002L) != 0) {
            // On the first pass this runs before the checked listener below is attached, so the
            // initial state does not reach onWheelChairCheckChanged. On later passes, a value that
            // differs from the box's current state changes the box and fires the listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wheelChairCheckBox, v10);
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTitle, v11);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMsg, v12);
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.paymentError, v13);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            // The list goes to setRecyclerViewProperties even when it is null, for example when
            // there is no view model.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.estimatedTotalList, v14);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalAmount, v15);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsUse, v16);
        }
        // Runs only on a full pass. The link movement method makes clickable spans in the terms
        // text respond to taps; without it, links in that text would not react.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.termsUse.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.contactContainer, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.orderInfoContainer, mCallback2);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.cartContainer, mCallback3);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.estimatedTotalmoreInfo, mCallback4);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.promoCodeContainer, mCallback5);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.creditOnAccountContainer, mCallback6);
            // paymentContainer uses callback 10, which goes to the view model's openPayment. The
            // other containers route to the fragment.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.paymentContainer, mCallback10);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnCheckout, mCallback7);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.radioButtonSnap, mCallback8);
            // No inverse listener is passed, so the checkbox state is not written back to a
            // property automatically. Only onWheelChairCheckChanged receives the new state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.wheelChairCheckBox, mCallback9, (androidx.databinding.InverseBindingListener) null);
        }
        // The text and visibility of fullAuthMessage use separate bits (0x80000 and 0x100000), so
        // each refreshes independently.
        if ((dirtyFlags & 0x480002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullAuthMessage, v17);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fullAuthMessage, v18);
        }
        // This is reached only on a full pass or when the view model is replaced, matching where
        // both values are read.
        if ((dirtyFlags & 0x400002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prop65Message, v19);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pleaseNoteMessage, v21);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            // The visibility of prop65Message follows showProp65Warning changes, but its text does
            // not. The two can be out of step until a full pass or a new view model.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.prop65Message, v20);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dornerel.mcommerce.android.ui.CheckoutNativeFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.CheckoutViewModel viewModel = mViewModel;
        // Each case acts only if its target is non-null, so a tap before setFragment or
        // setViewModel does nothing. Cases 1 to 7 call the fragment; cases 8 and 10 call the view
        // model.
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.openContactPage();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.openOrderInfoPage();
                }
                break;
            }
            case 3: {
                if (fragment != null) {
                    fragment.openCartPage();
                }
                break;
            }
            case 4: {
                if (fragment != null) {
                    fragment.estimatedTotalClick();
                }
                break;
            }
            case 5: {
                if (fragment != null) {
                    fragment.openPromoCodePage();
                }
                break;
            }
            case 6: {
                if (fragment != null) {
                    fragment.openCreditOnAccountPage();
                }
                break;
            }
            case 7: {
                if (fragment != null) {
                    fragment.onPlaceOrderClicked();
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    viewModel.onSnapEbtClicked();
                }
                break;
            }
            case 10: {
                if (viewModel != null) {
                    viewModel.openPayment();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        com.dornerel.mcommerce.android.ui.CheckoutNativeFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.CheckoutViewModel viewModel = mViewModel;
        // Only id 9 is a checked-change source. callbackArg_1 is the box's new checked state.
        switch (sourceId) {
            case 9: {
                if (viewModel != null) {
                    viewModel.onWheelChairCheckChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getContactName()
    //   flag 3 (0x8L): viewModel.getContactPhoneNumber()
    //   flag 4 (0x10L): viewModel.getContactError()
    //   flag 5 (0x20L): viewModel.getOrderDate()
    //   flag 6 (0x40L): viewModel.getOrderTime()
    //   flag 7 (0x80L): viewModel.getOrderInfoError()
    //   flag 8 (0x100L): viewModel.getOrderInfoErrorMessage()
    //   flag 9 (0x200L): viewModel.getOrderAddress()
    //   flag 10 (0x400L): viewModel.getCustomerAttendance()
    //   flag 11 (0x800L): viewModel.getShowWheelChairAdaQuestion()
    //   flag 12 (0x1000L): viewModel.getWheelChairRequired()
    //   flag 13 (0x2000L): viewModel.getPaymentTitle()
    //   flag 14 (0x4000L): viewModel.getPaymentMessage()
    //   flag 15 (0x8000L): viewModel.getPaymentError()
    //   flag 16 (0x10000L): viewModel.getEstimatedTotalList()
    //   flag 17 (0x20000L): viewModel.getEstimatedWYSIWYGSubtotalText()
    //   flag 18 (0x40000L): viewModel.getTermsOfUseText()
    //   flag 19 (0x80000L): viewModel.getFullAuthorizationMessage()
    //   flag 20 (0x100000L): viewModel.getFullAuthMessageVisibility()
    //   flag 21 (0x200000L): viewModel.getShowProp65Warning()
    //   flag 22 (0x400000L): null
}
