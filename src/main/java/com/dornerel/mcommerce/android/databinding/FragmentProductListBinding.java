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
 * Base binding of fragment_product_list; the fields are its views with ids.
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {

    /**
     * Included layouts appear as their own bindings. The parent passes them the view model and
     * lifecycle owner, and passes the fragment only to filterSortLayout.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding filterSortLayout;

    @NonNull
    public final com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding noDealsAvailableLayout;

    /**
     * Shown or hidden from the view model's progress flag during a binding pass.
     */
    @NonNull
    public final android.widget.ProgressBar progressBarLoading;

    /**
     * Filled from the view model's product list during a binding pass.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Set the variables through the setters, not by writing the fields. Only the setters raise the
     * dirty flags, notify listeners and schedule a rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.BaseProductListFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel mViewModel;

    /**
     * View arguments follow the field order, not the layout order. The implementing class passes
     * each one from its binding slot.
     */
    protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding filterSortLayout,
            com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding noDealsAvailableLayout,
            android.widget.ProgressBar progressBarLoading,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterSortLayout = filterSortLayout;
        this.noDealsAvailableLayout = noDealsAvailableLayout;
        this.progressBarLoading = progressBarLoading;
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.BaseProductListFragment getFragment() {
        return mFragment;
    }

    /**
     * The implementation registers a change listener on the view model and also hands the model to
     * both included bindings.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel getViewModel() {
        // Stays null until setViewModel or setVariable assigns it.
        return mViewModel;
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a container and attachToRoot false, the container's layout params apply but the
        // view is not added.
        return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
    }

    public static FragmentProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_product_list.
        return (FragmentProductListBinding) bind(component, view, R.layout.fragment_product_list);
    }
}
