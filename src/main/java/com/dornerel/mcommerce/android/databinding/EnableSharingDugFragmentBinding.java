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
 * Base binding of enable_sharing_dug_fragment; the fields are its views with ids.
 */
public abstract class EnableSharingDugFragmentBinding extends ViewDataBinding {

    /**
     * The only view with an id in enable_sharing_dug_fragment.
     */
    @NonNull
    public final android.widget.Button btnGotIt;

    /**
     * The fragment that layout expressions call into. It may be null.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment mFragment;

    /**
     * btnGotIt comes from the inflated layout. _localFieldCount is the number of observables the
     * subclass watches.
     */
    protected EnableSharingDugFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnGotIt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGotIt = btnGotIt;
    }

    /**
     * The implementation also marks a dirty bit and schedules a rebind. Assigning mFragment
     * directly does not rebind.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static EnableSharingDugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnableSharingDugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<EnableSharingDugFragmentBinding>inflateInternal(inflater, R.layout.enable_sharing_dug_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static EnableSharingDugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnableSharingDugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes apply only after the caller adds it to a
        // container.
        return ViewDataBinding.<EnableSharingDugFragmentBinding>inflateInternal(inflater, R.layout.enable_sharing_dug_fragment, null, false, component);
    }

    /**
     * The view must be the root of an inflated enable_sharing_dug_fragment.
     */
    public static EnableSharingDugFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnableSharingDugFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (EnableSharingDugFragmentBinding) bind(component, view, R.layout.enable_sharing_dug_fragment);
    }
}
