package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class CheckoutOfferExpiredItemLayoutBindingImpl extends CheckoutOfferExpiredItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set at first. The constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    public CheckoutOfferExpiredItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the root LinearLayout plus five TextViews. No id table is needed,
        // since every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckoutOfferExpiredItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, and slot 0 is the view model. The array indices follow tag
        // order: 1 item, 2 quantity, 3 type, 4 description, 5 end date. The casts must follow the
        // parameter order of the super constructor, not the index order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared, which leaves getTag free
        // for other code.
        this.mboundView0.setTag(null);
        this.tvItemDescription.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvPromoType.setTag(null);
        this.tvPromoDescription.setTag(null);
        this.tvPromoEndDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the invalidate-all bit. Every mask in executeBindings includes it, so all
            // five texts are rewritten.
            mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredAdapterViewModel ViewModel) {
        // This moves the property listener from the old view model to the new one. Changes then
        // come back through onFieldChange with slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask includes 0x1, so replacing the view model rewrites all five texts. With
            // null, all five are cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredAdapterViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredAdapterViewModel ViewModel, int fieldId) {
        // BR._all is sent when the whole view model is notified, so it is treated like a
        // replacement.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each property sets only its own bit, so only that text is re-read. Returning true
        // schedules a rebind.
        if (fieldId == BR.itemDescription) {
            // itemDescription
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.quantity) {
            // quantity
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.promoType) {
            // promoType
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.promoDescription) {
            // promoDescription
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.promoEndDate) {
            // promoEndDate
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other properties return false, and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock. A change that arrives during this
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredAdapterViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        String v2 = null;
        String v3 = null;
        String v4 = null;
        // For example, 0x43 = 0x40 (all) | 0x2 (item description) | 0x1 (view model). The other
        // masks swap 0x2 for 0x4, 0x8, 0x10 or 0x20.
        if ((dirtyFlags & 0x43L) != 0) {
            if (viewModel != null) {
                // read viewModel.getItemDescription()
                v0 = viewModel.getItemDescription();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            if (viewModel != null) {
                // read viewModel.getQuantity()
                v1 = viewModel.getQuantity();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPromoType()
                v2 = viewModel.getPromoType();
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPromoDescription()
                v3 = viewModel.getPromoDescription();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPromoEndDate()
                v4 = viewModel.getPromoEndDate();
            }
        }
        // Writes happen after all reads, and they use the same masks as the reads.
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemDescription, v0);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, v1);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromoType, v2);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromoDescription, v3);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromoEndDate, v4);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): viewModel.getItemDescription()
    //   flag 2 (0x4L): viewModel.getQuantity()
    //   flag 3 (0x8L): viewModel.getPromoType()
    //   flag 4 (0x10L): viewModel.getPromoDescription()
    //   flag 5 (0x20L): viewModel.getPromoEndDate()
    //   flag 6 (0x40L): null
}
