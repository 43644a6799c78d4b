package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Base binding of j4u_offer_details; the fields are its views with ids.
 */
public abstract class J4uOfferDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonClip;

    @NonNull
    public final android.widget.TextView dealDetailContainer;

    @NonNull
    public final android.widget.TextView ivOfferContent;

    @NonNull
    public final android.widget.TextView ivOfferSubContent;

    @NonNull
    public final android.widget.ImageView ivOfferUnclipped;

    @NonNull
    public final android.widget.ImageView offerImageView;

    /**
     * Binding of the included search_layout_header. This binding forwards its lifecycle owner,
     * invalidation and pending-binding checks to it.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBinding searchLayout;

    @Bindable
    protected com.dornerel.mcommerce.android.model.OfferObject mModelData;

    /**
     * Observed through local field slot 0. A change to offerTitle, offerSubheader, dealsDetailText
     * or clippedText rebinds only its matching view.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel mViewModel;

    /**
     * The views arrive from the subclass's binding slots; searchLayout comes from include slot 5.
     */
    protected J4uOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button buttonClip,
            android.widget.TextView dealDetailContainer,
            android.widget.TextView ivOfferContent,
            android.widget.TextView ivOfferSubContent,
            android.widget.ImageView ivOfferUnclipped,
            android.widget.ImageView offerImageView,
            com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBinding searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClip = buttonClip;
        this.dealDetailContainer = dealDetailContainer;
        this.ivOfferContent = ivOfferContent;
        this.ivOfferSubContent = ivOfferSubContent;
        this.ivOfferUnclipped = ivOfferUnclipped;
        this.offerImageView = offerImageView;
        this.searchLayout = searchLayout;
    }

    public abstract void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject modelData);

    @Nullable
    public com.dornerel.mcommerce.android.model.OfferObject getModelData() {
        return mModelData;
    }

    /**
     * Implementations must register the view model for property changes, or its later changes will
     * not reach the views.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the component overloads are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<J4uOfferDetailsBinding>inflateInternal(inflater, R.layout.j4u_offer_details, root, attachToRoot, component);
    }

    @NonNull
    public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and gets no layout params from a
        // container.
        return ViewDataBinding.<J4uOfferDetailsBinding>inflateInternal(inflater, R.layout.j4u_offer_details, null, false, component);
    }

    public static J4uOfferDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static J4uOfferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must be the root of j4u_offer_details.
        return (J4uOfferDetailsBinding) bind(component, view, R.layout.j4u_offer_details);
    }
}
