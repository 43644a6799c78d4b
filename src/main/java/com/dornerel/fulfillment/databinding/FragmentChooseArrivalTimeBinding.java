/*
 * Exposes the views of the fragment_choose_arrival_time layout as final fields, among them two
 * ETATimePicker views and the included share button binding. It holds an EtaPickerClickHandler and
 * a ChooseArrivalTimeViewModel as layout variables. Instances come from the inflate overloads,
 * which build the tree from the layout, or from bind, which wraps a tree that already exists.
 * Writing either variable is left to the abstract setters.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.customview.ETATimePicker;
import com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler;
import com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel;

public abstract class FragmentChooseArrivalTimeBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * This is the binding of an included layout, not a view; the constructor registers it as a child
   * binding.
   */
  @NonNull
  public final CommonButtonLayoutBinding btnShareEtaRoot;

  @NonNull
  public final NestedScrollView etaPickerRoot;

  @NonNull
  public final ETATimePicker hourPicker;

  @NonNull
  public final View middle;

  @NonNull
  public final ETATimePicker minPicker;

  @NonNull
  public final View top;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Read back by getHandler; every write goes through the abstract setHandler of the concrete
   * binding.
   */
  @Bindable
  protected EtaPickerClickHandler mHandler;

  @Bindable
  protected ChooseArrivalTimeViewModel mViewModel;

  /**
   * Views arrive already located, in the order of this parameter list. _localFieldCount sizes the
   * subclass's table of observed objects.
   */
  protected FragmentChooseArrivalTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottom, AppCompatImageView btnClose,
      CommonButtonLayoutBinding btnShareEtaRoot, NestedScrollView etaPickerRoot,
      ETATimePicker hourPicker, View middle, ETATimePicker minPicker, View top,
      MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnClose = btnClose;
    this.btnShareEtaRoot = btnShareEtaRoot;
    // Registering the included binding lets this binding drive its pending updates and lifecycle
    // owner.
    setContainedBinding(this.btnShareEtaRoot);
    this.etaPickerRoot = etaPickerRoot;
    this.hourPicker = hourPicker;
    this.middle = middle;
    this.minPicker = minPicker;
    this.top = top;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setHandler(@Nullable EtaPickerClickHandler handler);

  @Nullable
  public EtaPickerClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable ChooseArrivalTimeViewModel viewModel);

  @Nullable
  public ChooseArrivalTimeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentChooseArrivalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit binding component, which is handed to
   * inflateInternal in place of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentChooseArrivalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseArrivalTimeBinding>inflateInternal(inflater, R.layout.fragment_choose_arrival_time, null, false, component);
  }

  /**
   * With attachToRoot false, the parent is used only to resolve the root's layout parameters, and
   * the caller attaches the view later.
   */
  @NonNull
  public static FragmentChooseArrivalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseArrivalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseArrivalTimeBinding>inflateInternal(inflater, R.layout.fragment_choose_arrival_time, root, attachToRoot, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from fragment_choose_arrival_time,
   * because the lookup is keyed by that layout and the result is cast to this type.
   */
  @NonNull
  public static FragmentChooseArrivalTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseArrivalTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChooseArrivalTimeBinding)bind(component, view, R.layout.fragment_choose_arrival_time);
  }
}
