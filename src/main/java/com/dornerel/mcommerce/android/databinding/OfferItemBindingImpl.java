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
 * Binds one offer row. It implements the click-callback listener, so both click listeners route
 * into _internalCallbackOnClick by source id.
 */
public class OfferItemBindingImpl extends OfferItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;

    public OfferItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the image, 2 the price text, 3 the clip button and 4
        // the clipped text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.offerItemLayout.setTag(null);
        this.ivOfferImage.setTag(null);
        this.tvOfferPrice.setTag(null);
        this.btnClipOffer.setTag(null);
        this.tvOfferClipped.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on. The
        // listeners are built once per binding.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit. It is also the only bit that attaches the click
            // listeners.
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
        if (BR.modelData == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.OfferObject) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject ModelData) {
        // modelData is flagged as 0x1, but no mask in executeBindings includes 0x1.
        this.mModelData = ModelData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelData);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel ViewModel) {
        // Registers the view model as local field 0 so its notifications reach onFieldChange. A
        // new model replaces the previous registration.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.productOfferImageUrl) {
            // productOfferImageUrl
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.offerTitle) {
            // offerTitle
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.offerClipped) {
            // offerClipped
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.offerApplied) {
            // offerApplied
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
            // The flags are copied and cleared under the lock, so notifications that arrive
            // mid-pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.OfferObject modelData = mModelData;
        com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        boolean v2 = false;
        boolean v3 = false;
        // 0x46 is 0x40 | 0x4 | 0x2: a full refresh, an image-URL change or a new view model.
        if ((dirtyFlags & 0x46L) != 0) {
            if (viewModel != null) {
                // read viewModel.getProductOfferImageUrl()
                v0 = viewModel.getProductOfferImageUrl();
            }
        }
        // 0x4a is 0x40 | 0x8 | 0x2, for the offer title.
        if ((dirtyFlags & 0x4aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getOfferTitle()
                v1 = viewModel.getOfferTitle();
            }
        }
        // 0x52 is 0x40 | 0x10 | 0x2, for offerClipped.
        if ((dirtyFlags & 0x52L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOfferClipped()
                v2 = viewModel.getOfferClipped();
            }
        }
        // 0x62 is 0x40 | 0x20 | 0x2, for offerApplied. The clipped-label text below uses this
        // mask.
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.getOfferApplied()
                v3 = viewModel.getOfferApplied();
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // A null URL leaves the image as it was. The cmsBogo flag reads false when there is no
            // view model.
            if (v0 != null) com.dornerel.mcommerce.android.model.ProductModelKt.setProductOfferImageUrl(this.ivOfferImage, v0, viewModel != null && viewModel.getCmsBogo());
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferPrice, v1);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // A clipped offer hides the button with GONE, which keeps no space. A null view model
            // reads as not clipped, so the button shows.
            this.btnClipOffer.setVisibility(v2 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Refreshed on offerApplied or a view-model change. The text comes from
            // updateLabelDesc(false), and a null view model clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferClipped, viewModel != null ? viewModel.updateLabelDesc(false) : null);
        }
        // Listeners are attached only on a full refresh, never on a view-model swap. They read
        // mViewModel at click time, so a later setViewModel still takes effect.
        if ((dirtyFlags & 0x40L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnClipOffer, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.offerItemLayout, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time, so a click with no view model does nothing.
        com.dornerel.mcommerce.android.model.OfferObject modelData = mModelData;
        com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.clipOffer();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.openOfferDetails();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): modelData
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getProductOfferImageUrl()
    //   flag 3 (0x8L): viewModel.getOfferTitle()
    //   flag 4 (0x10L): viewModel.getOfferClipped()
    //   flag 5 (0x20L): viewModel.getOfferApplied()
    //   flag 6 (0x40L): null
}
