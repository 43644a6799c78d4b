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
 * Binds the deals layout. Four containers route clicks to the fragment, and three view-model
 * properties fill the header, the subheader and the image container.
 */
public class DealsFragmentLayoutBindingImpl extends DealsFragmentLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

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
    private final View.OnClickListener mCallback4;

    /**
     * All bits start set so the first pass rewrites every view.
     */
    private long mDirtyFlags = -1L;

    public DealsFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 view slots, indices 0 to 7, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DealsFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. For example, bogoContainer is
        // slot 6 and dealerContainer is slot 7.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dealHeader.setTag(null);
        this.dealSubHeader.setTag(null);
        this.dealImageContainer.setTag(null);
        this.promoCodeDealsContainer.setTag(null);
        this.clubCardSpecialsContainer.setTag(null);
        this.bogoContainer.setTag(null);
        this.dealerContainer.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 match the cases in _internalCallbackOnClick. All four call the same
        // fragment.onClick, which gets the clicked view to tell them apart.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every mask in executeBindings, so all views are refreshed and
            // the click listeners are set again.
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
            setFragment((com.dornerel.mcommerce.android.ui.DealsFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.SpecialsFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DealsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        // The fragment bit 0x1 is used by no mask; the fragment is read only when a click arrives.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SpecialsFragmentViewModel ViewModel) {
        // Moves observable slot 0 to the new view model so its property changes reach
        // onChangeViewModel.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SpecialsFragmentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SpecialsFragmentViewModel ViewModel, int fieldId) {
        // A change to all properties sets bit 0x2, which is in every property mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.dealHeaderTV) {
            // dealHeaderTV
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.dealSubHeaderTV) {
            // dealSubHeaderTV
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.dealImageContainerVisible) {
            // dealImageContainerVisible
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids return false and schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock; bits set during this pass trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.DealsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.SpecialsFragmentViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        // The default 0 equals View.VISIBLE, so a null view model leaves the image container
        // shown.
        int v2 = 0;
        // 0x26 is 0x20 (full refresh), 0x2 (view model replaced) and 0x4 (header changed).
        if ((dirtyFlags & 0x26L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDealHeaderTV()
                v0 = viewModel.getDealHeaderTV();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getDealSubHeaderTV()
                v1 = viewModel.getDealSubHeaderTV();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDealImageContainerVisible()
                v2 = viewModel.getDealImageContainerVisible();
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealHeader, v0);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealSubHeader, v1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The value goes straight to setVisibility, so the getter has to return VISIBLE,
            // INVISIBLE or GONE.
            this.dealImageContainer.setVisibility(v2);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.promoCodeDealsContainer, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clubCardSpecialsContainer, mCallback2);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.bogoContainer, mCallback3);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.dealerContainer, mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at click time; with a null fragment the click is ignored.
        com.dornerel.mcommerce.android.ui.DealsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.SpecialsFragmentViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (fragment != null) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (fragment != null) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getDealHeaderTV()
    //   flag 3 (0x8L): viewModel.getDealSubHeaderTV()
    //   flag 4 (0x10L): viewModel.getDealImageContainerVisible()
    //   flag 5 (0x20L): null
}
