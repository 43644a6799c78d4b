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
 * Base binding of missing_item_layout; the fields are its views with ids.
 */
public abstract class MissingItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox cbMissingItem;

    @NonNull
    public final android.widget.TextView tvStatus;

    /**
     * These fields are set through the abstract setters, which in MissingItemLayoutBindingImpl
     * also raise dirty flags. Assigning a field directly would skip the rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.model.MissingItem mItem;

    @Bindable
    protected int mPosition;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots. MissingItemLayoutBindingImpl passes 1, for
     * the view model.
     */
    protected MissingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.CheckBox cbMissingItem,
            android.widget.TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbMissingItem = cbMissingItem;
        this.tvStatus = tvStatus;
    }

    public abstract void setItem(@Nullable com.dornerel.mcommerce.android.model.MissingItem item);

    @Nullable
    public com.dornerel.mcommerce.android.model.MissingItem getItem() {
        return mItem;
    }

    /**
     * The position is a primitive int, so setVariable unboxes its argument. A null passed for this
     * variable throws.
     */
    public abstract void setPosition(int position);


    public int getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MissingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MissingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. A null root loses the layout
        // params the parent would have supplied.
        return ViewDataBinding.<MissingItemLayoutBinding>inflateInternal(inflater, R.layout.missing_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MissingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MissingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MissingItemLayoutBinding>inflateInternal(inflater, R.layout.missing_item_layout, null, false, component);
    }

    public static MissingItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MissingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must come from missing_item_layout.
        return (MissingItemLayoutBinding) bind(component, view, R.layout.missing_item_layout);
    }
}
