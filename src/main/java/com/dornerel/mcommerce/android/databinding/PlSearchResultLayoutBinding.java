/*
 * Declares a search-results layout: plain views, two bindings for included layouts (a filter and
 * sort bar, and a no-deals panel), and one bindable SearchViewModel. The included bindings are
 * registered as contained in this one when it is built. Static factories inflate or bind the
 * layout by resource id. The view model setter is left abstract for the implementation, which
 * marks it dirty and rebinds.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.SearchViewModel;

public abstract class PlSearchResultLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View dealsTooltipBg;
    @NonNull
    public final PlFilterLayoutBinding filterSortLayout;
    @NonNull
    public final LinearLayout llFilterSort;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final View modifyOrderText;
    @NonNull
    public final NoResultsDealsLayoutBinding noDealsAvailableLayout;
    @Bindable
    protected SearchViewModel mViewModel;

    protected PlSearchResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dealsTooltipBg, PlFilterLayoutBinding filterSortLayout, LinearLayout llFilterSort,
        LinearLayout llMain, View modifyOrderText, NoResultsDealsLayoutBinding noDealsAvailableLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealsTooltipBg = dealsTooltipBg;
        this.filterSortLayout = filterSortLayout;
        // Registers the included filter binding as contained by this binding. It reads the field,
        // so the field must be assigned first.
        setContainedBinding(this.filterSortLayout);
        this.llFilterSort = llFilterSort;
        this.llMain = llMain;
        this.modifyOrderText = modifyOrderText;
        this.noDealsAvailableLayout = noDealsAvailableLayout;
        // Same registration for the no-deals binding, again after its field is assigned.
        setContainedBinding(this.noDealsAvailableLayout);
    }

    public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id and returns the binding created for it, typed as this
        // class.
        return ViewDataBinding.<PlSearchResultLayoutBinding>inflateInternal(inflater, R.layout.pl_search_result_layout, root, attachToRoot, component);
    }

    public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root view has no parent layout
        // parameters.
        return ViewDataBinding.<PlSearchResultLayoutBinding>inflateInternal(inflater, R.layout.pl_search_result_layout, null, false, component);
    }

    public static PlSearchResultLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlSearchResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already-inflated root view of this layout; the cast assumes the layout id maps
        // to this binding type.
        return (PlSearchResultLayoutBinding)bind(component, view, R.layout.pl_search_result_layout);
    }

    /**
     * Abstract so the implementation can observe the new view model and request a rebind.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }
}
