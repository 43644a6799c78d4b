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
 * Base binding of developer_settings; the fields are its views with ids.
 */
public abstract class DeveloperSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSaveDevSettings;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView settingsListView;

    /**
     * Read only when the save button is clicked, not when views are bound.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment mFragment;

    /**
     * Observable view model that supplies the settings list and whether the save button is
     * enabled.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel mViewModel;

    /**
     * The implementation passes these from its bindings array: the button at index 1 and the
     * RecyclerView at index 2.
     */
    protected DeveloperSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnSaveDevSettings,
            androidx.recyclerview.widget.RecyclerView settingsListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveDevSettings = btnSaveDevSettings;
        this.settingsListView = settingsListView;
    }

    /**
     * The implementation records the change and requests a rebind; null is accepted.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot false the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DeveloperSettingsBinding>inflateInternal(inflater, R.layout.developer_settings, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so layout parameters on the root element are not applied.
     */
    @NonNull
    public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DeveloperSettingsBinding>inflateInternal(inflater, R.layout.developer_settings, null, false, component);
    }

    public static DeveloperSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view must come from developer_settings.
     */
    @Deprecated
    public static DeveloperSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeveloperSettingsBinding) bind(component, view, R.layout.developer_settings);
    }
}
