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
 * Binds one missing-item row: a checkbox labelled with the item name, plus a status text the view
 * model computes for that item.
 */
public class MissingItemLayoutBindingImpl extends MissingItemLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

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
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    private long mDirtyFlags = -1L;

    public MissingItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root, the checkbox and the status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MissingItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cbMissingItem.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x8 is inside both masks 0x9 and 0xd, so this one bit reruns every block.
            mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((com.dornerel.mcommerce.android.model.MissingItem) variable);
        } else if (BR.position == variableId) {
            // The cast to int unboxes, so a null value throws here.
            setPosition((int) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dornerel.mcommerce.android.model.MissingItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Flag 0x2 is in no mask. The position is stored but never read into a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel ViewModel, int fieldId) {
        // Only a change to every property is handled. A change to a single property returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.MissingItem item = mItem;
        int position = mPosition;
        com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel viewModel = mViewModel;
        String v0 = null;
        boolean v1 = false;
        String v2 = null;
        boolean v3 = false;
        // 0x9 = item 0x1 | initial 0x8. Only a new item changes the label.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.getItemName()
                v0 = item.getItemName();
            }
        }
        // 0xd = item | viewModel | initial. All three status values depend on both the item and
        // the view model.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.missingItemActive(item)
                v1 = viewModel.missingItemActive(item);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.getMissingItemStatusText(item)
                v2 = viewModel.getMissingItemStatusText(item);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model leaves v1 and v3 false, so the checkbox is disabled.
            if (viewModel != null) {
                // read viewModel.missingItemProcessed(item)
                v3 = viewModel.missingItemProcessed(item);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbMissingItem, v0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.cbMissingItem.setEnabled(v1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, v2);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvStatus, v3);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The null inverse listener means checking the box does not write back a value. The
            // change reaches the view model only through mCallback1.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbMissingItem, mCallback1, (androidx.databinding.InverseBindingListener) null);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        com.dornerel.mcommerce.android.model.MissingItem item = mItem;
        int position = mPosition;
        com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    // The current mItem is passed, not the one from the last bind. A null view
                    // model drops the change.
                    viewModel.onMissingItemCheckedChanged(item, callbackArg_1);
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): item
    //   flag 1 (0x2L): position
    //   flag 2 (0x4L): viewModel
    //   flag 3 (0x8L): null
}
