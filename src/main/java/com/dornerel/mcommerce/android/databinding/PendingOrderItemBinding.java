/*
 * Declares the views of the pending-order card and the bindable OrderDetails they display, and
 * leaves setOrder for a subclass to implement. The static inflate and bind methods build an
 * instance either by inflating R.layout.pending_order_item or by attaching to a view that is
 * already inflated. The shorter overloads pass DataBindingUtil.getDefaultComponent() to the longer
 * ones.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.order.OrderDetails;

public abstract class PendingOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView estimatedTotalLabel;

  @NonNull
  public final TextView estimatedTotalValue;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  @Bindable
  protected OrderDetails mOrder;

  /**
   * Each view reference is stored in a final field, so the views stay fixed for the life of the
   * binding; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected PendingOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressLabel, TextView addressValue, TextView dateTimeTv, TextView editButton,
      TextView estimatedTotalLabel, TextView estimatedTotalValue, Guideline guideline,
      TextView orderNumber, TextView statusLabel, TextView statusValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLabel = addressLabel;
    this.addressValue = addressValue;
    this.dateTimeTv = dateTimeTv;
    this.editButton = editButton;
    this.estimatedTotalLabel = estimatedTotalLabel;
    this.estimatedTotalValue = estimatedTotalValue;
    this.guideline = guideline;
    this.orderNumber = orderNumber;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
  }

  public abstract void setOrder(@Nullable OrderDetails order);

  @Nullable
  public OrderDetails getOrder() {
    return mOrder;
  }

  @NonNull
  public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view.
    return ViewDataBinding.<PendingOrderItemBinding>inflateInternal(inflater, R.layout.pending_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated with no parent and left
    // unattached.
    return ViewDataBinding.<PendingOrderItemBinding>inflateInternal(inflater, R.layout.pending_order_item, null, false, component);
  }

  @NonNull
  public static PendingOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of pending_order_item.
    return (PendingOrderItemBinding)bind(component, view, R.layout.pending_order_item);
  }
}
