package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits: 0x1 carousel replaced, 0x2 full invalidate. The carousel's title is written to
 * carouselTitle; the rest of the row is set up by the adapter's view holder.
 */
public class CoreUiCarouselLayoutBindingImpl extends CoreUiCarouselLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view below the root is looked up by its id; none carries a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.coreui.R.id.carouselList, 3);
        sViewsWithIds.put(com.dornerel.coreui.R.id.carouselTitle, 1);
        sViewsWithIds.put(com.dornerel.coreui.R.id.viewMore, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the first executeBindings writes all views even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CoreUiCarouselLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three views with ids in the slots that
        // sViewsWithIds gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoreUiCarouselLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields. The casts take the list from slot 3, the title from slot 1 and the
        // view-more link from slot 2, so they must follow the slot numbers above.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root view; setRootTag then links this binding to the view,
        // so a later bind on it finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask in executeBindings, so a full invalidate
                // rewrites the title.
                mDirtyFlags = 0x2L;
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
    public void setCarousel(@Nullable com.dornerel.coreui.customviews.carousel.model.Carousel Carousel) {
        this.mCarousel = Carousel;
        synchronized(this) {
            // OR keeps a pending full invalidate; the carousel bit only adds to it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.coreui.BR.carousel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dornerel.coreui.BR.carousel == variableId) {
            setCarousel((com.dornerel.coreui.customviews.carousel.model.Carousel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A change made while binding sets its bit
        // again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carouselTitle = null;
        com.dornerel.coreui.customviews.carousel.model.Carousel carousel = mCarousel;

        // A null carousel leaves carouselTitle null, so the title text is cleared rather than left
        // from the last row.
        if ((dirtyFlags & 0x3L) != 0) {

            if (carousel != null) {
                // read carousel.title
                carouselTitle = carousel.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carouselTitle, carouselTitle);
        }
    }
}
