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
 * Base binding of checkout_summary; the fields are its views with ids.
 */
public abstract class CheckoutSummaryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout savingContainer;

    @NonNull
    public final android.widget.TextView tvEstimatedSavings;

    @NonNull
    public final android.widget.TextView tvTotalBasePrice;

    @NonNull
    public final android.widget.TextView tvTotalCardSavings;

    @NonNull
    public final android.widget.TextView tvTotalSavingAmount;

    /**
     * Set only through the subclass's setViewModel; the getter returns null until then.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.CartViewModel mViewModel;

    @Bindable
    protected com.dornerel.mcommerce.android.ui.CartFragment mFragment;

    /**
     * The views arrive in the order the subclass casts them from its mapped array. They are stored
     * once and never reassigned.
     */
    protected CheckoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout savingContainer,
            android.widget.TextView tvEstimatedSavings,
            android.widget.TextView tvTotalBasePrice,
            android.widget.TextView tvTotalCardSavings,
            android.widget.TextView tvTotalSavingAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.savingContainer = savingContainer;
        this.tvEstimatedSavings = tvEstimatedSavings;
        this.tvTotalBasePrice = tvTotalBasePrice;
        this.tvTotalCardSavings = tvTotalCardSavings;
        this.tvTotalSavingAmount = tvTotalSavingAmount;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CartViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.CartViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CartFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.CartFragment getFragment() {
        return mFragment;
    }

    /**
     * Passes the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static CheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form taking an explicit component. The non-deprecated overloads route here with
     * the default one.
     */
    @NonNull
    @Deprecated
    public static CheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CheckoutSummaryBinding>inflateInternal(inflater, R.layout.checkout_summary, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is not attached and gets no container layout
     * parameters.
     */
    @NonNull
    public static CheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CheckoutSummaryBinding>inflateInternal(inflater, R.layout.checkout_summary, null, false, component);
    }

    /**
     * Binds a view already inflated from checkout_summary, using the default component.
     */
    public static CheckoutSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        return (CheckoutSummaryBinding) bind(component, view, R.layout.checkout_summary);
    }
}
