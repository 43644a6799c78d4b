package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel;

/**
 * Binding of the header row of the app-to-app account list: the banner logo.
 */
public abstract class AndAuthAppToAppAccountListHeaderBinding extends ViewDataBinding {
  /**
   * Filled in by the constructor from the inflated header layout; not reassigned afterwards.
   */
  @NonNull
  public final ImageView imageViewBanner;

  /**
   * Null until setViewModel is called. Set it only through that setter so the change is observed
   * and the banner is rebound.
   */
  @Bindable
  protected SSOAccountListHeaderViewModel mViewModel;

  protected AndAuthAppToAppAccountListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBanner = imageViewBanner;
  }

  public abstract void setViewModel(@Nullable SSOAccountListHeaderViewModel viewModel);

  @Nullable
  public SSOAccountListHeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AndAuthAppToAppAccountListHeaderBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the and_auth_app_to_app_account_list_header layout.
   */
  @NonNull
  public static AndAuthAppToAppAccountListHeaderBinding bind(@NonNull View view) {
    return (AndAuthAppToAppAccountListHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_app_to_app_account_list_header);
  }
}
