/*
 * Base binding type for the geofence-broken dialog layout. It exposes the close button, title,
 * subtitle and the included common button binding as final fields. A click handler and an
 * OnTheWayViewModel are held as bindable variables whose setters a subclass supplies. Static
 * inflate and bind methods build an instance from the layout resource or from a view that was
 * already inflated.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayDialogClickHandler;
import com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel;

public abstract class FragmentDialogGeoFenceBrokenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final CommonButtonLayoutBinding btnShareEtaRoot;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected OnTheWayDialogClickHandler mHandler;

  @Bindable
  protected OnTheWayViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentDialogGeoFenceBrokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnClose, CommonButtonLayoutBinding btnShareEtaRoot,
      AppCompatTextView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnShareEtaRoot = btnShareEtaRoot;
    // Links the included button binding to this one as its container right after storing it.
    setContainedBinding(this.btnShareEtaRoot);
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Implemented by the subclass; getHandler only returns what the last setter stored, which is
   * null until a handler is set.
   */
  public abstract void setHandler(@Nullable OnTheWayDialogClickHandler handler);

  @Nullable
  public OnTheWayDialogClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Implemented by the subclass; getVm returns the stored mVm.
   */
  public abstract void setVm(@Nullable OnTheWayViewModel vm);

  @Nullable
  public OnTheWayViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root is used only for layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentDialogGeoFenceBrokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogGeoFenceBrokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogGeoFenceBrokenBinding>inflateInternal(inflater, R.layout.fragment_dialog_geo_fence_broken, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing null and false.
   */
  @NonNull
  public static FragmentDialogGeoFenceBrokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogGeoFenceBrokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogGeoFenceBrokenBinding>inflateInternal(inflater, R.layout.fragment_dialog_geo_fence_broken, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_dialog_geo_fence_broken; the cast below relies on
   * the view coming from that layout.
   */
  public static FragmentDialogGeoFenceBrokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogGeoFenceBrokenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogGeoFenceBrokenBinding)bind(component, view, R.layout.fragment_dialog_geo_fence_broken);
  }
}
