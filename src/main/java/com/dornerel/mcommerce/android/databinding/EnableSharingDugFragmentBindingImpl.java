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
 * Binds the root LinearLayout and btnGotIt of its layout, and sends clicks on btnGotIt to the
 * fragment's gotItClick through callback id 1.
 */
public class EnableSharingDugFragmentBindingImpl extends EnableSharingDugFragmentBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public EnableSharingDugFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is btnGotIt, as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EnableSharingDugFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnGotIt.setTag(null);
        setRootTag(root);
        // Source id 1 must match case 1 in _internalCallbackOnClick, or clicks reach no handler.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setFragment((com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Sets only the fragment bit. The listener is not reattached, because the click
            // handler reads mFragment at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment fragment = mFragment;
        // Only a full invalidation (0x2) passes the listener on, so this runs on the first pass
        // and after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnGotIt, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once per click. A click while no fragment is set does nothing.
        com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment fragment = mFragment;
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.gotItClick();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): null
}
