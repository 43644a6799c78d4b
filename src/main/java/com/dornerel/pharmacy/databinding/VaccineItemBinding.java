package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.VaccineModel;

/**
 * Binding of one vaccine tile of the vaccine list.
 */
public abstract class VaccineItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton itemParentLayout;

  /**
   * Null until setVaccineModel is called.
   */
  @Bindable
  protected VaccineModel mVaccineModel;

  /**
   * A primitive, so it reads 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  /**
   * _localFieldCount tells the base class how many variables the subclass observes.
   */
  protected VaccineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton itemParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParentLayout = itemParentLayout;
  }

  public abstract void setVaccineModel(@Nullable VaccineModel vaccineModel);

  @Nullable
  public VaccineModel getVaccineModel() {
    return mVaccineModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params for the tile.
   */
  @NonNull
  public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaccineItemBinding>inflateInternal(inflater, R.layout.vaccine_item, root, attachToRoot, component);
  }

  @NonNull
  public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VaccineItemBinding>inflateInternal(inflater, R.layout.vaccine_item, null, false, component);
  }

  /**
   * Binds a view already inflated from vaccine_item, using the default component.
   */
  public static VaccineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VaccineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails when the view was not inflated from vaccine_item.
    return (VaccineItemBinding)bind(component, view, R.layout.vaccine_item);
  }
}
