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
 * Base binding of deals_fragment_layout; the fields are its views with ids.
 */
public abstract class DealsFragmentLayoutBinding extends ViewDataBinding {

    /**
     * Fields are final and set once in the constructor. Each holds the view with that id in
     * deals_fragment_layout.
     */
    @NonNull
    public final android.widget.LinearLayout bogoContainer;

    @NonNull
    public final android.widget.LinearLayout clubCardSpecialsContainer;

    @NonNull
    public final android.widget.TextView dealHeader;

    @NonNull
    public final android.widget.FrameLayout dealImageContainer;

    @NonNull
    public final android.widget.TextView dealSubHeader;

    @NonNull
    public final android.widget.LinearLayout dealerContainer;

    @NonNull
    public final android.widget.LinearLayout promoCodeDealsContainer;

    @Bindable
    protected com.dornerel.mcommerce.android.ui.DealsFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.SpecialsFragmentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected DealsFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout bogoContainer,
            android.widget.LinearLayout clubCardSpecialsContainer,
            android.widget.TextView dealHeader,
            android.widget.FrameLayout dealImageContainer,
            android.widget.TextView dealSubHeader,
            android.widget.LinearLayout dealerContainer,
            android.widget.LinearLayout promoCodeDealsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bogoContainer = bogoContainer;
        this.clubCardSpecialsContainer = clubCardSpecialsContainer;
        this.dealHeader = dealHeader;
        this.dealImageContainer = dealImageContainer;
        this.dealSubHeader = dealSubHeader;
        this.dealerContainer = dealerContainer;
        this.promoCodeDealsContainer = promoCodeDealsContainer;
    }

    /**
     * Abstract so the subclass can mark its dirty bits and request a rebind when the value
     * changes.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DealsFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.DealsFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SpecialsFragmentViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.SpecialsFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DealsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DealsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DealsFragmentLayoutBinding>inflateInternal(inflater, R.layout.deals_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DealsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DealsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no layout params from a parent are applied.
        return ViewDataBinding.<DealsFragmentLayoutBinding>inflateInternal(inflater, R.layout.deals_fragment_layout, null, false, component);
    }

    /**
     * The view must be the root of an inflated deals_fragment_layout; the result is cast to this
     * type.
     */
    public static DealsFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DealsFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DealsFragmentLayoutBinding) bind(component, view, R.layout.deals_fragment_layout);
    }
}
