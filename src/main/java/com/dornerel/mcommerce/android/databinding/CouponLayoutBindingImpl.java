/*
 * Concrete binding for coupon_layout, with no variables and no observed fields. The constructor
 * resolves seven views, some by tag and four by the ids in sViewsWithIds, and then requests one
 * rebind. executeBindings only adds a ripple to the two text links, and only when the single 0x1
 * dirty bit is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class CouponLayoutBindingImpl extends CouponLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids map views to binding slots 3 to 6. Slots 0 to 2, which hold the root, the
        // offer text and the details link, are found by tag instead, and their tags are cleared
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivOfferClipped, 3);
        sViewsWithIds.put(R.id.ivScissorsClip, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.expiry, 6);
    }

    /**
     * -1 sets every bit until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CouponLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CouponLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: nothing in this binding tracks observable data.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[2]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[1]
            );
        this.parent.setTag(null);
        this.productDetailsLink.setTag(null);
        this.txtOfferText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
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
            // No variable is stored; any id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The ripple is added on the first pass after construction, and again only after
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.productDetailsLink, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.txtOfferText, true);
        }
    }
}
