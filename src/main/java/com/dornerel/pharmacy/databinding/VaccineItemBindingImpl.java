/*
 * Binds one vaccine list item, a single button whose text is the vaccine name of a VaccineModel
 * and which gets a ripple on the first full bind. Setting the model marks a dirty bit and requests
 * a rebind. executeBindings later snapshots and clears the bits under the object lock, then
 * updates only the views whose inputs changed. The position variable is stored but never marks
 * anything dirty, so changing it alone does not refresh the view.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;

public class VaccineItemBindingImpl extends VaccineItemBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills its two slots only
     * from views that carry binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Scans root for 2 bound views: slot 0 is the root ConstraintLayout and slot 1 is the button
     * passed up as itemParentLayout.
     */
    public VaccineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VaccineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so nothing is observed and onFieldChange has nothing to
        // handle. Tags are cleared after mapping, and the root tag is set so the binding can be
        // looked up from the view. invalidateAll schedules the first full bind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.itemParentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites the flags rather than ORing them. 0x4 alone means a full rebind, and
        // executeBindings treats it as covering both the ripple and the text, since 0x4 is inside
        // the 0x6 mask.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit remains, that is, until executeBindings has taken
            // its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Position must be a non-null Integer because it is unboxed. Any id other than position or
        // vaccineModel returns false.
        if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.vaccineModel == variableId) {
            setVaccineModel((com.dornerel.pharmacy.model.VaccineModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, no notify and no rebind, and executeBindings never
     * reads it.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setVaccineModel(@Nullable com.dornerel.pharmacy.model.VaccineModel VaccineModel) {
        this.mVaccineModel = VaccineModel;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so the next bind recomputes the text but skips the
            // ripple.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vaccineModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together, so a change that arrives during the bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.model.VaccineModel vaccineModel = mVaccineModel;
        java.lang.String vaccineModelVaccineName = null;
        boolean vaccineModelIsEmpty = false;

        // Derived bits 0x8 (model null) and 0x10 (model non-null) record which branch of the text
        // expression applies, and the name is read only under 0x10.
        if ((dirtyFlags & 0x6L) != 0) {
            // read vaccineModel == null
            vaccineModelIsEmpty = vaccineModel == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if(vaccineModelIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
                if (vaccineModel != null) {
                    // read vaccineModel.vaccineName
                    vaccineModelVaccineName = vaccineModel.getVaccineName();
                }
        }
        // Example: after setVaccineModel with a non-null model named "X", the flags are 0x2, then
        // 0x12, and the text is "X". A null model gives 0x0A and the text is empty.
        java.lang.String vaccineModelIsEmptyVaccineModelVaccineNameVaccineModelisEmpty0ContextGetStringVaccineModelisEmpty1RString11eaaf71 = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // read vaccineModel == null ? "" : vaccineModel.vaccineName
            vaccineModelIsEmptyVaccineModelVaccineNameVaccineModelisEmpty0ContextGetStringVaccineModelisEmpty1RString11eaaf71 = vaccineModelIsEmpty ? "" : vaccineModelVaccineName;
        }
        // The ripple is applied only on a full rebind (0x4), never on a model change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemParentLayout, vaccineModelIsEmptyVaccineModelVaccineNameVaccineModelisEmpty0ContextGetStringVaccineModelisEmpty1RString11eaaf71);
        }
    }
    // dirty flag: 0x2 vaccineModel, 0x4 full rebind, 0x8/0x10 vaccineModel null / not null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
