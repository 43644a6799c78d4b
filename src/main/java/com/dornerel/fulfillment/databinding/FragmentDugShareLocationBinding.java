/*
 * Declares the views and two bound variables of the share-location layout: a click handler and the
 * owning fragment. It also provides static inflate and bind factories that build a binding from
 * that layout. The subclass passes the views to the constructor and implements both setters.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment;
import com.dornerel.fulfillment.dugarrival.ui.sharelocation.ShareLocationClickHandler;

public abstract class FragmentDugShareLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button ButtonLayoutLeft;

  @NonNull
  public final Button ButtonLayoutRight;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewSubTitle2;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Supplies the click actions and the button color; null until set.
   */
  @Bindable
  protected ShareLocationClickHandler mHandler;

  /**
   * Supplies the banner name that is formatted into the second subtitle; null until set.
   */
  @Bindable
  protected DugShareLocationFragment mFragment;

  protected FragmentDugShareLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button ButtonLayoutLeft, Button ButtonLayoutRight,
      ConstraintLayout constraintLayout, ImageButton imageButtonClose, TextView textViewSubTitle,
      TextView textViewSubTitle2, TextView textViewTitle) {
    // No contained binding is registered, because this layout includes no other layout; the
    // subclass passes a local field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ButtonLayoutLeft = ButtonLayoutLeft;
    this.ButtonLayoutRight = ButtonLayoutRight;
    this.constraintLayout = constraintLayout;
    this.imageButtonClose = imageButtonClose;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewSubTitle2 = textViewSubTitle2;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implemented by the subclass, where each of the two setters marks its own dirty bit and
   * requests a rebind.
   */
  public abstract void setHandler(@Nullable ShareLocationClickHandler Handler);

  @Nullable
  public ShareLocationClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setFragment(@Nullable DugShareLocationFragment fragment);

  @Nullable
  public DugShareLocationFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentDugShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_dug_share_location. root supplies the layout params and becomes
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentDugShareLocationBinding>inflateInternal(inflater, R.layout.fragment_dug_share_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDugShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached and without parent layout params.
    return ViewDataBinding.<FragmentDugShareLocationBinding>inflateInternal(inflater, R.layout.fragment_dug_share_location, null, false, component);
  }

  public static FragmentDugShareLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugShareLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than inflating a new one, and casts the
    // result to this type.
    return (FragmentDugShareLocationBinding)bind(component, view, R.layout.fragment_dug_share_location);
  }
}
