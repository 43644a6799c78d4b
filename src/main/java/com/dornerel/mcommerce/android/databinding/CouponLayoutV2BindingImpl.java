package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * This layout has thirteen id-only views and no variables or expressions. The binding only exposes
 * view references.
 */
public class CouponLayoutV2BindingImpl extends CouponLayoutV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices 1 to 13 are found by id. Index 0, the root, is the only view found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clippedCouponGroup, 1);
        sViewsWithIds.put(R.id.ivOfferUnclipped, 2);
        sViewsWithIds.put(R.id.ivOfferclipped, 3);
        sViewsWithIds.put(R.id.ivScissorsClip, 4);
        sViewsWithIds.put(R.id.multipleCouponGroup, 5);
        sViewsWithIds.put(R.id.tvclipped, 6);
        sViewsWithIds.put(R.id.txtClippedDetails, 7);
        sViewsWithIds.put(R.id.txtMultipleOffersLink, 8);
        sViewsWithIds.put(R.id.txtOfferClipped, 9);
        sViewsWithIds.put(R.id.txtOfferClippedL2, 10);
        sViewsWithIds.put(R.id.txtOfferUnclipped, 11);
        sViewsWithIds.put(R.id.txtUnclippedDetails, 12);
        sViewsWithIds.put(R.id.unclippedCouponGroup, 13);
    }

    private long mDirtyFlags = -1L;

    public CouponLayoutV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CouponLayoutV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
        );
        // Only the root is cleared; the id-only views keep their own tags.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing to bind. It only keeps hasPendingBindings
            // true until the next pass.
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is rejected.
        variableSet = false;
        return variableSet;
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
        // Clears the flags and binds nothing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // flag mapping
    //   flag 0 (0x1L): null
}
