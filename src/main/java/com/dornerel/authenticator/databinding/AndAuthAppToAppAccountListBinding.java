package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment;
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel;

/**
 * Binding of the app-to-app account list screen: the banner, the saved accounts, continue and
 * continue-as-guest.
 */
public abstract class AndAuthAppToAppAccountListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView contAsGuest;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAccountList;

  /**
   * Set through setFragment rather than directly, so a change schedules a rebind.
   */
  @Bindable
  protected SSOAccountListFragment mFragment;

  @Bindable
  protected SSOAccountListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots; the implementation passes 1, for the view
   * model.
   */
  protected AndAuthAppToAppAccountListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, TextView contAsGuest, ImageView imageViewBanner,
      ProgressBar progressBar, RecyclerView rvAccountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.contAsGuest = contAsGuest;
    this.imageViewBanner = imageViewBanner;
    this.progressBar = progressBar;
    this.rvAccountList = rvAccountList;
  }

  /**
   * Null clears the fragment, and clicks then do nothing.
   */
  public abstract void setFragment(@Nullable SSOAccountListFragment fragment);

  @Nullable
  public SSOAccountListFragment getFragment() {
    return mFragment;
  }

  /**
   * Null stops observation and leaves the views as last bound.
   */
  public abstract void setViewModel(@Nullable SSOAccountListViewModel viewModel);

  @Nullable
  public SSOAccountListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static AndAuthAppToAppAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AndAuthAppToAppAccountListBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout; the result is cast to this layout's binding.
   */
  @NonNull
  public static AndAuthAppToAppAccountListBinding bind(@NonNull View view) {
    return (AndAuthAppToAppAccountListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_app_to_app_account_list);
  }
}
