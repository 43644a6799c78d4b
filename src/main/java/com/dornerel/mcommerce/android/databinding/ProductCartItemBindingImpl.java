package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class ProductCartItemBindingImpl extends ProductCartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 29 slots: 0 is the root, 1 to 6 are the views bound below, 7 the bogo include, and 8 to
        // 28 the views with ids only.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[] {"bogo_product_redesign"}, new int[] {7}, new int[] {R.layout.bogo_product_redesign});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 8);
        sViewsWithIds.put(R.id.barrier3, 9);
        sViewsWithIds.put(R.id.buttonCancel, 10);
        sViewsWithIds.put(R.id.buttonSave, 11);
        sViewsWithIds.put(R.id.dividerLine, 12);
        sViewsWithIds.put(R.id.group, 13);
        sViewsWithIds.put(R.id.itemParentLayout, 14);
        sViewsWithIds.put(R.id.labelForNote, 15);
        sViewsWithIds.put(R.id.rbNoSub, 16);
        sViewsWithIds.put(R.id.rbSameBrand, 17);
        sViewsWithIds.put(R.id.rbSameSize, 18);
        sViewsWithIds.put(R.id.rgSubstitution, 19);
        sViewsWithIds.put(R.id.stepper, 20);
        sViewsWithIds.put(R.id.tvCharacterCount, 21);
        sViewsWithIds.put(R.id.tvNotesTitle, 22);
        sViewsWithIds.put(R.id.tvPreferences, 23);
        sViewsWithIds.put(R.id.tvRemove, 24);
        sViewsWithIds.put(R.id.tvSubstitutionsTitle, 25);
        sViewsWithIds.put(R.id.tvViewNoItemRedesign, 26);
        sViewsWithIds.put(R.id.tvViewSimilarRedesign, 27);
        sViewsWithIds.put(R.id.warningTv, 28);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ProductCartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ProductCartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: only the view model is observed. The product is a plain variable, so
        // edits to its fields appear only after setProduct or invalidateAll.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.BogoProductRedesignBinding) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[4]
            , (com.dornerel.mcommerce.android.customviews.CartCouponView) bindings[5]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[6]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[19]
            , (com.dornerel.coreui.customviews.StepperView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags mapBindings used to find the bound views.
        this.mboundView0.setTag(null);
        this.description.setTag(null);
        this.etNote.setTag(null);
        this.image.setTag(null);
        this.noSubstitutionCheckbox.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        // Makes the bogo include follow this binding's lifecycle owner and rebinds.
        setContainedBinding(this.bogoLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidate flag. Together with 0x1 it forms the only mask used
            // below.
            mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags and needs its own invalidate.
        bogoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bogoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.product == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        } else if (BR.position == variableId) {
            // This unboxes an Integer. A null variable throws NullPointerException.
            setPosition((int) variable);
        } else if (BR.cartItemFirstPosition == variableId) {
            setCartItemFirstPosition((int) variable);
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
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Its flag, 0x2, is in no mask in executeBindings, so a new view model updates no view in
        // this layout.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Flag 0x4 is in no mask in executeBindings. Changing it only schedules a pass.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setCartItemFirstPosition(int CartItemFirstPosition) {
        // Flag 0x8 is in no mask in executeBindings. Changing it only schedules a pass.
        this.mCartItemFirstPosition = CartItemFirstPosition;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cartItemFirstPosition);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bogoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Sets 0x2 only, which refreshes no view here. The pass that follows still runs the bogo
        // include.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        int position = mPosition;
        int cartItemFirstPosition = mCartItemFirstPosition;
        String v0 = null;
        String v1 = null;
        // These defaults apply when product is null: null texts and image, price 0.0, null
        // original price, no offers, checkbox unchecked, quantity 0 and max 0.
        double v2 = 0.0;
        Double v3 = null;
        String v4 = null;
        boolean v5 = false;
        java.util.List<com.dornerel.mcommerce.android.model.OfferObject> v6 = null;
        boolean v7 = false;
        String v8 = null;
        int v9 = 0;
        int v10 = 0;
        // 0x11 = 0x1 | 0x10. Only a new product or a full invalidate rereads any of these values.
        if ((dirtyFlags & 0x11L) != 0) {
            if (product != null) {
                // read product.getDescription()
                v0 = product.getDescription();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (product != null) {
                // read product.getImageUrl()
                v1 = product.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (product != null) {
                // read product.getPrice()
                v2 = product.getPrice();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (product != null) {
                // read product.getOriginalPrice()
                v3 = product.getOriginalPrice();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (product != null) {
                // read product.getPriceUnit()
                v4 = product.getPriceUnit();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (product != null) {
                // read product.getShowApprox()
                v5 = product.getShowApprox();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (product != null) {
                // read product.getOffers()
                v6 = product.getOffers();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (product != null) {
                // read product.getNoSubstitutionChecked()
                v7 = product.getNoSubstitutionChecked();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (product != null) {
                // read product.getComment()
                v8 = product.getComment();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Quantity and maximum are read together, so both come from the same product.
            if (product != null) {
                // read product.getQty()
                v9 = product.getQty();
                // read product.getMaxQty()
                v10 = product.getMaxQty();
            }
        }
        // All views are pushed together under the same mask, so a new product replaces every value
        // at once.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, v0);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductCardImageUrl(this.image, v1);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, v2);
            // Three adapters write to the same price view. The original price is a boxed Double
            // and may be null.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, v3);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, v4);
            // Driven by product.getShowApprox(). It is false when product is null.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.price, v5);
            com.dornerel.mcommerce.android.customviews.CartCouponViewKt.bindOffers(this.offer, v6);
            // Every product rebind resets the checkbox to the model's value and drops any unsaved
            // tap.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noSubstitutionCheckbox, v7);
            // Every product rebind overwrites text typed in the note with the model's comment.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, v8);
            // The maximum is set before the quantity in every pass. Swapping them would apply the
            // quantity while the previous row's maximum is still in place.
            com.dornerel.coreui.customviews.StepperViewKt.setMaxQuantity(this.stepper, v10);
            com.dornerel.coreui.customviews.StepperViewKt.setQuantity(this.stepper, v9);
        }
        // The bogo include binds after this layout, in the same pass.
        executeBindingsOn(bogoLayout);
    }

    // flag mapping
    //   flag 0 (0x1L): product
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): position
    //   flag 3 (0x8L): cartItemFirstPosition
    //   flag 4 (0x10L): null
}
