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
 * Base binding of developer_settings_list_item; the fields are its views with ids.
 */
public abstract class DeveloperSettingsListItemBinding extends ViewDataBinding {

    /**
     * Its checked state comes from the view model's type; a null type shows as unchecked.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchFlag;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Observable view model for one row, supplying title, desc and type.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel mViewModel;

    /**
     * The argument order is switch, description, title, matching bindings indices 3, 2 and 1 in
     * the implementation.
     */
    protected DeveloperSettingsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.SwitchCompat switchFlag,
            android.widget.TextView tvDesc,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchFlag = switchFlag;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot false the parent only supplies layout
     * parameters, and the caller attaches the row.
     */
    @NonNull
    public static DeveloperSettingsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeveloperSettingsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DeveloperSettingsListItemBinding>inflateInternal(inflater, R.layout.developer_settings_list_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so layout parameters on the root element are not applied.
     */
    @NonNull
    public static DeveloperSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeveloperSettingsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DeveloperSettingsListItemBinding>inflateInternal(inflater, R.layout.developer_settings_list_item, null, false, component);
    }

    public static DeveloperSettingsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view must come from developer_settings_list_item.
     */
    @Deprecated
    public static DeveloperSettingsListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeveloperSettingsListItemBinding) bind(component, view, R.layout.developer_settings_list_item);
    }
}
