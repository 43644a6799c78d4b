package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class PlShoppingCartLayoutMvvmBindingImpl extends PlShoppingCartLayoutMvvmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 the RecyclerView, 2 the checkout include. No other views
        // have ids, so the id map stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"pl_cart_checkout_layout_mvvm"}, new int[] {2}, new int[] {R.layout.pl_cart_checkout_layout_mvvm});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PlShoppingCartLayoutMvvmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PlShoppingCartLayoutMvvmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: only the view model is observed. The fragment is held but never watched
        // for property changes.
        super(bindingComponent, root, 1
            , (com.dornerel.mcommerce.android.databinding.PlCartCheckoutLayoutMvvmBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.cartCheckoutLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidate flag. It falls in every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags and needs its own invalidate.
        cartCheckoutLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cartCheckoutLayout.hasPendingBindings()) {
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
            setFragment((com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CartViewModel ViewModel) {
        // Moves the observer to the new view model. With null, only the old observation is
        // dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM Fragment) {
        // No updateRegistration here, so property changes inside the fragment trigger nothing.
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
        cartCheckoutLayout.setLifecycleOwner(lifecycleOwner);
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
        // A cartItems change sets 0x4, which only the list mask 0xd includes.
        if (fieldId == BR.cartItems) {
            // cartItems
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
        com.dornerel.mcommerce.android.viewmodel.CartViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM fragment = mFragment;
        java.util.List<com.dornerel.mcommerce.android.model.ProductObject> v0 = null;
        // 0xd = 0x1 | 0x4 | 0x8: a new view model, a cartItems change or a full invalidate. A
        // fragment change (0x2) leaves the list alone.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.getCartItems()
                v0 = viewModel.getCartItems();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When the view model is null, a null list is passed on.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, v0);
        }
        // 0x9 = 0x1 | 0x8. A cartItems change alone does not push the view model to the include
        // again.
        if ((dirtyFlags & 0x9L) != 0) {
            this.cartCheckoutLayout.setViewModel(viewModel);
        }
        // 0xa = 0x2 | 0x8: a new fragment or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
            this.cartCheckoutLayout.setFragment(fragment);
        }
        // Runs after the include's variables are set, so it binds the new values in this same
        // pass.
        executeBindingsOn(cartCheckoutLayout);
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): fragment
    //   flag 2 (0x4L): viewModel.getCartItems()
    //   flag 3 (0x8L): null
}
