package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel;

/**
 * Binding of the web scheduler: the page of the view model's url, with the view model as its web client.
 */
public abstract class PharmacyCovidWebSchedulerFragmentBinding extends ViewDataBinding {
  /**
   * The page view the concrete binding sets up from the view model.
   */
  @NonNull
  public final WebView webView;

  /**
   * Set through setViewModel in the concrete binding; getViewModel returns it unchanged.
   */
  @Bindable
  protected CovidWebSchedulerViewModel mViewModel;

  /**
   * The web view arrives from its slot in the concrete binding's bindings array.
   */
  protected PharmacyCovidWebSchedulerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable CovidWebSchedulerViewModel viewModel);

  @Nullable
  public CovidWebSchedulerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default DataBindingComponent.
   */
  @NonNull
  public static PharmacyCovidWebSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static PharmacyCovidWebSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PharmacyCovidWebSchedulerFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_covid_web_scheduler_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyCovidWebSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyCovidWebSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view's layout_ attributes get no parent to resolve against.
    return ViewDataBinding.<PharmacyCovidWebSchedulerFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_covid_web_scheduler_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from pharmacy_covid_web_scheduler_fragment.
   */
  public static PharmacyCovidWebSchedulerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyCovidWebSchedulerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from pharmacy_covid_web_scheduler_fragment.
    return (PharmacyCovidWebSchedulerFragmentBinding)bind(component, view, R.layout.pharmacy_covid_web_scheduler_fragment);
  }
}
