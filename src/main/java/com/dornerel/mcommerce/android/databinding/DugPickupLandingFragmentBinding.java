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
 * Base binding of dug_pickup_landing_fragment; the fields are its views with ids.
 */
public abstract class DugPickupLandingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnShareEta;

    @NonNull
    public final android.widget.Button btnShareLocation;

    @NonNull
    public final android.widget.TextView tvStoreAddress;

    /**
     * Assigned by the implementation's setter; getFragment may return null before it is set.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.DugPickupLandingFragment mFragment;

    /**
     * Assigned by the implementation's setter; getViewModel may return null before it is set.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel mViewModel;

    /**
     * The fields are final and assigned only here, from views the implementation takes out of its
     * bindings array.
     */
    protected DugPickupLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnShareEta,
            android.widget.Button btnShareLocation,
            android.widget.TextView tvStoreAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShareEta = btnShareEta;
        this.btnShareLocation = btnShareLocation;
        this.tvStoreAddress = tvStoreAddress;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DugPickupLandingFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.DugPickupLandingFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot false the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static DugPickupLandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DugPickupLandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DugPickupLandingFragmentBinding>inflateInternal(inflater, R.layout.dug_pickup_landing_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so layout parameters on the root element are not applied.
     */
    @NonNull
    public static DugPickupLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DugPickupLandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DugPickupLandingFragmentBinding>inflateInternal(inflater, R.layout.dug_pickup_landing_fragment, null, false, component);
    }

    public static DugPickupLandingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view must come from dug_pickup_landing_fragment.
     */
    @Deprecated
    public static DugPickupLandingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (DugPickupLandingFragmentBinding) bind(component, view, R.layout.dug_pickup_landing_fragment);
    }
}
