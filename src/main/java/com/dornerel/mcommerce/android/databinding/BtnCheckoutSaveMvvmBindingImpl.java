/*
 * Binds five nullable inputs (content description, enabled flag, visible flag, click listener and
 * label) onto a save Button inside a CardView. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits under
 * the object lock, then touches only the view properties whose bits are set. Null inputs fall back
 * to defaults: the btn_save string for the label and description, and true for enabled and
 * visible. Dirty-flag reads and writes are synchronized on this, while each value is a plain field
 * read once per pass.
 */
package com.dornerel.mcommerce.android.databinding;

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
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * Extends BtnCheckoutSaveMvvmBinding, whose inherited fields (btnSave, layoutSave and the
 * m-prefixed values) this class fills and reads.
 */
public class BtnCheckoutSaveMvvmBindingImpl extends BtnCheckoutSaveMvvmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and no views tracked by
        // id alone, so mapBindings returns only the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 content description, 0x2 enabled, 0x4 visible, 0x8 click listener, 0x10 label,
     * 0x20 full rebind. Starting at -1 makes the binding count as pending even before the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public BtnCheckoutSaveMvvmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Expects two bound views: mapBindings fills an array of length 2, and the private
        // constructor unpacks it by index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private BtnCheckoutSaveMvvmBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Index 0 is the CardView root (layoutSave) and index 1 the Button. The 0 tells the base
        // class that there are no observable fields to watch.
        super(bindingComponent, roots[0]
            , 0
            , (Button) bindings[1]
            , (CardView) bindings[0]
            );
        // Clears the tags mapBindings used to locate the views so they don't stay on them.
        this.btnSave.setTag(null);
        this.layoutSave.setTag(null);
        // Tags the root views with this binding so a later bind on the same view can find it.
        setRootTag(roots);
        // Must come after the views are stored: it marks everything dirty so the first
        // executeBindings applies the defaults even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: replaces any partial bits with the single 0x20 bit. That bit
                // matches every mask in executeBindings (0x21, 0x22, 0x24, 0x28, 0x30), so every
                // view property is re-applied.
                mDirtyFlags = 0x20L;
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
        if (BR.buttonContentDescription == variableId) {
            setButtonContentDescription((String) variable);
        }
        else if (BR.isEnabled == variableId) {
            setIsEnabled((Boolean) variable);
        }
        else if (BR.isVisible == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (BR.buttonLabelName == variableId) {
            setButtonLabelName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonContentDescription(@Nullable String ButtonContentDescription) {
        // Stores the value and then marks bit 0x1, so only the content-description blocks of
        // executeBindings re-run. notifyPropertyChanged informs observers of this binding, and
        // requestRebind schedules the pass.
        this.mButtonContentDescription = ButtonContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonContentDescription);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        // Bit 0x2 drives setEnabled; a null stored here is later treated as true, not false.
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable Boolean IsVisible) {
        // Bit 0x4 drives the visibility of layoutSave; null also counts as visible.
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // Bit 0x8 re-attaches the listener; null is passed through unchanged.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setButtonLabelName(@Nullable String ButtonLabelName) {
        // Bit 0x10 re-applies the label text; null falls back to the btn_save string.
        this.mButtonLabelName = ButtonLabelName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.buttonLabelName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a setter running during this pass sets its bit on the
        // cleared field and schedules a further pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local, so the whole pass works from one set of values
        // even if a setter writes meanwhile.
        String buttonContentDescription = mButtonContentDescription;
        Boolean isEnabled = mIsEnabled;
        Boolean isVisible = mIsVisible;
        View.OnClickListener onClick = mOnClick;
        String buttonLabelName = mButtonLabelName;
        boolean buttonContentDescriptionNull = false;
        boolean isEnabledNull = false;
        boolean isVisibleNull = false;
        boolean buttonLabelNameNull = false;
        String buttonLabelText = null;
        boolean isVisibleValue = false;
        boolean isEnabledValue = false;

        // Each block pairs one input bit with the 0x20 full-rebind bit. For example, after only
        // setIsVisible, dirtyFlags is 0x4, so only the 0x24 blocks run, and the label, enabled
        // state and description keep their current values.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read buttonContentDescription == null
                    buttonContentDescriptionNull = (buttonContentDescription) == (null);
                if((dirtyFlags & 0x21L) != 0) {
                    if(buttonContentDescriptionNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                    // read isEnabled == null
                    isEnabledNull = (isEnabled) == (null);
                if((dirtyFlags & 0x22L) != 0) {
                    if(isEnabledNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                    // read isVisible == null
                    isVisibleNull = (isVisible) == (null);
                if((dirtyFlags & 0x24L) != 0) {
                    if(isVisibleNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                    // read buttonLabelName == null
                    buttonLabelNameNull = (buttonLabelName) == (null);
                if((dirtyFlags & 0x30L) != 0) {
                    if(buttonLabelNameNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // Example: setButtonContentDescription(null) gives dirtyFlags 0x1 and
        // buttonContentDescriptionNull true, so the description becomes the btn_save string; a
        // non-null value is used as is.
        if ((dirtyFlags & 0x21L) != 0) {
            if(buttonContentDescriptionNull) {
                    // fall back to the default save label
                    buttonContentDescription = this.btnSave.getResources().getString(R.string.btn_save);
            }
        }
        else {
            // Reached only when neither 0x1 nor 0x20 is set, in which case the description is not
            // applied below either.
            buttonContentDescription = null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Same fallback as the description: a null label shows the btn_save string.
            buttonLabelText = buttonLabelNameNull ? this.btnSave.getResources().getString(R.string.btn_save) : buttonLabelName;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Null visible and enabled flags default to true, so a caller that never sets them
            // gets a shown, enabled button. Unboxing happens only on the non-null branch, which
            // avoids a NullPointerException.
            isVisibleValue = isVisibleNull ? true : isVisible.booleanValue();
        }
        if ((dirtyFlags & 0x22L) != 0) {
            isEnabledValue = isEnabledNull ? true : isEnabled.booleanValue();
        }
        if ((dirtyFlags & 0x30L) != 0) {
                TextViewBindingAdapter.setText(this.btnSave, buttonLabelText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Runs on bit 0x8 or 0x20: the listener, possibly null, is passed for btnSave
                // through InstrumentationCallbacks.setOnClickListenerCalled.
                InstrumentationCallbacks.setOnClickListenerCalled(this.btnSave, onClick);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.btnSave.setEnabled(isEnabledValue);
        }
        if ((dirtyFlags & 0x21L) != 0 && getBuildSdkInt() >= 4) {
            this.btnSave.setContentDescription(buttonContentDescription);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Visibility goes to the enclosing CardView layoutSave rather than to the button
            // itself.
            CustomBindingAdaptersKt.setVisibility(this.layoutSave, isVisibleValue);
        }
    }
}
