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
 * The bits in mDirtyFlags decide which views executeBindings rewrites; setters and property
 * changes only set bits and request a rebind.
 */
public class FragmentPurchaseHistoryMvvmBindingImpl extends FragmentPurchaseHistoryMvvmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 the radio group, 2 the empty-list text, 3 the included
        // header, and 4 to 6 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The header layout is included under root slot 0, and its binding object lands in slot 3.
        sIncludes.setIncludes(0, new String[] {"search_layout_header_mvvm"}, new int[] {3}, new int[] {R.layout.search_layout_header_mvvm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_allPastPurchases, 4);
        sViewsWithIds.put(R.id.button_myLastOrder, 5);
        sViewsWithIds.put(R.id.recycler_View, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentPurchaseHistoryMvvmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must cover the highest slot index used below, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPurchaseHistoryMvvmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0 holds the view model, registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderMvvmBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the binding tags that the layout put on the bound views.
        this.mboundView0.setTag(null);
        this.radioGroupPurchases.setTag(null);
        this.tvEmptyList.setTag(null);
        // Ties the header's rebind to this one, so its bindings run as part of executeBindings.
        setContainedBinding(this.searchLayoutHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit; every mask in executeBindings includes it except
            // 0x102.
            mDirtyFlags = 0x10L;
        }
        // The header is invalidated as well, otherwise its own state would still count as clean.
        searchLayoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here.
        if (searchLayoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable is not in this layout.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel ViewModel) {
        // Moves the slot 0 listener to the new view model, so changes on the old one stop marking
        // this binding dirty; null only unregisters.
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
        searchLayoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel ViewModel, int fieldId) {
        // _all means any property may have changed, so it is handled the same as replacing the
        // view model (0x2).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.newProductList) {
            // newProductList
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.radioGroupShown) {
            // radioGroupShown
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.lastOrderListEmpty) {
            // lastOrderListEmpty
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Properties not listed here, such as the empty-list text, are only read again after bit
        // 0x2 or 0x10.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change raised while binding sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel viewModel = mViewModel;
        boolean v0 = false;
        String v1 = null;
        boolean v2 = false;
        // 0x16 = 0x10 full refresh | 0x4 radioGroupShown | 0x2 view model replaced; with a null
        // view model, v0 stays false.
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewModel != null) {
                // read viewModel.isRadioGroupShown()
                v0 = viewModel.isRadioGroupShown();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (viewModel != null) {
                // read viewModel.getEmptyListText()
                v1 = viewModel.getEmptyListText();
            }
        }
        // 0x1a = 0x10 | 0x8 lastOrderListEmpty | 0x2.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.isLastOrderListEmpty()
                v2 = viewModel.isLastOrderListEmpty();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The header gets the same view model whenever it is replaced.
            this.searchLayoutHeader.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyList, v1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.searchLayoutHeader.setFragment(fragment);
            // A null fragment removes the listener instead of leaving the old fragment attached.
            this.radioGroupPurchases.setOnCheckedChangeListener(fragment != null ? fragment::onCheckedChanged : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.radioGroupPurchases, v0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEmptyList, v2);
        }
        // 0x102 = 0x100 newProductList | 0x2 view model replaced; while the view model is null the
        // recycler view is left as it was.
        if ((dirtyFlags & 0x102L) != 0 && viewModel != null) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, viewModel.getNewProductList());
        }
        // The header binds last, so it already sees the view model and fragment passed to it
        // above.
        executeBindingsOn(searchLayoutHeader);
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.isRadioGroupShown()
    //   flag 3 (0x8L): viewModel.isLastOrderListEmpty()
    //   flag 4 (0x10L): null
    //   flag 8 (0x100L): viewModel.newProductList
}
