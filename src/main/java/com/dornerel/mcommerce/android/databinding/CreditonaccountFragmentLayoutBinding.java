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
 * Base binding of creditonaccount_fragment_layout; the fields are its views with ids.
 */
public abstract class CreditonaccountFragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText amountEt;

    @NonNull
    public final android.widget.TextView appliedCredit;

    @NonNull
    public final android.widget.Button btnApplyCredit;

    @NonNull
    public final android.widget.TextView coaBalance;

    /**
     * Both variables are null until their setters run; the getters read these fields directly.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.CreditOnAccountFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.CheckoutCreditOnAccountViewModel mViewModel;

    /**
     * The views are passed in this order: amount field, applied credit, apply button, balance.
     * They are stored once and never reassigned.
     */
    protected CreditonaccountFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.coreui.customviews.FormEditText amountEt,
            android.widget.TextView appliedCredit,
            android.widget.Button btnApplyCredit,
            android.widget.TextView coaBalance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEt = amountEt;
        this.appliedCredit = appliedCredit;
        this.btnApplyCredit = btnApplyCredit;
        this.coaBalance = coaBalance;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CreditOnAccountFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.CreditOnAccountFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CheckoutCreditOnAccountViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.CheckoutCreditOnAccountViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static CreditonaccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form taking an explicit component. The other overloads route here with the
     * default one.
     */
    @NonNull
    @Deprecated
    public static CreditonaccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CreditonaccountFragmentLayoutBinding>inflateInternal(inflater, R.layout.creditonaccount_fragment_layout, root, attachToRoot, component);
    }

    /**
     * No parent: the root is not attached and gets no container layout parameters.
     */
    @NonNull
    public static CreditonaccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreditonaccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CreditonaccountFragmentLayoutBinding>inflateInternal(inflater, R.layout.creditonaccount_fragment_layout, null, false, component);
    }

    /**
     * Binds an existing view from creditonaccount_fragment_layout, using the default component.
     */
    public static CreditonaccountFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreditonaccountFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type.
        return (CreditonaccountFragmentLayoutBinding) bind(component, view, R.layout.creditonaccount_fragment_layout);
    }
}
