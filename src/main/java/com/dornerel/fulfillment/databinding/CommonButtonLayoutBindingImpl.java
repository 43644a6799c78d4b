/*
 * Implements the single-button binding. Each setter stores its value, raises one bit in
 * mDirtyFlags and requests a rebind; executeBindings later updates only the views whose inputs
 * changed. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for content description, enabled, visible, click
 * listener and label. Bit 0x20 is set by invalidateAll and is part of every mask, so a full pass
 * refreshes every view. mDirtyFlags is only touched under synchronized(this), so setters and the
 * binding pass can interleave without losing bits.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.fulfillment.BR;

public class CommonButtonLayoutBindingImpl extends CommonButtonLayoutBinding {

    /**
     * Both null: the layout has no included layouts, and both bound views are located by their
     * binding tags rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set so hasPendingBindings is true from the outset; the constructor's
     * invalidateAll then narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a two-slot array, slot 0 with the CardView and slot 1 with
     * the Button, which is the order the private constructor's casts rely on.
     */
    public CommonButtonLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CommonButtonLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0, (Button) bindings[1], (CardView) bindings[0]);
        // Clears the binding tags once the views are captured, ties root to this binding, and
        // schedules the first full pass.
        this.commonSubmitBtn.setTag(null);
        this.layoutSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, because 0x20 alone already matches every mask in
     * executeBindings; requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit means a setter or invalidateAll has run since executeBindings last cleared
     * the flags.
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
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * declare. A non-null value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.buttonContentDescription == variableId) {
            setButtonContentDescription((String) variable);
            return true;
        } else if (BR.isEnabled == variableId) {
            setIsEnabled((Boolean) variable);
            return true;
        } else if (BR.isVisible == variableId) {
            setIsVisible((Boolean) variable);
            return true;
        } else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
            return true;
        } else if (BR.buttonLabelName == variableId) {
            setButtonLabelName((String) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the field before raising bit 0x1, so a pass that sees the bit also sees the new
     * value. notifyPropertyChanged informs registered property callbacks, and requestRebind
     * schedules executeBindings.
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
     * Bit 0x2 affects only commonSubmitBtn.setEnabled.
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
     * Bit 0x4 affects only the card's visibility.
     */
    @Override
    public void setIsVisible(@Nullable Boolean BuildIsVisible) {
        this.mIsVisible = BuildIsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    /**
     * Bit 0x8 re-applies the listener; null is passed on unchanged.
     */
    @Override
    public void setOnClick(@Nullable View.OnClickListener BuildOnClick) {
        this.mOnClick = BuildOnClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * Bit 0x10 refreshes the button text, and also the content description, since that falls back
     * to the label.
     */
    @Override
    public void setButtonLabelName(@Nullable String BuildButtonLabelName) {
        this.mButtonLabelName = BuildButtonLabelName;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.buttonLabelName);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so a field change never triggers a
     * rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock. A setter that runs during this
        // pass raises its bit again in mDirtyFlags and is picked up by a later pass rather than
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String BuildButtonContentDescription = mButtonContentDescription;
        Boolean BuildIsEnabled = mIsEnabled;
        Boolean BuildIsVisible = mIsVisible;
        View.OnClickListener BuildOnClick = mOnClick;
        String BuildButtonLabelName = mButtonLabelName;

        String commonSubmitBtnContentDescription = null;
        boolean buttonContentDescriptionNull = false;
        boolean isEnabledNull = false;
        boolean isVisibleNull = false;
        boolean commonSubmitBtnEnabled = false;
        boolean layoutSubmitVisible = false;

        // Mask 0x31 is description 0x1, label 0x10 and full refresh 0x20, because the content
        // description depends on both values. Example: if only setButtonLabelName ran, the flags
        // are 0x10, and 0x10 & 0x31 is non-zero, so the description is recomputed from the new
        // label when mButtonContentDescription is null.
        if ((dirtyFlags & 0x31L) != 0) {
            buttonContentDescriptionNull = (BuildButtonContentDescription) == (null);
            if ((dirtyFlags & 0x31L) != 0) {
                if (buttonContentDescriptionNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Mask 0x22 pairs isEnabled with full refresh; mask 0x24 below does the same for
        // isVisible.
        if ((dirtyFlags & 0x22L) != 0) {
            isEnabledNull = (BuildIsEnabled) == (null);
            if ((dirtyFlags & 0x22L) != 0) {
                if (isEnabledNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            isVisibleNull = (BuildIsVisible) == (null);
            if ((dirtyFlags & 0x24L) != 0) {
                if (isVisibleNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // a missing flag counts as visible / enabled
        if ((dirtyFlags & 0x24L) != 0) {
            if (isVisibleNull) {
                layoutSubmitVisible = true;
            } else {
                layoutSubmitVisible = BuildIsVisible.booleanValue();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            if (isEnabledNull) {
                commonSubmitBtnEnabled = true;
            } else {
                commonSubmitBtnEnabled = BuildIsEnabled.booleanValue();
            }
        }
        // without a content description the button label is used instead
        if ((dirtyFlags & 0x31L) != 0) {
            if (buttonContentDescriptionNull) {
                commonSubmitBtnContentDescription = BuildButtonLabelName;
            } else {
                commonSubmitBtnContentDescription = BuildButtonContentDescription;
            }
        }
        // The content description is only set when getBuildSdkInt() reports 4 or higher.
        if ((dirtyFlags & 0x31L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.commonSubmitBtn.setContentDescription(commonSubmitBtnContentDescription);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.commonSubmitBtn.setEnabled(commonSubmitBtnEnabled);
        }
        // Mask 0x28: when mOnClick changes or a full refresh runs, the button and listener are
        // handed to InstrumentationCallbacks.setOnClickListenerCalled.
        if ((dirtyFlags & 0x28L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.commonSubmitBtn, BuildOnClick);
        }
        // Mask 0x30: a label change or a full refresh sets the text through
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.commonSubmitBtn, BuildButtonLabelName);
        }
        // Mask 0x24: the boolean computed above, true when mIsVisible is null, is passed to
        // CustomBindingAdaptersKt.setVisibility for the card.
        if ((dirtyFlags & 0x24L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.layoutSubmit, layoutSubmitVisible);
        }
    }
}
