/*
 * Binds the account screen's views to an AccountFragment and an AccountViewModel: account name,
 * savings figures, delivery and pickup addresses, delivery subscription, phone numbers, email and
 * chat button. Setting either variable, or a property change reported by the view model, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask overlaps them. Bit 0x2 stands for the fragment, bit 0x1 for
 * the whole view model, bits 0x4 to 0x80000000 for single view-model properties, and bit
 * 0x100000000 for a full refresh. Every click target gets one listener that forwards to the
 * fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.Features;

/**
 * Concrete binding for the account layout; the superclass holds the public view fields and the two
 * variables mFragment and mViewModel that this class writes and reads.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build and hasPendingBindings
     * only needs to look at this object's own dirty bits.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each with a fixed slot in the bindings
     * array; slots 43 to 65 come from here, while slots 0 to 42 hold views found through their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The index given to each id must match the cast used for the same slot in the private
        // constructor, or the superclass would get a view of the wrong type.
        sViewsWithIds.put(R.id.chat_bot_btn, 43);
        sViewsWithIds.put(R.id.panel1, 44);
        sViewsWithIds.put(R.id.dividerLine1, 45);
        sViewsWithIds.put(R.id.panel2, 46);
        sViewsWithIds.put(R.id.delivery_address_head, 47);
        sViewsWithIds.put(R.id.dividerLine2, 48);
        sViewsWithIds.put(R.id.dug_address_head, 49);
        sViewsWithIds.put(R.id.dividerLine3, 50);
        sViewsWithIds.put(R.id.del_subs_head, 51);
        sViewsWithIds.put(R.id.dividerLine4, 52);
        sViewsWithIds.put(R.id.panel4, 53);
        sViewsWithIds.put(R.id.delivery_contact_head, 54);
        sViewsWithIds.put(R.id.dividerLine5, 55);
        sViewsWithIds.put(R.id.store_phone_head, 56);
        sViewsWithIds.put(R.id.dividerLine6, 57);
        sViewsWithIds.put(R.id.email_head, 58);
        sViewsWithIds.put(R.id.dividerLine7, 59);
        sViewsWithIds.put(R.id.panel5, 60);
        sViewsWithIds.put(R.id.comm_pref_error, 61);
        sViewsWithIds.put(R.id.comm_pref_head, 62);
        sViewsWithIds.put(R.id.dividerLine8, 63);
        sViewsWithIds.put(R.id.update_password_error, 64);
        sViewsWithIds.put(R.id.update_password_head, 65);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * Views that carry binding expressions but have no id, so the superclass has no field for them
     * and this class keeps its own reference to each.
     */
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView24;
    private final android.widget.TextView mboundView25;
    // variables
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated tree under root and fills an array of 66
     * slots, indices 0 to 65, which the private constructor then hands on.
     */
    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 66 must be one more than the highest slot used, here 65 for the
        // update-password head.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and passes each slot, cast to its view type, to the superclass in
     * the order its constructor expects.
     */
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only slot 0, the view model, is watched
        // for property changes.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[61]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.view.View) bindings[64]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[41]
            );
        // After mapping, the binding tags on views with expressions are cleared so they no longer
        // look like binding markers to later code.
        this.accountFirstname.setTag(null);
        this.commPrefRl.setTag(null);
        this.currentYear.setTag(null);
        this.currentYearAmt.setTag(null);
        this.delSubsContent.setTag(null);
        this.delSubsContentErr.setTag(null);
        this.delSubsError.setTag(null);
        this.delSubsRl.setTag(null);
        this.deliveryAddressContent.setTag(null);
        this.deliveryAddressError.setTag(null);
        this.deliveryAddressErrorMsg.setTag(null);
        this.deliveryAddressRl.setTag(null);
        this.deliveryAddressType.setTag(null);
        this.deliveryContactContent.setTag(null);
        this.deliveryContactError.setTag(null);
        this.deliveryContactErrorMsg.setTag(null);
        this.deliveryContactRl.setTag(null);
        this.deliveryZipCodeTextView.setTag(null);
        this.dividerLine9.setTag(null);
        this.dugAddressContent.setTag(null);
        this.dugAddressError.setTag(null);
        this.dugAddressErrorMsg.setTag(null);
        this.dugAddressRl.setTag(null);
        this.emailContent.setTag(null);
        this.emailError.setTag(null);
        this.emailErrorMsg.setTag(null);
        this.emailRl.setTag(null);
        this.icJ4u.setTag(null);
        this.lifetime.setTag(null);
        this.lifetimeAmt.setTag(null);
        // Views without ids are picked out of the same array by index, 0 for the scroll view root
        // and 1, 11, 18, 24 and 25 for the others.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.panel3.setTag(null);
        this.savingsSummary.setTag(null);
        this.storePhoneContent.setTag(null);
        this.storePhoneError.setTag(null);
        this.storePhoneErrorMsg.setTag(null);
        this.storePhoneRl.setTag(null);
        this.updatePasswordRl.setTag(null);
        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Must come last, after every view field is set, because the rebind it schedules touches
        // all of them.
        invalidateAll();
    }

    /**
     * Forces a full refresh on the next binding pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any earlier bits are dropped; that is harmless
                // because every mask in executeBindings includes 0x100000000, so each view is
                // refreshed anyway.
                mDirtyFlags = 0x100000000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are folded into one pass.
        requestRebind();
    }

    /**
     * Reports whether a binding pass still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-refresh bit; the field starts at -1L, so a
            // new binding reports pending work until its first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that knows only a BR id; returns false for any id other than
     * fragment or viewModel, leaving state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if a value of the wrong type is passed for this id;
        // null passes the cast and clears the variable.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.AccountFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AccountViewModel) variable);
        }
        else {
            // Unknown ids are not an error here; the caller learns of them only through the false
            // result.
            variableSet = false;
        }
            // True means the id was one of the two handled variables, whatever the value was.
            return variableSet;
    }

    /**
     * The fragment is not observed, so no registration is made; it only supplies the click target.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 only feeds the masks 0x100000002 and 0x1fffffffd's complement, so a new
            // fragment rebinds the click listeners and nothing else.
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding's own properties learn the variable changed before
        // the rebind runs.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Replaces the watched view model; passing null detaches from the old one and makes every
     * view-model field bind to its default value.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AccountViewModel ViewModel) {
        // Registers as a listener on the new view model in local field slot 0 and unregisters from
        // the previous one, so later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask in executeBindings, so a new view model
            // re-reads all of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed object in a local field slot reports a change; returning true makes
     * the caller request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, matching the 1 passed to the superclass.
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AccountViewModel) object, fieldId);
        }
        // Any other slot is ignored and triggers no rebind.
        return false;
    }
    // Maps each observable property id of the view model to its own dirty bit.
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AccountViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so the whole-view-model bit 0x1 is set
        // instead of one property bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.savingVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.currentYear) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.currentYearSavings) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.lifetimeSavings) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryAddressError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.addressText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryZipCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.pennzoilNoDeliveryAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryAddressType) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.dUGAddressError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.dUGAddressErrorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.dUGAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.deliverySubscriptionVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.deliverySubscriptionError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.deliverySubscriptionTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.deliverySubscriptionActionName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.deliverySubscriptionStatusMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.deliverySubscriptionErrorMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.contactPhoneNumberError) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.contactPhoneNumberErrorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.contactPhoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.storePhoneNumberError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.storePhoneNumberErrorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.storePhoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.showChatBot) {
            // The highest property bit, 0x80000000, is bit 31; the next bit, 0x100000000, is left
            // for the full refresh set by invalidateAll.
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // A property id that has no bit here changes nothing on screen and requests no rebind.
        return false;
    }


    /**
     * Runs one binding pass: reads only the values whose bits are dirty, works out derived values,
     * then pushes them to the views.
     */
    @Override
    protected void executeBindings() {
        // Works on a local copy so that changes arriving during this pass set fresh bits in
        // mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the setters means no bit can be set between the read
            // and the reset and then wiped.
            mDirtyFlags = 0;
        }
        // Snapshots the variables once so the whole pass uses the same fragment and view model
        // even if a setter runs meanwhile.
        com.dornerel.mcommerce.android.ui.AccountFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.AccountViewModel viewModel = mViewModel;
        // Every local starts at null, false or 0, so with a null view model texts are cleared,
        // visibility flags are false and margins use the false branch.
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        java.lang.String featuresWUGPHASE1AccountTextDugTitleAccountTextDug = null;
        float deliveryAddressErrorMsgTopMargin = 0f;
        float deliveryContactContentTopMargin = 0f;
        float emailContentTopMargin = 0f;
        float storePhoneContentTopMargin = 0f;
        float deliveryAddressTypeTopMargin = 0f;
        float dugAddressContentTopMargin = 0f;
        boolean viewModelIsDeliverySubscriptionVisible = false;
        java.lang.String checkoutDeliveryViewModelDeliveryZipCode = null;
        boolean viewModelIsEmailError = false;
        boolean viewModelIsShowChatBot = false;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelAddressText = null;
        java.lang.String viewModelDeliverySubscriptionErrorMsg = null;
        java.lang.String viewModelDeliveryAddress = null;
        java.lang.String viewModelCurrentYearSavings = null;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelDugAddressErrorText = null;
        boolean viewModelIsStorePhoneNumberError = false;
        java.lang.String viewModelLifetimeSavings = null;
        boolean viewModelIsDeliverySubscriptionError = false;
        boolean notViewModelIsDeliverySubscriptionError = false;
        java.lang.String viewModelContactPhoneNumber = null;
        boolean viewModelIsSavingVisible = false;
        java.lang.String viewModelStorePhoneNumber = null;
        java.lang.String viewModelEmailErrorText = null;
        java.lang.String viewModelDeliverySubscriptionActionName = null;
        boolean viewModelIsDugAddressError = false;
        java.lang.String viewModelStorePhoneNumberErrorText = null;
        java.lang.String viewModelDugAddress = null;
        boolean viewModelIsContactPhoneNumberError = false;
        java.lang.String viewModelCurrentYear = null;
        java.lang.String viewModelContactPhoneNumberErrorText = null;
        java.lang.String viewModelDeliverySubscriptionStatusMsg = null;
        java.lang.String viewModelDeliveryAddressType = null;
        boolean textUtilsIsEmptyViewModelDeliveryAddressTypeNot = false;
        java.lang.String viewModelDeliverySubscriptionTitle = null;
        boolean viewModelIsDeliveryAddressError = false;
        boolean viewModelIsPennzoilNoDeliveryAddress = false;

        // 0x100000002 is the fragment bit plus the full-refresh bit; a null fragment leaves the
        // listener null, so the click handlers are removed.
        if ((dirtyFlags & 0x100000002L) != 0) {
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // The feature flag is read only on a full refresh, so a change to Features.WUG_PHASE_1
        // shows only after invalidateAll.
        if ((dirtyFlags & 0x100000000L) != 0) {
                // read Features.WUG_PHASE_1
                boolean featuresWUGPHASE1 = Features.WUG_PHASE_1;
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (featuresWUGPHASE1) {
                    // These higher bits note in the local copy which branch was taken; they sit
                    // above every property bit and are dropped with the copy when the pass ends.
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
                // Picks the title for the pickup-address panel: account_text_dug_title when the
                // flag is on, account_text_dug when it is off.
                featuresWUGPHASE1AccountTextDugTitleAccountTextDug = mboundView18.getResources().getString(featuresWUGPHASE1 ? R.string.account_text_dug_title : R.string.account_text_dug);
        }
        // 0x1fffffffd is every bit from 0 to 32 except the fragment bit 0x2, so this block is
        // skipped when only the fragment changed.
        if ((dirtyFlags & 0x1fffffffdL) != 0) {
            // Each inner mask has the form 0x100000001 plus one property bit; here 0x10000 is
            // deliverySubscriptionVisible, so a change to it, a new view model or a full refresh
            // re-reads it.
            if ((dirtyFlags & 0x100010001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionVisible
                    viewModelIsDeliverySubscriptionVisible = viewModel.isDeliverySubscriptionVisible();
                }
            }
            // The zip code string is built even when the view model is null, with a null argument
            // to the checkout_delivery format.
            if ((dirtyFlags & 0x100000201L) != 0) {
                java.lang.String viewModelDeliveryZipCode = null;
                if (viewModel != null) {
                    // read viewModel.deliveryZipCode
                    viewModelDeliveryZipCode = viewModel.getDeliveryZipCode();
                }
                // The zip code is inserted into the checkout_delivery format string taken from the
                // zip code view's own resources.
                checkoutDeliveryViewModelDeliveryZipCode = deliveryZipCodeTextView.getResources().getString(R.string.checkout_delivery, viewModelDeliveryZipCode);
            }
            // Email error state drives both the error icon and the email text's top margin, so
            // both are computed in one block.
            if ((dirtyFlags & 0x110000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelIsEmailError = viewModel.isEmailError();
                }
                if ((dirtyFlags & 0x110000001L) != 0) {
                    if (viewModelIsEmailError) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                Resources resources = emailContent.getResources();
                // With an email error the text is pushed down by margin_20, otherwise the
                // zero_height dimension is used; the same pattern serves store phone, pickup
                // address and contact phone.
                emailContentTopMargin = viewModelIsEmailError ? resources.getDimension(R.dimen.margin_20) : resources.getDimension(R.dimen.zero_height);
            }
            // 0x80000000 is the showChatBot bit; its value later drives the chat button and the
            // divider above it together.
            if ((dirtyFlags & 0x180000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showChatBot
                    viewModelIsShowChatBot = viewModel.isShowChatBot();
                }
            }
            if ((dirtyFlags & 0x140000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x100000101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addressText
                    viewModelAddressText = viewModel.getAddressText();
                }
            }
            if ((dirtyFlags & 0x100200001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionErrorMsg
                    viewModelDeliverySubscriptionErrorMsg = viewModel.getDeliverySubscriptionErrorMsg();
                }
            }
            if ((dirtyFlags & 0x100001001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliveryAddress
                    viewModelDeliveryAddress = viewModel.getDeliveryAddress();
                }
            }
            if ((dirtyFlags & 0x100000021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentYearSavings
                    viewModelCurrentYearSavings = viewModel.getCurrentYearSavings();
                }
            }
            if ((dirtyFlags & 0x100000005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
            }
            if ((dirtyFlags & 0x100004001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.DUGAddressErrorText
                    viewModelDugAddressErrorText = viewModel.getDUGAddressErrorText();
                }
            }
            if ((dirtyFlags & 0x102000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.storePhoneNumberError
                    viewModelIsStorePhoneNumberError = viewModel.isStorePhoneNumberError();
                }
                if ((dirtyFlags & 0x102000001L) != 0) {
                    if (viewModelIsStorePhoneNumberError) {
                        dirtyFlags |= 0x100000000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                Resources resources = storePhoneContent.getResources();
                storePhoneContentTopMargin = viewModelIsStorePhoneNumberError ? resources.getDimension(R.dimen.margin_20) : resources.getDimension(R.dimen.zero_height);
            }
            if ((dirtyFlags & 0x100000041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lifetimeSavings
                    viewModelLifetimeSavings = viewModel.getLifetimeSavings();
                }
            }
            // The subscription error flag is stored with its negation so the normal content and
            // the error content can be shown as opposites.
            if ((dirtyFlags & 0x100020001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionError
                    viewModelIsDeliverySubscriptionError = viewModel.isDeliverySubscriptionError();
                }
                // Computed outside the null check, so with no view model the normal subscription
                // content counts as shown and the error content as hidden.
                notViewModelIsDeliverySubscriptionError = !viewModelIsDeliverySubscriptionError;
            }
            if ((dirtyFlags & 0x101000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contactPhoneNumber
                    viewModelContactPhoneNumber = viewModel.getContactPhoneNumber();
                }
            }
            if ((dirtyFlags & 0x100000009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.savingVisible
                    viewModelIsSavingVisible = viewModel.isSavingVisible();
                }
            }
            if ((dirtyFlags & 0x108000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.storePhoneNumber
                    viewModelStorePhoneNumber = viewModel.getStorePhoneNumber();
                }
            }
            if ((dirtyFlags & 0x120000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailErrorText
                    viewModelEmailErrorText = viewModel.getEmailErrorText();
                }
            }
            if ((dirtyFlags & 0x100080001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionActionName
                    viewModelDeliverySubscriptionActionName = viewModel.getDeliverySubscriptionActionName();
                }
            }
            if ((dirtyFlags & 0x100002001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.DUGAddressError
                    viewModelIsDugAddressError = viewModel.isDUGAddressError();
                }
                if ((dirtyFlags & 0x100002001L) != 0) {
                    if (viewModelIsDugAddressError) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                Resources resources = dugAddressContent.getResources();
                dugAddressContentTopMargin = viewModelIsDugAddressError ? resources.getDimension(R.dimen.margin_20) : resources.getDimension(R.dimen.zero_height);
            }
            if ((dirtyFlags & 0x104000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.storePhoneNumberErrorText
                    viewModelStorePhoneNumberErrorText = viewModel.getStorePhoneNumberErrorText();
                }
            }
            if ((dirtyFlags & 0x100008001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.DUGAddress
                    viewModelDugAddress = viewModel.getDUGAddress();
                }
            }
            if ((dirtyFlags & 0x100400001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contactPhoneNumberError
                    viewModelIsContactPhoneNumberError = viewModel.isContactPhoneNumberError();
                }
                if ((dirtyFlags & 0x100400001L) != 0) {
                    if (viewModelIsContactPhoneNumberError) {
                        dirtyFlags |= 0x400000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                Resources resources = deliveryContactContent.getResources();
                deliveryContactContentTopMargin = viewModelIsContactPhoneNumberError ? resources.getDimension(R.dimen.margin_20) : resources.getDimension(R.dimen.zero_height);
            }
            if ((dirtyFlags & 0x100000011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentYear
                    viewModelCurrentYear = viewModel.getCurrentYear();
                }
            }
            if ((dirtyFlags & 0x100800001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contactPhoneNumberErrorText
                    viewModelContactPhoneNumberErrorText = viewModel.getContactPhoneNumberErrorText();
                }
            }
            if ((dirtyFlags & 0x100100001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionStatusMsg
                    viewModelDeliverySubscriptionStatusMsg = viewModel.getDeliverySubscriptionStatusMsg();
                }
            }
            // 0x800 is deliveryAddressType; its text and its visibility both come from this one
            // read.
            if ((dirtyFlags & 0x100000801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliveryAddressType
                    viewModelDeliveryAddressType = viewModel.getDeliveryAddressType();
                }
                // read !TextUtils.isEmpty(viewModel.deliveryAddressType)
                textUtilsIsEmptyViewModelDeliveryAddressTypeNot = !TextUtils.isEmpty(viewModelDeliveryAddressType);
            }
            // 0x40000 is deliverySubscriptionTitle, shown in the unnamed view mboundView24.
            if ((dirtyFlags & 0x100040001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionTitle
                    viewModelDeliverySubscriptionTitle = viewModel.getDeliverySubscriptionTitle();
                }
            }
            // One error flag drives two margins that move in opposite ways, plus the error icon.
            if ((dirtyFlags & 0x100000081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deliveryAddressError
                    viewModelIsDeliveryAddressError = viewModel.isDeliveryAddressError();
                }
                // Two branch bits are set here because two derived margins depend on this one
                // flag.
                if ((dirtyFlags & 0x100000081L) != 0) {
                    if (viewModelIsDeliveryAddressError) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x40000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // Address type text gets margin_20 on top when there is an address error and
                // zero_height otherwise.
                deliveryAddressTypeTopMargin = viewModelIsDeliveryAddressError ? this.deliveryAddressType.getResources().getDimension(R.dimen.margin_20) : this.deliveryAddressType.getResources().getDimension(R.dimen.zero_height);
                Resources resources = deliveryAddressErrorMsg.getResources();
                // The error message margin is reversed: zero_height on error, and margin_20neg, a
                // different dimension, when there is no error.
                deliveryAddressErrorMsgTopMargin = viewModelIsDeliveryAddressError ? resources.getDimension(R.dimen.zero_height) : resources.getDimension(R.dimen.margin_20neg);
            }
            // 0x400 is pennzoilNoDeliveryAddress; it later controls both the error message and the
            // zip code view.
            if ((dirtyFlags & 0x100000401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pennzoilNoDeliveryAddress
                    viewModelIsPennzoilNoDeliveryAddress = viewModel.isPennzoilNoDeliveryAddress();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100000005L) != 0) {
            // Second phase: each view is written only if its mask overlaps the dirty bits, using
            // the mask that read its value in the first phase.
            TextViewBindingAdapter.setText(this.accountFirstname, viewModelFirstName);
        }
        // The same listener object is attached to all nine click targets, so the fragment's
        // onClick must tell them apart by the view it receives.
        if ((dirtyFlags & 0x100000002L) != 0) {
            // Listeners are attached through InstrumentationCallbacks.setOnClickListenerCalled
            // instead of calling setOnClickListener directly on each view.
            InstrumentationCallbacks.setOnClickListenerCalled(this.chatBotBtn, fragmentOnClickAndroidViewViewOnClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(this.commPrefRl, fragmentOnClickAndroidViewViewOnClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(this.delSubsRl, fragmentOnClickAndroidViewViewOnClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(this.deliveryAddressRl, fragmentOnClickAndroidViewViewOnClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(this.deliveryContactRl, fragmentOnClickAndroidViewViewOnClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(this.dugAddressRl, fragmentOnClickAndroidViewViewOnClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(this.emailRl, fragmentOnClickAndroidViewViewOnClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(this.storePhoneRl, fragmentOnClickAndroidViewViewOnClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(this.updatePasswordRl, fragmentOnClickAndroidViewViewOnClickListener);
        }
        // The chat button and dividerLine9 always share one visibility, both following
        // showChatBot.
        if ((dirtyFlags & 0x180000001L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.chatBotBtn, viewModelIsShowChatBot);
            CustomBindingAdaptersKt.setVisibility(this.dividerLine9, viewModelIsShowChatBot);
        }
        // currentYear gets its text from this mask and its visibility from the savingVisible mask
        // below, so each is refreshed on its own.
        if ((dirtyFlags & 0x100000011L) != 0) {
            TextViewBindingAdapter.setText(this.currentYear, viewModelCurrentYear);
        }
        // All six savings views follow the single savingVisible flag, so they are shown or hidden
        // as a group.
        if ((dirtyFlags & 0x100000009L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.currentYear, viewModelIsSavingVisible);
            CustomBindingAdaptersKt.setVisibility(this.currentYearAmt, viewModelIsSavingVisible);
            CustomBindingAdaptersKt.setVisibility(this.icJ4u, viewModelIsSavingVisible);
            CustomBindingAdaptersKt.setVisibility(this.lifetime, viewModelIsSavingVisible);
            CustomBindingAdaptersKt.setVisibility(this.lifetimeAmt, viewModelIsSavingVisible);
            CustomBindingAdaptersKt.setVisibility(this.savingsSummary, viewModelIsSavingVisible);
        }
        if ((dirtyFlags & 0x100000021L) != 0) {
            TextViewBindingAdapter.setText(this.currentYearAmt, viewModelCurrentYearSavings);
        }
        // delSubsContent and delSubsContentErr take opposite flags, so exactly one of the two is
        // made visible.
        if ((dirtyFlags & 0x100020001L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.delSubsContent, notViewModelIsDeliverySubscriptionError);
            CustomBindingAdaptersKt.setVisibility(this.delSubsContentErr, viewModelIsDeliverySubscriptionError);
            CustomBindingAdaptersKt.setInvisible(this.delSubsError, viewModelIsDeliverySubscriptionError);
        }
        if ((dirtyFlags & 0x100100001L) != 0) {
            TextViewBindingAdapter.setText(this.delSubsContent, viewModelDeliverySubscriptionStatusMsg);
        }
        if ((dirtyFlags & 0x100200001L) != 0) {
            TextViewBindingAdapter.setText(this.delSubsContentErr, viewModelDeliverySubscriptionErrorMsg);
        }
        if ((dirtyFlags & 0x100001001L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryAddressContent, viewModelDeliveryAddress);
        }
        // The error icon and both address margins change together because they are all derived
        // from deliveryAddressError.
        if ((dirtyFlags & 0x100000081L) != 0) {
            CustomBindingAdaptersKt.setInvisible(this.deliveryAddressError, viewModelIsDeliveryAddressError);
            CustomBindingAdapters.setTopMargin(this.deliveryAddressErrorMsg, deliveryAddressErrorMsgTopMargin);
            CustomBindingAdapters.setTopMargin(this.deliveryAddressType, deliveryAddressTypeTopMargin);
        }
        // The error message and zip code views share the pennzoilNoDeliveryAddress visibility.
        if ((dirtyFlags & 0x100000401L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.deliveryAddressErrorMsg, viewModelIsPennzoilNoDeliveryAddress);
            CustomBindingAdaptersKt.setVisibility(this.deliveryZipCodeTextView, viewModelIsPennzoilNoDeliveryAddress);
        }
        // TextUtils.isEmpty is true for null as well as a zero-length string, so an absent address
        // type hides the view as well as clearing its text.
        if ((dirtyFlags & 0x100000801L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryAddressType, viewModelDeliveryAddressType);
            CustomBindingAdaptersKt.setVisibility(this.deliveryAddressType, textUtilsIsEmptyViewModelDeliveryAddressTypeNot);
        }
        // Contact phone error state sets both the content margin and the error icon.
        if ((dirtyFlags & 0x100400001L) != 0) {
            CustomBindingAdapters.setTopMargin(this.deliveryContactContent, deliveryContactContentTopMargin);
            CustomBindingAdaptersKt.setInvisible(this.deliveryContactError, viewModelIsContactPhoneNumberError);
        }
        if ((dirtyFlags & 0x101000001L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryContactContent, viewModelContactPhoneNumber);
        }
        if ((dirtyFlags & 0x100800001L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryContactErrorMsg, viewModelContactPhoneNumberErrorText);
        }
        // Writes the zip code text built in the first phase from the checkout_delivery format.
        if ((dirtyFlags & 0x100000201L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryZipCodeTextView, checkoutDeliveryViewModelDeliveryZipCode);
        }
        // Pickup address error state sets both the content margin and the error icon.
        if ((dirtyFlags & 0x100002001L) != 0) {
            CustomBindingAdapters.setTopMargin(this.dugAddressContent, dugAddressContentTopMargin);
            CustomBindingAdaptersKt.setInvisible(this.dugAddressError, viewModelIsDugAddressError);
        }
        if ((dirtyFlags & 0x100008001L) != 0) {
            TextViewBindingAdapter.setText(this.dugAddressContent, viewModelDugAddress);
        }
        if ((dirtyFlags & 0x100004001L) != 0) {
            TextViewBindingAdapter.setText(this.dugAddressErrorMsg, viewModelDugAddressErrorText);
        }
        if ((dirtyFlags & 0x140000001L) != 0) {
            TextViewBindingAdapter.setText(this.emailContent, viewModelEmail);
        }
        // Email text and email margin are set in separate blocks because they depend on different
        // bits, 0x40000000 and 0x10000000.
        if ((dirtyFlags & 0x110000001L) != 0) {
            CustomBindingAdapters.setTopMargin(this.emailContent, emailContentTopMargin);
            CustomBindingAdaptersKt.setInvisible(this.emailError, viewModelIsEmailError);
        }
        if ((dirtyFlags & 0x120000001L) != 0) {
            TextViewBindingAdapter.setText(this.emailErrorMsg, viewModelEmailErrorText);
        }
        if ((dirtyFlags & 0x100000041L) != 0) {
            TextViewBindingAdapter.setText(this.lifetimeAmt, viewModelLifetimeSavings);
        }
        if ((dirtyFlags & 0x100000101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelAddressText);
        }
        // This view is refreshed only on a full refresh because its text depends on the feature
        // flag and no view-model property.
        if ((dirtyFlags & 0x100000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, featuresWUGPHASE1AccountTextDugTitleAccountTextDug);
        }
        if ((dirtyFlags & 0x100040001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, viewModelDeliverySubscriptionTitle);
        }
        if ((dirtyFlags & 0x100080001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, viewModelDeliverySubscriptionActionName);
        }
        // panel3, the delivery subscription panel, is shown or hidden by
        // deliverySubscriptionVisible alone.
        if ((dirtyFlags & 0x100010001L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.panel3, viewModelIsDeliverySubscriptionVisible);
        }
        // Store phone error state sets both the content margin and the error icon.
        if ((dirtyFlags & 0x102000001L) != 0) {
            CustomBindingAdapters.setTopMargin(this.storePhoneContent, storePhoneContentTopMargin);
            CustomBindingAdaptersKt.setInvisible(this.storePhoneError, viewModelIsStorePhoneNumberError);
        }
        if ((dirtyFlags & 0x108000001L) != 0) {
            TextViewBindingAdapter.setText(this.storePhoneContent, viewModelStorePhoneNumber);
        }
        if ((dirtyFlags & 0x104000001L) != 0) {
            TextViewBindingAdapter.setText(this.storePhoneErrorMsg, viewModelStorePhoneNumberErrorText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks; it is replaced on each rebind of the listener, so one
         * instance serves every binding pass.
         */
        private com.dornerel.mcommerce.android.ui.AccountFragment value;
        /**
         * Returns this listener, or null when no fragment is given, so callers can attach the
         * result directly and have a null fragment clear the listener.
         */
        public OnClickListenerImpl setValue(com.dornerel.mcommerce.android.ui.AccountFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the fragment.
         */
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null fragment; executeBindings only attaches
            // this listener after a non-null setValue.
            this.value.onClick(arg0); 
        }
    }
}
