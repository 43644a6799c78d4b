/*
 * Binds the geofence-broken dialog layout to an OnTheWayDialogClickHandler. mapBindings fills a
 * five-slot array: the root ConstraintLayout at 0, the close button at 1, the included button
 * binding at 2, and the title and subtitle at 3 and 4. executeBindings does view work only under
 * flag 3, where it sets up the close and action button listeners and the button label once. Clicks
 * go through _internalCallbackOnClick to whichever handler is set at that moment, and setVm only
 * stores the model.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.fulfillment.BR;

public class FragmentDialogGeoFenceBrokenBindingImpl extends FragmentDialogGeoFenceBrokenBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the common_button_layout include, whose binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_button_layout"},
            new int[] {2},
            new int[] {com.dornerel.fulfillment.R.layout.common_button_layout});
        // title and subtitle are found by id and placed in slots 3 and 4; the constructor reads
        // them back by those numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.title, 3);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.subtitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 is given source id 1 (close) and mCallback5 source id 2 (arrived) in the
     * constructor.
     */
    private final android.view.View.OnClickListener mCallback4;

    public FragmentDialogGeoFenceBrokenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogGeoFenceBrokenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets flag 3, so the first pass applies the button setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only mask executeBindings tests, so this reset alone decides whether
                // the button setup runs again.
                mDirtyFlags = 0x8L;
        }
        btnShareEtaRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button binding counts as pending here too.
        if (btnShareEtaRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayDialogClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayDialogClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 2 is set but executeBindings does not test it; the click callbacks read
            // mHandler at click time, so a new handler applies from the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel Vm) {
        // Only stores the model: there is no dirty flag, no registration and no property notice,
        // and getVm returns this value.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnShareEtaRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 maps to the vm bit and 1 to the included button; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel) object, fieldId);
            case 1 :
                return onChangeBtnShareEtaRoot((com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel Vm, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnShareEtaRoot(com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding BtnShareEtaRoot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayDialogClickHandler handler = mHandler;
        // Flag 3 only: the label and listeners depend on no variable, so they are applied on the
        // first pass and again after any full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            // btnClose is handed mCallback4 (source id 1, close) through
            // InstrumentationCallbacks.setOnClickListenerCalled.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback4);
            this.btnShareEtaRoot.setButtonLabelName(getRoot().getResources().getString(com.dornerel.fulfillment.R.string.dug_arrival_ive_arrived));
            this.btnShareEtaRoot.setIsVisible(true);
            // The action button gets mCallback5, source id 2, which calls ivArrivedClicked.
            this.btnShareEtaRoot.setOnClick(mCallback5);
        }
        // Runs the included button binding's pending work after its label, visibility and listener
        // were set.
        executeBindingsOn(btnShareEtaRoot);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 calls close and 2 calls ivArrivedClicked; with a null handler the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // handler
                com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayDialogClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.close();
                }
                break;
            }
            case 2: {
                // handler
                com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayDialogClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.ivArrivedClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): btnShareEtaRoot
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
