/*
 * Declares the typed holder for the refund order details header, exposing the banner image, the
 * order date, service type and sub-header text views, and the bound RefundOrderDetailsViewModel.
 * Every static inflate and bind overload resolves to refund_order_details_header through
 * ViewDataBinding, using the default binding component when none is given. The concrete subclass
 * implements setViewModel and the refresh logic.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel;

public abstract class RefundOrderDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView subHeader;

  /**
   * Written by the subclass's setViewModel; it is null until then, and getViewModel passes it
   * straight through.
   */
  @Bindable
  protected RefundOrderDetailsViewModel mViewModel;

  protected RefundOrderDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerImage, TextView orderDate, TextView serviceType,
      TextView subHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.orderDate = orderDate;
    this.serviceType = serviceType;
    this.subHeader = subHeader;
  }

  public abstract void setViewModel(@Nullable RefundOrderDetailsViewModel viewModel);

  @Nullable
  public RefundOrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RefundOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component; with attachToRoot true the
    // view is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundOrderDetailsHeaderBinding>inflateInternal(inflater, R.layout.refund_order_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static RefundOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<RefundOrderDetailsHeaderBinding>inflateInternal(inflater, R.layout.refund_order_details_header, null, false, component);
  }

  public static RefundOrderDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundOrderDetailsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from refund_order_details_header; the no-component overload
    // above forwards here with the default component.
    return (RefundOrderDetailsHeaderBinding)bind(component, view, R.layout.refund_order_details_header);
  }
}
