/*
 * Binds a layout whose root ConstraintLayout takes a click listener and a nullable visibility
 * flag, and whose subtitle text view gets a button announcement. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes a copy of those
 * bits, clears them and updates only the views whose bits are set. The bits are 0x1 for onClick,
 * 0x2 for isVisible and 0x4 for a full invalidation, so the constructor's invalidateAll makes the
 * first pass apply everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class LayoutMissingItemsContactUsBindingImpl extends LayoutMissingItemsContactUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no expressions are found by id: the title goes to slot 2 and the
        // divider line to slot 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_missing_items_title, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
    }

    private final ConstraintLayout mboundView0;

    public LayoutMissingItemsContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's 4 views into an array in the order the private constructor reads it: 0
        // is the root, 1 the subtitle, 2 the title and 3 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMissingItemsContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags of the root and the subtitle, the two views that carry binding
        // expressions.
        this.mboundView0.setTag(null);
        this.tvMissingItemsSubtitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending single-variable bits can be dropped
                // because 0x4 alone matches every mask in executeBindings (0x5, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type for a known id fails the
        // cast.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // The lock stops this update from interleaving with the copy-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass
        // leaves fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleJavaLangObjectNull = false;
        boolean androidDatabindingViewsDataBindingSafeUnboxIsVisible = false;

        // Example: setIsVisible(null) leaves only 0x2, so this block and the visibility update
        // run, but the click listener is not reapplied because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            isVisibleJavaLangObjectNull = (isVisible) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (isVisibleJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


            // safeUnbox turns a null Boolean into false, so the null case is tracked separately in
            // isVisibleJavaLangObjectNull.
            androidDatabindingViewsDataBindingSafeUnboxIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the root view and the listener to the instrumentation callback; this runs
            // when bit 0x1 or 0x4 is set.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // a missing visibility value counts as visible
            CustomBindingAdaptersKt.setVisibility(this.mboundView0, isVisibleJavaLangObjectNull ? true : androidDatabindingViewsDataBindingSafeUnboxIsVisible);
        }
        // Mask 0x4 matches only a full invalidation, so the announcement is applied on the first
        // pass and after invalidateAll, never after a setter change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvMissingItemsSubtitle, true);
        }
    }
    // bit 0: onClick, bit 1: isVisible, bit 2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
