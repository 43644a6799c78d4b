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
 * Binds the manual ETA sharing page. The fragment receives the two clicks, and the view model
 * supplies the store address and the hour, minute and AM/PM picker lists.
 */
public class ManualEtaSharingPageBindingImpl extends ManualEtaSharingPageBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no expression are found by id. Their indexes 3–10 follow the
        // bound views 0–2, so the slot count passed to mapBindings must stay above 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.HrPickerGuideline, 3);
        sViewsWithIds.put(R.id.MinPickerGuideline, 4);
        sViewsWithIds.put(R.id.amPmPicker, 5);
        sViewsWithIds.put(R.id.enableSharingClickTextView, 6);
        sViewsWithIds.put(R.id.hrPicker, 7);
        sViewsWithIds.put(R.id.imageSafewayLogo, 8);
        sViewsWithIds.put(R.id.minPicker, 9);
        sViewsWithIds.put(R.id.textChooseTime, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Starts with every bit set, so the object counts as dirty until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ManualEtaSharingPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one slot for each view at indexes 0–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ManualEtaSharingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed because only the view model is observed, in slot 0. That slot
        // is the case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.dornerel.fulfillment.dugarrival.customview.ETATimePicker) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.dornerel.fulfillment.dugarrival.customview.ETATimePicker) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.dornerel.fulfillment.dugarrival.customview.ETATimePicker) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag only served to locate the view during mapping, so it is cleared afterwards.
        this.mboundView0.setTag(null);
        this.buttonShareMyEta.setTag(null);
        this.textSafewayAddr.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 must match the cases in _internalCallbackOnClick.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone reruns every block in executeBindings because each mask contains it. For
            // example, 0x8 & 0x1a = 0x8, which is not zero.
            mDirtyFlags = 0x8L;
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
            setFragment((com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment Fragment) {
        // Flag 0x1 is in no mask in executeBindings. The fragment is read only when a click
        // arrives, so setting it changes no view.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel ViewModel) {
        // This moves observation in slot 0 from the old view model to the new one before the field
        // is replaced. A null argument just drops the observer.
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
        // A change to every property marks flag 0x2. That flag is in all four value masks, so all
        // four values are read again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.storeAddress) {
            // storeAddress
            synchronized (this) {
                // Flag 0x4 is only in mask 0xe, so only the address text is updated.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.hourList) {
            // hourList
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.amPmList) {
            // amPmList
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.minuteList) {
            // minuteList
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel = mViewModel;
        String v0 = null;
        java.util.List<String> v1 = null;
        java.util.List<String> v2 = null;
        java.util.List<String> v3 = null;
        // 0xe = address 0x4 | view model 0x2 | initial 0x8. A null view model leaves v0 null,
        // which clears the text.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.getStoreAddress()
                v0 = viewModel.getStoreAddress();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getHourList()
                v1 = viewModel.getHourList();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getAmPmList()
                v2 = viewModel.getAmPmList();
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getMinuteList()
                v3 = viewModel.getMinuteList();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSafewayAddr, v0);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            com.dornerel.coreui.util.BindingAdaptersKt.setListPickerViewProperties(this.amPmPicker, v2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.dornerel.coreui.util.BindingAdaptersKt.setListPickerViewProperties(this.hrPicker, v1);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            com.dornerel.coreui.util.BindingAdaptersKt.setListPickerViewProperties(this.minPicker, v3);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on the initial or invalidated pass, because the
            // callbacks look up mFragment when the click happens.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.buttonShareMyEta, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.enableSharingClickTextView, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fragment is read once into a local. While it is null, both clicks do nothing.
        com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.onShareMyETAClick();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.openEnableLocationSharingPage();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getStoreAddress()
    //   flag 3 (0x8L): null
    //   flag 4 (0x10L): viewModel.getHourList()
    //   flag 5 (0x20L): viewModel.getAmPmList()
    //   flag 6 (0x40L): viewModel.getMinuteList()
}
