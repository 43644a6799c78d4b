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
 * Base binding of checkout_offer_expired_layout; the fields are its views with ids.
 */
public abstract class CheckoutOfferExpiredLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.dornerel.mcommerce.android.ui.CheckoutOfferExpiredFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredViewModel mViewModel;

    /**
     * The RecyclerView comes from the inflated layout. _localFieldCount is the number of
     * observable slots the subclass registers.
     */
    protected CheckoutOfferExpiredLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CheckoutOfferExpiredFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.CheckoutOfferExpiredFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CheckoutOfferExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutOfferExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<CheckoutOfferExpiredLayoutBinding>inflateInternal(inflater, R.layout.checkout_offer_expired_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CheckoutOfferExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutOfferExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is never attached.
        return ViewDataBinding.<CheckoutOfferExpiredLayoutBinding>inflateInternal(inflater, R.layout.checkout_offer_expired_layout, null, false, component);
    }

    public static CheckoutOfferExpiredLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutOfferExpiredLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of checkout_offer_expired_layout.
        return (CheckoutOfferExpiredLayoutBinding) bind(component, view, R.layout.checkout_offer_expired_layout);
    }
}
