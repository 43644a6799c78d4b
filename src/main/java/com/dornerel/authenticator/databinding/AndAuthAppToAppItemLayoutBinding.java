package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

/**
 * Binding of one saved account in the app-to-app sign-in list.
 */
public abstract class AndAuthAppToAppItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout accountContainer;
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout bannerLogoContainer;
  /**
   * The radio button that marks this account as the selected one in the list.
   */
  @NonNull
  public final android.widget.RadioButton btnSelect;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;
  @NonNull
  public final android.widget.TextView tvEmail;


  /**
   * Position, account and listener are set only through the abstract setters. The getters return
   * the last value set, which is 0 for the position and null for the others before any call.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected com.dornerel.authenticator.sso.model.AppsAccount mAccount;
  @Bindable
  protected com.dornerel.coreui.listener.ItemClickListener mItemClickListener;

  protected AndAuthAppToAppItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout accountContainer,
      com.google.android.flexbox.FlexboxLayout bannerLogoContainer,
      android.widget.RadioButton btnSelect,
      androidx.constraintlayout.widget.Guideline guideline,
      android.widget.TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.bannerLogoContainer = bannerLogoContainer;
    this.btnSelect = btnSelect;
    this.guideline = guideline;
    this.tvEmail = tvEmail;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setAccount(@Nullable com.dornerel.authenticator.sso.model.AppsAccount account);

  @Nullable
  public com.dornerel.authenticator.sso.model.AppsAccount getAccount() {
    return mAccount;
  }
  public abstract void setItemClickListener(@Nullable com.dornerel.coreui.listener.ItemClickListener itemClickListener);

  @Nullable
  public com.dornerel.coreui.listener.ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * The non-deprecated overloads pass the default binding component. The deprecated ones take a
   * component directly and may pass null.
   */
  @NonNull
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthAppToAppItemLayoutBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach. The layout params of the layout's root element
   * are not applied until the view is added to a parent.
   */
  @NonNull
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthAppToAppItemLayoutBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_item_layout, null, false, component);
  }

  /**
   * The view must come from the and_auth_app_to_app_item_layout layout. Otherwise the binding
   * cannot be created for it.
   */
  @NonNull
  public static AndAuthAppToAppItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as bind(View), but with a caller-chosen component.
   */
  @Deprecated
  public static AndAuthAppToAppItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AndAuthAppToAppItemLayoutBinding)bind(component, view, R.layout.and_auth_app_to_app_item_layout);
  }
}
