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
 * Binds the cart header: the total quantity text, and the visibility and checked state of the
 * global no-substitution checkbox. Checkbox toggles are forwarded to the listener.
 */
public class TopHeaderCartBindingImpl extends TopHeaderCartBinding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The message view has no expression, so it is found by id. It takes index 3, after root
        // 0, text 1 and checkbox 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageExperienceCart, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener instance is made in the constructor. It is attached only on a full rebind.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    private long mDirtyFlags = -1L;

    public TopHeaderCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root, the quantity text, the checkbox and the message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopHeaderCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0 holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (com.dornerel.coreui.customviews.MessageExperience) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTotalItemQuantity.setTag(null);
        this.globalNoSubstitutionCheckbox.setTag(null);
        setRootTag(root);
        // Source id 1 is the case that _internalCallbackOnCheckedChanged handles.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit. It is the only bit that attaches the checkbox listener,
            // and every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.CartViewModel) variable);
        } else if (BR.globalSubsListener == variableId) {
            setGlobalSubsListener((com.dornerel.mcommerce.android.ui.GlobalSubsListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CartViewModel ViewModel) {
        // Slot 0 now tracks this model, so property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setGlobalSubsListener(@Nullable com.dornerel.mcommerce.android.ui.GlobalSubsListener GlobalSubsListener) {
        this.mGlobalSubsListener = GlobalSubsListener;
        synchronized (this) {
            // The listener is read when a toggle arrives, so bit 0x2 sits in no mask and causes no
            // view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.globalSubsListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.CartViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.CartViewModel ViewModel, int fieldId) {
        // A change to all properties marks the whole model (0x1), and every property mask includes
        // 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.totalItemQuantityDescription) {
            // totalItemQuantityDescription
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.globalSubsVisible) {
            // globalSubsVisible
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.globalNoSubstitutionChecked) {
            // globalNoSubstitutionChecked
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other property are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.CartViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.GlobalSubsListener globalSubsListener = mGlobalSubsListener;
        String v0 = null;
        boolean v1 = false;
        boolean v2 = false;
        // 0x25 = model 0x1 | description 0x4 | full 0x20. With no model, the text is set to null.
        if ((dirtyFlags & 0x25L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTotalItemQuantityDescription()
                v0 = viewModel.getTotalItemQuantityDescription();
            }
        }
        // 0x29 = 0x1 | 0x8 | 0x20. With no model, false is applied.
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                // read viewModel.isGlobalSubsVisible()
                v1 = viewModel.isGlobalSubsVisible();
            }
        }
        // 0x31 = 0x1 | 0x10 | 0x20. With no model, the box is unchecked.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.getGlobalNoSubstitutionChecked()
                v2 = viewModel.getGlobalNoSubstitutionChecked();
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalItemQuantity, v0);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.globalNoSubstitutionCheckbox, v1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // On the first pass this runs before the listener is attached, so the initial state
            // does not reach it. On later passes, a model-driven change still reaches the
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.globalNoSubstitutionCheckbox, v2);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // No inverse listener is set, so a toggle does not write back into the model by
            // itself. Only the listener sees it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.globalNoSubstitutionCheckbox, mCallback1, (androidx.databinding.InverseBindingListener) null);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The fields are read at call time, so a listener set after binding is still used.
        com.dornerel.mcommerce.android.viewmodel.CartViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.ui.GlobalSubsListener globalSubsListener = mGlobalSubsListener;
        switch (sourceId) {
            case 1: {
                if (globalSubsListener != null) {
                    globalSubsListener.onGlobalNoSubstitutionChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): globalSubsListener
    //   flag 2 (0x4L): viewModel.getTotalItemQuantityDescription()
    //   flag 3 (0x8L): viewModel.isGlobalSubsVisible()
    //   flag 4 (0x10L): viewModel.getGlobalNoSubstitutionChecked()
    //   flag 5 (0x20L): null
}
