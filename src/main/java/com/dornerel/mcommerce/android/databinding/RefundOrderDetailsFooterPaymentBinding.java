/*
 * Declares the typed view holder for the refund order details payment footer, exposing the header
 * and payment-method text views and the bound RefundOrderDetailsViewModel. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * refund_order_details_footer_payment layout, filling in the default binding component when the
 * caller gives none. The concrete subclass implements setViewModel and the refresh logic.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel;

public abstract class RefundOrderDetailsFooterPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView paymentHeaderText;

  @NonNull
  public final TextView paymentMethod;

  /**
   * Only the subclass's setViewModel writes this; getViewModel returns it unchanged, so it is null
   * until a model is set.
   */
  @Bindable
  protected RefundOrderDetailsViewModel mViewModel;

  protected RefundOrderDetailsFooterPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView paymentHeaderText, TextView paymentMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentHeaderText = paymentHeaderText;
    this.paymentMethod = paymentMethod;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind so the payment text
   * refreshes.
   */
  public abstract void setViewModel(@Nullable RefundOrderDetailsViewModel viewModel);

  @Nullable
  public RefundOrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RefundOrderDetailsFooterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not choose one; with attachToRoot true the
    // inflated view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundOrderDetailsFooterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundOrderDetailsFooterPaymentBinding>inflateInternal(inflater, R.layout.refund_order_details_footer_payment, root, attachToRoot, component);
  }

  @NonNull
  public static RefundOrderDetailsFooterPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundOrderDetailsFooterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root to a hierarchy itself.
    return ViewDataBinding.<RefundOrderDetailsFooterPaymentBinding>inflateInternal(inflater, R.layout.refund_order_details_footer_payment, null, false, component);
  }

  public static RefundOrderDetailsFooterPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundOrderDetailsFooterPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already hold the refund_order_details_footer_payment layout; the no-component
    // overload above forwards here with the default component.
    return (RefundOrderDetailsFooterPaymentBinding)bind(component, view, R.layout.refund_order_details_footer_payment);
  }
}
