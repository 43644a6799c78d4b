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
 * Binds the credit-on-account layout to a fragment and a view model. Each bit of mDirtyFlags marks
 * one input as stale; the flag mapping at the end of the class lists them.
 */
public class CreditonaccountFragmentLayoutBindingImpl extends CreditonaccountFragmentLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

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
     * Starts with every bit set, so the first executeBindings pass refreshes every view even
     * before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CreditonaccountFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of view slots, indices 0 to 4, with the root LinearLayout at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CreditonaccountFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used by the view model. The casts must follow the
        // base constructor's parameter order, not the index order.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coaBalance.setTag(null);
        this.appliedCredit.setTag(null);
        this.amountEt.setTag(null);
        this.btnApplyCredit.setTag(null);
        setRootTag(root);
        // The id 1 must match case 1 in _internalCallbackOnClick, or the click is dropped.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 alone is part of every mask in executeBindings (0x46, 0x4a, 0x52, 0x62,
            // 0x40), so a full invalidation rewrites all views and reattaches the listeners.
            mDirtyFlags = 0x40L;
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
            setFragment((com.dornerel.mcommerce.android.ui.CreditOnAccountFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.CheckoutCreditOnAccountViewModel) variable);
        } else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CreditOnAccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        // Bit 0x1 is in no executeBindings mask. The fragment is only read when a click arrives,
        // so changing it rewrites no views.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CheckoutCreditOnAccountViewModel ViewModel) {
        // Moves observable slot 0 to the new view model, so its property changes reach
        // onFieldChange. A null argument only drops the old listener.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.CheckoutCreditOnAccountViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.CheckoutCreditOnAccountViewModel ViewModel, int fieldId) {
        // A change to all properties sets the view model bit 0x2, which every property mask
        // includes, so all four values are read again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.coaBalance) {
            // coaBalance
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.appliedCOA) {
            // appliedCOA
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.creditErrorMessage) {
            // creditErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.creditError) {
            // creditError
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false for other property ids means no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // new bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.CreditOnAccountFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.CheckoutCreditOnAccountViewModel viewModel = mViewModel;
        // With a null view model these defaults apply: "$0.00" for both amounts, no error message,
        // and the error hidden.
        double v0 = 0.0;
        double v1 = 0.0;
        String v2 = null;
        boolean v3 = false;
        if ((dirtyFlags & 0x46L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCoaBalance()
                v0 = viewModel.getCoaBalance();
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getAppliedCOA()
                v1 = viewModel.getAppliedCOA();
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCreditErrorMessage()
                v2 = viewModel.getCreditErrorMessage();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCreditError()
                v3 = viewModel.getCreditError();
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Locale.US keeps "." as the decimal separator on any device. For example, 12.5 shows
            // as "$12.50" and -3 as "$-3.00".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coaBalance, String.format(java.util.Locale.US, "$%.2f", v0));
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appliedCredit, String.format(java.util.Locale.US, "$%.2f", v1));
        }
        if ((dirtyFlags & 0x52L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.amountEt, v2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.amountEt, v3);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The lambda reads the field mViewModel when the value changes, so a view model set
            // later still gets updates without the listener being reattached.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.amountEt, () -> { if (mViewModel != null) mViewModel.setApplyAmountEt(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.amountEt)); });
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnApplyCredit, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fragment is read at click time, and a click with a null fragment does nothing.
        com.dornerel.mcommerce.android.ui.CreditOnAccountFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.CheckoutCreditOnAccountViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.applyCredit();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getCoaBalance()
    //   flag 3 (0x8L): viewModel.getAppliedCOA()
    //   flag 4 (0x10L): viewModel.getCreditErrorMessage()
    //   flag 5 (0x20L): viewModel.getCreditError()
    //   flag 6 (0x40L): null
}
