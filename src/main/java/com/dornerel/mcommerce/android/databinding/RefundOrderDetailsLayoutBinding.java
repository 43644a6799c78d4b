/*
 * Declares the typed holder for the refund order details screen, exposing its RecyclerView and the
 * bound RefundOrderDetailsViewModel. Every static inflate and bind overload resolves to
 * refund_order_details_layout through ViewDataBinding, filling in the default binding component
 * when the caller gives none. The concrete subclass wires the model to the list and to the
 * included button and error views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel;

public abstract class RefundOrderDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Assigned by the subclass's setViewModel and read by getViewModel, which returns null before
   * any model is set.
   */
  @Bindable
  protected RefundOrderDetailsViewModel mViewModel;

  protected RefundOrderDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setViewModel(@Nullable RefundOrderDetailsViewModel viewModel);

  @Nullable
  public RefundOrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RefundOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundOrderDetailsLayoutBinding>inflateInternal(inflater, R.layout.refund_order_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RefundOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<RefundOrderDetailsLayoutBinding>inflateInternal(inflater, R.layout.refund_order_details_layout, null, false, component);
  }

  public static RefundOrderDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundOrderDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from refund_order_details_layout.
    return (RefundOrderDetailsLayoutBinding)bind(component, view, R.layout.refund_order_details_layout);
  }
}
