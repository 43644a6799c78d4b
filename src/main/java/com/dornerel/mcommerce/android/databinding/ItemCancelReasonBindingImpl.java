package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * Binds a ReasonItem's reason text and a checked flag onto one RadioButton.
 */
public class ItemCancelReasonBindingImpl extends ItemCancelReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemCancelReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and rbReason at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCancelReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It falls in both masks, 0x5 and 0x6, so a full pass sets
            // both text and checked state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dornerel.mcommerce.android.model.ReasonItem) variable);
        } else if (BR.isChecked == variableId) {
            // Unboxing cast: a null throws NullPointerException and a non-Boolean throws
            // ClassCastException.
            setIsChecked((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.mcommerce.android.model.ReasonItem Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 matches only mask 0x5, so a new model resets the text without reapplying the
            // checked state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x6, so only setChecked runs and the text is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ReasonItem model = mModel;
        // Read once with the flags, so a setIsChecked during the pass applies on the next one.
        boolean isChecked = mIsChecked;
        String v0 = null;
        // 0x5 is the model bit plus the full-rebind bit. A null model leaves v0 null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // read model.getReason()
                v0 = model.getReason();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbReason, v0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbReason, isChecked);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): model
    //   flag 1 (0x2L): isChecked
    //   flag 2 (0x4L): null
}
