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
 * Base binding of shelf_item; the fields are its views with ids.
 */
public abstract class ShelfItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The bound shelf item. getModelData returns it, and setModelData in the subclass writes it;
     * it stays null until that first call.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.model.AisleObject mModelData;

    protected ShelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * Implementations store the item and schedule a rebind, so tvName shows the new name on the
     * next bind pass.
     */
    public abstract void setModelData(@Nullable com.dornerel.mcommerce.android.model.AisleObject modelData);

    @Nullable
    public com.dornerel.mcommerce.android.model.AisleObject getModelData() {
        return mModelData;
    }

    @NonNull
    public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ShelfItemBinding>inflateInternal(inflater, R.layout.shelf_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemBinding>inflateInternal(inflater, R.layout.shelf_item, null, false, component);
    }

    /**
     * The view must be the root of a shelf_item layout, or the cast to this binding fails.
     */
    public static ShelfItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShelfItemBinding) bind(component, view, R.layout.shelf_item);
    }
}
