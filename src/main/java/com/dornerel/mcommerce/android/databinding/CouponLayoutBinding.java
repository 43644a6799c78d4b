/*
 * Declares the typed view references for the coupon_layout resource and the static ways to obtain
 * them. The inflate overloads build the layout from a LayoutInflater, and bind attaches to a view
 * that is already inflated. Each form without a component delegates to its sibling with
 * DataBindingUtil's default component. A subclass fills the fields through the protected
 * constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class CouponLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final ImageView ivOfferClipped;

  @NonNull
  public final ImageView ivScissorsClip;

  @Nullable
  public final ConstraintLayout parent;

  @NonNull
  public final com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView productDetailsLink;

  @NonNull
  public final com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView txtOfferText;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observer slots; every view field is final
   * and assigned once here.
   */
  protected CouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier, TextView expiry, ImageView ivOfferClipped,
      ImageView ivScissorsClip, ConstraintLayout parent,
      com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView productDetailsLink,
      com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView txtOfferText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.expiry = expiry;
    this.ivOfferClipped = ivOfferClipped;
    this.ivScissorsClip = ivScissorsClip;
    this.parent = parent;
    this.productDetailsLink = productDetailsLink;
    this.txtOfferText = txtOfferText;
  }

  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.coupon_layout into root, attaches it only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<CouponLayoutBinding>inflateInternal(inflater, R.layout.coupon_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout params are applied, and the view is returned unattached.
    return ViewDataBinding.<CouponLayoutBinding>inflateInternal(inflater, R.layout.coupon_layout, null, false, component);
  }

  @NonNull
  public static CouponLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CouponLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using the coupon_layout id, so view is expected to be that layout's root; the result
    // is cast to this type.
    return (CouponLayoutBinding)bind(component, view, R.layout.coupon_layout);
  }
}
