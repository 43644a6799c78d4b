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
 * Binds the promo code layout. The view model drives the list's visibility, the list's contents
 * and the field's error. A click on the field calls the fragment through mCallback1.
 */
public class CheckoutPromoCodeFragmentLayoutBindingImpl extends CheckoutPromoCodeFragmentLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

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
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public CheckoutPromoCodeFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root layout, 1 the promo code field and 2 the
        // applied promos list, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckoutPromoCodeFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promoCodeEt.setTag(null);
        this.appliedPromosRv.setTag(null);
        setRootTag(root);
        // The id 1 given here is the sourceId matched in _internalCallbackOnClick.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed. 0x40 is in every mask in executeBindings, so this bit
            // alone forces every expression and the listener setup to run.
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
            // A variable of the wrong type fails the cast. Unknown ids return false and change
            // nothing.
            setFragment((com.dornerel.mcommerce.android.ui.CheckoutNewPromoCodeFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.CheckoutPromoCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is in no mask of executeBindings. The fragment is read only when the field is
     * clicked, so a new fragment takes effect without a rebind.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CheckoutNewPromoCodeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CheckoutPromoCodeViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model, so changes from the old one stop
        // arriving. A null argument just drops the observer.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.CheckoutPromoCodeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.CheckoutPromoCodeViewModel ViewModel, int fieldId) {
        // A change to all properties marks the whole view model dirty (0x2), which re-reads all
        // four values.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.promoCodeListVisibility) {
            // promoCodeListVisibility
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.promoCodeList) {
            // promoCodeList
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.invalidPromoMessage) {
            // invalidPromoMessage
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.invalidPromoError) {
            // invalidPromoError
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Properties the layout does not bind return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving mid-bind sets fresh bits for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.CheckoutNewPromoCodeFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.CheckoutPromoCodeViewModel viewModel = mViewModel;
        boolean v0 = false;
        java.util.List<com.dornerel.mcommerce.android.model.checkout.Promotion> v1 = null;
        String v2 = null;
        boolean v3 = false;
        // 0x46 = 0x40 | 0x4 | 0x2: a full rebind, the visibility property, or a new view model.
        // The next three masks swap 0x4 for 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0x46L) != 0) {
            // With a null view model the defaults are bound: hidden list, null list, null message
            // and no error.
            if (viewModel != null) {
                // read viewModel.getPromoCodeListVisibility()
                v0 = viewModel.getPromoCodeListVisibility();
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getPromoCodeList()
                v1 = viewModel.getPromoCodeList();
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            if (viewModel != null) {
                // read viewModel.getInvalidPromoMessage()
                v2 = viewModel.getInvalidPromoMessage();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.getInvalidPromoError()
                v3 = viewModel.getInvalidPromoError();
            }
        }
        // All reads finish before any view is touched, so every setter sees values from the same
        // view model.
        if ((dirtyFlags & 0x46L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.appliedPromosRv, v0);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.appliedPromosRv, v1);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.promoCodeEt, v2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.promoCodeEt, v3);
        }
        // Runs only on a full rebind. The lambda reads mViewModel when the text changes, so a view
        // model set later still receives the entered value.
        if ((dirtyFlags & 0x40L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.promoCodeEt, () -> { if (mViewModel != null) mViewModel.setPromoCodeEntered(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.promoCodeEt)); });
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnClick(this.promoCodeEt, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dornerel.mcommerce.android.ui.CheckoutNewPromoCodeFragment fragment = mFragment;
        switch (sourceId) {
            case 1: {
                // A click before a fragment is set is ignored.
                if (fragment != null) {
                    fragment.applyPromoCode();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getPromoCodeListVisibility()
    //   flag 3 (0x8L): viewModel.getPromoCodeList()
    //   flag 4 (0x10L): viewModel.getInvalidPromoMessage()
    //   flag 5 (0x20L): viewModel.getInvalidPromoError()
    //   flag 6 (0x40L): null
}
