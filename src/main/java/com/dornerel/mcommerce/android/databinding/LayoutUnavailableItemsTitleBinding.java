/*
 * Declares the container and text view of the unavailable-items title layout, together with its
 * UnavailableItem model variable and static factories for the binding. inflate loads
 * layout_unavailable_items_title and uses DataBindingUtil's default component where none is
 * passed. bind wraps a view already inflated from that layout. The implementing class supplies
 * setModel and maps the model onto the views.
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

public abstract class LayoutUnavailableItemsTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutUnavailableItemTitle;

  @NonNull
  public final TextView textViewUnavailableItemTitle;

  /**
   * Read back through getModel; setModel in the implementing class writes it and requests a
   * rebind.
   */
  @Bindable
  protected UnavailableItem mModel;

  /**
   * The two views are taken from the mapped bindings array; _localFieldCount is the number of
   * observables the subclass watches.
   */
  protected LayoutUnavailableItemsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutUnavailableItemTitle,
      TextView textViewUnavailableItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutUnavailableItemTitle = layoutUnavailableItemTitle;
    this.textViewUnavailableItemTitle = textViewUnavailableItemTitle;
  }

  public abstract void setModel(@Nullable UnavailableItem model);

  @Nullable
  public UnavailableItem getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutUnavailableItemsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnavailableItemsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnavailableItemsTitleBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_unavailable_items_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnavailableItemsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnavailableItemsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<LayoutUnavailableItemsTitleBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_unavailable_items_title, null, false, component);
  }

  public static LayoutUnavailableItemsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnavailableItemsTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from layout_unavailable_items_title.
    return (LayoutUnavailableItemsTitleBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.layout_unavailable_items_title);
  }
}
