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
 * Binds one store row: banner, address and radio checked state. A click on the row or on the radio
 * reports the same store and position.
 */
public class DugStoreItemLayoutBindingImpl extends DugStoreItemLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 4–6, after the bound slots 0–3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dugAddressContainer, 4);
        sViewsWithIds.put(R.id.accordionText, 5);
        sViewsWithIds.put(R.id.stroeItemDivider, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;

    public DugStoreItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: 0 is the root, 1 the radio, 2 the banner, 3 the address, and 4–6 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DugStoreItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and every refresh depends on a setter
        // or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSelect.setTag(null);
        this.ivBanner.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit. It is inside masks 0x14 and 0x11, so all three views
            // bind, and it alone attaches the listeners.
            mDirtyFlags = 0x10L;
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
        if (BR.bannerImage == variableId) {
            // Unboxing a null bannerImage or position throws NullPointerException. A value of
            // another type throws ClassCastException.
            setBannerImage((int) variable);
        } else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.dornerel.mcommerce.android.listener.ItemClickListener) variable);
        } else if (BR.store == variableId) {
            setStore((com.dornerel.mcommerce.android.model.DugObject) variable);
        } else if (BR.position == variableId) {
            setPosition((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBannerImage(int BannerImage) {
        this.mBannerImage = BannerImage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bannerImage);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(@Nullable com.dornerel.mcommerce.android.listener.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setStore(@Nullable com.dornerel.mcommerce.android.model.DugObject Store) {
        this.mStore = Store;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // itemClickListener (0x2) and position (0x8) are in no mask. Both are read at click time,
        // so setting them runs a pass that updates no view.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bannerImage = mBannerImage;
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        int position = mPosition;
        String v0 = null;
        boolean v1 = false;
        // 0x14 = store changed (0x4) or full rebind (0x10). A null store clears the address and
        // unchecks the radio.
        if ((dirtyFlags & 0x14L) != 0) {
            if (store != null) {
                // read store.getFullAddress()
                v0 = store.getFullAddress();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (store != null) {
                // read store.isSelected()
                v1 = store.isSelected();
            }
        }
        // 0x11 = banner changed (0x1) or full rebind (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            if (bannerImage != 0) this.ivBanner.setImageResource(bannerImage);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, v0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSelect, v1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnSelect, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both callback ids share this path because sourceId is ignored. It reads the latest store
        // and position even if they are not yet bound, and a null listener drops the click.
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(mStore, mPosition);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): bannerImage
    //   flag 1 (0x2L): itemClickListener
    //   flag 2 (0x4L): store
    //   flag 3 (0x8L): position
    //   flag 4 (0x10L): null
}
