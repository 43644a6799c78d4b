/*
 * Declares the view handles and the single bindable view model for the
 * layout_address_book_list_item layout, along with static factories that inflate that layout or
 * wrap an existing view of it. The factories pass the layout id to ViewDataBinding, which returns
 * the concrete subclass. The caller then supplies an AddressBookAdapterViewModel through
 * setViewModel, which that subclass implements. The seven view fields are final and assigned once
 * in the constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel;

public abstract class LayoutAddressBookListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ConstraintLayout addressbookContainer;

  @NonNull
  public final ImageView bannerLogo;

  @NonNull
  public final AppCompatRadioButton btnSelect;

  @NonNull
  public final TextView deliverybannerTV;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView editTv;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected AddressBookAdapterViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated item, in the order of these parameters,
   * plus its count of observed objects.
   */
  protected LayoutAddressBookListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTv, ConstraintLayout addressbookContainer,
      ImageView bannerLogo, AppCompatRadioButton btnSelect, TextView deliverybannerTV,
      View dividerLine, TextView editTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.addressbookContainer = addressbookContainer;
    this.bannerLogo = bannerLogo;
    this.btnSelect = btnSelect;
    this.deliverybannerTV = deliverybannerTV;
    this.dividerLine = dividerLine;
    this.editTv = editTv;
  }

  public abstract void setViewModel(@Nullable AddressBookAdapterViewModel viewModel);

  @Nullable
  public AddressBookAdapterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component. When attachToRoot is false, root only supplies layout
   * params and the item is not added to it.
   */
  @NonNull
  public static LayoutAddressBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if DataBindingComponent is not required.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
   @Deprecated
  @NonNull
  public static LayoutAddressBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_address_book_list_item and returns its binding; the object returned at
    // runtime is the concrete subclass.
    return ViewDataBinding.<LayoutAddressBookListItemBinding>inflateInternal(inflater, R.layout.layout_address_book_list_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the item root is inflated without parent layout params.
   */
  @NonNull
  public static LayoutAddressBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)} if DataBindingComponent is not required.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
   @Deprecated
  @NonNull
  public static LayoutAddressBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAddressBookListItemBinding>inflateInternal(inflater, R.layout.layout_address_book_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static LayoutAddressBookListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if DataBindingComponent is not required.
   * @deprecated use {@link #bind(View)}
   */
   @Deprecated
  @NonNull
  public static LayoutAddressBookListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; it holds as long as the
    // view was inflated from this layout.
    return (LayoutAddressBookListItemBinding)bind(component, view, R.layout.layout_address_book_list_item);
  }
}
