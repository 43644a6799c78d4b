/*
 * Refreshes the refund order header from a RefundOrderDetailsViewModel: the banner image and its
 * content description, the order date, the service type and the sub-header text. Each observed
 * property maps to one bit of mDirtyFlags, set by setViewModel or onChangeViewModel.
 * executeBindings takes a copy of the bits and clears them under the lock, re-reads only the
 * values whose masks include a set bit, then writes those values to their views. Bit 0x20 is set
 * only by invalidateAll and forces every value to refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel;

public class RefundOrderDetailsHeaderBindingImpl extends RefundOrderDetailsHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view carries a bound expression, so none needs a separate id lookup.
        // mapBindings fills five slots: the root at 0 and the four views at 1 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RefundOrderDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RefundOrderDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 must match the parent constructor's order: banner image, order date,
        // service type, sub-header.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.bannerImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDate.setTag(null);
        this.serviceType.setTag(null);
        this.subHeader.setTag(null);
        setRootTag(root);
        // Sets only the 0x20 bit, which every mask in executeBindings includes, so the first pass
        // writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((RefundOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RefundOrderDetailsViewModel ViewModel) {
        // Moves the observer to the new model. Only bit 0x1 is set, but every mask contains 0x1,
        // so all values are re-read.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RefundOrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids not listed here return false and set no bit, so changes to other properties of
     * the model trigger no rebind from this layout.
     */
    private boolean onChangeViewModel(RefundOrderDetailsViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // banner
        else if (fieldId == BR.banner) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // orderDate
        else if (fieldId == BR.orderDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // serviceType
        else if (fieldId == BR.serviceType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // subHeaderText
        else if (fieldId == BR.subHeaderText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        int viewModelBannerImage = 0;
        java.lang.String stringValueOfViewModelBannerImage = null;
        int viewModelBannerDisplayName = 0;
        com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderDate = null;
        com.dornerel.coreui.util.Banners viewModelBanner = null;
        java.lang.String viewModelServiceType = null;
        java.lang.String viewModelSubHeaderText = null;

        // 0x3f is all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 covers the model, its banner and the full-invalidate bit. For example, a banner
            // change sets 0x2; since 0x2 & 0x23 is nonzero, the image, display name and
            // description string are re-read while the date and texts are skipped.
            if ((dirtyFlags & 0x23L) != 0) {

                    // read viewModel.banner
                    viewModelBanner = viewModel != null ? viewModel.getBanner() : null;


                    // With no banner, the image id and display name both stay 0.
                    if (viewModelBanner != null) {
                        // read viewModel.banner.image
                        viewModelBannerImage = viewModelBanner.getImage();
                        // read viewModel.banner.displayName
                        viewModelBannerDisplayName = viewModelBanner.getDisplayName();
                    }

                // The description string is fetched through the model from the display-name id,
                // whether or not a banner was found.
                if (viewModel != null) {
                    // read viewModel.getString(viewModel.banner.displayName)
                    stringValueOfViewModelBannerImage = viewModel.getString(viewModelBannerDisplayName);
                }
            }
            // Each remaining mask pairs its own bit with 0x1 and 0x20: 0x29 for service type, 0x25
            // for order date and 0x31 for sub-header.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceType
                        viewModelServiceType = viewModel.getServiceType();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDate
                        viewModelOrderDate = viewModel.getOrderDate();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subHeaderText
                        viewModelSubHeaderText = viewModel.getSubHeaderText();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The content description is set only when the build SDK is at least 4; the image
            // resource is applied regardless.
            if (getBuildSdkInt() >= 4) {
                this.bannerImage.setContentDescription(stringValueOfViewModelBannerImage);
            }
            // The custom adapter receives the resource id, which is 0 when the banner or the model
            // is null.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.bannerImage, viewModelBannerImage);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDate, viewModelOrderDate);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceType, viewModelServiceType);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subHeader, viewModelSubHeaderText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.banner
        flag 2 (0x4L): viewModel.orderDate
        flag 3 (0x8L): viewModel.serviceType
        flag 4 (0x10L): viewModel.subHeaderText
        flag 5 (0x20L): null
    flag mapping end*/
}
