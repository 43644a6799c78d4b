package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class CartHeaderBindingImpl extends CartHeaderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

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
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public CartHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CartHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because neither variable is observable. Slot 3 goes to
        // tvOpenPastPurchases and slot 1 to tvOpenSearch, matching the base constructor order
        // rather than the index order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOpenSearch.setTag(null);
        this.tvOpenScan.setTag(null);
        this.tvOpenPastPurchases.setTag(null);
        setRootTag(root);
        // The ids 1 to 3 select the case in _internalCallbackOnClick. Renumbering one means
        // changing both places.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.isPastPurchasesShown == variableId) {
            // Unboxing the Object throws NullPointerException if variable is null and
            // ClassCastException if it is not a Boolean.
            setIsPastPurchasesShown((boolean) variable);
        } else if (BR.actions == variableId) {
            setActions((com.dornerel.mcommerce.android.adapters.CartActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsPastPurchasesShown(boolean IsPastPurchasesShown) {
        this.mIsPastPurchasesShown = IsPastPurchasesShown;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPastPurchasesShown);
        super.requestRebind();
    }

    @Override
    public void setActions(@Nullable com.dornerel.mcommerce.android.adapters.CartActions Actions) {
        this.mActions = Actions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actions);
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
        // The snapshot and clear happen under one lock. A setter that runs mid-pass then sets bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPastPurchasesShown = mIsPastPurchasesShown;
        com.dornerel.mcommerce.android.adapters.CartActions actions = mActions;
        // Mask 0x5 is flag 0 (isPastPurchasesShown) plus flag 2 (full pass), so visibility updates
        // on either. A change to actions alone (0x2) matches no mask and rebinds no view.
        if ((dirtyFlags & 0x5L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvOpenPastPurchases, isPastPurchasesShown);
        }
        // Listeners are attached only in a full pass. They read mActions at tap time, so
        // setActions needs no view update to take effect.
        if ((dirtyFlags & 0x4L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvOpenSearch, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvOpenScan, mCallback2);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvOpenPastPurchases, mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean isPastPurchasesShown = mIsPastPurchasesShown;
        com.dornerel.mcommerce.android.adapters.CartActions actions = mActions;
        // A null actions turns every tap into a no-op instead of throwing.
        switch (sourceId) {
            case 1: {
                if (actions != null) {
                    actions.onOpenSearch(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (actions != null) {
                    actions.onOpenScan(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (actions != null) {
                    actions.onOpenPastPurchases(callbackArg_0);
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): isPastPurchasesShown
    //   flag 1 (0x2L): actions
    //   flag 2 (0x4L): null
}
