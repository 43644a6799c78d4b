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
 * Base binding of del_sub_subbed_landing_confirmation; the fields are its views with ids.
 */
public abstract class DelSubSubbedLandingConfirmationBinding extends ViewDataBinding {

    /**
     * The barriers are constraint helpers of the layout and are held only so code can refer to
     * them by id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier2;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier5;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier6;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier7;

    /**
     * Each field holds the view with that id and is set once in the constructor.
     */
    @NonNull
    public final android.widget.Button cancelSusbcriptionButton;

    @NonNull
    public final com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView changePlanText;

    @NonNull
    public final android.widget.TextView creditCartDetails;

    @NonNull
    public final android.widget.TextView creditCartError;

    @NonNull
    public final android.widget.TextView creditCartTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout currentSubscriptionContainer;

    @NonNull
    public final android.widget.TextView currentSubscriptionDetailsMessage;

    @NonNull
    public final android.widget.TextView currentSubscriptionMessage;

    @NonNull
    public final android.widget.TextView cvvError;

    @NonNull
    public final android.widget.TextView inlineErrors;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout paymentContainer;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View paymentError;

    @NonNull
    public final android.widget.TextView paymentMethodHeader;

    /**
     * This is the binding of an included layout, not a view. Its views and variables are reached
     * through that binding.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding shopNow;

    @NonNull
    public final android.widget.TextView subscriptionHeader;

    @NonNull
    public final android.widget.TextView subscriptionRenewalText;

    @NonNull
    public final com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView updateText;

    /**
     * The only bindable variable in this layout. A subclass writes it through setViewModel.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionSubbedLandingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots. The subclass must pass the views in this
     * parameter order.
     */
    protected DelSubSubbedLandingConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Barrier barrier2,
            androidx.constraintlayout.widget.Barrier barrier5,
            androidx.constraintlayout.widget.Barrier barrier6,
            androidx.constraintlayout.widget.Barrier barrier7,
            android.widget.Button cancelSusbcriptionButton,
            com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView changePlanText,
            android.widget.TextView creditCartDetails,
            android.widget.TextView creditCartError,
            android.widget.TextView creditCartTitle,
            androidx.constraintlayout.widget.ConstraintLayout currentSubscriptionContainer,
            android.widget.TextView currentSubscriptionDetailsMessage,
            android.widget.TextView currentSubscriptionMessage,
            android.widget.TextView cvvError,
            android.widget.TextView inlineErrors,
            androidx.constraintlayout.widget.ConstraintLayout paymentContainer,
            android.view.View paymentError,
            android.widget.TextView paymentMethodHeader,
            com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding shopNow,
            android.widget.TextView subscriptionHeader,
            android.widget.TextView subscriptionRenewalText,
            com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView updateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier2 = barrier2;
        this.barrier5 = barrier5;
        this.barrier6 = barrier6;
        this.barrier7 = barrier7;
        this.cancelSusbcriptionButton = cancelSusbcriptionButton;
        this.changePlanText = changePlanText;
        this.creditCartDetails = creditCartDetails;
        this.creditCartError = creditCartError;
        this.creditCartTitle = creditCartTitle;
        this.currentSubscriptionContainer = currentSubscriptionContainer;
        this.currentSubscriptionDetailsMessage = currentSubscriptionDetailsMessage;
        this.currentSubscriptionMessage = currentSubscriptionMessage;
        this.cvvError = cvvError;
        this.inlineErrors = inlineErrors;
        this.paymentContainer = paymentContainer;
        this.paymentError = paymentError;
        this.paymentMethodHeader = paymentMethodHeader;
        this.shopNow = shopNow;
        this.subscriptionHeader = subscriptionHeader;
        this.subscriptionRenewalText = subscriptionRenewalText;
        this.updateText = updateText;
    }

    /**
     * Abstract so the subclass can mark the value stale and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionSubbedLandingViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionSubbedLandingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DelSubSubbedLandingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelSubSubbedLandingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DelSubSubbedLandingConfirmationBinding>inflateInternal(inflater, R.layout.del_sub_subbed_landing_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static DelSubSubbedLandingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelSubSubbedLandingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so no layout params from a parent are applied.
        return ViewDataBinding.<DelSubSubbedLandingConfirmationBinding>inflateInternal(inflater, R.layout.del_sub_subbed_landing_confirmation, null, false, component);
    }

    /**
     * The view must be the root of an inflated del_sub_subbed_landing_confirmation; the result is
     * cast to this type.
     */
    public static DelSubSubbedLandingConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DelSubSubbedLandingConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        return (DelSubSubbedLandingConfirmationBinding) bind(component, view, R.layout.del_sub_subbed_landing_confirmation);
    }
}
