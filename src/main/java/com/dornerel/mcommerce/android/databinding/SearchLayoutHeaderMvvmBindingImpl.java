/*
 * Binds the MVVM search header: a root LinearLayout plus the included filter layout, to which it
 * passes its view model and fragment. Dirty bits are 0x1 for a whole-object change in the included
 * binding, 0x2 for the view model, 0x4 for the fragment and 0x8 for a full invalidation.
 * executeBindings takes and clears them under the object's lock, forwards only the changed values,
 * then runs the included binding's own pass. The view model is also observed, so its change
 * notifications mark it dirty again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.BR;

public class SearchLayoutHeaderMvvmBindingImpl extends SearchLayoutHeaderMvvmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"pl_filter_layout_mvvm"},
            new int[] {1},
            new int[] {com.dornerel.mcommerce.android.R.layout.pl_filter_layout_mvvm});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchLayoutHeaderMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchLayoutHeaderMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 is the included binding, 1 the view model registered in
        // setViewModel.
        super(bindingComponent, root, 2
            , (com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction this single bit makes both masks in executeBindings match, so
                // both values are pushed once even while still null.
                mDirtyFlags = 0x8L;
        }
        filterSortLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filterSortLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than fragment and viewModel return false and leave the state unchanged.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.BaseProductListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is stored without an observer registration, so only a new call to this setter
     * marks it dirty.
     */
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel) {
        // Moves the slot 1 observer to the new view model, so its whole-object changes reach
        // onChangeViewModel; with null nothing is observed in that slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterSortLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterSortLayout((com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterSortLayout(com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding FilterSortLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setViewModel, so a notification from the view model re-sends it to the
     * filter layout.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Fields are copied to locals after the flag swap, so one pass uses a single consistent
        // pair of values.
        com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel = mViewModel;
        // 0xa is 0x2|0x8: a new view model or a full invalidation. With flags 0x4 alone this is
        // skipped and only the fragment is sent.
        if ((dirtyFlags & 0xaL) != 0) {
            // read viewModel
            filterSortLayout.setViewModel(viewModel);
        }
        // 0xc is 0x4|0x8: a new fragment or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            // read fragment
            filterSortLayout.setFragment(fragment);
        }
        // Runs after the setters above, so the included binding binds with the values just passed
        // to it.
        executeBindingsOn(filterSortLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterSortLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
