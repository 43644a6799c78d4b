/*
 * Holds typed references to the views of the product_cart_item layout for one cart row, together
 * with four bindable variables: product, view model, position and cart item first position. The
 * static inflate and bind methods create an instance through ViewDataBinding, either by inflating
 * that layout or by wrapping a view already inflated from it. Subclasses implement the abstract
 * setters, which store values in the protected fields that the getters read back. The nested BOGO
 * layout binding is registered as a contained binding of this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.StepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.CartCouponView;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract, so callers get a concrete subclass from inflate or bind, never through the protected
 * constructor.
 */
public abstract class ProductCartItemBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final Barrier barrier3;

  /**
   * This is a binding for an included layout, not a view; the constructor registers it as a child
   * binding.
   */
  @NonNull
  public final BogoProductRedesignBinding bogoLayout;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextView description;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final TextView labelForNote;

  @NonNull
  public final CheckBox noSubstitutionCheckbox;

  @NonNull
  public final CartCouponView offer;

  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final RadioButton rbNoSub;

  @NonNull
  public final RadioButton rbSameBrand;

  @NonNull
  public final RadioButton rbSameSize;

  @NonNull
  public final RadioGroup rgSubstitution;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final TextView tvCharacterCount;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvPreferences;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSubstitutionsTitle;

  @NonNull
  public final TextView tvViewNoItemRedesign;

  @NonNull
  public final TextView tvViewSimilarRedesign;

  @NonNull
  public final TextView warningTv;

  /**
   * Stays null until setProduct runs, so getProduct returns null before then.
   */
  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * An int defaulting to 0, so getPosition returns 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected int mCartItemFirstPosition;

  /**
   * Each view argument is stored in the matching final field, and _localFieldCount is passed
   * through to ViewDataBinding.
   */
  protected ProductCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, Barrier barrier3, BogoProductRedesignBinding bogoLayout,
      TextView buttonCancel, Button buttonSave, TextView description, View dividerLine, EditText etNote,
      Group group, ImageView image, ConstraintLayout itemParentLayout, TextView labelForNote,
      CheckBox noSubstitutionCheckbox, CartCouponView offer, ProductPriceView price,
      RadioButton rbNoSub, RadioButton rbSameBrand, RadioButton rbSameSize,
      RadioGroup rgSubstitution, StepperView stepper, TextView tvCharacterCount,
      TextView tvNotesTitle, TextView tvPreferences, TextView tvRemove, TextView tvSubstitutionsTitle,
      TextView tvViewNoItemRedesign, TextView tvViewSimilarRedesign, TextView warningTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.barrier3 = barrier3;
    this.bogoLayout = bogoLayout;
    // Registering the included binding makes it a child of this binding, so it is tied to this
    // binding rather than managed on its own.
    setContainedBinding(this.bogoLayout);
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.description = description;
    this.dividerLine = dividerLine;
    this.etNote = etNote;
    this.group = group;
    this.image = image;
    this.itemParentLayout = itemParentLayout;
    this.labelForNote = labelForNote;
    this.noSubstitutionCheckbox = noSubstitutionCheckbox;
    this.offer = offer;
    this.price = price;
    this.rbNoSub = rbNoSub;
    this.rbSameBrand = rbSameBrand;
    this.rbSameSize = rbSameSize;
    this.rgSubstitution = rgSubstitution;
    this.stepper = stepper;
    this.tvCharacterCount = tvCharacterCount;
    this.tvNotesTitle = tvNotesTitle;
    this.tvPreferences = tvPreferences;
    this.tvRemove = tvRemove;
    this.tvSubstitutionsTitle = tvSubstitutionsTitle;
    this.tvViewNoItemRedesign = tvViewNoItemRedesign;
    this.tvViewSimilarRedesign = tvViewSimilarRedesign;
    this.warningTv = warningTv;
  }

  /**
   * Setters are abstract because the subclass also has to refresh the bound views; the getter only
   * returns the stored field.
   */
  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Position is an int and is not nullable, unlike the product and view model variables.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setCartItemFirstPosition(int cartItemFirstPosition);

  public int getCartItemFirstPosition() {
    return mCartItemFirstPosition;
  }

  @NonNull
  public static ProductCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so it behaves like the four-argument form with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root view is left unattached.
    return ViewDataBinding.<ProductCartItemBinding>inflateInternal(inflater, R.layout.product_cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated with a null root and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the root view has no layout parameters from a parent until
    // it is added somewhere.
    return ViewDataBinding.<ProductCartItemBinding>inflateInternal(inflater, R.layout.product_cart_item, null, false, component);
  }

  public static ProductCartItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, again using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from R.layout.product_cart_item.
    return (ProductCartItemBinding)bind(component, view, R.layout.product_cart_item);
  }
}
