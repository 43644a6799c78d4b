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
 * Base binding of checkout_promo_code_fragment_layout; the fields are its views with ids.
 */
public abstract class CheckoutPromoCodeFragmentLayoutBinding extends ViewDataBinding {

    /**
     * The view is taken from checkout_promo_code_fragment_layout. It is final and set once by the
     * constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appliedPromosRv;

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText promoCodeEt;

    /**
     * The type is CheckoutNewPromoCodeFragment. The setter in a subclass must be given that type.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.CheckoutNewPromoCodeFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.CheckoutPromoCodeViewModel mViewModel;

    /**
     * The views arrive already resolved from the inflated layout, in this parameter order.
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected CheckoutPromoCodeFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView appliedPromosRv,
            com.dornerel.coreui.customviews.FormEditText promoCodeEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appliedPromosRv = appliedPromosRv;
        this.promoCodeEt = promoCodeEt;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CheckoutNewPromoCodeFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.CheckoutNewPromoCodeFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CheckoutPromoCodeViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.CheckoutPromoCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CheckoutPromoCodeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutPromoCodeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<CheckoutPromoCodeFragmentLayoutBinding>inflateInternal(inflater, R.layout.checkout_promo_code_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CheckoutPromoCodeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutPromoCodeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is never attached.
        return ViewDataBinding.<CheckoutPromoCodeFragmentLayoutBinding>inflateInternal(inflater, R.layout.checkout_promo_code_fragment_layout, null, false, component);
    }

    public static CheckoutPromoCodeFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutPromoCodeFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of checkout_promo_code_fragment_layout.
        return (CheckoutPromoCodeFragmentLayoutBinding) bind(component, view, R.layout.checkout_promo_code_fragment_layout);
    }
}
