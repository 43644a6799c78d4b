/*
 * Declares typed references for the coupon_layout_v2 resource: clipped, unclipped and
 * multiple-offer view groups, plus their images and texts, with static inflate and bind entry
 * points. Overloads without a component pass DataBindingUtil's default one to their deprecated
 * Object-typed siblings. Those siblings call inflateInternal or bind with
 * R.layout.coupon_layout_v2. A subclass assigns all fourteen views once through the protected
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class CouponLayoutV2Binding extends androidx.databinding.ViewDataBinding {
  /**
   * A ConstraintLayout Group lets one visibility change show or hide the set of views it
   * references.
   */
  @NonNull
  public final Group clippedCouponGroup;

  @NonNull
  public final ImageView ivOfferUnclipped;

  @NonNull
  public final ImageView ivOfferclipped;

  @NonNull
  public final ImageView ivScissorsClip;

  @NonNull
  public final Group multipleCouponGroup;

  @Nullable
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvclipped;

  @NonNull
  public final TextView txtClippedDetails;

  @NonNull
  public final TextView txtMultipleOffersLink;

  @NonNull
  public final TextView txtOfferClipped;

  @NonNull
  public final TextView txtOfferClippedL2;

  @NonNull
  public final TextView txtOfferUnclipped;

  @NonNull
  public final TextView txtUnclippedDetails;

  @NonNull
  public final Group unclippedCouponGroup;

  /**
   * Arguments follow the field order declared above; swapping two of the same type, such as two
   * TextViews, would compile but wire the wrong view.
   */
  protected CouponLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Group clippedCouponGroup, ImageView ivOfferUnclipped, ImageView ivOfferclipped,
      ImageView ivScissorsClip, Group multipleCouponGroup, ConstraintLayout parent,
      TextView tvclipped, TextView txtClippedDetails, TextView txtMultipleOffersLink,
      TextView txtOfferClipped, TextView txtOfferClippedL2, TextView txtOfferUnclipped,
      TextView txtUnclippedDetails, Group unclippedCouponGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clippedCouponGroup = clippedCouponGroup;
    this.ivOfferUnclipped = ivOfferUnclipped;
    this.ivOfferclipped = ivOfferclipped;
    this.ivScissorsClip = ivScissorsClip;
    this.multipleCouponGroup = multipleCouponGroup;
    this.parent = parent;
    this.tvclipped = tvclipped;
    this.txtClippedDetails = txtClippedDetails;
    this.txtMultipleOffersLink = txtMultipleOffersLink;
    this.txtOfferClipped = txtOfferClipped;
    this.txtOfferClippedL2 = txtOfferClippedL2;
    this.txtOfferUnclipped = txtOfferUnclipped;
    this.txtUnclippedDetails = txtUnclippedDetails;
    this.unclippedCouponGroup = unclippedCouponGroup;
  }

  @NonNull
  public static CouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached layout with no parent layout params.
    return ViewDataBinding.<CouponLayoutV2Binding>inflateInternal(inflater, R.layout.coupon_layout_v2, null, false, component);
  }

  @NonNull
  public static CouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; in both cases the binding
    // for the new root view is returned.
    return ViewDataBinding.<CouponLayoutV2Binding>inflateInternal(inflater, R.layout.coupon_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static CouponLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CouponLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated coupon_layout_v2; the result is cast to this class.
    return (CouponLayoutV2Binding)bind(component, view, R.layout.coupon_layout_v2);
  }
}
