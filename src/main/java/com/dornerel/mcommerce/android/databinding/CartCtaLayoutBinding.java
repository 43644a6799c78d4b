/*
 * Declares the view and variable holders for the cart call-to-action layout: seven non-null views
 * from cart_cta_layout, plus a CartViewModel and a CartFragment that subclasses bind. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * cart_cta_layout id. The shorter overloads pass DataBindingUtil.getDefaultComponent() as the
 * component. The setters are abstract, so storing a variable and scheduling a rebind is left to
 * the subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.CartFragment;
import com.dornerel.mcommerce.android.viewmodel.CartViewModel;

public abstract class CartCtaLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCheckout;

    @NonNull
    public final LinearLayout checkoutInfoLayout;

    @NonNull
    public final ImageView estimatedTotalmoreInfo;

    @NonNull
    public final CardView parentView;

    @NonNull
    public final TextView tvEstimatedSubTotal;

    @NonNull
    public final TextView txtRemainingAmount;

    @NonNull
    public final TextView txtTotalAmount;

    @Bindable
    protected CartViewModel mViewModel;

    @Bindable
    protected CartFragment mFragment;

    /**
     * _localFieldCount is the number of observable slots the subclass may register. The view
     * arguments are stored as they are and must be non-null, per the field annotations.
     */
    protected CartCtaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button btnCheckout, LinearLayout checkoutInfoLayout, ImageView estimatedTotalmoreInfo,
                                   CardView parentView, TextView tvEstimatedSubTotal, TextView txtRemainingAmount,
                                   TextView txtTotalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckout = btnCheckout;
        this.checkoutInfoLayout = checkoutInfoLayout;
        this.estimatedTotalmoreInfo = estimatedTotalmoreInfo;
        this.parentView = parentView;
        this.tvEstimatedSubTotal = tvEstimatedSubTotal;
        this.txtRemainingAmount = txtRemainingAmount;
        this.txtTotalAmount = txtTotalAmount;
    }

    public abstract void setViewModel(CartViewModel mViewModel);

    public abstract void setFragment(CartFragment mFragment);

    public CartViewModel getViewModel() {
        return mViewModel;
    }

    public CartFragment getFragment() {
        return mFragment;
    }

    /**
     * Inflates and binds in one step. When attachToRoot is true, the layout is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static CartCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an untyped component, and the non-deprecated ones delegate to
     * them with the default component.
     */
    @NonNull
    @Deprecated
    public static CartCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CartCtaLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_cta_layout, root,
                attachToRoot, component);
    }

    @NonNull
    public static CartCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return (CartCtaLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_cta_layout, null, false,
                component);
    }

    @Nullable
    public static CartCtaLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static CartCtaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (CartCtaLayoutBinding) bind(component, view, R.layout.cart_cta_layout);
    }
}
