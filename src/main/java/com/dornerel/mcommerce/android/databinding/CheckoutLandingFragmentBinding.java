/*
 * Declares typed handles for every id-bearing view in checkout_landing_fragment, plus two bindable
 * variables: a CheckoutNativeFragment and a CheckoutViewModel. Callers get an instance from the
 * inflate overloads, which create the view tree, or from the bind overloads, which wrap an
 * existing tree. Both route through ViewDataBinding using this layout's resource id. The
 * constructor receives each view already found and stores it in a public final field, so the views
 * stay fixed for the binding's life. The two variables can be replaced at any time through their
 * abstract setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.CheckoutNativeFragment;
import com.dornerel.mcommerce.android.viewmodel.CheckoutViewModel;

/**
 * Abstract because setFragment and setViewModel have no body here. The object returned by inflate
 * or bind is a subclass that supplies them.
 */
public abstract class CheckoutLandingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appliedAmount;

  /**
   * A ConstraintLayout helper whose position follows the views it references. It draws nothing
   * itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final ImageView btnCredit;

  @NonNull
  public final ImageView btnPayment;

  @NonNull
  public final ImageView btnPromo;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout cartContainer;

  /**
   * cartError, coaError, contactError, orderInfoError and paymentError are typed as plain View.
   * Only View methods such as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View cartError;

  /**
   * The Guideline fields are invisible positioning anchors for ConstraintLayout children, not
   * content views.
   */
  @NonNull
  public final Guideline cartGuideline;

  @NonNull
  public final TextView cartItemQuantity;

  @NonNull
  public final TextView cartMsg;

  @NonNull
  public final TextView cartTitle;

  @NonNull
  public final View coaError;

  @NonNull
  public final TextView coaErrorMessage;

  @NonNull
  public final ConstraintLayout contactContainer;

  @NonNull
  public final View contactError;

  @NonNull
  public final TextView contactErrorMsg;

  @NonNull
  public final Guideline contactGuideline;

  @NonNull
  public final TextView contactNameErrorMsg;

  @NonNull
  public final TextView contactPhoneNumber;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final Guideline creditGuideline;

  @NonNull
  public final ConstraintLayout creditOnAccountContainer;

  @NonNull
  public final TextView creditOnAccountTitle;

  @NonNull
  public final TextView customerFullName;

  @NonNull
  public final TextView deliverToTxtServiceType;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryAttendance;

  @NonNull
  public final View dividerLine7;

  @NonNull
  public final ConstraintLayout estimatedContainer;

  /**
   * A RecyclerView lays out no rows until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView estimatedTotalList;

  @NonNull
  public final ImageView estimatedTotalmoreInfo;

  @NonNull
  public final TextView fullAuthMessage;

  @NonNull
  public final CardView layoutSave;

  /**
   * A custom view from the coreui package. Its behaviour lives in that class, not in this binding.
   */
  @NonNull
  public final MessageExperience messageExperience;

  @NonNull
  public final ConstraintLayout orderInfoContainer;

  @NonNull
  public final TextView orderInfoDate;

  @NonNull
  public final View orderInfoError;

  @NonNull
  public final TextView orderInfoErrorMsg;

  @NonNull
  public final Guideline orderInfoGuideline;

  @NonNull
  public final ImageView orderInfoNav;

  @NonNull
  public final TextView orderInfoTime;

  @NonNull
  public final TextView orderInfoTxt;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final CardView parentView;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final View paymentError;

  @NonNull
  public final TextView paymentErrorMsg;

  @NonNull
  public final Guideline paymentGuideline;

  @NonNull
  public final TextView paymentMsg;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView pleaseNote;

  @NonNull
  public final TextView pleaseNoteMessage;

  @NonNull
  public final TextView promoCode;

  @NonNull
  public final ConstraintLayout promoCodeContainer;

  @NonNull
  public final Guideline promoCodeGuideline;

  @NonNull
  public final TextView promoCodeTitle;

  @NonNull
  public final TextView prop65Message;

  /**
   * radioButtonCC and radioButtonSnap are separate references, and nothing in this class ties
   * their checked states together.
   */
  @NonNull
  public final RadioButton radioButtonCC;

  @NonNull
  public final RadioButton radioButtonSnap;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView savingMessage;

  @NonNull
  public final TextView savingsTitle;

  /**
   * A ScrollView accepts a single direct child, so the views it scrolls sit inside one container.
   */
  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final View snapSplitter;

  @NonNull
  public final TextView snapSubTitle;

  @NonNull
  public final TextView snapTitle;

  @NonNull
  public final TextView subscriptionSaving;

  @NonNull
  public final SwitchCompat switchPhone;

  @NonNull
  public final TextView termUseUpdatedText;

  @NonNull
  public final TextView termsUse;

  @NonNull
  public final TextView textOrderStatusDescTextView;

  @NonNull
  public final TextView tvEstimatedTotal;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView unattendedNote;

  @NonNull
  public final CheckBox wheelChairCheckBox;

  @Bindable
  protected CheckoutNativeFragment mFragment;

  /**
   * Read by getViewModel, and likewise null until a subclass assigns it.
   */
  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * Each view arrives by position, and most parameters share the type TextView. Swapping two
   * arguments of the same type therefore compiles but wires the wrong view to a field. Adding a
   * view means adding the field, a parameter at the matching position and its assignment, and the
   * subclass must pass views in that order.
   */
  protected CheckoutLandingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appliedAmount, Barrier barrier, Button btnCheckout,
      ImageView btnCredit, ImageView btnPayment, ImageView btnPromo, Button btnSave,
      ConstraintLayout cartContainer, View cartError, Guideline cartGuideline,
      TextView cartItemQuantity, TextView cartMsg, TextView cartTitle, View coaError,
      TextView coaErrorMessage, ConstraintLayout contactContainer, View contactError,
      TextView contactErrorMsg, Guideline contactGuideline, TextView contactNameErrorMsg,
      TextView contactPhoneNumber, TextView contactTitle, Guideline creditGuideline,
      ConstraintLayout creditOnAccountContainer, TextView creditOnAccountTitle,
      TextView customerFullName, TextView deliverToTxtServiceType, TextView deliveryAddress,
      TextView deliveryAttendance, View dividerLine7, ConstraintLayout estimatedContainer,
      RecyclerView estimatedTotalList, ImageView estimatedTotalmoreInfo, TextView fullAuthMessage,
      CardView layoutSave, MessageExperience messageExperience, ConstraintLayout orderInfoContainer,
      TextView orderInfoDate, View orderInfoError, TextView orderInfoErrorMsg,
      Guideline orderInfoGuideline, ImageView orderInfoNav, TextView orderInfoTime,
      TextView orderInfoTxt, ConstraintLayout panel, CardView parentView,
      ConstraintLayout paymentContainer, View paymentError, TextView paymentErrorMsg,
      Guideline paymentGuideline, TextView paymentMsg, TextView paymentTitle, TextView pleaseNote,
      TextView pleaseNoteMessage, TextView promoCode, ConstraintLayout promoCodeContainer,
      Guideline promoCodeGuideline, TextView promoCodeTitle, TextView prop65Message,
      RadioButton radioButtonCC, RadioButton radioButtonSnap, ImageView rightArrow,
      TextView savingMessage, TextView savingsTitle, ScrollView scroller, LinearLayout smsLayout,
      View snapSplitter, TextView snapSubTitle, TextView snapTitle, TextView subscriptionSaving,
      SwitchCompat switchPhone, TextView termUseUpdatedText, TextView termsUse,
      TextView textOrderStatusDescTextView, TextView tvEstimatedTotal, TextView txtTotalAmount,
      TextView unattendedNote, CheckBox wheelChairCheckBox) {
    // _localFieldCount sizes the parent's table of observed objects. The parent constructor runs
    // before any field below is assigned, so all view fields are still null during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedAmount = appliedAmount;
    this.barrier = barrier;
    this.btnCheckout = btnCheckout;
    this.btnCredit = btnCredit;
    this.btnPayment = btnPayment;
    this.btnPromo = btnPromo;
    this.btnSave = btnSave;
    this.cartContainer = cartContainer;
    this.cartError = cartError;
    this.cartGuideline = cartGuideline;
    this.cartItemQuantity = cartItemQuantity;
    this.cartMsg = cartMsg;
    this.cartTitle = cartTitle;
    this.coaError = coaError;
    this.coaErrorMessage = coaErrorMessage;
    this.contactContainer = contactContainer;
    this.contactError = contactError;
    this.contactErrorMsg = contactErrorMsg;
    this.contactGuideline = contactGuideline;
    this.contactNameErrorMsg = contactNameErrorMsg;
    this.contactPhoneNumber = contactPhoneNumber;
    this.contactTitle = contactTitle;
    this.creditGuideline = creditGuideline;
    this.creditOnAccountContainer = creditOnAccountContainer;
    this.creditOnAccountTitle = creditOnAccountTitle;
    this.customerFullName = customerFullName;
    this.deliverToTxtServiceType = deliverToTxtServiceType;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAttendance = deliveryAttendance;
    this.dividerLine7 = dividerLine7;
    this.estimatedContainer = estimatedContainer;
    this.estimatedTotalList = estimatedTotalList;
    this.estimatedTotalmoreInfo = estimatedTotalmoreInfo;
    this.fullAuthMessage = fullAuthMessage;
    this.layoutSave = layoutSave;
    this.messageExperience = messageExperience;
    this.orderInfoContainer = orderInfoContainer;
    this.orderInfoDate = orderInfoDate;
    this.orderInfoError = orderInfoError;
    this.orderInfoErrorMsg = orderInfoErrorMsg;
    this.orderInfoGuideline = orderInfoGuideline;
    this.orderInfoNav = orderInfoNav;
    this.orderInfoTime = orderInfoTime;
    this.orderInfoTxt = orderInfoTxt;
    this.panel = panel;
    this.parentView = parentView;
    this.paymentContainer = paymentContainer;
    this.paymentError = paymentError;
    this.paymentErrorMsg = paymentErrorMsg;
    this.paymentGuideline = paymentGuideline;
    this.paymentMsg = paymentMsg;
    this.paymentTitle = paymentTitle;
    this.pleaseNote = pleaseNote;
    this.pleaseNoteMessage = pleaseNoteMessage;
    this.promoCode = promoCode;
    this.promoCodeContainer = promoCodeContainer;
    this.promoCodeGuideline = promoCodeGuideline;
    this.promoCodeTitle = promoCodeTitle;
    this.prop65Message = prop65Message;
    this.radioButtonCC = radioButtonCC;
    this.radioButtonSnap = radioButtonSnap;
    this.rightArrow = rightArrow;
    this.savingMessage = savingMessage;
    this.savingsTitle = savingsTitle;
    this.scroller = scroller;
    this.smsLayout = smsLayout;
    this.snapSplitter = snapSplitter;
    this.snapSubTitle = snapSubTitle;
    this.snapTitle = snapTitle;
    this.subscriptionSaving = subscriptionSaving;
    this.switchPhone = switchPhone;
    this.termUseUpdatedText = termUseUpdatedText;
    this.termsUse = termsUse;
    this.textOrderStatusDescTextView = textOrderStatusDescTextView;
    this.tvEstimatedTotal = tvEstimatedTotal;
    this.txtTotalAmount = txtTotalAmount;
    this.unattendedNote = unattendedNote;
    this.wheelChairCheckBox = wheelChairCheckBox;
  }

  /**
   * Has no body here, so the subclass decides how the fragment is stored and when the views pick
   * it up. The annotation allows null.
   */
  public abstract void setFragment(@Nullable CheckoutNativeFragment Fragment);

  /**
   * Returns the protected field directly, with no rebind.
   */
  @Nullable
  public CheckoutNativeFragment getFragment() {
    return mFragment;
  }

  /**
   * Like setFragment, this is implemented by the subclass and accepts null.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  /**
   * Returns null when no view model has been set.
   */
  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckoutLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false and root is non-null, root is used only to build layout params
    // for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CheckoutLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the tree comes from
    // R.layout.checkout_landing_fragment.
    return ViewDataBinding.<CheckoutLandingFragmentBinding>inflateInternal(inflater, R.layout.checkout_landing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere. The caller must add
    // it, for example by returning it from a fragment's onCreateView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CheckoutLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutLandingFragmentBinding>inflateInternal(inflater, R.layout.checkout_landing_fragment, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, and the view passed in must be the layout's root.
   */
  public static CheckoutLandingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static CheckoutLandingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound only because the lookup is keyed by this layout's id.
    return (CheckoutLandingFragmentBinding)bind(component, view, R.layout.checkout_landing_fragment);
  }
}
