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
 * Base binding of refund_item; the fields are its views with ids.
 */
public abstract class RefundItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvItemName;

    /**
     * The item whose name is shown in tvItemName. Set it through setItem so that a rebind is
     * requested.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.model.MissingItem mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected RefundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemName = tvItemName;
    }

    /**
     * Implementations store the item and request a rebind. Null is allowed and clears the text.
     */
    public abstract void setItem(@Nullable com.dornerel.mcommerce.android.model.MissingItem item);

    @Nullable
    public com.dornerel.mcommerce.android.model.MissingItem getItem() {
        return mItem;
    }

    @NonNull
    public static RefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component for adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.<RefundItemBinding>inflateInternal(inflater, R.layout.refund_item, root, attachToRoot, component);
    }

    @NonNull
    public static RefundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root's layout_* attributes are not turned into layout params.
        return ViewDataBinding.<RefundItemBinding>inflateInternal(inflater, R.layout.refund_item, null, false, component);
    }

    /**
     * The view must be the root of refund_item, because the result is cast to this type.
     */
    public static RefundItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RefundItemBinding) bind(component, view, R.layout.refund_item);
    }
}
