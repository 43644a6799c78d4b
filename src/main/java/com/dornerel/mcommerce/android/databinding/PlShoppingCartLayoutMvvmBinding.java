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
 * Base binding of pl_shopping_cart_layout_mvvm; the fields are its views with ids.
 */
public abstract class PlShoppingCartLayoutMvvmBinding extends ViewDataBinding {

    /**
     * An included layout's binding. Its variables are pushed from this binding's viewModel and
     * fragment.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.PlCartCheckoutLayoutMvvmBinding cartCheckoutLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Written only through setViewModel, which also marks it dirty and requests a rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.CartViewModel mViewModel;

    /**
     * Written only through setFragment. A direct assignment would skip the rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM mFragment;

    /**
     * Receives the checkout include's binding and the list view, each assigned once.
     */
    protected PlShoppingCartLayoutMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.mcommerce.android.databinding.PlCartCheckoutLayoutMvvmBinding cartCheckoutLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartCheckoutLayout = cartCheckoutLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The value is also forwarded to cartCheckoutLayout during binding.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CartViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.CartViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The value is also forwarded to cartCheckoutLayout during binding.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM getFragment() {
        return mFragment;
    }

    @NonNull
    public static PlShoppingCartLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, the same as the other overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlShoppingCartLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<PlShoppingCartLayoutMvvmBinding>inflateInternal(inflater, R.layout.pl_shopping_cart_layout_mvvm, root, attachToRoot, component);
    }

    @NonNull
    public static PlShoppingCartLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlShoppingCartLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's root params are not resolved against a container.
        return ViewDataBinding.<PlShoppingCartLayoutMvvmBinding>inflateInternal(inflater, R.layout.pl_shopping_cart_layout_mvvm, null, false, component);
    }

    public static PlShoppingCartLayoutMvvmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlShoppingCartLayoutMvvmBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated pl_shopping_cart_layout_mvvm.
        return (PlShoppingCartLayoutMvvmBinding) bind(component, view, R.layout.pl_shopping_cart_layout_mvvm);
    }
}
