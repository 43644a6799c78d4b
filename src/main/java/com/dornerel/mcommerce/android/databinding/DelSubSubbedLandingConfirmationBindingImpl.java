/*
 * Binds a DeliverySubscriptionSubbedLandingViewModel to a subscription landing layout. The layout
 * shows the current plan, renewal text, payment card details and errors, a cancel button and an
 * included shop-now button. Setting the view model, or a change notification from it, ORs one bit
 * per property into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits, reads only the getters the bits call for, derives texts and visibilities, and writes
 * only the views those bits touch. Clicks on six views go through numbered listeners into
 * _internalCallbackOnClick, which forwards them to the current view model, and invalidation,
 * pending checks, lifecycle owner and rebinds are passed on to the included shopNow binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.SubscriptionStatus;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionSubbedLandingViewModel;

/**
 * Implementing the listener interface lets each OnClickListener created in the constructor call
 * back into _internalCallbackOnClick with its own numeric id.
 */
public class DelSubSubbedLandingConfirmationBindingImpl extends DelSubSubbedLandingConfirmationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the total number of binding slots. For root layout index 0, slot 15 receives the
        // included btn_checkout_save_mvvm binding, which the constructor passes on as shopNow.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"btn_checkout_save_mvvm"},
            new int[] {15},
            new int[] {com.dornerel.mcommerce.android.R.layout.btn_checkout_save_mvvm});
        // These views carry ids but have no expressions. mapBindings places them in slots 16 to 21
        // so the superclass can hold them, and nothing in executeBindings writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier2, 16);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier7, 17);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.payment_method_header, 18);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.credit_cart_title, 19);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier5, 20);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier6, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback108;
    /**
     * Each listener stores the id from 1 to 6 that _internalCallbackOnClick switches on. The
     * number in a field name is not that id: mCallback105 carries id 1 and mCallback110 carries id
     * 6.
     */
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback107;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 22-slot array with the tagged views, the views listed in
     * sViewsWithIds and the included binding. The private constructor then takes each view out by
     * its slot index.
     */
    public DelSubSubbedLandingConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DelSubSubbedLandingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields. Slot 0 is shopNow and slot 1 is the view
        // model, matching the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.Button) bindings[14]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[13]
            );
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // then ties the root view to this binding.
        this.cancelSusbcriptionButton.setTag(null);
        this.changePlanText.setTag(null);
        this.creditCartDetails.setTag(null);
        this.creditCartError.setTag(null);
        this.currentSubscriptionContainer.setTag(null);
        this.currentSubscriptionDetailsMessage.setTag(null);
        this.currentSubscriptionMessage.setTag(null);
        this.cvvError.setTag(null);
        this.inlineErrors.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentContainer.setTag(null);
        this.paymentError.setTag(null);
        this.subscriptionHeader.setTag(null);
        this.subscriptionRenewalText.setTag(null);
        this.updateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        // Listeners are built once and reused across rebinds. The view model is looked up only
        // when a click arrives, so replacing the view model needs no new listeners.
        mCallback105 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback109 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback106 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback110 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback107 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Makes the first executeBindings write every view, including the fixed strings and
        // listeners that only bit 0x200000 guards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x200000 is part of every mask tested in
                // executeBindings, so it alone makes every block run and no pending bit is lost.
                // It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x200000L;
        }
        // The included button binding is invalidated as well, so it is rebound in full when
        // executeBindingsOn(shopNow) runs.
        shopNow.invalidateAll();
        // Schedules a pass instead of binding at once, so several invalidations before the next
        // frame lead to a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending while either its own bits are unconsumed or the included
            // shopNow binding still reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shopNow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false, telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DeliverySubscriptionSubbedLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeliverySubscriptionSubbedLandingViewModel ViewModel) {
        // Observes the new view model as local field 1, replacing the previous registration, so
        // its property notifications reach onFieldChange. A null view model only drops the
        // registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every property mask, so a new view model re-reads all getters. It is
            // not 0x200000, so the click listeners and shop-now strings set only on full
            // invalidation are not written again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout, so both bindings observe with one
        // lifecycle.
        shopNow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true reports that bits
        // were marked, and only then does the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShopNow((com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((DeliverySubscriptionSubbedLandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopNow(com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding ShopNow, int fieldId) {
        // Only a whole-object change of the included binding is recorded. No mask in
        // executeBindings tests bit 0x1; the included views are refreshed by executeBindingsOn at
        // the end of every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DeliverySubscriptionSubbedLandingViewModel ViewModel, int fieldId) {
        // Each notified property maps to its own bit, from 0x2 for all properties through 0x100000
        // for cardDetails. executeBindings combines these bits into masks; for example 0x25000e
        // joins 0x2, 0x4, 0x8, 0x10000, 0x40000 and 0x200000. An unknown property id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.subscriptionStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.cancelConfirmationPage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.ccSubscriptionHeader) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.subscriptionHeader) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.subscriptionCancelMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.subHeaderMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.subscriptionStatusTrial) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.paymentUpdated) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showUserRegisteredMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.currentSubscriptionPlanClickable) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.ccCurrentSubscriptionPlanTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.currentSubscriptionPlanTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.ccSubscriptionRenewalDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.subscriptionRenewalDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.showChange) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.fieldClickable) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.updatingPaymentDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.creditCardDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.cardDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change reported while views are being
        // written therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. Each getter below is skipped when it is null,
        // so the defaults null, false and 0 are written to the views instead.
        DeliverySubscriptionSubbedLandingViewModel viewModel = mViewModel;
        java.lang.String subscriptionStatusSuspendedName = null;
        boolean viewModelIsFieldClickable = false;
        boolean viewModelCancelConfirmationPage = false;
        boolean notViewModelCancelConfirmationPage = false;
        java.lang.String viewModelCardDetails = null;
        boolean viewModelCurrentSubscriptionPlanClickable = false;
        java.lang.String viewModelSubscriptionStatus = null;
        boolean viewModelSubscriptionStatusSuspended = false;
        float cvvErrorBottomMargin = 0;
        boolean viewModelIsUpdatingPaymentDetails = false;
        Drawable viewModelCreditCardDrawable = null;

        // 0x25000e covers every input of the suspended test: a new view model, subscriptionStatus,
        // cancelConfirmationPage, showChange, updatingPaymentDetails and full invalidation.
        if ((dirtyFlags & 0x25000eL) != 0) {
            // read SubscriptionStatus.Suspended.name()
            subscriptionStatusSuspendedName = SubscriptionStatus.Suspended.name();
        }
        // Any bit from 0x2 up to 0x200000, meaning any view-model change, enters the read phase. A
        // change in only the included binding (0x1) skips it.
        if ((dirtyFlags & 0x3ffffeL) != 0) {
            if (((dirtyFlags & 0x220002L) != 0) && viewModel != null) {
                // read viewModel.isFieldClickable
                viewModelIsFieldClickable = viewModel.isFieldClickable();
            }
            // The cancel-page flag feeds several either-or choices. For each one, a branch bit
            // above 0x200000 records which side is needed, so only that side's getter runs later.
            // For example, with the cancel page true and bit 0x20 set, 0x8000000 is set and only
            // getCcSubscriptionHeader is read.
            if ((dirtyFlags & 0x20f7faL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCancelConfirmationPage()
                    viewModelCancelConfirmationPage = viewModel.getCancelConfirmationPage();
                }
                // This tests the not-suspended bit for showChange, which is set by the status
                // block further down. The same choice is therefore made again in the second pass
                // that follows that block.
                if ((dirtyFlags & 0x1000000000L) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Header choice: 0x8000000 selects the cancel-page header getter and 0x4000000
                // selects the normal one.
                if ((dirtyFlags & 0x20003aL) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Plan title choice: 0x20000000 selects the cancel-page title and 0x10000000 the
                // normal title.
                if ((dirtyFlags & 0x20300aL) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Trial choice: on the cancel page the trial flag is not needed (0x80000000),
                // otherwise 0x40000000 asks for getSubscriptionStatusTrial.
                if ((dirtyFlags & 0x20070aL) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // Renewal details choice: 0x200000000 selects the cancel-page details and
                // 0x100000000 the normal details.
                if ((dirtyFlags & 0x20c00aL) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // Renewal message choice: 0x80000000000 selects the cancel message and
                // 0x40000000000 the sub-header message.
                if ((dirtyFlags & 0x2000caL) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // The negated flag drives the cancel button and payment container, both shown only
                // off the cancel page.
                if ((dirtyFlags & 0x20000aL) != 0) {
                    // read !viewModel.getCancelConfirmationPage()
                    notViewModelCancelConfirmationPage = !viewModelCancelConfirmationPage;
                }
            }
            if (((dirtyFlags & 0x300002L) != 0) && viewModel != null) {
                // read viewModel.getCardDetails()
                viewModelCardDetails = viewModel.getCardDetails();
            }
            if (((dirtyFlags & 0x200802L) != 0) && viewModel != null) {
                // read viewModel.getCurrentSubscriptionPlanClickable()
                viewModelCurrentSubscriptionPlanClickable = viewModel.getCurrentSubscriptionPlanClickable();
            }
            if ((dirtyFlags & 0x25000eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSubscriptionStatus()
                    viewModelSubscriptionStatus = viewModel.getSubscriptionStatus();
                }
                // A null status leaves suspended false. The comparison ignores case, so
                // "SUSPENDED" and "suspended" both match the name of SubscriptionStatus.Suspended.
                if (viewModelSubscriptionStatus != null) {
                    // read viewModel.getSubscriptionStatus().equalsIgnoreCase(SubscriptionStatus.Suspended.name())
                    viewModelSubscriptionStatusSuspended = viewModelSubscriptionStatus.equalsIgnoreCase(subscriptionStatusSuspendedName);
                }
                // Payment error choice: when suspended (0x800000) the error is hidden outright;
                // when not (0x400000), isUpdatingPaymentDetails has to be read to decide.
                if ((dirtyFlags & 0x240006L) != 0) {
                    if (viewModelSubscriptionStatusSuspended) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Change-plan choice: showChange can be shown only on the not-suspended side
                // (0x1000000000).
                if ((dirtyFlags & 0x21000eL) != 0) {
                    if (viewModelSubscriptionStatusSuspended) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x200006L) != 0) {
                    if (viewModelSubscriptionStatusSuspended) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // The CVV error's bottom margin is margin_2 when suspended and margin_18
                // otherwise, converted to pixels by getDimension.
                if ((dirtyFlags & 0x200006L) != 0) {
                    // read suspended ? R.dimen.margin_2 : R.dimen.margin_18
                    cvvErrorBottomMargin = cvvError.getResources().getDimension(viewModelSubscriptionStatusSuspended ? R.dimen.margin_2 : R.dimen.margin_18);
                }
            }
            if (((dirtyFlags & 0x240002L) != 0) && viewModel != null) {
                // read viewModel.isUpdatingPaymentDetails
                viewModelIsUpdatingPaymentDetails = viewModel.isUpdatingPaymentDetails();
            }
            // The card icon and the card text have separate bits, so a new drawable alone does not
            // re-read the card details.
            if (((dirtyFlags & 0x280002L) != 0) && viewModel != null) {
                // read viewModel.getCreditCardDrawable()
                viewModelCreditCardDrawable = viewModel.getCreditCardDrawable();
            }
        }
        // flags set while reading the subscription status may require further reads
        if ((dirtyFlags & 0x1000400000L) != 0) {
            // Repeats the cancel-page read and branch setup for when only the not-suspended branch
            // asked for it. For example, a showChange change sets 0x10000, which misses 0x20f7fa,
            // so the cancel flag is first read here.
            if ((dirtyFlags & 0x1000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCancelConfirmationPage()
                    viewModelCancelConfirmationPage = viewModel.getCancelConfirmationPage();
                }
                if (viewModelCancelConfirmationPage) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                if ((dirtyFlags & 0x20003aL) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x20300aL) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x20070aL) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x20c00aL) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x2000caL) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            // Reached on the not-suspended side, so paymentErrorInvisible can use the updating
            // flag. This also covers a status change alone, whose bit 0x4 misses the 0x240002 read
            // above.
            if (((dirtyFlags & 0x400000L) != 0) && viewModel != null) {
                // read viewModel.isUpdatingPaymentDetails
                viewModelIsUpdatingPaymentDetails = viewModel.isUpdatingPaymentDetails();
            }
        }

        boolean paymentErrorInvisible = false;
        // The payment error is hidden when suspended or while payment details are updating. For
        // example, not suspended and not updating gives false, which is passed to setInvisible.
        if ((dirtyFlags & 0x240006L) != 0) {
            // read suspended ? true : viewModel.isUpdatingPaymentDetails
            paymentErrorInvisible = viewModelSubscriptionStatusSuspended ? true : viewModelIsUpdatingPaymentDetails;
        }
        java.lang.String viewModelSubscriptionRenewalDetails = null;
        // Each getter from here on runs only if its branch bit was set above, so per pass at most
        // one side of each either-or pair is read.
        if (((dirtyFlags & 0x100000000L) != 0) && viewModel != null) {
            // read viewModel.getSubscriptionRenewalDetails()
            viewModelSubscriptionRenewalDetails = viewModel.getSubscriptionRenewalDetails();
        }
        java.lang.String viewModelCcCurrentSubscriptionPlanTitle = null;
        if (((dirtyFlags & 0x20000000L) != 0) && viewModel != null) {
            // read viewModel.getCcCurrentSubscriptionPlanTitle()
            viewModelCcCurrentSubscriptionPlanTitle = viewModel.getCcCurrentSubscriptionPlanTitle();
        }
        java.lang.String viewModelCcSubscriptionRenewalDetails = null;
        if (((dirtyFlags & 0x200000000L) != 0) && viewModel != null) {
            // read viewModel.getCcSubscriptionRenewalDetails()
            viewModelCcSubscriptionRenewalDetails = viewModel.getCcSubscriptionRenewalDetails();
        }
        boolean viewModelShowChange = false;
        // getShowChange is read only off the cancel page (0x1000000).
        if (((dirtyFlags & 0x1000000L) != 0) && viewModel != null) {
            // read viewModel.getShowChange()
            viewModelShowChange = viewModel.getShowChange();
        }
        java.lang.CharSequence viewModelSubHeaderMessage = null;
        if (((dirtyFlags & 0x40000000000L) != 0) && viewModel != null) {
            // read viewModel.getSubHeaderMessage()
            viewModelSubHeaderMessage = viewModel.getSubHeaderMessage();
        }
        java.lang.String viewModelSubscriptionHeader = null;
        if (((dirtyFlags & 0x4000000L) != 0) && viewModel != null) {
            // read viewModel.getSubscriptionHeader()
            viewModelSubscriptionHeader = viewModel.getSubscriptionHeader();
        }
        java.lang.String viewModelCurrentSubscriptionPlanTitle = null;
        if (((dirtyFlags & 0x10000000L) != 0) && viewModel != null) {
            // read viewModel.getCurrentSubscriptionPlanTitle()
            viewModelCurrentSubscriptionPlanTitle = viewModel.getCurrentSubscriptionPlanTitle();
        }
        java.lang.String viewModelCcSubscriptionHeader = null;
        if (((dirtyFlags & 0x8000000L) != 0) && viewModel != null) {
            // read viewModel.getCcSubscriptionHeader()
            viewModelCcSubscriptionHeader = viewModel.getCcSubscriptionHeader();
        }
        java.lang.CharSequence viewModelSubscriptionCancelMessage = null;
        if (((dirtyFlags & 0x80000000000L) != 0) && viewModel != null) {
            // read viewModel.getSubscriptionCancelMessage()
            viewModelSubscriptionCancelMessage = viewModel.getSubscriptionCancelMessage();
        }
        boolean viewModelSubscriptionStatusTrial = false;
        // safeUnbox turns a null Boolean, or the null passed when there is no view model, into
        // false.
        if ((dirtyFlags & 0x40000000L) != 0) {
            // read ViewDataBinding.safeUnbox(viewModel.getSubscriptionStatusTrial())
            viewModelSubscriptionStatusTrial = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getSubscriptionStatusTrial() : null);
        }
        // showChange survives only if the not-suspended branch was taken and this is not the
        // cancel page; otherwise it is forced to false.
        if ((dirtyFlags & 0x1000000000L) == 0 || viewModelCancelConfirmationPage) {
            viewModelShowChange = false;
        }
        java.lang.String subscriptionHeaderText = null;
        if ((dirtyFlags & 0x20003aL) != 0) {
            // read !viewModel.getCancelConfirmationPage() ? viewModel.getSubscriptionHeader() : viewModel.getCcSubscriptionHeader()
            subscriptionHeaderText = !viewModelCancelConfirmationPage ? viewModelSubscriptionHeader : viewModelCcSubscriptionHeader;
        }
        java.lang.String currentSubscriptionPlanTitleText = null;
        if ((dirtyFlags & 0x20300aL) != 0) {
            // read viewModel.getCancelConfirmationPage() ? viewModel.getCcCurrentSubscriptionPlanTitle() : viewModel.getCurrentSubscriptionPlanTitle()
            currentSubscriptionPlanTitleText = viewModelCancelConfirmationPage ? viewModelCcCurrentSubscriptionPlanTitle : viewModelCurrentSubscriptionPlanTitle;
        }
        boolean cancelConfirmationPageOrTrial = false;
        // True on the cancel page or during a trial. Its branch bit decides whether
        // isPaymentUpdated has to be read at all.
        if ((dirtyFlags & 0x20070aL) != 0) {
            // read viewModel.getCancelConfirmationPage() ? true : viewModel.getSubscriptionStatusTrial()
            cancelConfirmationPageOrTrial = viewModelCancelConfirmationPage ? true : viewModelSubscriptionStatusTrial;
            if (cancelConfirmationPageOrTrial) {
                    dirtyFlags |= 0x20000000000L;
            }
            else {
                    dirtyFlags |= 0x10000000000L;
            }
        }
        java.lang.String subscriptionRenewalDetailsText = null;
        if ((dirtyFlags & 0x20c00aL) != 0) {
            // read viewModel.getCancelConfirmationPage() ? viewModel.getCcSubscriptionRenewalDetails() : viewModel.getSubscriptionRenewalDetails()
            subscriptionRenewalDetailsText = viewModelCancelConfirmationPage ? viewModelCcSubscriptionRenewalDetails : viewModelSubscriptionRenewalDetails;
        }
        java.lang.CharSequence subscriptionRenewalMessage = null;
        if ((dirtyFlags & 0x2000caL) != 0) {
            // read !viewModel.getCancelConfirmationPage() ? viewModel.getSubHeaderMessage() : viewModel.getSubscriptionCancelMessage()
            subscriptionRenewalMessage = !viewModelCancelConfirmationPage ? viewModelSubHeaderMessage : viewModelSubscriptionCancelMessage;
        }
        // This is the second half of the same rule: being suspended, or skipping the status check
        // this pass, also forces false. So changePlanText shows only for a non-suspended,
        // non-cancel page whose showChange is true.
        if ((dirtyFlags & 0x21000eL) == 0 || viewModelSubscriptionStatusSuspended) {
            viewModelShowChange = false;
        }
        boolean viewModelIsPaymentUpdated = false;
        // Read only when neither the cancel page nor a trial holds (0x10000000000).
        if (((dirtyFlags & 0x10000000000L) != 0) && viewModel != null) {
            // read viewModel.isPaymentUpdated
            viewModelIsPaymentUpdated = viewModel.isPaymentUpdated();
        }
        // Folds the previous result in: the cancel page or a trial counts as payment updated. Only
        // a false result sets 0x400000000, which requests showUserRegisteredMessage.
        if ((dirtyFlags & 0x20070aL) != 0) {
            if (cancelConfirmationPageOrTrial) {
                viewModelIsPaymentUpdated = true;
            }
            if (viewModelIsPaymentUpdated) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
        }
        else {
            // Outside this mask the value is not needed, because subscriptionRenewalText
            // visibility is written only under the same mask.
            viewModelIsPaymentUpdated = false;
        }
        boolean viewModelShowUserRegisteredMessage = false;
        if ((dirtyFlags & 0x400000000L) != 0) {
            // read ViewDataBinding.safeUnbox(viewModel.getShowUserRegisteredMessage())
            viewModelShowUserRegisteredMessage = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getShowUserRegisteredMessage() : null);
        }
        boolean subscriptionRenewalTextVisible = false;
        if ((dirtyFlags & 0x20070aL) != 0) {
            // Renewal text is visible on the cancel page, during a trial, after a payment update,
            // or when the registered-user flag is set. For example, no trial, no update and a null
            // flag give false.
            subscriptionRenewalTextVisible = viewModelIsPaymentUpdated ? true : viewModelShowUserRegisteredMessage;
        }

        // Fixed setup done only on full invalidation. The click listeners read the view model at
        // click time, and the shop-now label and content description both come from one string
        // resource.
        if ((dirtyFlags & 0x200000L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.cancelSusbcriptionButton, mCallback109);
            InstrumentationCallbacks.setOnClickListenerCalled(this.changePlanText, mCallback106);
            this.shopNow.setButtonContentDescription(getRoot().getResources().getString(R.string.shop_now_text));
            this.shopNow.setButtonLabelName(getRoot().getResources().getString(R.string.shop_now_text));
            this.shopNow.setOnClick(mCallback110);
            InstrumentationCallbacks.setOnClickListenerCalled(this.updateText, mCallback108);
        }
        if ((dirtyFlags & 0x20000aL) != 0) {
            // Both views depend only on the cancel-page flag and are shown when it is false.
            CustomBindingAdaptersKt.setVisibility(this.cancelSusbcriptionButton, notViewModelCancelConfirmationPage);
            CustomBindingAdaptersKt.setVisibility(this.paymentContainer, notViewModelCancelConfirmationPage);
        }
        if ((dirtyFlags & 0x21000eL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.changePlanText, viewModelShowChange);
        }
        if ((dirtyFlags & 0x280002L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.creditCartDetails, viewModelCreditCardDrawable);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            TextViewBindingAdapter.setText(this.creditCartDetails, viewModelCardDetails);
        }
        if ((dirtyFlags & 0x200006L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.creditCartError, viewModelSubscriptionStatusSuspended);
            // The credit-card error, inline errors and CVV margin all follow the suspended test.
            CustomBindingAdapters.setBottomMargin(this.cvvError, cvvErrorBottomMargin);
            CustomBindingAdaptersKt.setVisibility(this.inlineErrors, viewModelSubscriptionStatusSuspended);
        }
        if ((dirtyFlags & 0x200802L) != 0) {
            // setOnClick also sets clickable from getCurrentSubscriptionPlanClickable. The
            // listener stays attached, but a false value leaves the container not clickable.
            ViewBindingAdapter.setOnClick(this.currentSubscriptionContainer, mCallback105, viewModelCurrentSubscriptionPlanClickable);
        }
        if ((dirtyFlags & 0x20c00aL) != 0) {
            TextViewBindingAdapter.setText(this.currentSubscriptionDetailsMessage, subscriptionRenewalDetailsText);
        }
        if ((dirtyFlags & 0x20300aL) != 0) {
            TextViewBindingAdapter.setText(this.currentSubscriptionMessage, currentSubscriptionPlanTitleText);
        }
        if ((dirtyFlags & 0x240002L) != 0) {
            // cvvError visibility follows isUpdatingPaymentDetails, while its margin follows the
            // suspended test.
            CustomBindingAdaptersKt.setVisibility(this.cvvError, viewModelIsUpdatingPaymentDetails);
        }
        if ((dirtyFlags & 0x220002L) != 0) {
            // The payment container keeps its listener, and its clickable state follows
            // isFieldClickable.
            ViewBindingAdapter.setOnClick(this.paymentContainer, mCallback107, viewModelIsFieldClickable);
        }
        if ((dirtyFlags & 0x240006L) != 0) {
            CustomBindingAdaptersKt.setInvisible(this.paymentError, paymentErrorInvisible);
        }
        if ((dirtyFlags & 0x20003aL) != 0) {
            TextViewBindingAdapter.setText(this.subscriptionHeader, subscriptionHeaderText);
        }
        if ((dirtyFlags & 0x2000caL) != 0) {
            TextViewBindingAdapter.setText(this.subscriptionRenewalText, subscriptionRenewalMessage);
        }
        if ((dirtyFlags & 0x20070aL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.subscriptionRenewalText, subscriptionRenewalTextVisible);
        }
        // Runs after this layout's views, so the included button's pending bindings run in the
        // same pass.
        executeBindingsOn(shopNow);
    }

    /**
     * All six listeners land here, and sourceId picks the action. The view model is re-read at
     * click time, so a click with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        DeliverySubscriptionSubbedLandingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Ids 1 and 2 come from the current-subscription container and the change-plan text
            // and share the change-plan action.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickChangePlanSubscription();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickChangePlanSubscription();
                }
                break;
            }
            // Ids 3 and 4 come from the payment container and the update text and both start a
            // payment update.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.updatePaymentClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.updatePaymentClicked();
                }
                break;
            }
            // Id 5 is the cancel-subscription button.
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickCancelSubscription();
                }
                break;
            }
            // Id 6 comes from the included shopNow button, whose listener was handed over through
            // setOnClick.
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.shopNowClicked();
                }
                break;
            }
        }
    }
}
