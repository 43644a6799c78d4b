/*
 * Exposes the two id-bearing views of checkout_offer_expired_header_layout, a divider and a
 * TextView, along with the static ways to get a binding for that layout. inflate creates the views
 * from the resource and returns their binding. bind attaches a binding to a tree built elsewhere.
 * Each goes through ViewDataBinding with this layout's id, and the constructor stores both views
 * in public final fields that never change afterwards.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class CheckoutOfferExpiredHeaderLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView text;

  /**
   * dividerLine precedes text in the parameter list, and a subclass must pass its views in this
   * order.
   */
  protected CheckoutOfferExpiredHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.text = text;
  }

  @NonNull
  public static CheckoutOfferExpiredHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. A non-null root supplies layout params even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CheckoutOfferExpiredHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutOfferExpiredHeaderLayoutBinding>inflateInternal(inflater, R.layout.checkout_offer_expired_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutOfferExpiredHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CheckoutOfferExpiredHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutOfferExpiredHeaderLayoutBinding>inflateInternal(inflater, R.layout.checkout_offer_expired_header_layout, null, false, component);
  }

  public static CheckoutOfferExpiredHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static CheckoutOfferExpiredHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id.
    return (CheckoutOfferExpiredHeaderLayoutBinding)bind(component, view, R.layout.checkout_offer_expired_header_layout);
  }
}
