/*
 * Declares the views of the cart checkout section: a checkout button, an info layout, a more-info
 * image and three amount TextViews. It also holds two bindable sources, a CartViewModel and a
 * PLMyShoppingCartFragmentMVVM, whose setters a subclass implements. The static inflate and bind
 * methods build an instance from R.layout.pl_cart_checkout_layout_mvvm or from an existing view,
 * and the short overloads supply DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM;
import com.dornerel.mcommerce.android.viewmodel.CartViewModel;

public abstract class PlCartCheckoutLayoutMvvmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final LinearLayout checkoutInfoLayout;

  @NonNull
  public final ImageView estimatedTotalmoreInfo;

  @NonNull
  public final TextView tvEstimatedSubTotal;

  @NonNull
  public final TextView txtRemainingAmount;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * getViewModel returns this field as it is, so it is null until a view model is stored.
   */
  @Bindable
  protected CartViewModel mViewModel;

  /**
   * getFragment reads this field directly, so it reflects whatever value the subclass last stored.
   */
  @Bindable
  protected PLMyShoppingCartFragmentMVVM mFragment;

  /**
   * Each view is stored in a final field as given, and _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected PlCartCheckoutLayoutMvvmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheckout, LinearLayout checkoutInfoLayout,
      ImageView estimatedTotalmoreInfo, TextView tvEstimatedSubTotal, TextView txtRemainingAmount,
      TextView txtTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckout = btnCheckout;
    this.checkoutInfoLayout = checkoutInfoLayout;
    this.estimatedTotalmoreInfo = estimatedTotalmoreInfo;
    this.tvEstimatedSubTotal = tvEstimatedSubTotal;
    this.txtRemainingAmount = txtRemainingAmount;
    this.txtTotalAmount = txtTotalAmount;
  }

  public abstract void setViewModel(@Nullable CartViewModel viewModel);

  @Nullable
  public CartViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable PLMyShoppingCartFragmentMVVM fragment);

  @Nullable
  public PLMyShoppingCartFragmentMVVM getFragment() {
    return mFragment;
  }

  @NonNull
  public static PlCartCheckoutLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlCartCheckoutLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; otherwise the caller adds the
    // returned root view.
    return ViewDataBinding.<PlCartCheckoutLayoutMvvmBinding>inflateInternal(inflater, R.layout.pl_cart_checkout_layout_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static PlCartCheckoutLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlCartCheckoutLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so no parent layout parameters are applied at inflation.
    return ViewDataBinding.<PlCartCheckoutLayoutMvvmBinding>inflateInternal(inflater, R.layout.pl_cart_checkout_layout_mvvm, null, false, component);
  }

  @NonNull
  public static PlCartCheckoutLayoutMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlCartCheckoutLayoutMvvmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of pl_cart_checkout_layout_mvvm.
    return (PlCartCheckoutLayoutMvvmBinding)bind(component, view, R.layout.pl_cart_checkout_layout_mvvm);
  }
}
