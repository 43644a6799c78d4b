/*
 * Declares the views and the model variable of one unavailable-item row, plus the static ways to
 * get a binding for it. The inflate overloads load the layout_unavailable_item resource, and the
 * ones without a component fill in DataBindingUtil's default component. bind wraps a view that
 * already holds that layout. setModel is abstract; the implementing class turns the model into
 * view state.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem;

public abstract class LayoutUnavailableItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutUnavailableItem;

  @NonNull
  public final View stroeItemDivider;

  @NonNull
  public final TextView textViewBulletPoint;

  @NonNull
  public final TextView textViewUnavailableItem;

  /**
   * Read back through getModel; setModel in the implementing class writes it and schedules a
   * rebind.
   */
  @Bindable
  protected UnavailableItem mModel;

  /**
   * The view arguments arrive already cast from the mapped bindings array; _localFieldCount is the
   * number of observables the subclass tracks.
   */
  protected LayoutUnavailableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutUnavailableItem, View stroeItemDivider, TextView textViewBulletPoint,
      TextView textViewUnavailableItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutUnavailableItem = layoutUnavailableItem;
    this.stroeItemDivider = stroeItemDivider;
    this.textViewBulletPoint = textViewBulletPoint;
    this.textViewUnavailableItem = textViewUnavailableItem;
  }

  public abstract void setModel(@Nullable UnavailableItem model);

  @Nullable
  public UnavailableItem getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without one get the same result as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnavailableItemBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_unavailable_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, and the LayoutInflater gives it no parent
    // layout params.
    return ViewDataBinding.<LayoutUnavailableItemBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_unavailable_item, null, false, component);
  }

  public static LayoutUnavailableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnavailableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_unavailable_item.
    return (LayoutUnavailableItemBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.layout_unavailable_item);
  }
}
