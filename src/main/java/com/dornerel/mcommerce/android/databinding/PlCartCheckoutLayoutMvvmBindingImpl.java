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
 * Binds a CartViewModel and a fragment to the cart checkout layout. Bits: 0x1 is the view model,
 * 0x2 the fragment, 0x4 to 0x40 the five view model properties, and 0x80 the full pass.
 */
public class PlCartCheckoutLayoutMvvmBindingImpl extends PlCartCheckoutLayoutMvvmBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These two views carry no expressions but are still mapped by id, at indexes 5 and 6, so
        // the base class can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.estimatedTotalmoreInfo, 5);
        sViewsWithIds.put(R.id.tvEstimatedSubTotal, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;

    public PlCartCheckoutLayoutMvvmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root (index 0) plus six views (indexes 1 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlCartCheckoutLayoutMvvmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. A wrong index either throws
        // ClassCastException here or binds the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views reached through binding tags are cleared. Indexes 5 and 6 were found by id.
        this.btnCheckout.setTag(null);
        this.checkoutInfoLayout.setTag(null);
        this.txtRemainingAmount.setTag(null);
        this.txtTotalAmount.setTag(null);
        setRootTag(root);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is contained in every mask below, so this one bit forces every view and both
            // click listeners to be written.
            mDirtyFlags = 0x80L;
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
            setViewModel((com.dornerel.mcommerce.android.viewmodel.CartViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CartViewModel ViewModel) {
        // Slot 0 must match the case in onFieldChange, or property changes would not mark any bit.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM Fragment) {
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.CartViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.CartViewModel ViewModel, int fieldId) {
        // BR._all sets the view model bit, which every property mask includes, so all five values
        // are read again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.enableCheckoutButton) {
            // enableCheckoutButton
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.showCheckoutButton) {
            // showCheckoutButton
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.showCheckoutInfo) {
            // showCheckoutInfo
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.checkoutInfoText) {
            // checkoutInfoText
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.estimatedTotalText) {
            // estimatedTotalText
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under one lock, so a change during this pass sets fresh bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.CartViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM fragment = mFragment;
        boolean v0 = false;
        boolean v1 = false;
        boolean v2 = false;
        android.text.Spanned v3 = null;
        android.text.SpannableString v4 = null;
        // 0x85 = 0x80 full pass | 0x4 property | 0x1 view model. With a null view model v0 stays
        // false and the button is disabled.
        if ((dirtyFlags & 0x85L) != 0) {
            if (viewModel != null) {
                // read viewModel.getEnableCheckoutButton()
                v0 = viewModel.getEnableCheckoutButton();
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            if (viewModel != null) {
                // read viewModel.getShowCheckoutButton()
                v1 = viewModel.getShowCheckoutButton();
            }
        }
        // With a null view model v2 stays false before it reaches the visibility adapter.
        if ((dirtyFlags & 0x91L) != 0) {
            if (viewModel != null) {
                // read viewModel.getShowCheckoutInfo()
                v2 = viewModel.getShowCheckoutInfo();
            }
        }
        // A null view model leaves v3 null, which sets the text to null.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCheckoutInfoText()
                v3 = viewModel.getCheckoutInfoText();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                // read viewModel.getEstimatedTotalText()
                v4 = viewModel.getEstimatedTotalText();
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.btnCheckout.setEnabled(v0);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnCheckout, v1);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.checkoutInfoLayout, v2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRemainingAmount, v3);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalAmount, v4);
        }
        // Click listeners are set only on the full pass. The callbacks read mFragment at click
        // time, so a later setFragment needs no reinstall.
        if ((dirtyFlags & 0x80L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnCheckout, mCallback1);
            // This view is why index 5 is mapped by id: it has no expression but receives callback
            // id 2.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.estimatedTotalmoreInfo, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fragment is read once per click; if it is null both clicks do nothing.
        com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM fragment = mFragment;
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.onCheckoutBtnClicked();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.estimatedTotalClick();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): fragment
    //   flag 2 (0x4L): viewModel.getEnableCheckoutButton()
    //   flag 3 (0x8L): viewModel.getShowCheckoutButton()
    //   flag 4 (0x10L): viewModel.getShowCheckoutInfo()
    //   flag 5 (0x20L): viewModel.getCheckoutInfoText()
    //   flag 6 (0x40L): viewModel.getEstimatedTotalText()
    //   flag 7 (0x80L): null
}
