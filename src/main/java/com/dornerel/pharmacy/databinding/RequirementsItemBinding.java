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
import java.lang.String;

/**
 * Binding of one eligibility requirement line.
 */
public abstract class RequirementsItemBinding extends ViewDataBinding {
  /**
   * Never null once constructed, and it always refers to the text view of requirements_item; it is
   * the only view the binding writes to.
   */
  @NonNull
  public final AppCompatTextView requirementTextView;

  @Bindable
  protected String mRequirement;

  protected RequirementsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView requirementTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requirementTextView = requirementTextView;
  }

  /**
   * A null requirement is accepted. The text view is updated on the next rebind, not during this
   * call.
   */
  public abstract void setRequirement(@Nullable String requirement);

  @Nullable
  public String getRequirement() {
    // This is the value last passed to the setter. It can be ahead of the shown text while a
    // rebind is still pending.
    return mRequirement;
  }

  @NonNull
  public static RequirementsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent is used for the root's layout params, and the root is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequirementsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RequirementsItemBinding>inflateInternal(inflater, R.layout.requirements_item, root, attachToRoot, component);
  }

  @NonNull
  public static RequirementsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequirementsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from one and is not attached. The caller must
    // add it to a parent.
    return ViewDataBinding.<RequirementsItemBinding>inflateInternal(inflater, R.layout.requirements_item, null, false, component);
  }

  public static RequirementsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequirementsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from requirements_item.
    return (RequirementsItemBinding)bind(component, view, R.layout.requirements_item);
  }
}
