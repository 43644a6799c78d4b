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
 * Base binding of cart_header; the fields are its views with ids.
 */
public abstract class CartHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvOpenPastPurchases;

    @NonNull
    public final android.widget.TextView tvOpenScan;

    @NonNull
    public final android.widget.TextView tvOpenSearch;

    /**
     * The subclass setter writes this field and also flags a rebind. Assigning the field directly
     * skips both, and the view keeps its old visibility.
     */
    @Bindable
    protected boolean mIsPastPurchasesShown;

    /**
     * This may stay null. Every click handler checks for null and does nothing in that case, so
     * the header buttons stay inert until actions are set.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.adapters.CartActions mActions;

    protected CartHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvOpenPastPurchases,
            android.widget.TextView tvOpenScan,
            android.widget.TextView tvOpenSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        // The three TextViews arrive already cast from the mapped bindings array. The subclass
        // passes them in this parameter order, not in array-index order.
        this.tvOpenPastPurchases = tvOpenPastPurchases;
        this.tvOpenScan = tvOpenScan;
        this.tvOpenSearch = tvOpenSearch;
    }

    /**
     * This is abstract so the implementation can store the value, mark its dirty bit and request a
     * rebind in one step.
     */
    public abstract void setIsPastPurchasesShown(boolean isPastPurchasesShown);


    public boolean getIsPastPurchasesShown() {
        return mIsPastPurchasesShown;
    }

    public abstract void setActions(@Nullable com.dornerel.mcommerce.android.adapters.CartActions actions);

    @Nullable
    public com.dornerel.mcommerce.android.adapters.CartActions getActions() {
        return mActions;
    }

    @NonNull
    public static CartHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CartHeaderBinding>inflateInternal(inflater, R.layout.cart_header, root, attachToRoot, component);
    }

    @NonNull
    public static CartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CartHeaderBinding>inflateInternal(inflater, R.layout.cart_header, null, false, component);
    }

    public static CartHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CartHeaderBinding) bind(component, view, R.layout.cart_header);
    }
}
