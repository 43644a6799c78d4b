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
 * Dirty bits: 0x1 fragment, 0x2 viewModel, 0x4 isProgressView, 0x8 full refresh, 0x10
 * newProductList.
 */
public class FragmentProductListBindingImpl extends FragmentProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the five binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both layouts are included under the root (slot 0) and stored in slots 2 and 3. Names,
        // slots and layout ids are matched by array position.
        sIncludes.setIncludes(0, new String[] {"pl_filter_layout_mvvm", "no_results_deals_layout"}, new int[] {2, 3}, new int[] {R.layout.pl_filter_layout_mvvm, R.layout.no_results_deals_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4: root 0, progress bar 1, includes 2 and 3, and the recycler
        // view 4, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarLoading.setTag(null);
        // Registers the included bindings as children, so their rebind requests go through this
        // binding.
        setContainedBinding(this.filterSortLayout);
        setContainedBinding(this.noDealsAvailableLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // A full refresh also invalidates both included bindings, which keep their own dirty
        // flags.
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
        // Pending if this binding or either included binding still has work.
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
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.BaseProductListFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel) {
        // Moves the listener from the old view model to the new one before storing it.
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
        // The included bindings get the same owner, so their lifecycle-aware bindings follow it
        // too.
        super.setLifecycleOwner(lifecycleOwner);
        filterSortLayout.setLifecycleOwner(lifecycleOwner);
        noDealsAvailableLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel, int fieldId) {
        // BR._all maps to the viewModel bit, which is in every mask below.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.newProductList) {
            // newProductList
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.progressView) {
            // progressView
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.newProductList) {
            // newProductList
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel = mViewModel;
        boolean v0 = false;
        java.util.ArrayList<com.dornerel.mcommerce.android.model.ProductModel> v1 = null;
        // 0x1a = 0x10 | 0x8 | 0x2. With a null view model, the recycler view receives a null list.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getNewProductList()
                v1 = viewModel.getNewProductList();
            }
        }
        // 0xe = 0x8 | 0x4 | 0x2. With a null view model, the progress bar is set from false.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.isProgressView()
                v0 = viewModel.isProgressView();
            }
        }
        // 0xa: a new view model or a full refresh. Both included layouts get the same instance.
        if ((dirtyFlags & 0xaL) != 0) {
            this.filterSortLayout.setViewModel(viewModel);
            this.noDealsAvailableLayout.setViewModel(viewModel);
        }
        // 0x9 = 0x8 | 0x1. Only filterSortLayout takes the fragment.
        if ((dirtyFlags & 0x9L) != 0) {
            this.filterSortLayout.setFragment(fragment);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.progressBarLoading, v0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, v1);
        }
        // Children run after this pass has handed them new values, so they bind those values in
        // the same pass.
        executeBindingsOn(filterSortLayout);
        executeBindingsOn(noDealsAvailableLayout);
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.isProgressView()
    //   flag 3 (0x8L): null
    //   flag 4 (0x10L): viewModel.getNewProductList()
}
