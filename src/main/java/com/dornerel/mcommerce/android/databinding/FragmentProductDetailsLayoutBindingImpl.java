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
 * Dirty bits: 0x1 fragment, 0x2 viewModel, 0x4 to 0x40 one per view-model property, 0x80 full
 * refresh. A view updates when its property bit, the viewModel bit or 0x80 is set.
 */
public class FragmentProductDetailsLayoutBindingImpl extends FragmentProductDetailsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // quantityButtonLayout has no expression, so it is located by id and stored in slot 6.
        sViewsWithIds.put(R.id.quantityButtonLayout, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentProductDetailsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6. The count must be greater than the highest index cast in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentProductDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: the view model at registration index 0. Slots follow layout order:
        // image 1, name 2, price 3, per unit 4, deal 5, button 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.dornerel.mcommerce.android.widget.CustomButton) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views with expressions carry a binding tag to clear, so quantityButtonLayout is
        // absent from this list.
        this.productImage.setTag(null);
        this.productName.setTag(null);
        this.productPrice.setTag(null);
        this.productPricePerUnit.setTag(null);
        this.dealDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask in executeBindings, so this one bit refreshes all five bound
            // views.
            mDirtyFlags = 0x80L;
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
            setFragment((com.dornerel.mcommerce.android.ui.ProductDetailsFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ProductDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ViewModel) {
        // Moves the listener from the old view model to the new one before storing it. Changes on
        // the old instance then no longer dirty this binding.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed. The viewModel bit alone reaches all five
        // views.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.productName) {
            // productName
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.productPrice) {
            // productPrice
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.productPricePerUnit) {
            // productPricePerUnit
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.dealDescription) {
            // dealDescription
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.productImageUrl) {
            // productImageUrl
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. A setter or property change that lands during
            // this pass sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewModel = mViewModel;
        // These defaults stand when viewModel is null. Text views get null, the image URL is null
        // and the price reads "$0.00".
        String v0 = null;
        double v1 = 0.0;
        String v2 = null;
        String v3 = null;
        String v4 = null;
        // 0x86 = 0x80 | 0x4 | 0x2: full refresh, productName changed, or a new view model. The
        // other masks swap 0x4 for 0x8, 0x10, 0x20 or 0x40.
        if ((dirtyFlags & 0x86L) != 0) {
            if (viewModel != null) {
                // read viewModel.getProductName()
                v0 = viewModel.getProductName();
            }
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getProductPrice()
                v1 = viewModel.getProductPrice();
            }
        }
        if ((dirtyFlags & 0x92L) != 0) {
            if (viewModel != null) {
                // read viewModel.getProductPricePerUnit()
                v2 = viewModel.getProductPricePerUnit();
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDealDescription()
                v3 = viewModel.getDealDescription();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                // read viewModel.getProductImageUrl()
                v4 = viewModel.getProductImageUrl();
            }
        }
        if ((dirtyFlags & 0x86L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, v0);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // Locale.US fixes the decimal point whatever the device locale. For example, 12.5
            // shows as "$12.50" and 3.999 as "$4.00".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, String.format(java.util.Locale.US, "$%.2f", v1));
        }
        if ((dirtyFlags & 0x92L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPricePerUnit, v2);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealDescription, v3);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Loading the image is left to setProductCardImageUrl, which can receive a null URL.
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductCardImageUrl(this.productImage, v4);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getProductName()
    //   flag 3 (0x8L): viewModel.getProductPrice()
    //   flag 4 (0x10L): viewModel.getProductPricePerUnit()
    //   flag 5 (0x20L): viewModel.getDealDescription()
    //   flag 6 (0x40L): viewModel.getProductImageUrl()
    //   flag 7 (0x80L): null
}
