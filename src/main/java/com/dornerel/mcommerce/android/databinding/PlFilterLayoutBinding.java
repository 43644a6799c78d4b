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
 * Base binding of pl_filter_layout; the fields are its views with ids.
 */
public abstract class PlFilterLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout filerParentLayout;

    @NonNull
    public final android.widget.TextView tvResults;

    /**
     * Views arrive already located by the subclass; the fields are final, so each is set once here
     * and never replaced.
     */
    protected PlFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout filerParentLayout,
            android.widget.TextView tvResults) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filerParentLayout = filerParentLayout;
        this.tvResults = tvResults;
    }

    @NonNull
    public static PlFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the app-wide default component, so adapters get whatever component
        // DataBindingUtil was set up with.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<PlFilterLayoutBinding>inflateInternal(inflater, R.layout.pl_filter_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PlFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's root params are not resolved against any container.
        return ViewDataBinding.<PlFilterLayoutBinding>inflateInternal(inflater, R.layout.pl_filter_layout, null, false, component);
    }

    public static PlFilterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated pl_filter_layout for this cast to hold.
        return (PlFilterLayoutBinding) bind(component, view, R.layout.pl_filter_layout);
    }
}
