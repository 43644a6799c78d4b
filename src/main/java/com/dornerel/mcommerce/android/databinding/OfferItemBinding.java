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
 * Base binding of offer_item; the fields are its views with ids.
 */
public abstract class OfferItemBinding extends ViewDataBinding {

    /**
     * Hidden when the offer is clipped. Its click calls the view model's clipOffer.
     */
    @NonNull
    public final android.widget.Button btnClipOffer;

    @NonNull
    public final android.widget.ImageView ivOfferImage;

    /**
     * The root of the item. Its click opens the offer details.
     */
    @NonNull
    public final android.widget.LinearLayout offerItemLayout;

    /**
     * Its text comes from the view model's updateLabelDesc(false).
     */
    @NonNull
    public final android.widget.TextView tvOfferClipped;

    /**
     * Despite its name, this view shows the offer title.
     */
    @NonNull
    public final android.widget.TextView tvOfferPrice;

    @Bindable
    protected com.dornerel.mcommerce.android.model.OfferObject mModelData;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel mViewModel;

    /**
     * The parameters follow the alphabetical order of the view ids. The subclass maps each one to
     * its slot.
     */
    protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnClipOffer,
            android.widget.ImageView ivOfferImage,
            android.widget.LinearLayout offerItemLayout,
            android.widget.TextView tvOfferClipped,
            android.widget.TextView tvOfferPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClipOffer = btnClipOffer;
        this.ivOfferImage = ivOfferImage;
        this.offerItemLayout = offerItemLayout;
        this.tvOfferClipped = tvOfferClipped;
        this.tvOfferPrice = tvOfferPrice;
    }

    public abstract void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject modelData);

    @Nullable
    public com.dornerel.mcommerce.android.model.OfferObject getModelData() {
        return mModelData;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static OfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<OfferItemBinding>inflateInternal(inflater, R.layout.offer_item, root, attachToRoot, component);
    }

    @NonNull
    public static OfferItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OfferItemBinding>inflateInternal(inflater, R.layout.offer_item, null, false, component);
    }

    public static OfferItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an offer_item layout, or the cast fails.
        return (OfferItemBinding) bind(component, view, R.layout.offer_item);
    }
}
