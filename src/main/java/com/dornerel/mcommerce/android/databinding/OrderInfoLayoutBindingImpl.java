package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class OrderInfoLayoutBindingImpl extends OrderInfoLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 36 slots: 0 is the root, 1-9 are bound views, 10 is the included save-button layout,
        // 11-34 are views reached only by id, and 35 is another bound TextView. The count must
        // match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The include sits under the root (slot 0) and its binding lands in slot 10, llBottomSave.
        sIncludes.setIncludes(0, new String[] {"btn_checkout_save_mvvm"}, new int[] {10}, new int[] {R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerImg, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.datePicker, 13);
        sViewsWithIds.put(R.id.datePickerGuideline, 14);
        sViewsWithIds.put(R.id.dateTimeSeparator, 15);
        sViewsWithIds.put(R.id.deliveryTypeAttendedBtn, 16);
        sViewsWithIds.put(R.id.deliveryTypeSubtextTv, 17);
        sViewsWithIds.put(R.id.deliveryTypeUnattendedBtn, 18);
        sViewsWithIds.put(R.id.deliveryWindowBtnLayout, 19);
        sViewsWithIds.put(R.id.deliveryWindowFourBtn, 20);
        sViewsWithIds.put(R.id.deliveryWindowHeld, 21);
        sViewsWithIds.put(R.id.deliveryWindowOneBtn, 22);
        sViewsWithIds.put(R.id.deliveryWindowTv, 23);
        sViewsWithIds.put(R.id.deliveryWindowTwoBtn, 24);
        sViewsWithIds.put(R.id.dugEarliestDeliveryNote, 25);
        sViewsWithIds.put(R.id.msgExpAttendedUnattended, 26);
        sViewsWithIds.put(R.id.msgExpDeliveryWindow, 27);
        sViewsWithIds.put(R.id.msgExpTimeSlots, 28);
        sViewsWithIds.put(R.id.orderTypeSeparator, 29);
        sViewsWithIds.put(R.id.pickerNote, 30);
        sViewsWithIds.put(R.id.pickerNotePlease, 31);
        sViewsWithIds.put(R.id.prebookDeliveryAddressInfo, 32);
        sViewsWithIds.put(R.id.svLayout, 33);
        sViewsWithIds.put(R.id.timePicker, 34);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView35;
    /**
     * Each listener is created once and reused. Its id (1-7) picks the branch in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    public OrderInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private OrderInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means only one local field, the view model, is observed. The fragment is not
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.dornerel.mcommerce.android.customviews.DatePicker) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[10]
            , (com.dornerel.coreui.customviews.MessageExperience) bindings[26]
            , (com.dornerel.coreui.customviews.MessageExperience) bindings[27]
            , (com.dornerel.coreui.customviews.MessageExperience) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[33]
            , (com.dornerel.mcommerce.android.customviews.TimePicker) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // These tags served only to find the views in mapBindings. Clearing them leaves each
        // view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.changeAddressTv.setTag(null);
        this.dateTimeTv.setTag(null);
        this.orderTypeAddressTv.setTag(null);
        this.orderTypeDeliveryBtn.setTag(null);
        this.orderTypeDugBtn.setTag(null);
        this.orderTypeTitleTV.setTag(null);
        this.tvNoSlotsAvailable.setTag(null);
        this.userFullNameTv.setTag(null);
        this.wugPickupInstructionsMsg.setTag(null);
        // Makes llBottomSave a child of this binding so it is rebound along with it.
        setContainedBinding(this.llBottomSave);
        setRootTag(root);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the invalidate-all bit (flag 7). It is part of most masks in executeBindings
            // and the only bit that re-sets listeners.
            mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated separately.
        llBottomSave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while either this binding or the included one has work queued.
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.OrderInfoFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel ViewModel) {
        // Moves observation of local field 0 from the previous view model to this one. With null,
        // nothing is observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.OrderInfoFragment Fragment) {
        // The fragment is not observed, so its getters are re-read only when it is set again or
        // everything is invalidated (mask 0x82).
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is ever registered.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel ViewModel, int fieldId) {
        // A whole-object change sets the view-model bit 0x1. Every view-model mask includes it, so
        // all its values are re-read.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each property sets its own bit so only the views reading it refresh. For example, 0x4
        // matches only mask 0x85, which drives userFullNameTv.
        if (fieldId == BR.customerFullName) {
            // customerFullName
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.deliveryAddress) {
            // deliveryAddress
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.orderTypeVisible) {
            // orderTypeVisible
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.wugVisibility) {
            // wugVisibility
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.dateList) {
            // dateList
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.timeList) {
            // timeList
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.slotAvailability) {
            // slotAvailability
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.expiredOfferTextVisible) {
            // expiredOfferTextVisible
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Property ids not listed here return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. Changes arriving during this pass then set
        // fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.OrderInfoFragment fragment = mFragment;
        // These defaults apply when the source is null: null text, and false for visibility.
        String v0 = null;
        String v1 = null;
        boolean v2 = false;
        CharSequence v3 = null;
        boolean v4 = false;
        String v5 = null;
        CharSequence v6 = null;
        boolean v7 = false;
        CharSequence v8 = null;
        // 0x85 = view model (0x1) | customerFullName (0x4) | invalidate-all (0x80).
        if ((dirtyFlags & 0x85L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCustomerFullName()
                v0 = viewModel.getCustomerFullName();
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDeliveryAddress()
                v1 = viewModel.getDeliveryAddress();
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderTypeVisible()
                v2 = viewModel.getOrderTypeVisible();
            }
        }
        // wugPickUpInstructionMsg has no property bit of its own. It is re-read only when the view
        // model is replaced or all is invalidated (0x81).
        if ((dirtyFlags & 0x81L) != 0) {
            if (viewModel != null) {
                // read viewModel.wugPickUpInstructionMsg()
                v3 = viewModel.wugPickUpInstructionMsg();
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModel != null) {
                // read viewModel.getWugVisibility()
                v4 = viewModel.getWugVisibility();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                // read viewModel.getSlotAvailability()
                v5 = viewModel.getSlotAvailability();
            }
        }
        // 0x82 = fragment (0x2) | invalidate-all. Fragment values follow only setFragment or
        // invalidateAll.
        if ((dirtyFlags & 0x82L) != 0) {
            if (fragment != null) {
                // read fragment.getDateTimeSubText()
                v6 = fragment.getDateTimeSubText();
            }
        }
        // 0x481 = view model | expiredOfferTextVisible (0x400) | invalidate-all.
        if ((dirtyFlags & 0x481L) != 0) {
            if (viewModel != null) {
                // read viewModel.getExpiredOfferTextVisible()
                v7 = viewModel.getExpiredOfferTextVisible();
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            if (fragment != null) {
                // read fragment.getExpiredOffersText()
                v8 = fragment.getExpiredOffersText();
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFullNameTv, v0);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTypeAddressTv, v1);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.orderTypeTitleTV, v2);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wugPickupInstructionsMsg, v3);
        }
        // Text and visibility of wugPickupInstructionsMsg use separate masks, so a wugVisibility
        // change leaves its text alone.
        if ((dirtyFlags & 0xa1L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.wugPickupInstructionsMsg, v4);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoSlotsAvailable, v5);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeTv, v6);
            // mboundView35 takes its text from the fragment but its visibility from the view model
            // (mask 0x481).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, v8);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView35, v7);
        }
        // With a null view model the picker adapters are skipped, so the pickers keep whatever
        // lists they already had.
        if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
            com.dornerel.coreui.util.BindingAdaptersKt.setListPickerViewProperties(this.datePicker, viewModel.getDateList());
        }
        if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
            com.dornerel.coreui.util.BindingAdaptersKt.setListPickerViewProperties(this.timePicker, viewModel.getTimeList());
        }
        // Runs only on invalidate-all, so listeners are attached once. The callbacks read
        // mFragment at click time, so a new fragment needs no re-registration.
        if ((dirtyFlags & 0x80L) != 0) {
            // Lets links inside the expired-offers text respond to taps.
            this.mboundView35.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.deliveryWindowOneBtn, mCallback5);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.deliveryWindowTwoBtn, mCallback6);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.deliveryWindowFourBtn, mCallback7);
            this.llBottomSave.setOnClick(mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.changeAddressTv, mCallback2);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.orderTypeDeliveryBtn, mCallback3);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.orderTypeDugBtn, mCallback4);
        }
        // The included binding runs after this one has set its own views.
        executeBindingsOn(llBottomSave);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read into locals once per click. A null fragment turns every click into a
        // no-op.
        com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.OrderInfoFragment fragment = mFragment;
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.onSaveBtnClicked();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.changeAddress();
                }
                break;
            }
            case 3: {
                if (fragment != null) {
                    fragment.setOrderType(com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel.DELIVERY);
                }
                break;
            }
            case 4: {
                if (fragment != null) {
                    fragment.setOrderType(com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel.DUG);
                }
                break;
            }
            // The three window buttons share one branch: 5→WINDOW_1, 6→WINDOW_2, 7→WINDOW_4. The
            // clicked view is passed along.
            case 5:
            case 6:
            case 7: {
                if (fragment != null) {
                    fragment.setDeliveryWindow(callbackArg_0, sourceId == 5 ? com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel.WINDOW_1
                            : sourceId == 6 ? com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel.WINDOW_2
                            : com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel.WINDOW_4);
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): fragment
    //   flag 2 (0x4L): viewModel.getCustomerFullName()
    //   flag 3 (0x8L): viewModel.getDeliveryAddress()
    //   flag 4 (0x10L): viewModel.getOrderTypeVisible()
    //   flag 5 (0x20L): viewModel.getWugVisibility()
    //   flag 6 (0x40L): viewModel.getSlotAvailability()
    //   flag 7 (0x80L): null
    //   flag 8 (0x100L): viewModel.dateList
    //   flag 9 (0x200L): viewModel.timeList
    //   flag 10 (0x400L): viewModel.getExpiredOfferTextVisible()
}
