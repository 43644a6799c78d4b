/*
 * Declares the binding type for the select_service_type_fragment layout. It exposes one final
 * field per view that has an id, such as the pickup and delivery cards, their selection icons, the
 * store list, the zip code input and the start button, and holds a bindable fragment and view
 * model whose setters the implementing class supplies. Static inflate and bind methods build an
 * instance from that layout, and the shorter overloads fall back to the default binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment;
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel;

/**
 * Unlike the search header bindings, this layout has no included binding, so the constructor
 * registers nothing as contained.
 */
public abstract class SelectServiceTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerLogo;

  @NonNull
  public final TextView deliveryZipcode;

  @NonNull
  public final TextView fulfilledBanner;

  @NonNull
  public final ImageView fulfilledBannerLogo;

  @NonNull
  public final TextView howDoWantText;

  @NonNull
  public final ImageView ivDeliverySelected;

  @NonNull
  public final ImageView ivPickupSelected;

  @NonNull
  public final CardView layoutSave;

  @NonNull
  public final TextView pickupSubtext;

  @NonNull
  public final TextView pickupTitle;

  @NonNull
  public final RecyclerView rvDugStores;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final Button startShopping;

  @NonNull
  public final CardView typeDeliveryCard;

  @NonNull
  public final CardView typePickupCard;

  @NonNull
  public final FormEditText zipCodeEditText;

  @Bindable
  protected SelectServiceTypeFragment mFragment;

  @Bindable
  protected SelectServiceTypeViewModel mViewModel;

  /**
   * Each view argument is supplied by the implementing class from the inflated layout and stored
   * as given; the fields are final, so they refer to the same views for the life of the binding.
   */
  protected SelectServiceTypeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerLogo, TextView deliveryZipcode, TextView fulfilledBanner,
      ImageView fulfilledBannerLogo, TextView howDoWantText, ImageView ivDeliverySelected,
      ImageView ivPickupSelected, CardView layoutSave, TextView pickupSubtext, TextView pickupTitle,
      RecyclerView rvDugStores, NestedScrollView scroller, Button startShopping,
      CardView typeDeliveryCard, CardView typePickupCard, FormEditText zipCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLogo = bannerLogo;
    this.deliveryZipcode = deliveryZipcode;
    this.fulfilledBanner = fulfilledBanner;
    this.fulfilledBannerLogo = fulfilledBannerLogo;
    this.howDoWantText = howDoWantText;
    this.ivDeliverySelected = ivDeliverySelected;
    this.ivPickupSelected = ivPickupSelected;
    this.layoutSave = layoutSave;
    this.pickupSubtext = pickupSubtext;
    this.pickupTitle = pickupTitle;
    this.rvDugStores = rvDugStores;
    this.scroller = scroller;
    this.startShopping = startShopping;
    this.typeDeliveryCard = typeDeliveryCard;
    this.typePickupCard = typePickupCard;
    this.zipCodeEditText = zipCodeEditText;
  }

  /**
   * The getter below returns the stored mFragment field, which stays null until an implementation
   * assigns it.
   */
  public abstract void setFragment(@Nullable SelectServiceTypeFragment fragment);

  @Nullable
  public SelectServiceTypeFragment getFragment() {
    return mFragment;
  }

  /**
   * As with the fragment, the getter only reads mViewModel and does not trigger any binding.
   */
  public abstract void setViewModel(@Nullable SelectServiceTypeViewModel viewModel);

  @Nullable
  public SelectServiceTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates select_service_type_fragment and returns its binding typed as this class.
    return ViewDataBinding.<SelectServiceTypeFragmentBinding>inflateInternal(inflater, R.layout.select_service_type_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without parent layout parameters and left
    // unattached.
    return ViewDataBinding.<SelectServiceTypeFragmentBinding>inflateInternal(inflater, R.layout.select_service_type_fragment, null, false, component);
  }

  @NonNull
  public static SelectServiceTypeFragmentBinding bind(@NonNull View view) {
    // Uses the application's default binding component, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectServiceTypeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects that view to come from
    // select_service_type_fragment.
    return (SelectServiceTypeFragmentBinding)bind(component, view, R.layout.select_service_type_fragment);
  }
}
