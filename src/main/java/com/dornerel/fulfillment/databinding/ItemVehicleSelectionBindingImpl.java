/*
 * Pushes a VehicleProperties value into the item views. The image shows the pressed or normal
 * drawable depending on the selection flag and gets a content description. The text view gets a
 * string and is hidden for the vehicle type. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears those bits under the
 * lock and updates only what they cover. Bit 0x1 marks a change in the observed isSelected flag,
 * 0x2 a new properties object and 0x4 a full refresh; bits 0x8 to 0x40 are local choices made
 * inside executeBindings.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter;

public class ItemVehicleSelectionBindingImpl extends ItemVehicleSelectionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starting at -1 sets every bit, so a pass counts as pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public ItemVehicleSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects three views: slot 0 is the root layout, 1 the image and 2 the text
    // view, in the order the private constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR. Bit 0x4 is the full-refresh bit that both the 0x7 and
      // 0x6 masks contain, so the next pass rebinds everything.
      mDirtyFlags = 0x4L;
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
  public void setProperties(@Nullable VehicleColorSelectorAdapter.VehicleProperties Properties) {
    this.mProperties = Properties;
    synchronized(this) {
      // Bit 0x2 alone covers both the selection drawable (mask 0x7) and the text, visibility and
      // description (mask 0x6).
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding object itself; updating the views is a separate step that
    // the rebind request below handles.
    notifyPropertyChanged(BR.properties);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the properties variable is accepted; any other id returns false so the caller knows it
    // was not applied.
    if (BR.properties == variableId) {
      setProperties((VehicleColorSelectorAdapter.VehicleProperties) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the isSelected ObservableBoolean, which executeBindings registers with
        // updateRegistration(0, ...).
        return onChangePropertiesIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangePropertiesIsSelected(androidx.databinding.ObservableBoolean PropertiesIsSelected, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other field id is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean propertiesIsSelectedGet = false;
    java.lang.String stringValueOfContentDescription = null;
    java.lang.String stringValueOfText = null;
    com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter.VehicleProperties properties = mProperties;
    android.graphics.drawable.Drawable propertiesPressedStateDrawable = null;
    android.graphics.drawable.Drawable propertiesNormalStateDrawable = null;
    androidx.databinding.ObservableBoolean propertiesIsSelected = null;
    int propertiesPressedState = 0;
    int propertiesNormalState = 0;
    android.graphics.drawable.Drawable drawableValue = null;
    boolean typeVehicle = false;
    boolean typeVehicleTvColorNameAndroidVisibleGone = false;
    com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter.Type type = null;
    int propertiesContentDescription = 0;
    int propertiesText = 0;

    if ((dirtyFlags & 0x7L) != 0) {


      if (properties != null) {
        // read properties.isSelected
        propertiesIsSelected = properties.isSelected();
      }
      // This runs again on every pass, so swapping in a properties object with a different
      // isSelected observable moves the listener to it; a null leaves nothing registered.
      updateRegistration(0, propertiesIsSelected);


      if (propertiesIsSelected != null) {
        // read properties.isSelected.get()
        propertiesIsSelectedGet = propertiesIsSelected.get();
      }
      // Picks which drawable to load: 0x40 (pressed) when selected, otherwise 0x20 (normal), so
      // only one getDrawable call runs per pass.
      if((dirtyFlags & 0x7L) != 0) {
        if(propertiesIsSelectedGet) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }

      // Text, description and type change only with a new properties object or a full refresh, not
      // when just the selection flag flips.
      if ((dirtyFlags & 0x6L) != 0) {

        if (properties != null) {
          // read properties.type
          type = properties.getType();
          // read properties.text
          propertiesText = properties.getText();
          // read properties.contentDescription
          propertiesContentDescription = properties.getContentDescription();
        }


            // read properties.type == VehicleColorSelectorAdapter.Type.VEHICLE
            typeVehicle = (type) == (VehicleColorSelectorAdapter.Type.VEHICLE);
            // read the string resource properties.text
            stringValueOfText = getRoot().getContext().getString(propertiesText);
            // read the string resource properties.contentDescription
            stringValueOfContentDescription = getRoot().getContext().getString(propertiesContentDescription);
        if((dirtyFlags & 0x6L) != 0) {
            if(typeVehicle) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


            // For the VEHICLE type this becomes true, which hides the color name below; any other
            // type, including a null one, keeps it VISIBLE.
            if (typeVehicle) {
                typeVehicleTvColorNameAndroidVisibleGone = true;
            } else {
                typeVehicleTvColorNameAndroidVisibleGone = false;
            }
      }
    }

    // Reached only when the flag is true. For example, isSelected.get() returning true sets 0x40,
    // and the pressedState resource is loaded here.
    if ((dirtyFlags & 0x40L) != 0) {


      if (properties != null) {
        // read properties.pressedState
        propertiesPressedState = properties.getPressedState();
      }

      propertiesPressedStateDrawable = getRoot().getContext().getDrawable(propertiesPressedState);
    }
    // Reached whenever the flag is false, including when properties or its isSelected is null,
    // because the flag then keeps its default of false.
    if ((dirtyFlags & 0x20L) != 0) {


      if (properties != null) {
        // read properties.normalState
        propertiesNormalState = properties.getNormalState();
      }

      propertiesNormalStateDrawable = getRoot().getContext().getDrawable(propertiesNormalState);
    }
    // Only one of the two drawables was loaded in this pass; the other stays null and the flag
    // never selects it.
    if ((dirtyFlags & 0x7L) != 0) {

        // pressed drawable when selected, otherwise the normal one
        drawableValue = propertiesIsSelectedGet ? propertiesPressedStateDrawable : propertiesNormalStateDrawable;
    }

        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivColor, drawableValue);
        }
    if ((dirtyFlags & 0x6L) != 0) {

        if(getBuildSdkInt() >= 4) {
            this.ivColor.setContentDescription(stringValueOfContentDescription);
        }

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColorName, stringValueOfText);
            // true maps to GONE, so the name is hidden for the vehicle type and shown for every
            // other type.
            this.tvColorName.setVisibility((typeVehicleTvColorNameAndroidVisibleGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
  }

  private ItemVehicleSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // The 1 is the number of observable fields this binding can watch, which matches the single
    // registration slot used for isSelected.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the binding tags that the layout placed on the views this binding updates.
    this.ivColor.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvColorName.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit and requests the first binding pass, so the views show the initial
    // (null) properties state.
    invalidateAll();
  }

}
