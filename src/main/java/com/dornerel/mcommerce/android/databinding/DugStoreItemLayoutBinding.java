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
 * Base binding of dug_store_item_layout; the fields are its views with ids.
 */
public abstract class DugStoreItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView accordionText;

    @NonNull
    public final android.widget.RadioButton btnSelect;

    @NonNull
    public final android.widget.LinearLayout dugAddressContainer;

    @NonNull
    public final android.widget.ImageView ivBanner;

    @NonNull
    public final android.view.View stroeItemDivider;

    @NonNull
    public final android.widget.TextView tvAddress;

    /**
     * Drawable resource id for ivBanner. The binding skips 0, so 0 leaves whatever image the view
     * already holds, including one set by an earlier bind.
     */
    @Bindable
    protected int mBannerImage;

    @Bindable
    protected com.dornerel.mcommerce.android.listener.ItemClickListener mItemClickListener;

    /**
     * This is not observed. Changes inside the object, such as its selected state, show only after
     * setStore or invalidateAll.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.model.DugObject mStore;

    /**
     * Passed back with the store to the item click listener. It is not shown in any view.
     */
    @Bindable
    protected int mPosition;

    /**
     * The view references come from the inflated layout. _localFieldCount is the number of
     * observables the subclass watches.
     */
    protected DugStoreItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView accordionText,
            android.widget.RadioButton btnSelect,
            android.widget.LinearLayout dugAddressContainer,
            android.widget.ImageView ivBanner,
            android.view.View stroeItemDivider,
            android.widget.TextView tvAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accordionText = accordionText;
        this.btnSelect = btnSelect;
        this.dugAddressContainer = dugAddressContainer;
        this.ivBanner = ivBanner;
        this.stroeItemDivider = stroeItemDivider;
        this.tvAddress = tvAddress;
    }

    /**
     * The setters are abstract because the implementation also marks a dirty bit and schedules a
     * rebind. Assigning the field directly would not update the views.
     */
    public abstract void setBannerImage(int bannerImage);


    public int getBannerImage() {
        return mBannerImage;
    }

    public abstract void setItemClickListener(@Nullable com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener);

    @Nullable
    public com.dornerel.mcommerce.android.listener.ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setStore(@Nullable com.dornerel.mcommerce.android.model.DugObject store);

    @Nullable
    public com.dornerel.mcommerce.android.model.DugObject getStore() {
        return mStore;
    }

    public abstract void setPosition(int position);


    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingComponent set as default on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DugStoreItemLayoutBinding>inflateInternal(inflater, R.layout.dug_store_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not applied until the view is added to
        // a container.
        return ViewDataBinding.<DugStoreItemLayoutBinding>inflateInternal(inflater, R.layout.dug_store_item_layout, null, false, component);
    }

    /**
     * The view must be the root of an inflated dug_store_item_layout.
     */
    public static DugStoreItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DugStoreItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DugStoreItemLayoutBinding) bind(component, view, R.layout.dug_store_item_layout);
    }
}
