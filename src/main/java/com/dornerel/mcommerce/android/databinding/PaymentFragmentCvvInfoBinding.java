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
 * Base binding of payment_fragment_cvv_info; the fields are its views with ids.
 */
public abstract class PaymentFragmentCvvInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView amexInfoImageView;

    @NonNull
    public final android.widget.TextView amexInfoTextview;

    @NonNull
    public final android.widget.TextView amexTextView;

    @NonNull
    public final android.widget.ImageView crossBtn;

    @NonNull
    public final android.widget.ImageView visaCardImageView;

    @NonNull
    public final android.widget.TextView visaCardInfoTextview;

    @NonNull
    public final android.widget.TextView visaCardTextView;

    /**
     * Only a fragment variable exists for this layout. The getter returns null until an
     * implementation stores one.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage mFragment;

    /**
     * Every view is stored as given. The fields are final and cannot be replaced after
     * construction.
     */
    protected PaymentFragmentCvvInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView amexInfoImageView,
            android.widget.TextView amexInfoTextview,
            android.widget.TextView amexTextView,
            android.widget.ImageView crossBtn,
            android.widget.ImageView visaCardImageView,
            android.widget.TextView visaCardInfoTextview,
            android.widget.TextView visaCardTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amexInfoImageView = amexInfoImageView;
        this.amexInfoTextview = amexInfoTextview;
        this.amexTextView = amexTextView;
        this.crossBtn = crossBtn;
        this.visaCardImageView = visaCardImageView;
        this.visaCardInfoTextview = visaCardInfoTextview;
        this.visaCardTextView = visaCardTextView;
    }

    /**
     * Implementations decide when bound views react. This class only keeps the field and getter.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage getFragment() {
        return mFragment;
    }

    @NonNull
    public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<PaymentFragmentCvvInfoBinding>inflateInternal(inflater, R.layout.payment_fragment_cvv_info, root, attachToRoot, component);
    }

    @NonNull
    public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout_ attributes on the XML root have no parent to apply them.
        return ViewDataBinding.<PaymentFragmentCvvInfoBinding>inflateInternal(inflater, R.layout.payment_fragment_cvv_info, null, false, component);
    }

    public static PaymentFragmentCvvInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentFragmentCvvInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of payment_fragment_cvv_info, or the cast fails.
        return (PaymentFragmentCvvInfoBinding) bind(component, view, R.layout.payment_fragment_cvv_info);
    }
}
