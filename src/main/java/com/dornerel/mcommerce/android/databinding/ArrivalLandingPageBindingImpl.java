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
 * Binds the fragment and a DugPickupViewModel to this layout's views. Clicks on the phone text and
 * the send button come back through _internalCallbackOnClick and go to the fragment.
 */
public class ArrivalLandingPageBindingImpl extends ArrivalLandingPageBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // edittextLocation has an id but no one-way expression, so it takes slot 4 of the bindings
        // array and only gets a text watcher.
        sViewsWithIds.put(R.id.edittextLocation, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * This is the write-back half of the message field: each text change goes into
     * viewModel.customerMessage. It sets no dirty flag, so typing alone does not cause a rebind.
     */
    private androidx.databinding.InverseBindingListener edittextLocationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customerMessage
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextLocation);
            com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel = mViewModel;
            // Text typed before a view model is set is dropped, not kept for later.
            if (viewModel != null) {
                viewModel.setCustomerMessage(callbackArg_0);
            }
        }
    };

    /**
     * The value -1 marks every flag dirty, and invalidateAll narrows it to 0x20 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ArrivalLandingPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the four tagged views in slots 0 to 3, plus edittextLocation in
        // slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ArrivalLandingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: the view model, which updateRegistration watches in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to find the views while mapping. Once the fields hold the
        // views, the tags are cleared.
        this.mboundView0.setTag(null);
        this.tvStorePhone.setTag(null);
        this.btnSend.setTag(null);
        this.tvMessageSent.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 pick the branch in _internalCallbackOnClick, so they must match its
        // cases.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the first-bind flag. Only this flag attaches the listeners and the text
            // watcher. It is also in every expression mask, so all three values are read again.
            mDirtyFlags = 0x20L;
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
            setFragment((com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // No view expression checks 0x1. The fragment is read when a click arrives, so a new
            // fragment takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel ViewModel) {
        // Slot 0 is moved from the old view model to the new one. Later property changes arrive in
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed. Setting 0x2 re-reads all three values,
        // because 0x2 is in each mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.storePhoneNumber) {
            // storePhoneNumber
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.sendButtonEnabled) {
            // sendButtonEnabled
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.showCustomerMessageSent) {
            // showCustomerMessageSent
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other properties, customerMessage among them, never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock. Changes flagged while binding runs
            // wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel = mViewModel;
        CharSequence v0 = null;
        boolean v1 = false;
        boolean v2 = false;
        // 0x26 covers a view model swap (0x2), a phone number change (0x4) or the first bind
        // (0x20). 0x2a and 0x32 do the same for the button state and the sent message.
        if ((dirtyFlags & 0x26L) != 0) {
            // With no view model the defaults are applied: null text, a disabled button, and false
            // for the message visibility.
            if (viewModel != null) {
                // read viewModel.getStorePhoneNumber()
                v0 = viewModel.getStorePhoneNumber();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getSendButtonEnabled()
                v1 = viewModel.getSendButtonEnabled();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.getShowCustomerMessageSent()
                v2 = viewModel.getShowCustomerMessageSent();
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorePhone, v0);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.btnSend.setEnabled(v1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvMessageSent, v2);
        }
        // Listeners are attached only on the first pass. They read mFragment and mViewModel when
        // the event fires, so later swaps need no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvStorePhone, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnSend, mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextLocation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextLocationandroidTextAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click that arrives while no fragment is set does nothing.
        com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.onPhoneNumberClicked();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.onSendButtonClick();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getStorePhoneNumber()
    //   flag 3 (0x8L): viewModel.getSendButtonEnabled()
    //   flag 4 (0x10L): viewModel.getShowCustomerMessageSent()
    //   flag 5 (0x20L): null
}
