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
 * Binds one StatusViewHelper onto the six status views. There are no observed fields, so the views
 * update only through setStatus or invalidateAll.
 */
public class HomeStatusLayoutBindingImpl extends HomeStatusLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts as all ones so a pass is pending even before the constructor's invalidateAll narrows
     * it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public HomeStatusLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots. Slot 0 is the root LinearLayout and slots 1 to 5 are the child views,
        // matching the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeStatusLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.statusRootLayout.setTag(null);
        this.ivStatusIcon.setTag(null);
        this.tvStatusFirstLine.setTag(null);
        this.tvStatusSecondLine.setTag(null);
        this.btnSelect.setTag(null);
        this.ivStatusArrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is not a variable; it forces a full pass. Every block in executeBindings
            // tests 0x3, so either this bit or a new status runs all reads.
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
        if (BR.status == variableId) {
            setStatus((com.dornerel.mcommerce.android.viewholders.StatusViewHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.dornerel.mcommerce.android.viewholders.StatusViewHelper Status) {
        this.mStatus = Status;
        synchronized (this) {
            // OR keeps a pending full-rebind bit; plain assignment would drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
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
        // Copy and clear under the lock, so a setStatus that arrives during this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewholders.StatusViewHelper status = mStatus;
        boolean v0 = false;
        boolean v1 = false;
        Integer v2 = null;
        Integer v3 = null;
        String v4 = null;
        String v5 = null;
        int v6 = 0;
        String v7 = null;
        boolean v8 = false;
        boolean v9 = false;
        // 0x3 is the status bit 0x1 plus the full-rebind bit 0x2. With a null status every value
        // keeps its default: false, null or 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getStatusBarVisible()
                v0 = status.getStatusBarVisible();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getIconVisible()
                v1 = status.getIconVisible();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getIcon()
                v2 = status.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getStatusColor()
                v3 = status.getStatusColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getFirstLine()
                v4 = status.getFirstLine();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getSecondLine()
                v5 = status.getSecondLine();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getMaxLine()
                v6 = status.getMaxLine();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getButtonText()
                v7 = status.getButtonText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getButtonVisible()
                v8 = status.getButtonVisible();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getArrowVisible()
                v9 = status.getArrowVisible();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.statusRootLayout, v0);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivStatusIcon, v1);
            // Icon and colour are boxed. When they are null, the current image or background is
            // left as it was instead of being reset.
            if (v2 != null) this.ivStatusIcon.setImageResource(v2);
            if (v3 != null) this.statusRootLayout.setBackgroundColor(v3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusFirstLine, v4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusSecondLine, v5);
            // A maxLine of 0 or less, including the default 0 from a null status, leaves the
            // view's existing max lines.
            if (v6 > 0) this.tvStatusSecondLine.setMaxLines(v6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelect, v7);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnSelect, v8);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivStatusArrow, v9);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): status
    //   flag 1 (0x2L): null
}
