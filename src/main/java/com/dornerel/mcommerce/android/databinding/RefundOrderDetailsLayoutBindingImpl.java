/*
 * Drives the refund order details screen from a RefundOrderDetailsViewModel. It fills the
 * RecyclerView with the missing items, shows either the list and a submit button or an error view
 * depending on apiError, and routes clicks back to the model. Model changes set bits in
 * mDirtyFlags; executeBindings clears them under the lock, re-reads only the affected properties,
 * pushes the values into the list and the two included bindings, then runs those bindings. Two
 * numbered click listeners call _internalCallbackOnClick, which dispatches by source id to the
 * current model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class RefundOrderDetailsLayoutBindingImpl extends RefundOrderDetailsLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both includes sit in the root at index 0 and take slots 2 and 3 of the four mapBindings
        // slots, the button layout first and the error layout second; the list is slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"btn_checkout_save_mvvm", "error_layout"},
            new int[] {2, 3},
            new int[] {com.dornerel.mcommerce.android.R.layout.btn_checkout_save_mvvm,
                com.dornerel.mcommerce.android.R.layout.error_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding mboundView2;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.ErrorLayoutBinding mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public RefundOrderDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RefundOrderDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[2];
        // Registering each included binding as contained lets this binding manage it. The methods
        // below also invalidate them, check them for pending work, pass them the lifecycle owner
        // and execute them.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.dornerel.mcommerce.android.databinding.ErrorLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // listeners
        mCallback10 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so their own views refresh on the next pass.
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding, even when its own
        // flags are clear.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel ViewModel) {
        // Moves the observer to the new model. Because every mask contains 0x1, a new model causes
        // the error state, the items and the button state to be re-read.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only apiError, missingItems, enableButton and the all-properties id mark bits; any other
     * property id returns false and leaves the views untouched.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // apiError
        else if (fieldId == BR.apiError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // missingItems
        else if (fieldId == BR.missingItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // enableButton
        else if (fieldId == BR.enableButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelApiErrorInvertViewModelApiError = false;
        java.util.List<com.dornerel.mcommerce.android.adapters.ListItemBase> viewModelMissingItems = null;
        boolean viewModelApiError = false;
        com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel viewModel = mViewModel;
        boolean viewModelEnableButton = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 covers the model, apiError and the full-refresh bit. The inverse is computed
            // once here: the list and button use !apiError, the error view uses apiError, and a
            // null model counts as no error.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.apiError
                        viewModelApiError = viewModel.getApiError();
                    }


                    // read !viewModel.apiError
                    viewModelApiErrorInvertViewModelApiError = !viewModelApiError;
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.missingItems
                        viewModelMissingItems = viewModel.getMissingItems();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableButton
                        viewModelEnableButton = viewModel.getEnableButton();
                    }
            }
        }
        // For example, apiError true hides the list and the button and shows the error layout;
        // false does the opposite.
        if ((dirtyFlags & 0x13L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.list, viewModelApiErrorInvertViewModelApiError);
            this.mboundView2.setIsVisible(viewModelApiErrorInvertViewModelApiError);
            this.mboundView3.setIsVisible(viewModelApiError);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null model, a null list is passed to the adapter helper.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.list, viewModelMissingItems);
        }
        // 0x10 is set only by invalidateAll, so the button label, its content description and both
        // click listeners are applied on the first pass and after full invalidations, not on model
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setButtonContentDescription(getRoot().getResources().getString(R.string.missing_items_page_button_text));
            this.mboundView2.setButtonLabelName(getRoot().getResources().getString(R.string.missing_items_page_button_text));
            this.mboundView2.setOnClick(mCallback9);
            this.mboundView3.setOnClick(mCallback10);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // enableButton defaults to false when the model is null, leaving the button disabled.
            this.mboundView2.setIsEnabled(viewModelEnableButton);
        }
        // The includes run after their variables are set above, so each applies the values set in
        // this pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The current mViewModel is read at click time, so clicks after setViewModel reach the new
        // model. With no model the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.submitRefundClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTryAgainClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.apiError
        flag 2 (0x4L): viewModel.missingItems
        flag 3 (0x8L): viewModel.enableButton
        flag 4 (0x10L): null
    flag mapping end*/
}
