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
 * Binds a fragment and a view model to the CVV layout. Dirty bits: 0x1 is the fragment, 0x2 the
 * view model, 0x4/0x8/0x10 its three properties, and 0x20 the full pass.
 */
public class PaymentConfirmCvvLayoutBindingImpl extends PaymentConfirmCvvLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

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

    /**
     * Starts with every bit set so the binding counts as pending until invalidateAll in the
     * constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public PaymentConfirmCvvLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are the root (index 0) plus the three views with ids (indexes 1 to 3) that the
        // casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentConfirmCvvLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCardInfo.setTag(null);
        this.confirmCvvEt.setTag(null);
        this.btnConfirmCvv.setTag(null);
        setRootTag(root);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets only 0x20, which every mask in executeBindings includes, so the first pass writes
        // every view and installs every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the only bit that installs the value-change and click listeners; clearing to
            // any other value would leave them unset.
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
            setFragment((com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel ViewModel) {
        // Slot 0 must match the case handled in onFieldChange; another slot number would make
        // property changes go unnoticed.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel ViewModel, int fieldId) {
        // BR._all marks the view model bit, which all three property masks contain, so every view
        // model value is read again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.checkoutCVVString) {
            // checkoutCVVString
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.cvvErrorMessage) {
            // cvvErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.cvvError) {
            // cvvError
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unknown property id returns false, so no rebind is scheduled for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock; a change arriving during this pass sets
            // new bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        boolean v2 = false;
        // 0x26 = 0x20 full pass | 0x4 property | 0x2 view model. With a null view model v0 stays
        // null and the text is set to null.
        if ((dirtyFlags & 0x26L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCheckoutCVVString()
                v0 = viewModel.getCheckoutCVVString();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getCvvErrorMessage()
                v1 = viewModel.getCvvErrorMessage();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCvvError()
                v2 = viewModel.getCvvError();
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardInfo, v0);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.confirmCvvEt, v1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.confirmCvvEt, v2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs only when the fragment bit or the full pass is set. With a null fragment the
            // adapter is not called, so any earlier listener stays in place.
            if (fragment != null) com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.confirmCvvEt, fragment::onConfirmCvvEditorAction);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Installed once, on the full pass. The lambda reads mViewModel at event time, so a
            // later setViewModel takes effect without reinstalling it, and a null view model drops
            // the value.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.confirmCvvEt, () -> { if (mViewModel != null) mViewModel.setCvv(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.confirmCvvEt)); });
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnConfirmCvv, mCallback1);
            // A click on the edit text goes through callback id 2, which calls goBack, not
            // confirmCVVInfo.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnClick(this.confirmCvvEt, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fragment is read once per click; if it is null the click does nothing.
        com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.confirmCVVInfo();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.goBack();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getCheckoutCVVString()
    //   flag 3 (0x8L): viewModel.getCvvErrorMessage()
    //   flag 4 (0x10L): viewModel.getCvvError()
    //   flag 5 (0x20L): null
}
