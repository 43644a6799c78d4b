/*
 * Declares the view handles and bindable variables for the j4u_offer_details_new layout, along
 * with static factories that return a bound instance of it. A caller inflates or binds through a
 * static method. That method hands the layout resource id to ViewDataBinding and gets back a
 * concrete subclass. The caller then supplies an OffersDetailsViewModel, and optionally an
 * OfferObject, through the abstract setters that subclass implements. Each public view field is
 * final and assigned once in the constructor, so a reference taken from it stays valid for the
 * life of the binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel;

public abstract class J4uOfferDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group clippedgroup;

  @NonNull
  public final TextView dealDetailContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivOfferClipped;

  @NonNull
  public final TextView ivOfferContent;

  @NonNull
  public final TextView ivOfferSubContent;

  @NonNull
  public final ImageView ivOfferUnclipped;

  @NonNull
  public final TextView offerQualifyingProducts;

  @NonNull
  public final TextView offerTermsText;

  @NonNull
  public final TextView tvclipped;

  /**
   * Exposed through getModelData and set through the subclass's setModelData; it is null until a
   * value is supplied.
   */
  @Bindable
  protected OfferObject mModelData;

  /**
   * Assigned by the subclass's setViewModel, which also starts listening to its property changes;
   * it is null until then.
   */
  @Bindable
  protected OffersDetailsViewModel mViewModel;

  /**
   * The subclass passes the views it located in the inflated hierarchy, in the order of these
   * parameters. It also passes the number of observable objects it will register, which the
   * superclass keeps for its listener slots.
   */
  protected J4uOfferDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Group clippedgroup, TextView dealDetailContainer, View divider1,
      View divider2, ImageView ivOfferClipped, TextView ivOfferContent, TextView ivOfferSubContent,
      ImageView ivOfferUnclipped, TextView offerQualifyingProducts, TextView offerTermsText,
      TextView tvclipped) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clippedgroup = clippedgroup;
    this.dealDetailContainer = dealDetailContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivOfferClipped = ivOfferClipped;
    this.ivOfferContent = ivOfferContent;
    this.ivOfferSubContent = ivOfferSubContent;
    this.ivOfferUnclipped = ivOfferUnclipped;
    this.offerQualifyingProducts = offerQualifyingProducts;
    this.offerTermsText = offerTermsText;
    this.tvclipped = tvclipped;
  }

  public abstract void setViewModel(@Nullable OffersDetailsViewModel viewModel);

  @Nullable
  public OffersDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public OfferObject getModelData() {
    return mModelData;
  }

  public abstract void setModelData(@Nullable OfferObject modelData);

  /**
   * Delegates with the default DataBindingComponent. With attachToRoot false, root only supplies
   * layout params and the inflated view is not added to it.
   */
  @NonNull
  public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if DataBindingComponent is not required.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
   @Deprecated
  @NonNull
  public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and looks up its binding by layout id, so the object
    // returned at runtime is the concrete subclass.
    return ViewDataBinding.<J4uOfferDetailsNewBinding>inflateInternal(inflater, R.layout.j4u_offer_details_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params.
   */
  @NonNull
  public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)} if DataBindingComponent is not required.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
   @Deprecated
  @NonNull
  public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<J4uOfferDetailsNewBinding>inflateInternal(inflater, R.layout.j4u_offer_details_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static J4uOfferDetailsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if DataBindingComponent is not required.
   * @deprecated use {@link #bind(View)}
   */
   @Deprecated
  @NonNull
  public static J4uOfferDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (J4uOfferDetailsNewBinding)bind(component, view, R.layout.j4u_offer_details_new);
  }
}
