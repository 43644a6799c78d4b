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
 * Base binding of no_results_deals_layout; the fields are its views with ids.
 */
public abstract class NoResultsDealsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvNoDealsBody;

    @NonNull
    public final android.widget.TextView tvNoDealsTitle;

    /**
     * getViewModel returns whatever the subclass's setViewModel last stored. It is null until that
     * setter runs.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel mViewModel;

    /**
     * The two text views are the layout's views with ids, and they are final once built.
     */
    protected NoResultsDealsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvNoDealsBody,
            android.widget.TextView tvNoDealsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNoDealsBody = tvNoDealsBody;
        this.tvNoDealsTitle = tvNoDealsTitle;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NoResultsDealsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoResultsDealsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true, the view is added to root. A null root loses the layout params
        // from the parent.
        return ViewDataBinding.<NoResultsDealsLayoutBinding>inflateInternal(inflater, R.layout.no_results_deals_layout, root, attachToRoot, component);
    }

    @NonNull
    public static NoResultsDealsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoResultsDealsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root's layout params are not resolved against one.
        return ViewDataBinding.<NoResultsDealsLayoutBinding>inflateInternal(inflater, R.layout.no_results_deals_layout, null, false, component);
    }

    public static NoResultsDealsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoResultsDealsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from no_results_deals_layout.
        return (NoResultsDealsLayoutBinding) bind(component, view, R.layout.no_results_deals_layout);
    }
}
