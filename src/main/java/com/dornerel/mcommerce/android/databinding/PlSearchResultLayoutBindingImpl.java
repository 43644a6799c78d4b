package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class PlSearchResultLayoutBindingImpl extends PlSearchResultLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 dealsTooltipBg, 2 and 3 the included layouts, and 4 to 6
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Includes hang off slot 0. The names, slots and layout ids must line up position by
        // position.
        sIncludes.setIncludes(0, new String[] {"pl_filter_layout", "no_results_deals_layout"}, new int[] {2, 3}, new int[] {R.layout.pl_filter_layout, R.layout.no_results_deals_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFilterSort, 4);
        sViewsWithIds.put(R.id.llMain, 5);
        sViewsWithIds.put(R.id.modifyOrderText, 6);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PlSearchResultLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlSearchResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the view model, matching updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.PlFilterLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dealsTooltipBg.setTag(null);
        // Registers the includes as children so they follow this binding's lifecycle owner and
        // rebinds.
        setContainedBinding(this.filterSortLayout);
        setContainedBinding(this.noDealsAvailableLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate flag. It lies inside the 0x7 mask, so the next pass
            // rereads the view model.
            mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own flags, so they must be invalidated separately.
        filterSortLayout.invalidateAll();
        noDealsAvailableLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (filterSortLayout.hasPendingBindings()) {
            return true;
        }
        if (noDealsAvailableLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A view model of any other type fails this cast with ClassCastException.
            setViewModel((com.dornerel.mcommerce.android.viewmodel.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SearchViewModel ViewModel) {
        // Moves the observer from the previous view model to this one. Passing null only drops the
        // observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterSortLayout.setLifecycleOwner(lifecycleOwner);
        noDealsAvailableLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the view model registered in setViewModel.
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SearchViewModel ViewModel, int fieldId) {
        // _all means any property may have changed, so the whole view model is marked dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only this property is read by the layout. It gets its own flag, 0x2.
        if (fieldId == BR.dealsToggleTooltipEnabled) {
            // dealsToggleTooltipEnabled
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Returning false for other properties avoids scheduling a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.SearchViewModel viewModel = mViewModel;
        boolean v0 = false;
        // The mask 0x7 covers a new view model (0x1), a tooltip change (0x2) and a full invalidate
        // (0x4). A null view model leaves v0 false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isDealsToggleTooltipEnabled()
                v0 = viewModel.isDealsToggleTooltipEnabled();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dealsTooltipBg, v0);
        }
        // Includes bind after this layout, in the same pass.
        executeBindingsOn(filterSortLayout);
        executeBindingsOn(noDealsAvailableLayout);
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): viewModel.isDealsToggleTooltipEnabled()
    //   flag 2 (0x4L): null
}
