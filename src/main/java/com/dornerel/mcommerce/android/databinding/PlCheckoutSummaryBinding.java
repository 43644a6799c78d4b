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
 * Base binding of pl_checkout_summary; the fields are its views with ids.
 */
public abstract class PlCheckoutSummaryBinding extends ViewDataBinding {

    /**
     * The layout declares no variables, so this class only exposes its views with ids.
     */
    @NonNull
    public final android.widget.ImageView moreInfo;

    @NonNull
    public final android.widget.TextView tvSavingPrice;

    @NonNull
    public final android.widget.TextView tvTotalItems;

    @NonNull
    public final android.widget.TextView txtTotal;

    @NonNull
    public final android.widget.TextView txtTotalSavingAmount;

    /**
     * The implementation passes 0 for _localFieldCount, since nothing in this layout is observed.
     */
    protected PlCheckoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView moreInfo,
            android.widget.TextView tvSavingPrice,
            android.widget.TextView tvTotalItems,
            android.widget.TextView txtTotal,
            android.widget.TextView txtTotalSavingAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreInfo = moreInfo;
        this.tvSavingPrice = tvSavingPrice;
        this.tvTotalItems = tvTotalItems;
        this.txtTotal = txtTotal;
        this.txtTotalSavingAmount = txtTotalSavingAmount;
    }

    @NonNull
    public static PlCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<PlCheckoutSummaryBinding>inflateInternal(inflater, R.layout.pl_checkout_summary, root, attachToRoot, component);
    }

    @NonNull
    public static PlCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout_ attributes on the XML root have no parent to apply them.
        return ViewDataBinding.<PlCheckoutSummaryBinding>inflateInternal(inflater, R.layout.pl_checkout_summary, null, false, component);
    }

    public static PlCheckoutSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlCheckoutSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of pl_checkout_summary, or the cast fails.
        return (PlCheckoutSummaryBinding) bind(component, view, R.layout.pl_checkout_summary);
    }
}
