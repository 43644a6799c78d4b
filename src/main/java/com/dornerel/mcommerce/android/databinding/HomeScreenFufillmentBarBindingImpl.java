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
 * Both text views share one listener type. The source id tells the views apart in
 * _internalCallbackOnClick.
 */
public class HomeScreenFufillmentBarBindingImpl extends HomeScreenFufillmentBarBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed because all three views carry binding expressions and fill slots 0
        // to 2.
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor and attached only when bit 0x20 is set. Changing the
     * fragment therefore needs no new listener.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Six flag bits, listed at the end of the class. Starting at all ones makes the first pass
     * apply everything.
     */
    private long mDirtyFlags = -1L;

    public HomeScreenFufillmentBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeScreenFufillmentBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, slot 0, which is used for the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.fulfillmentBarLayout.setTag(null);
        this.tvFulfillmentZipCode.setTag(null);
        this.tvFulfillmentSlot.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x20. Every mask in executeBindings includes 0x20, so a full
            // invalidate re-applies every view and both listeners.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.HomeViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.HomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.HomeViewModel ViewModel) {
        // Moves the property observer from the previous view model to this one. A null argument
        // only removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.HomeFragment Fragment) {
        // Sets a dirty bit, but no mask in executeBindings tests 0x2. Clicks read the new value
        // directly.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.HomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.HomeViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed. Bit 0x1 is in all three read masks, so all
        // three views refresh.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each property sets its own bit, so only the view that depends on it is updated.
        if (fieldId == BR.fulfillmentBarVisible) {
            // fulfillmentBarVisible
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.currentZipCode) {
            // currentZipCode
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.reservedSlotDateTime) {
            // reservedSlotDateTime
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a change during the update triggers another
            // pass.
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.HomeViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.HomeFragment fragment = mFragment;
        // These defaults are applied whenever the view model is null.
        boolean v0 = false;
        String v1 = null;
        String v2 = null;
        // Example: a currentZipCode change sets 0x8. 0x8 & 0x25 = 0 and 0x8 & 0x31 = 0, but 0x8 &
        // 0x29 = 0x8, so only the zip code is read and set.
        if ((dirtyFlags & 0x25L) != 0) {
            if (viewModel != null) {
                // read viewModel.getFulfillmentBarVisible()
                v0 = viewModel.getFulfillmentBarVisible();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCurrentZipCode()
                v1 = viewModel.getCurrentZipCode();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.getReservedSlotDateTime()
                v2 = viewModel.getReservedSlotDateTime();
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fulfillmentBarLayout, v0);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFulfillmentZipCode, v1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFulfillmentSlot, v2);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full invalidate. The call goes through an
            // instrumentation runtime that sets them on the views.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvFulfillmentZipCode, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvFulfillmentSlot, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time. A null fragment makes the click do nothing.
        com.dornerel.mcommerce.android.viewmodel.HomeViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.HomeFragment fragment = mFragment;
        switch (sourceId) {
            // Id 1 is the zip code view and id 2 is the slot view, as set up in the constructor.
            case 1: {
                if (fragment != null) {
                    fragment.editPreferenceClicked();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.editSlotClicked();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): fragment
    //   flag 2 (0x4L): viewModel.getFulfillmentBarVisible()
    //   flag 3 (0x8L): viewModel.getCurrentZipCode()
    //   flag 4 (0x10L): viewModel.getReservedSlotDateTime()
    //   flag 5 (0x20L): null
}
