package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class CartFragmentBindingImpl extends CartFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 4 slots. The included cart_cta_layout sits under the root view (index 0), and
        // its binding takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"cart_cta_layout"}, new int[] {2}, new int[] {R.layout.cart_cta_layout});
        sViewsWithIds = new SparseIntArray();
        // swipeRefreshLayout is reached by id only, and no expression binds it.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CartFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CartFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: the CartViewModel, watched in slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.CartCtaLayoutBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cartItems.setTag(null);
        // summaryLayout is registered as a child so that this binding drives its bindings.
        setContainedBinding(this.summaryLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so a full rebind refreshes it too.
        summaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending for this binding.
        if (summaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.CartViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.CartFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CartViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CartFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        summaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.CartViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.CartViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.cartList) {
            // cartList
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other view model properties never rebind the cart list.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.CartViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.CartFragment fragment = mFragment;
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> v0 = null;
        // 0xd covers a view model swap (0x1), a cartList change (0x4) or the first bind (0x8). 0x9
        // and 0xa pass the view model and the fragment to the include only when they change, or on
        // the first bind.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.getCartList()
                v0 = viewModel.getCartList();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.summaryLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.summaryLayout.setFragment(fragment);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model, v0 stays null, and that null is what reaches
            // setRecyclerViewProperties.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.cartItems, v0);
        }
        // The include's own pending bindings run within this pass, after its variables were set
        // above.
        executeBindingsOn(summaryLayout);
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): fragment
    //   flag 2 (0x4L): viewModel.getCartList()
    //   flag 3 (0x8L): null
}
