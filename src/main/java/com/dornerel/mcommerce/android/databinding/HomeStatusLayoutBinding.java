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
 * Base binding of home_status_layout; the fields are its views with ids.
 */
public abstract class HomeStatusLayoutBinding extends ViewDataBinding {

    /**
     * All six views are non-null because the layout always contains these ids.
     */
    @NonNull
    public final android.widget.Button btnSelect;

    @NonNull
    public final android.widget.ImageView ivStatusArrow;

    @NonNull
    public final android.widget.ImageView ivStatusIcon;

    @NonNull
    public final android.widget.LinearLayout statusRootLayout;

    @NonNull
    public final android.widget.TextView tvStatusFirstLine;

    @NonNull
    public final android.widget.TextView tvStatusSecondLine;

    /**
     * Write only through setStatus, so that a rebind is scheduled.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewholders.StatusViewHelper mStatus;

    /**
     * The base class only stores the views that the subclass has already looked up.
     */
    protected HomeStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnSelect,
            android.widget.ImageView ivStatusArrow,
            android.widget.ImageView ivStatusIcon,
            android.widget.LinearLayout statusRootLayout,
            android.widget.TextView tvStatusFirstLine,
            android.widget.TextView tvStatusSecondLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelect = btnSelect;
        this.ivStatusArrow = ivStatusArrow;
        this.ivStatusIcon = ivStatusIcon;
        this.statusRootLayout = statusRootLayout;
        this.tvStatusFirstLine = tvStatusFirstLine;
        this.tvStatusSecondLine = tvStatusSecondLine;
    }

    /**
     * Null is accepted, and the subclass decides what the views show in that case.
     */
    public abstract void setStatus(@Nullable com.dornerel.mcommerce.android.viewholders.StatusViewHelper status);

    @Nullable
    public com.dornerel.mcommerce.android.viewholders.StatusViewHelper getStatus() {
        return mStatus;
    }

    /**
     * Uses the default binding component with the given parent for layout params.
     */
    @NonNull
    public static HomeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<HomeStatusLayoutBinding>inflateInternal(inflater, R.layout.home_status_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HomeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are not resolved against a
        // container.
        return ViewDataBinding.<HomeStatusLayoutBinding>inflateInternal(inflater, R.layout.home_status_layout, null, false, component);
    }

    /**
     * The view must be the root of home_status_layout, or the cast to this type fails.
     */
    public static HomeStatusLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeStatusLayoutBinding) bind(component, view, R.layout.home_status_layout);
    }
}
