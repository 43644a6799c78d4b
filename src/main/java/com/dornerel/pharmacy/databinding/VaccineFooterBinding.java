package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.pharmacy.R;

/**
 * Binding of the vaccine list footer, which binds nothing.
 */
public abstract class VaccineFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView footerTextView;

  /**
   * The footer text is a plain view with no bound variable.
   */
  protected VaccineFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView footerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerTextView = footerTextView;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params for the footer.
   */
  @NonNull
  public static VaccineFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaccineFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaccineFooterBinding>inflateInternal(inflater, R.layout.vaccine_footer, root, attachToRoot, component);
  }

  @NonNull
  public static VaccineFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and passes the given component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static VaccineFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VaccineFooterBinding>inflateInternal(inflater, R.layout.vaccine_footer, null, false, component);
  }

  /**
   * Binds a view already inflated from vaccine_footer, using the default component.
   */
  public static VaccineFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VaccineFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from vaccine_footer.
    return (VaccineFooterBinding)bind(component, view, R.layout.vaccine_footer);
  }
}
