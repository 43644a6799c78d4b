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
 * Implements the click Listener so that callback source id 1 is routed to
 * _internalCallbackOnClick.
 */
public class AddAllButtonLayoutBindingImpl extends AddAllButtonLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The layout has an id but no expression, so it is found by id into slot 2. Slot 0 is the
        // root and slot 1 is the button.
        sViewsWithIds.put(R.id.addLastOrderLayout, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    /**
     * Starts at -1 and is replaced by 0x8 in invalidateAll, which the constructor calls.
     */
    private long mDirtyFlags = -1L;

    public AddAllButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root, the button and the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AddAllButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for observing the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnAddLastOrder.setTag(null);
        setRootTag(root);
        // Created once. Its source id 1 must match case 1 in _internalCallbackOnClick.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit. It falls inside the 0xd mask, so the first pass sets
            // both the enabled state and the click listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel ViewModel) {
        // Registration moves the observer from the old view model to the new one. A null argument
        // only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings includes 0x2; the fragment is read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only this property affects the layout. Any other property change returns false and
        // triggers no rebind.
        if (fieldId == BR.lastOrderEnabled) {
            // lastOrderEnabled
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes that arrive during
            // binding stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM fragment = mFragment;
        boolean v0 = false;
        // 0xd = 0x1 | 0x4 | 0x8, meaning a new view model, a lastOrderEnabled change, or a full
        // refresh. A null view model leaves v0 false, so the button is disabled.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isLastOrderEnabled()
                v0 = viewModel.isLastOrderEnabled();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnAddLastOrder.setEnabled(v0);
        }
        // The listener is attached only on a full refresh, not on every view-model change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddLastOrder, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are copied to locals once, so a setter running during the click cannot change
        // them mid-call.
        com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM fragment = mFragment;
        switch (sourceId) {
            case 1: {
                // With no fragment set, the click is ignored.
                if (fragment != null) {
                    fragment.onClickAddLastOrder();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): fragment
    //   flag 2 (0x4L): viewModel.isLastOrderEnabled()
    //   flag 3 (0x8L): null
}
