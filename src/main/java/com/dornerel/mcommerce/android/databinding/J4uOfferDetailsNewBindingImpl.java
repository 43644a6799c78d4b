/*
 * Locates the offer-details views, watches one observable view model and copies its offer state
 * into those views. Setting the view model, or a property change it reports, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and calls
 * only the getters whose bits are set. It derives visibilities, colors and the check image, and
 * writes only the views whose inputs changed. Every read or write of mDirtyFlags happens under the
 * instance lock. Bits above 0x1000 exist only in the local copy inside executeBindings, where they
 * record which way a boolean went.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class J4uOfferDetailsNewBindingImpl extends J4uOfferDetailsNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and placed at these
        // slots of the bindings array: barrier at 11, divider1 at 12. The other slots are filled
        // from the tags the layout puts on its bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.divider1, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to the full-refresh bit 0x1000.
     */
    private long mDirtyFlags = -1L;

    public J4uOfferDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 13-slot array, indices 0 to 12, with slot 0 holding
        // the ConstraintLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private J4uOfferDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The 1 is the number of observed objects: the view model, in registration slot 0. The
        // casts map array slots to the parent's view fields; for example, slot 1 becomes
        // ivOfferUnclipped and slot 4 becomes tvclipped.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags that mapBindings used, now that the views have been found.
        this.clippedgroup.setTag(null);
        this.dealDetailContainer.setTag(null);
        this.divider2.setTag(null);
        this.ivOfferClipped.setTag(null);
        this.ivOfferContent.setTag(null);
        this.ivOfferSubContent.setTag(null);
        this.ivOfferUnclipped.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerQualifyingProducts.setTag(null);
        this.offerTermsText.setTag(null);
        this.tvclipped.setTag(null);
        // Stores this binding on root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Schedules the first full pass, so every bound view gets a value even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask built from stored bits in executeBindings, so this
                // single bit forces every getter read and every view write on the next pass.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit waits for executeBindings, which resets the field to 0.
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
        // Only modelData and viewModel are handled; any other id makes setVariable return false.
        if (BR.modelData == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.OfferObject) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject ModelData) {
        this.mModelData = ModelData;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel) {
        // Moves the slot-0 listener from the old view model to this one, so onFieldChange receives
        // its property changes; passing null only removes the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every per-view mask, so a new view model refreshes all dependent
            // views. The announcement and ripple setup is the exception, because it is guarded by
            // 0x1000 alone.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its viewModel property changed; the
        // rebind is requested separately on the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the only registration, so any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel, int fieldId) {
        // BR._all means the view model reported every property as changed, so it sets the same bit
        // as replacing the view model and every dependent view is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.offerClipped) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.offerApplied) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.clippedText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.offerTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.offerSubheader) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.cmsBogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.arrowDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.dealsDetailText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.expandDealsContainer) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.qualifyingProductsText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Any other property id returns false, so a change to it leaves the views untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change arriving while this method
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one reference. When it is null, every
        // getter is skipped and the defaults declared below (false, null, 0) are what gets bound.
        com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel viewModel = mViewModel;
        boolean viewModelOfferApplied = false;
        boolean viewModelExpandDealsContainer = false;
        boolean viewModelOfferClipped = false;
        boolean notViewModelOfferClipped = false;
        boolean viewModelCmsBogo = false;
        boolean notViewModelCmsBogo = false;
        android.graphics.drawable.Drawable offerClippedDrawable = null;
        java.lang.String viewModelOfferTitle = null;
        int viewModelArrowDrawable = 0;
        java.lang.String viewModelDealsDetailHtml = null;
        android.text.Spanned viewModelDealsDetailText = null;
        java.lang.String viewModelQualifyingProductsText = null;
        java.lang.String viewModelClippedText = null;
        java.lang.String viewModelOfferSubheader = null;
        boolean notViewModelOfferApplied = false;
        int offerAppliedTextColor = 0;
        boolean showDealDetails = false;
        boolean showUnclipped = false;
        boolean subContentTextStyle = false;
        int subContentTextColor = 0;
        int clippedGroupVisibility = 0;
        int unclippedVisibility = 0;
        boolean showOfferTerms = false;

        // 0x1ffd is the union of every stored bit this class sets, so this block runs whenever
        // anything is pending.
        if ((dirtyFlags & 0x1ffdL) != 0) {


                // Each mask is the property's own bit plus 0x1 (new view model) plus 0x1000 (full
                // refresh); 0x1009 here means offerApplied. The check image depends only on
                // OfferApplied: true gives ic_green, false gives multi_deals_unselected.
                if ((dirtyFlags & 0x1009L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.OfferApplied
                            viewModelOfferApplied = viewModel.getOfferApplied();
                        }
                    if((dirtyFlags & 0x1009L) != 0) {
                        if(viewModelOfferApplied) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x8000000L) != 0) {
                        if(viewModelOfferApplied) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                        // read viewModel.OfferApplied ? @drawable/ic_green : @drawable/multi_deals_unselected
                        offerClippedDrawable = getDrawableFromResource(ivOfferClipped, viewModelOfferApplied ? R.drawable.ic_green : R.drawable.multi_deals_unselected);
                }
                // ExpandDealsContainer sets bit 0x400000 when expanded or 0x200000 when collapsed.
                // Only 0x400000 is tested later, to choose how showDealDetails is computed.
                if ((dirtyFlags & 0x1481L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ExpandDealsContainer
                            viewModelExpandDealsContainer = viewModel.getExpandDealsContainer();
                        }
                    if((dirtyFlags & 0x1481L) != 0) {
                        if(viewModelExpandDealsContainer) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                }
                // 0x100d also contains the offerApplied bit because the clipped-state outputs
                // below combine both flags. If only OfferClipped changed, 0x1009 is clear and
                // OfferApplied was not read above. A false OfferClipped therefore sets 0x800000,
                // 0x8000000 and 0x40000, which make the later block read it.
                if ((dirtyFlags & 0x100dL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.OfferClipped
                            viewModelOfferClipped = viewModel.getOfferClipped();
                        }
                    if((dirtyFlags & 0x100dL) != 0) {
                        if(viewModelOfferClipped) {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }


                    // read !viewModel.OfferClipped
                    notViewModelOfferClipped = !viewModelOfferClipped;
                    if((dirtyFlags & 0x100dL) != 0) {
                        if(notViewModelOfferClipped) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
                // The negation computed here feeds showDealDetails when the container is not
                // expanded.
                if ((dirtyFlags & 0x1081L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.CmsBogo
                            viewModelCmsBogo = viewModel.getCmsBogo();
                        }
                    // read !viewModel.CmsBogo
                    notViewModelCmsBogo = !viewModelCmsBogo;
                }
                if ((dirtyFlags & 0x1021L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.OfferTitle
                            viewModelOfferTitle = viewModel.getOfferTitle();
                        }
                }
                if ((dirtyFlags & 0x1101L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ArrowDrawable
                            viewModelArrowDrawable = viewModel.getArrowDrawable();
                        }
                }
                // The string is parsed as HTML before binding, so offerTermsText shows formatted
                // text rather than raw markup.
                if ((dirtyFlags & 0x1201L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDealsDetailText()
                            viewModelDealsDetailHtml = viewModel.getDealsDetailText();
                        }


                        // read android.text.Html.fromHtml(viewModel.getDealsDetailText())
                        viewModelDealsDetailText = android.text.Html.fromHtml(viewModelDealsDetailHtml);
                }
                if ((dirtyFlags & 0x1801L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.QualifyingProductsText
                            viewModelQualifyingProductsText = viewModel.getQualifyingProductsText();
                        }
                }
                if ((dirtyFlags & 0x1011L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ClippedText
                            viewModelClippedText = viewModel.getClippedText();
                        }
                }
                if ((dirtyFlags & 0x1041L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.OfferSubheader
                            viewModelOfferSubheader = viewModel.getOfferSubheader();
                        }
                }
        }

        // 0x8840000 is the union of the three bits set only when OfferClipped is false, so this
        // block runs only for an unclipped offer.
        if ((dirtyFlags & 0x8840000L) != 0) {

                if(viewModel != null) {
                    // read viewModel.OfferApplied
                    viewModelOfferApplied = viewModel.getOfferApplied();
                }

                if ((dirtyFlags & 0x1009L) != 0) {
                    if(viewModelOfferApplied) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x8000000L) != 0) {
                    if(viewModelOfferApplied) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x40000L) != 0) {
                    // read !viewModel.OfferApplied
                    notViewModelOfferApplied = !viewModelOfferApplied;
                }
                // Applied-state color: checkout_saving_color when applied, dark_gray otherwise; it
                // is used only when the offer is not clipped.
                if((dirtyFlags & 0x8000000L) != 0) {
                    // read viewModel.OfferApplied ? @color/checkout_saving_color : @color/dark_gray
                    offerAppliedTextColor = getColorFromResource(ivOfferSubContent, viewModelOfferApplied ? R.color.checkout_saving_color : R.color.dark_gray);
                }
        }

        // When the container is expanded, CmsBogo is read here even if its own bit is clear,
        // because the offer terms depend on it. Otherwise the value from the first block is used,
        // which stays false unless bit 0x80, 0x1 or 0x1000 was pending.
        if ((dirtyFlags & 0x400000L) != 0) {

                if(viewModel != null) {
                    // read viewModel.CmsBogo
                    viewModelCmsBogo = viewModel.getCmsBogo();
                }

                // read !viewModel.CmsBogo
                showDealDetails = !viewModelCmsBogo;
        }
        else {
                showDealDetails = notViewModelCmsBogo;
        }

        // Worked cases. Clipped gives bold-style true, text_color_black, clipped group visible and
        // unclipped image gone. Unclipped and applied gives style true, checkout_saving_color,
        // clipped group visible and unclipped image gone. Unclipped and not applied gives style
        // false, dark_gray, clipped group gone and unclipped image visible.
        if ((dirtyFlags & 0x100dL) != 0) {

                // read !viewModel.OfferClipped ? !viewModel.OfferApplied : false
                showUnclipped = notViewModelOfferClipped ? notViewModelOfferApplied : false;
                // read viewModel.OfferClipped ? true : viewModel.OfferApplied
                subContentTextStyle = viewModelOfferClipped ? true : viewModelOfferApplied;
                // read viewModel.OfferClipped ? @color/text_color_black : applied text color
                subContentTextColor = viewModelOfferClipped ? getColorFromResource(ivOfferSubContent, R.color.text_color_black) : offerAppliedTextColor;
                if((dirtyFlags & 0x100dL) != 0) {
                    if(showUnclipped) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x100dL) != 0) {
                    if(subContentTextStyle) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                clippedGroupVisibility = subContentTextStyle ? View.VISIBLE : View.GONE;
                unclippedVisibility = showUnclipped ? View.VISIBLE : View.GONE;
        }

        // offer terms are only shown while the deals container is expanded
        showOfferTerms = ((dirtyFlags & 0x1481L) != 0 && viewModelExpandDealsContainer) ? showDealDetails : false;

            // View writes come last, and each is guarded by the same mask as the values it uses,
            // so a pass touches only views whose inputs were recomputed.
            if ((dirtyFlags & 0x100dL) != 0) {

                    this.clippedgroup.setVisibility(clippedGroupVisibility);
                    this.ivOfferSubContent.setTextColor(subContentTextColor);
                    com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTextStyle(this.ivOfferSubContent, subContentTextStyle);
                    this.ivOfferUnclipped.setVisibility(unclippedVisibility);
            }
            // The detail container and divider2 share one visibility, shown exactly when
            // showDealDetails is true, that is, when CmsBogo is false.
            if ((dirtyFlags & 0x1081L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dealDetailContainer, showDealDetails);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.divider2, showDealDetails);
            }
            // The announcement and ripple are applied only when bit 0x1000 is set, which happens
            // on construction or an explicit invalidateAll, not on a view model change.
            if ((dirtyFlags & 0x1000L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.dealDetailContainer, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.dealDetailContainer, true);
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                // The int from getArrowDrawable goes straight to the adapter; it is 0 when there
                // is no view model.
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableRight(this.dealDetailContainer, viewModelArrowDrawable);
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivOfferClipped, offerClippedDrawable);
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivOfferContent, viewModelOfferTitle);
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivOfferSubContent, viewModelOfferSubheader);
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerQualifyingProducts, viewModelQualifyingProductsText);
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTermsText, viewModelDealsDetailText);
            }
            if ((dirtyFlags & 0x1481L) != 0) {

                // Hidden unless the container is expanded and CmsBogo is false, as computed in
                // showOfferTerms.
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offerTermsText, showOfferTerms);
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvclipped, viewModelClippedText);
            }
    }
}
