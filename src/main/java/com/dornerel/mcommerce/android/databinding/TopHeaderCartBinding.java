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
 * Base binding of top_header_cart; the fields are its views with ids.
 */
public abstract class TopHeaderCartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox globalNoSubstitutionCheckbox;

    /**
     * Has an id but no binding expression, so the binding only exposes it.
     */
    @NonNull
    public final com.dornerel.coreui.customviews.MessageExperience messageExperienceCart;

    @NonNull
    public final android.widget.TextView tvTotalItemQuantity;

    /**
     * The observed cart model. Changes to its quantity description, subs visibility and checked
     * state refresh the header.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.CartViewModel mViewModel;

    /**
     * Receives the no-substitution checkbox toggles. While it is null, toggles are dropped.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.GlobalSubsListener mGlobalSubsListener;

    protected TopHeaderCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.CheckBox globalNoSubstitutionCheckbox,
            com.dornerel.coreui.customviews.MessageExperience messageExperienceCart,
            android.widget.TextView tvTotalItemQuantity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.globalNoSubstitutionCheckbox = globalNoSubstitutionCheckbox;
        this.messageExperienceCart = messageExperienceCart;
        this.tvTotalItemQuantity = tvTotalItemQuantity;
    }

    /**
     * Implementations register for the model's property changes, so the header follows the model
     * without another set call.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CartViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.CartViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setGlobalSubsListener(@Nullable com.dornerel.mcommerce.android.ui.GlobalSubsListener globalSubsListener);

    @Nullable
    public com.dornerel.mcommerce.android.ui.GlobalSubsListener getGlobalSubsListener() {
        return mGlobalSubsListener;
    }

    @NonNull
    public static TopHeaderCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopHeaderCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<TopHeaderCartBinding>inflateInternal(inflater, R.layout.top_header_cart, root, attachToRoot, component);
    }

    @NonNull
    public static TopHeaderCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopHeaderCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TopHeaderCartBinding>inflateInternal(inflater, R.layout.top_header_cart, null, false, component);
    }

    /**
     * The view must be the root of a top_header_cart layout, or the cast fails.
     */
    public static TopHeaderCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopHeaderCartBinding bind(@NonNull View view, @Nullable Object component) {
        return (TopHeaderCartBinding) bind(component, view, R.layout.top_header_cart);
    }
}
