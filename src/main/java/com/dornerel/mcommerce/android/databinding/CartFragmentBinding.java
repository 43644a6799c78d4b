/*
 * Declares the view and variable holders for the cart screen layout: a RecyclerView of cart items,
 * a SwipeRefreshLayout, and the CTA summary as a nested CartCtaLayoutBinding. Its static inflate
 * and bind overloads resolve to the cart_fragment layout id, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent(). The CartViewModel and CartFragment variables have
 * abstract setters, so subclasses decide how they are stored and passed on.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.CartFragment;
import com.dornerel.mcommerce.android.viewmodel.CartViewModel;

public abstract class CartFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cartItems;

    /**
     * Nested binding for the CTA card. Its own view model and fragment are separate fields from
     * mViewModel and mFragment here.
     */
    @NonNull
    public final CartCtaLayoutBinding summaryLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @Bindable
    protected CartViewModel mViewModel;

    @Bindable
    protected CartFragment mFragment;

    protected CartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView cartItems, CartCtaLayoutBinding summaryLayout,
                                  SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartItems = cartItems;
        this.summaryLayout = summaryLayout;
        // Registers summaryLayout as contained in this binding right after it is stored, so the
        // library rebinds it as part of this binding rather than on its own.
        setContainedBinding(this.summaryLayout);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(CartViewModel mViewModel);

    public abstract void setFragment(CartFragment mFragment);

    public CartViewModel getViewModel() {
        return mViewModel;
    }

    public CartFragment getFragment() {
        return mFragment;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root; when false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CartFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment, root,
                attachToRoot, component);
    }

    @NonNull
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return (CartFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment, null, false,
                component);
    }

    @Nullable
    public static CartFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated and takes an untyped component; the single-argument bind delegates here with the
     * default component, and the result may be null.
     */
    @Nullable
    @Deprecated
    public static CartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CartFragmentBinding) bind(component, view, R.layout.cart_fragment);
    }
}
