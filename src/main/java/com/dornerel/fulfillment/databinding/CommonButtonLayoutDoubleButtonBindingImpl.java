/*
 * Implements the two-button binding with one dirty bit per value. The bits are 0x1 description,
 * 0x2 enabled, 0x4 right label, 0x8 entry point handler, 0x10 right listener, 0x20 left label,
 * 0x40 visible, 0x80 left listener, and 0x100 for invalidateAll. Each setter stores its field,
 * raises its bit under synchronized(this), notifies property callbacks and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them, and then updates only the views whose
 * mask intersects that snapshot. Every mask includes 0x100, so a full refresh touches every bound
 * view.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler;

public class CommonButtonLayoutDoubleButtonBindingImpl extends CommonButtonLayoutDoubleButtonBinding {

    /**
     * No included layouts; sViewsWithIds sends the two views that have no binding tag to slots 3
     * and 4 of the binding array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 follow the three tagged views in slots 0 to 2, and mapBindings fills them
        // by matching view ids.
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.guideline, 4);
    }

    /**
     * Holds every bit until the constructor's invalidateAll sets exactly 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills five slots: 0 card, 1 left button, 2 right button, 3 constraint layout, 4
     * guideline.
     */
    public CommonButtonLayoutDoubleButtonBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CommonButtonLayoutDoubleButtonBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2],
                (ConstraintLayout) bindings[3], (Guideline) bindings[4], (CardView) bindings[0]);
        // Clears tags only on the three tag-mapped views, then ties root to this binding and
        // schedules the first full pass.
        this.commonSubmitBtnLeft.setTag(null);
        this.commonSubmitBtnRight.setTag(null);
        this.layoutSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags, because 0x100 alone matches every mask in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including immediately after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches BR ids to the eight typed setters; an unknown id returns false and leaves all
     * state unchanged. A non-null value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.buttonContentDescription == variableId) {
            setButtonContentDescription((String) variable);
            return true;
        } else if (BR.isEnabled == variableId) {
            setIsEnabled((Boolean) variable);
            return true;
        } else if (BR.buttonLabelNameRight == variableId) {
            setButtonLabelNameRight((String) variable);
            return true;
        } else if (BR.entryPointHandler == variableId) {
            setEntryPointHandler((EntryPointClickHandler) variable);
            return true;
        } else if (BR.onClickRight == variableId) {
            setOnClickRight((View.OnClickListener) variable);
            return true;
        } else if (BR.buttonLabelNameLeft == variableId) {
            setButtonLabelNameLeft((String) variable);
            return true;
        } else if (BR.isVisible == variableId) {
            setIsVisible((Boolean) variable);
            return true;
        } else if (BR.onClickLeft == variableId) {
            setOnClickLeft((View.OnClickListener) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x1 feeds both buttons' content descriptions, so both are recomputed.
     */
    @Override
    public void setButtonContentDescription(@Nullable String BuildButtonContentDescription) {
        this.mButtonContentDescription = BuildButtonContentDescription;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonContentDescription);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reaches only commonSubmitBtnRight.setEnabled.
     */
    @Override
    public void setIsEnabled(@Nullable Boolean BuildIsEnabled) {
        this.mIsEnabled = BuildIsEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEnabled);
        super.requestRebind();
    }

    /**
     * Bit 0x4 updates the right button text, and also its content description while the shared
     * description is null.
     */
    @Override
    public void setButtonLabelNameRight(@Nullable String BuildButtonLabelNameRight) {
        this.mButtonLabelNameRight = BuildButtonLabelNameRight;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonLabelNameRight);
        super.requestRebind();
    }

    /**
     * Bit 0x8 makes the next pass re-read the handler's alternative color for the left button
     * text.
     */
    @Override
    public void setEntryPointHandler(@Nullable EntryPointClickHandler BuildEntryPointHandler) {
        this.mEntryPointHandler = BuildEntryPointHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.entryPointHandler);
        super.requestRebind();
    }

    /**
     * Bit 0x10 re-applies the right listener only.
     */
    @Override
    public void setOnClickRight(@Nullable View.OnClickListener BuildOnClickRight) {
        this.mOnClickRight = BuildOnClickRight;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClickRight);
        super.requestRebind();
    }

    /**
     * Bit 0x20 updates the left button text and, while the shared description is null, its content
     * description.
     */
    @Override
    public void setButtonLabelNameLeft(@Nullable String BuildButtonLabelNameLeft) {
        this.mButtonLabelNameLeft = BuildButtonLabelNameLeft;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonLabelNameLeft);
        super.requestRebind();
    }

    /**
     * Bit 0x40 affects only the card's visibility.
     */
    @Override
    public void setIsVisible(@Nullable Boolean BuildIsVisible) {
        this.mIsVisible = BuildIsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    /**
     * Bit 0x80 re-applies the left listener only.
     */
    @Override
    public void setOnClickLeft(@Nullable View.OnClickListener BuildOnClickLeft) {
        this.mOnClickLeft = BuildOnClickLeft;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClickLeft);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so bits raised by setters during
        // this pass wait for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String BuildButtonContentDescription = mButtonContentDescription;
        Boolean BuildIsEnabled = mIsEnabled;
        String BuildButtonLabelNameRight = mButtonLabelNameRight;
        EntryPointClickHandler BuildEntryPointHandler = mEntryPointHandler;
        View.OnClickListener BuildOnClickRight = mOnClickRight;
        String BuildButtonLabelNameLeft = mButtonLabelNameLeft;
        Boolean BuildIsVisible = mIsVisible;
        View.OnClickListener BuildOnClickLeft = mOnClickLeft;

        String commonSubmitBtnLeftContentDescription = null;
        String commonSubmitBtnRightContentDescription = null;
        boolean buttonContentDescriptionNull = false;
        boolean isEnabledNull = false;
        boolean isVisibleNull = false;
        boolean commonSubmitBtnRightEnabled = false;
        boolean layoutSubmitVisible = false;
        int alternativeButtonColor = 0;

        // Mask 0x125 is the union of the two description masks below, 0x105 for the right button
        // and 0x121 for the left, so the null test runs whenever either button's description may
        // change. Example: if only setButtonLabelNameLeft ran, the flags are 0x20; 0x20 & 0x121 is
        // non-zero but 0x20 & 0x105 is zero, so only the left description is rebuilt.
        if ((dirtyFlags & 0x125L) != 0) {
            buttonContentDescriptionNull = (BuildButtonContentDescription) == (null);
            if ((dirtyFlags & 0x105L) != 0) {
                if (buttonContentDescriptionNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (buttonContentDescriptionNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            isEnabledNull = (BuildIsEnabled) == (null);
            if ((dirtyFlags & 0x102L) != 0) {
                if (isEnabledNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // Mask 0x108: a new handler or a full refresh re-reads getAlternativeButtonColor().
        // safeUnbox turns a null result, including the one produced for a null handler, into 0.
        if ((dirtyFlags & 0x108L) != 0) {
            alternativeButtonColor = ViewDataBinding.safeUnbox(
                    BuildEntryPointHandler != null ? BuildEntryPointHandler.getAlternativeButtonColor() : null);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            isVisibleNull = (BuildIsVisible) == (null);
            if ((dirtyFlags & 0x140L) != 0) {
                if (isVisibleNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // a missing flag counts as visible / enabled
        if ((dirtyFlags & 0x140L) != 0) {
            if (isVisibleNull) {
                layoutSubmitVisible = true;
            } else {
                layoutSubmitVisible = BuildIsVisible.booleanValue();
            }
        }
        // Only the right button gets this enabled value.
        if ((dirtyFlags & 0x102L) != 0) {
            if (isEnabledNull) {
                commonSubmitBtnRightEnabled = true;
            } else {
                commonSubmitBtnRightEnabled = BuildIsEnabled.booleanValue();
            }
        }
        // without a content description each button's label is used instead
        if ((dirtyFlags & 0x105L) != 0) {
            if (buttonContentDescriptionNull) {
                commonSubmitBtnRightContentDescription = BuildButtonLabelNameRight;
            } else {
                commonSubmitBtnRightContentDescription = BuildButtonContentDescription;
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            if (buttonContentDescriptionNull) {
                commonSubmitBtnLeftContentDescription = BuildButtonLabelNameLeft;
            } else {
                commonSubmitBtnLeftContentDescription = BuildButtonContentDescription;
            }
        }
        // Each setContentDescription call requires getBuildSdkInt() of 4 or higher. Separate masks
        // per button mean a change to one label leaves the other button's description alone.
        if ((dirtyFlags & 0x121L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.commonSubmitBtnLeft.setContentDescription(commonSubmitBtnLeftContentDescription);
            }
        }
        // Mask 0x180 covers a left listener change or a full refresh; mask 0x110 below does the
        // same for the right button.
        if ((dirtyFlags & 0x180L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.commonSubmitBtnLeft, BuildOnClickLeft);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.commonSubmitBtnLeft, BuildButtonLabelNameLeft);
        }
        // Mask 0x108: the color derived from the handler goes to the left button only, and is 0
        // when no color was available.
        if ((dirtyFlags & 0x108L) != 0) {
            this.commonSubmitBtnLeft.setTextColor(alternativeButtonColor);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.commonSubmitBtnRight.setContentDescription(commonSubmitBtnRightContentDescription);
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.commonSubmitBtnRight.setEnabled(commonSubmitBtnRightEnabled);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.commonSubmitBtnRight, BuildOnClickRight);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.commonSubmitBtnRight, BuildButtonLabelNameRight);
        }
        // Mask 0x140: the card receives true when mIsVisible is null, and otherwise its unboxed
        // value.
        if ((dirtyFlags & 0x140L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.layoutSubmit, layoutSubmitVisible);
        }
    }
}
