/*
 * Implements the pickup window and address binding. Each of the three setters stores its string,
 * sets its own bit in mDirtyFlags and requests a rebind; executeBindings copies and clears those
 * bits and updates only the text views whose inputs changed. Bit 0x1 is the pre-pickup message,
 * 0x2 the address, 0x4 the time and 0x8 a full refresh, so mask 0xa covers the address text and
 * 0xd the formatted window text. No observable fields are watched, so only the setters and
 * invalidateAll start a pass.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.fulfillment.BR;

public class LayoutCommonPickupWindowAddressBindingImpl extends LayoutCommonPickupWindowAddressBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Puts the three views that have no binding expressions in fixed slots 3 to 5 of the bindings
    // array; the root and the two bound text views fill slots 0 to 2.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.fulfillment.R.id.viewVerticalLine, 3);
    sViewsWithIds.put(com.dornerel.fulfillment.R.id.textViewPickUpWindow, 4);
    sViewsWithIds.put(com.dornerel.fulfillment.R.id.textViewPickUpAddress, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;
  public LayoutCommonPickupWindowAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 window value, 2 address value, 3 vertical line, 4 window label, 5
    // address label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-refresh bit, which both the 0xa and 0xd masks contain, so every bound
      // view is rewritten.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each recognised id goes to its setter, which casts the value to String; any other id returns
    // false.
    if (BR.prePickUpMessage == variableId) {
      setPrePickUpMessage((String) variable);
    }
    else if (BR.pickupAddress == variableId) {
      setPickupAddress((String) variable);
    }
    else if (BR.pickupTime == variableId) {
      setPickupTime((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPickupAddress(@Nullable String PickupAddress) {
    this.mPickupAddress = PickupAddress;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.pickupAddress);
    super.requestRebind();
  }
  @Override
  public void setPickupTime(@Nullable String PickupTime) {
    this.mPickupTime = PickupTime;
    synchronized(this) {
      // The time bit 0x4 falls only under mask 0xd, so a new time rewrites just the window text.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.pickupTime);
    super.requestRebind();
  }
  @Override
  public void setPrePickUpMessage(@Nullable String PrePickUpMessage) {
    this.mPrePickUpMessage = PrePickUpMessage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.prePickUpMessage);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so the whole pass works from one consistent set of
    // values.
    java.lang.String pickupAddress = mPickupAddress;
    java.lang.String pickupTime = mPickupTime;
    java.lang.String stringFormatPrePickUpMessagePickupTime = null;
    java.lang.String prePickUpMessage = mPrePickUpMessage;

    // 0xd is 0x1 | 0x4 | 0x8: the message, the time or a full refresh. For example, "Ready at %s"
    // with "10:30" produces "Ready at 10:30".
    if ((dirtyFlags & 0xdL) != 0) {


      // String.format(prePickUpMessage, pickupTime)
      stringFormatPrePickUpMessagePickupTime = java.lang.String.format(prePickUpMessage, pickupTime);
    }
    // 0xa is 0x2 | 0x8, so only a new address or a full refresh rewrites the address value.
    if ((dirtyFlags & 0xaL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPickUpAddressValue, pickupAddress);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPickUpWindowValue, stringFormatPrePickUpMessagePickupTime);
    }
  }

  private LayoutCommonPickupWindowAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // 0 observable fields, matching the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the two views that bindings write to carry binding tags that need clearing here.
    this.textViewPickUpAddressValue.setTag(null);
    this.textViewPickUpWindowValue.setTag(null);
    setRootTag(root);
    // Schedules the first pass with the full-refresh bit, so both text views are filled from the
    // initially null values.
    invalidateAll();
  }

}
