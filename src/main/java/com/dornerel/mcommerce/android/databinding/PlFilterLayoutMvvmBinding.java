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
 * Base binding of pl_filter_layout_mvvm; the fields are its views with ids.
 */
public abstract class PlFilterLayoutMvvmBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat dealsToggle;

    @NonNull
    public final android.widget.LinearLayout dealsToggleContainer;

    @NonNull
    public final android.widget.LinearLayout filterContainer;

    @NonNull
    public final android.widget.ImageView imgFilterSort;

    @NonNull
    public final android.widget.TextView tvResults;

    /**
     * These fields are written only through the abstract setters, which also mark them dirty. A
     * direct assignment would skip the rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.BaseProductListFragment mFragment;

    /**
     * A primitive, so it reads 0 until setVisibility is called.
     */
    @Bindable
    protected int mVisibility;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel mViewModel;

    /**
     * Receives the views found in pl_filter_layout_mvvm. Each final field is assigned exactly
     * once.
     */
    protected PlFilterLayoutMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.SwitchCompat dealsToggle,
            android.widget.LinearLayout dealsToggleContainer,
            android.widget.LinearLayout filterContainer,
            android.widget.ImageView imgFilterSort,
            android.widget.TextView tvResults) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealsToggle = dealsToggle;
        this.dealsToggleContainer = dealsToggleContainer;
        this.filterContainer = filterContainer;
        this.imgFilterSort = imgFilterSort;
        this.tvResults = tvResults;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.BaseProductListFragment getFragment() {
        return mFragment;
    }

    /**
     * Sets a layout variable. This class is not a View, so it changes no view's visibility by
     * itself.
     */
    public abstract void setVisibility(int visibility);


    /**
     * Returns the last value passed to setVisibility, not the state of any view.
     */
    public int getVisibility() {
        return mVisibility;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, the same as the other inflate overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<PlFilterLayoutMvvmBinding>inflateInternal(inflater, R.layout.pl_filter_layout_mvvm, root, attachToRoot, component);
    }

    @NonNull
    public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's root params are not resolved against a container.
        return ViewDataBinding.<PlFilterLayoutMvvmBinding>inflateInternal(inflater, R.layout.pl_filter_layout_mvvm, null, false, component);
    }

    public static PlFilterLayoutMvvmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlFilterLayoutMvvmBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated pl_filter_layout_mvvm.
        return (PlFilterLayoutMvvmBinding) bind(component, view, R.layout.pl_filter_layout_mvvm);
    }
}
