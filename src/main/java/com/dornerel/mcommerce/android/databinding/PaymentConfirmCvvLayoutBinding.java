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
 * Base binding of payment_confirm_cvv_layout; the fields are its views with ids.
 */
public abstract class PaymentConfirmCvvLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnConfirmCvv;

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText confirmCvvEt;

    @NonNull
    public final android.widget.TextView tvCardInfo;

    @Bindable
    protected com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the implementation may register. It is 1
     * here, used by the view model.
     */
    protected PaymentConfirmCvvLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnConfirmCvv,
            com.dornerel.coreui.customviews.FormEditText confirmCvvEt,
            android.widget.TextView tvCardInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmCvv = btnConfirmCvv;
        this.confirmCvvEt = confirmCvvEt;
        this.tvCardInfo = tvCardInfo;
    }

    /**
     * The implementation stores the fragment, marks its dirty bit and requests a rebind. Views
     * change on the next binding pass, not during this call.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment getFragment() {
        return mFragment;
    }

    /**
     * Besides storing the view model, the implementation registers it in observable slot 0 so its
     * property changes mark dirty bits.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<PaymentConfirmCvvLayoutBinding>inflateInternal(inflater, R.layout.payment_confirm_cvv_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout_ attributes on the root of the XML get no parent to apply
        // them.
        return ViewDataBinding.<PaymentConfirmCvvLayoutBinding>inflateInternal(inflater, R.layout.payment_confirm_cvv_layout, null, false, component);
    }

    public static PaymentConfirmCvvLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentConfirmCvvLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of payment_confirm_cvv_layout for the cast to hold.
        return (PaymentConfirmCvvLayoutBinding) bind(component, view, R.layout.payment_confirm_cvv_layout);
    }
}
