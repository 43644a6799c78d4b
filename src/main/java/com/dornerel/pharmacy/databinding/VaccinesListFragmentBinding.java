package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.VaccinesListViewModel;

/**
 * Binding of the vaccine list: the list follows the view model's vaccines and continue is enabled once one is picked.
 */
public abstract class VaccinesListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Set only through setViewModel. With null, the views keep what they last showed, because a
   * rebind does nothing without a model.
   */
  @Bindable
  protected VaccinesListViewModel mViewModel;

  protected VaccinesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton continueButton,
      RecyclerView recyclerView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations register the model for property changes, so any change it reports leads to a
   * rebind.
   */
  public abstract void setViewModel(@Nullable VaccinesListViewModel viewModel);

  @Nullable
  public VaccinesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view.
    return ViewDataBinding.<VaccinesListFragmentBinding>inflateInternal(inflater, R.layout.vaccines_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root view has no layout params from a container until it is
    // added.
    return ViewDataBinding.<VaccinesListFragmentBinding>inflateInternal(inflater, R.layout.vaccines_list_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from vaccines_list_fragment, without inflating it again.
   */
  public static VaccinesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VaccinesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from vaccines_list_fragment.
    return (VaccinesListFragmentBinding)bind(component, view, R.layout.vaccines_list_fragment);
  }
}
