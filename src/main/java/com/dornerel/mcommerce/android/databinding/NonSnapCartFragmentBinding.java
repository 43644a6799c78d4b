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
 * Base binding of non_snap_cart_fragment; the fields are its views with ids.
 */
public abstract class NonSnapCartFragmentBinding extends ViewDataBinding {

    /**
     * This is the binding of the included header layout, not a View. The header's own views are
     * reached through it.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.HeaderNonSnapCartBinding bringCardMsg;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNonSnapCart;

    @Bindable
    protected com.dornerel.mcommerce.android.ui.NonSnapCartFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The subclass
     * passes 1, for the view model.
     */
    protected NonSnapCartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.mcommerce.android.databinding.HeaderNonSnapCartBinding bringCardMsg,
            androidx.recyclerview.widget.RecyclerView rvNonSnapCart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bringCardMsg = bringCardMsg;
        this.rvNonSnapCart = rvNonSnapCart;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.NonSnapCartFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.NonSnapCartFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    @NonNull
    public static NonSnapCartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NonSnapCartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<NonSnapCartFragmentBinding>inflateInternal(inflater, R.layout.non_snap_cart_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NonSnapCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NonSnapCartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<NonSnapCartFragmentBinding>inflateInternal(inflater, R.layout.non_snap_cart_fragment, null, false, component);
    }

    public static NonSnapCartFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NonSnapCartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a non_snap_cart_fragment layout. A view from another layout
        // yields a binding of another type, and the cast fails.
        return (NonSnapCartFragmentBinding) bind(component, view, R.layout.non_snap_cart_fragment);
    }
}
