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
 * Base binding of aisle_list_view; the fields are its views with ids.
 */
public abstract class AisleListViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Assigned only by the subclass setter, which also registers it for change notifications.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.ShopByAisleViewModel mViewModel;

    /**
     * The subclass passes 1 local field, for observing the view model.
     */
    protected AisleListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ShopByAisleViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.ShopByAisleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AisleListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component overloads pass a binding component through. The others always use
     * DataBindingUtil's default.
     */
    @NonNull
    @Deprecated
    public static AisleListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<AisleListViewBinding>inflateInternal(inflater, R.layout.aisle_list_view, root, attachToRoot, component);
    }

    @NonNull
    public static AisleListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AisleListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and attachToRoot false, so the caller must add the root view.
        return ViewDataBinding.<AisleListViewBinding>inflateInternal(inflater, R.layout.aisle_list_view, null, false, component);
    }

    public static AisleListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AisleListViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from aisle_list_view.
        return (AisleListViewBinding) bind(component, view, R.layout.aisle_list_view);
    }
}
