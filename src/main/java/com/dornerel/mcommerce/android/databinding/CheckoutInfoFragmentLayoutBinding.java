/*
 * Provides typed access to the checkout_info_fragment_layout views and the static methods that
 * produce a binding for them. inflate builds a new view tree from the layout resource and returns
 * its binding, while bind wraps a tree inflated elsewhere. Both paths go through ViewDataBinding
 * with the same layout id. The single exposed TextView is set once in the constructor and never
 * reassigned.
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

public abstract class CheckoutInfoFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoTxt;

  protected CheckoutInfoFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTxt = infoTxt;
  }

  @NonNull
  public static CheckoutInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component. A non-null root supplies layout params
    // even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CheckoutInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutInfoFragmentLayoutBinding>inflateInternal(inflater, R.layout.checkout_info_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and the caller must add it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CheckoutInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutInfoFragmentLayoutBinding>inflateInternal(inflater, R.layout.checkout_info_fragment_layout, null, false, component);
  }

  public static CheckoutInfoFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static CheckoutInfoFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding, which is why the cast to this type holds.
    return (CheckoutInfoFragmentLayoutBinding)bind(component, view, R.layout.checkout_info_fragment_layout);
  }
}
