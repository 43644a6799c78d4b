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
 * It implements the listener so that both click callbacks come back into _internalCallbackOnClick,
 * told apart by source id 1 or 2.
 */
public class ProductItemBindingImpl extends ProductItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * It starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x8 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root at index 0 plus the ten views with ids at indices 1 to 10. The
        // casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 means one observable slot, index 0, which setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.dornerel.mcommerce.android.customviews.CouponView) bindings[4]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.dornerel.coreui.customviews.StepperView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.description.setTag(null);
        this.price.setTag(null);
        this.offer.setTag(null);
        this.stepper.setTag(null);
        this.tvSponsored.setTag(null);
        this.tvBuyItAgain.setTag(null);
        this.tvBogo.setTag(null);
        this.restrictedOverlay.setTag(null);
        this.tvViewSimilar.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 must match the case labels in _internalCallbackOnClick.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // This runs last so that every field and callback is set before the first rebind is
        // queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is a bit that no setter sets. Both 0x8 & 0x9 and 0x8 & 0xd are nonzero, so every
            // block runs. It is also the only bit that attaches the click listeners.
            mDirtyFlags = 0x8L;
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
        if (BR.product == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        } else if (BR.position == variableId) {
            setPosition((int) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // This registers the view model as observable slot 0, so its change events reach
        // onFieldChange. The registration is replaced on every call.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Case 0 matches the slot used by updateRegistration in setViewModel.
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty. A change to a single
        // property returns false and queues no rebind.
        if (fieldId == BR._all) {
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
        // The flags are read and cleared under the lock, so a setter that runs during this bind
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        int position = mPosition;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        String v0 = null;
        String v1 = null;
        double v2 = 0.0;
        Double v3 = null;
        String v4 = null;
        boolean v5 = false;
        java.util.List<com.dornerel.mcommerce.android.model.OfferObject> v6 = null;
        boolean v7 = false;
        boolean v8 = false;
        boolean v9 = false;
        boolean v10 = false;
        boolean v11 = false;
        boolean v12 = false;
        boolean v13 = false;
        boolean v14 = false;
        int v15 = 0;
        int v16 = 0;
        // 0x9 is product (0x1) plus full invalidation (0x8). Product fields are read again only
        // when one of these is set.
        if ((dirtyFlags & 0x9L) != 0) {
            // When product is null the defaults are bound: null text, a 0.0 price, null offers and
            // quantities of 0.
            if (product != null) {
                // read product.getDescription()
                v0 = product.getDescription();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (product != null) {
                // read product.getImageUrl()
                v1 = product.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (product != null) {
                // read product.getPrice()
                v2 = product.getPrice();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (product != null) {
                // read product.getOriginalPrice()
                v3 = product.getOriginalPrice();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (product != null) {
                // read product.getPriceUnit()
                v4 = product.getPriceUnit();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (product != null) {
                // read product.getShowApprox()
                v5 = product.getShowApprox();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (product != null) {
                // read product.getOffers()
                v6 = product.getOffers();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (product != null) {
                // read product.getQty()
                v15 = product.getQty();
                // read product.getMaxQty()
                v16 = product.getMaxQty();
            }
        }
        // 0xd is 0x1 | 0x4 | 0x8, so the view-model checks run again when the product changes too,
        // because each one takes the product. Position (0x2) is in no mask, so setting it alone
        // updates no view.
        if ((dirtyFlags & 0xdL) != 0) {
            // When viewModel is null, every visibility flag stays false.
            if (viewModel != null) {
                // read viewModel.isToShowPriceText(product)
                v7 = viewModel.isToShowPriceText(product);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isToShowOfferText(product)
                v8 = viewModel.isToShowOfferText(product);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isToShowStepperView(product)
                v9 = viewModel.isToShowStepperView(product);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isToShowSponsoredText(product)
                v10 = viewModel.isToShowSponsoredText(product);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isToShowBuyItAgainText(product)
                v11 = viewModel.isToShowBuyItAgainText(product);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isToShowBuyOneGetOneProductText(product)
                v12 = viewModel.isToShowBuyOneGetOneProductText(product);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isToShowRestrictedItemOverlay(product)
                v13 = viewModel.isToShowRestrictedItemOverlay(product);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isTextViewSimilarClickable(product)
                v14 = viewModel.isTextViewSimilarClickable(product);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, v0);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductCardImageUrl(this.image, v1);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, v2);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, v3);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, v4);
            // The price view also gets a second visibility adapter in the 0xd block. When both
            // blocks run, that one is applied after this one.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.price, v5);
            com.dornerel.mcommerce.android.customviews.CouponViewKt.bindOffers(this.offer, v6);
            // The maximum is set before the quantity, so the quantity arrives after its limit.
            com.dornerel.coreui.customviews.StepperViewKt.setMaxQuantity(this.stepper, v16);
            com.dornerel.coreui.customviews.StepperViewKt.setQuantity(this.stepper, v15);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.price, v7);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offer, v8);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.stepper, v9);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSponsored, v10);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvBuyItAgain, v11);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvBogo, v12);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.restrictedOverlay, v13);
            // tvViewSimilar is only enabled or disabled here, never hidden.
            this.tvViewSimilar.setEnabled(v14);
        }
        // The listeners depend on no variable, so they are attached only on full invalidation. The
        // callbacks read the current fields at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvViewSimilar, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Click handling reads the fields as they are now, not as of the last bind.
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        int position = mPosition;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                // When viewModel is null, the click does nothing.
                if (viewModel != null) {
                    viewModel.openSimilarItems(product);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.openProductDetails(product, position);
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): product
    //   flag 1 (0x2L): position
    //   flag 2 (0x4L): viewModel
    //   flag 3 (0x8L): null
}
