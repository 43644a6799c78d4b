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
 * Shows the shelf item's name in tvName. The item's own changes are not observed; only
 * setModelData triggers a refresh.
 */
public class ShelfItemBindingImpl extends ShelfItemBinding {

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

    /**
     * All bits start set, so nothing counts as clean before the constructor's invalidateAll
     * narrows the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ShelfItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: index 0 is the root LinearLayout and index 1 is tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShelfItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so tvName is set even if setModelData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind. executeBindings tests 0x3, which covers this bit and
            // the item bit 0x1.
            mDirtyFlags = 0x2L;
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
        // Returns false for any other variable id, so the caller can tell the value was not
        // applied here.
        if (BR.modelData == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.AisleObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.AisleObject ModelData) {
        // No change registration is made, so later edits inside the item do not refresh the name
        // until setModelData is called again.
        this.mModelData = ModelData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelData);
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
        // The flags are taken and cleared under the lock. A change made during this pass sets them
        // again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.AisleObject modelData = mModelData;
        String v0 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the text is set to null, which clears any name shown before.
            if (modelData != null) {
                // read modelData.getName()
                v0 = modelData.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, v0);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): modelData
    //   flag 1 (0x2L): null
}
