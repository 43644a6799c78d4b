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
 * Base binding of checkout_offer_expired_item_layout; the fields are its views with ids.
 */
public abstract class CheckoutOfferExpiredItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvItemDescription;

    @NonNull
    public final android.widget.TextView tvPromoDescription;

    @NonNull
    public final android.widget.TextView tvPromoEndDate;

    @NonNull
    public final android.widget.TextView tvPromoType;

    @NonNull
    public final android.widget.TextView tvQuantity;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredAdapterViewModel mViewModel;

    /**
     * The views arrive already resolved from the inflated layout, in this parameter order.
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected CheckoutOfferExpiredItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvItemDescription,
            android.widget.TextView tvPromoDescription,
            android.widget.TextView tvPromoEndDate,
            android.widget.TextView tvPromoType,
            android.widget.TextView tvQuantity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemDescription = tvItemDescription;
        this.tvPromoDescription = tvPromoDescription;
        this.tvPromoEndDate = tvPromoEndDate;
        this.tvPromoType = tvPromoType;
        this.tvQuantity = tvQuantity;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredAdapterViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredAdapterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CheckoutOfferExpiredItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutOfferExpiredItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate. When attachToRoot is true the
        // view is added to root.
        return ViewDataBinding.<CheckoutOfferExpiredItemLayoutBinding>inflateInternal(inflater, R.layout.checkout_offer_expired_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CheckoutOfferExpiredItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutOfferExpiredItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is never attached.
        return ViewDataBinding.<CheckoutOfferExpiredItemLayoutBinding>inflateInternal(inflater, R.layout.checkout_offer_expired_item_layout, null, false, component);
    }

    public static CheckoutOfferExpiredItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutOfferExpiredItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of checkout_offer_expired_item_layout.
        return (CheckoutOfferExpiredItemLayoutBinding) bind(component, view, R.layout.checkout_offer_expired_item_layout);
    }
}
