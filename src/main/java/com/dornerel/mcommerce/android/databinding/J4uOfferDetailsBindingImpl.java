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
 * Binds four texts from OffersDetailsViewModel and drives the included search header along with
 * them.
 */
public class J4uOfferDetailsBindingImpl extends J4uOfferDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 8 binding slots. The include under the root (index 0) is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"search_layout_header"}, new int[] {5}, new int[] {R.layout.search_layout_header});
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no expressions, so they are found by id into slots 6 and 7.
        sViewsWithIds.put(R.id.offerImageView, 6);
        sViewsWithIds.put(R.id.ivOfferUnclipped, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public J4uOfferDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private J4uOfferDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 holds the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBinding) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivOfferContent.setTag(null);
        this.ivOfferSubContent.setTag(null);
        this.buttonClip.setTag(null);
        this.dealDetailContainer.setTag(null);
        // Registers the include so that its pending bindings count as this binding's own.
        setContainedBinding(this.searchLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in all four masks (0x46, 0x4a, 0x52, 0x62), so a full pass sets every text.
            // The include is invalidated as well.
            mDirtyFlags = 0x40L;
        }
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.modelData == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.OfferObject) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject ModelData) {
        this.mModelData = ModelData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelData);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel) {
        // Moves the slot-0 observation to the new view model first, so a replaced view model's
        // changes no longer set flags here.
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
        // Forwarded so the included header observes with the same owner.
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel, int fieldId) {
        // BR._all means every property changed. Bit 0x2 is in all four masks, so every text is
        // read again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Each property bit narrows the pass to one view. For example, offerTitle sets 0x4, which
        // falls only in mask 0x46.
        if (fieldId == BR.offerTitle) {
            // offerTitle
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.offerSubheader) {
            // offerSubheader
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.dealsDetailText) {
            // dealsDetailText
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.clippedText) {
            // clippedText
            synchronized (this) {
                mDirtyFlags |= 0x20L;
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
        com.dornerel.mcommerce.android.model.OfferObject modelData = mModelData;
        // Read once with the flags; a setter called during the pass takes effect on the next one.
        com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        String v2 = null;
        String v3 = null;
        // 0x46 is the viewModel bit 0x2, plus the offerTitle bit 0x4, plus the full-rebind bit
        // 0x40. A null viewModel leaves the text null.
        if ((dirtyFlags & 0x46L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOfferTitle()
                v0 = viewModel.getOfferTitle();
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getOfferSubheader()
                v1 = viewModel.getOfferSubheader();
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDealsDetailText()
                v2 = viewModel.getDealsDetailText();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.getClippedText()
                v3 = viewModel.getClippedText();
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivOfferContent, v0);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivOfferSubContent, v1);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealDetailContainer, v2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonClip, v3);
        }
        // Runs the include's own pending bindings on every pass, even when no flag here was set.
        executeBindingsOn(searchLayout);
    }

    // flag mapping
    //   flag 0 (0x1L): modelData
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getOfferTitle()
    //   flag 3 (0x8L): viewModel.getOfferSubheader()
    //   flag 4 (0x10L): viewModel.getDealsDetailText()
    //   flag 5 (0x20L): viewModel.getClippedText()
    //   flag 6 (0x40L): null
}
