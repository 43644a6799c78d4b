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
 * Acts as the click listener target so the save button's click reaches _internalCallbackOnClick
 * with source id 1.
 */
public class FragmentEditDugBindingImpl extends FragmentEditDugBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the zip field, 2 the store list and 3 the included save
        // button, which sits under view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"btn_checkout_save_mvvm"}, new int[] {3}, new int[] {R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    /**
     * All ones until the constructor's invalidateAll narrows it to 0x40, so a binding is pending
     * from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditDugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentEditDugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because only the view model is observed, in slot 0.
        super(bindingComponent, root, 1
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags only served to locate views during mapping. Clearing them leaves them free for
        // other use.
        this.mboundView0.setTag(null);
        this.zipCodeEditText.setTag(null);
        this.rvDugStores.setTag(null);
        // Registers the include so rebinds and lifecycle changes reach it.
        setContainedBinding(this.llBottomSave);
        setRootTag(root);
        // Created once and reused. Id 1 is the case handled in _internalCallbackOnClick.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the initial flag, and every mask in executeBindings contains it, so one pass
            // sets all views. The include keeps its own flags, so it is invalidated separately.
            mDirtyFlags = 0x40L;
        }
        llBottomSave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.EditDugViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment Fragment) {
        // Flag 0x1 is in no mask, so a new fragment changes no view. The click reads mFragment
        // when it fires.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EditDugViewModel ViewModel) {
        // Moves slot 0's observation from the old view model to the new one, so its property
        // changes arrive in onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.EditDugViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.EditDugViewModel ViewModel, int fieldId) {
        // _all sets 0x2, which every property mask contains, so all view-model-driven views
        // refresh.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.zipCode) {
            // zipCode
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.zipCodeErrorMessage) {
            // zipCodeErrorMessage
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.zipCodeError) {
            // zipCodeError
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.stores) {
            // stores
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made during binding sets
            // new flags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.EditDugViewModel viewModel = mViewModel;
        // With a null view model these defaults are applied, clearing the views to null text, no
        // error and no list.
        String v0 = null;
        String v1 = null;
        boolean v2 = false;
        java.util.List<com.dornerel.mcommerce.android.model.DugObject> v3 = null;
        // 0x46 = initial 0x40 | view model replaced 0x2 | zipCode 0x4. The masks below swap in
        // 0x8, 0x10 and 0x20 in the same way.
        if ((dirtyFlags & 0x46L) != 0) {
            if (viewModel != null) {
                // read viewModel.getZipCode()
                v0 = viewModel.getZipCode();
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getZipCodeErrorMessage()
                v1 = viewModel.getZipCodeErrorMessage();
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            if (viewModel != null) {
                // read viewModel.isZipCodeError()
                v2 = viewModel.isZipCodeError();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.getStores()
                v3 = viewModel.getStores();
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.zipCodeEditText, v0);
        }
        // Initial pass only. The listener and callback read mViewModel and mFragment at event
        // time, so replacing them needs no rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.zipCodeEditText, () -> { if (mViewModel != null) mViewModel.setZipCode(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(this.zipCodeEditText)); });
            this.llBottomSave.setOnClick(mCallback1);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // With a null view model the previous editor-action listener stays in place.
            if (viewModel != null) com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.zipCodeEditText, viewModel::onEditorAction);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.zipCodeEditText, v1);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.zipCodeEditText, v2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvDugStores, v3);
        }
        // The included button binds in the same pass, after this binding's own views.
        executeBindingsOn(llBottomSave);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.EditDugViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                // Clicks before a fragment is set are ignored.
                if (fragment != null) {
                    fragment.updateSelectedStore();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getZipCode()
    //   flag 3 (0x8L): viewModel.getZipCodeErrorMessage()
    //   flag 4 (0x10L): viewModel.isZipCodeError()
    //   flag 5 (0x20L): viewModel.getStores()
    //   flag 6 (0x40L): null
}
