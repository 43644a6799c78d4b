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
 * Base binding of arrival_landing_page; the fields are its views with ids.
 */
public abstract class ArrivalLandingPageBinding extends ViewDataBinding {

    /**
     * These four views are passed to the constructor in this order: btnSend, edittextLocation,
     * tvMessageSent, tvStorePhone.
     */
    @NonNull
    public final android.widget.Button btnSend;

    @NonNull
    public final android.widget.EditText edittextLocation;

    @NonNull
    public final android.widget.TextView tvMessageSent;

    @NonNull
    public final android.widget.TextView tvStorePhone;

    /**
     * Assigned only through the subclass setter declared below. The getter returns null until it
     * is called.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment mFragment;

    /**
     * Read through getViewModel. Its subclass setter is the only place it is assigned.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel mViewModel;

    /**
     * The view arguments must stay in the same order as the subclass passes them from its bindings
     * array. A swap would put a view in the wrong field or fail its cast.
     */
    protected ArrivalLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnSend,
            android.widget.EditText edittextLocation,
            android.widget.TextView tvMessageSent,
            android.widget.TextView tvStorePhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.edittextLocation = edittextLocation;
        this.tvMessageSent = tvMessageSent;
        this.tvStorePhone = tvStorePhone;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ArrivalLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ArrivalLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Passing a component overrides DataBindingUtil's default; the overloads without one
        // always use the default.
        return ViewDataBinding.<ArrivalLandingPageBinding>inflateInternal(inflater, R.layout.arrival_landing_page, root, attachToRoot, component);
    }

    @NonNull
    public static ArrivalLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ArrivalLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and unattached, so the caller must place the root view.
        return ViewDataBinding.<ArrivalLandingPageBinding>inflateInternal(inflater, R.layout.arrival_landing_page, null, false, component);
    }

    public static ArrivalLandingPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArrivalLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from arrival_landing_page.
        return (ArrivalLandingPageBinding) bind(component, view, R.layout.arrival_landing_page);
    }
}
