/*
 * Binds the entry point layout to a DugArrivalEntryPointViewModel and an EntryPointClickHandler.
 * Pickup address and pickup time go to the included address layout, and fixed labels, listeners
 * and the handler go to the double-button layout. Setters and observed changes set bits in
 * mDirtyFlags; executeBindings copies and clears them, recomputes only the values whose bits are
 * set, then runs both children. Three click callbacks with source ids 1 to 3 route through
 * _internalCallbackOnClick to close, iHaveArrivedClicked and onTheWayClicked.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDugArrivalEntryPointBindingImpl extends FragmentDugArrivalEntryPointBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. Both includes sit under the root at index 0: the address layout in slot 2,
        // the double-button layout in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_pickup_window_address", "common_button_layout_double_button"},
            new int[] {2, 3},
            new int[] {R.layout.layout_common_pickup_window_address, R.layout.common_button_layout_double_button});
        // Title goes to slot 4 and subtitle to slot 5. The close button in slot 1 is found through
        // its layout tag, which is why the constructor clears that tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.textViewSubTitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source ids: mCallback9 is 1 (close button), mCallback10 is 2 (left button) and mCallback11
     * is 3 (right button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentDugArrivalEntryPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDugArrivalEntryPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields. Here id 0 is the button layout, 1 the address layout and 2
        // the view model, matching onFieldChange.
        super(bindingComponent, root, 3
            , (com.dornerel.fulfillment.databinding.CommonButtonLayoutDoubleButtonBinding) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.imageButtonClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass is a full rebind with all three callbacks built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask in executeBindings (0x74, 0x64, 0x54,
                // 0x48, 0x40) contains it, so everything is recomputed.
                mDirtyFlags = 0x40L;
        }
        includedLayout.invalidateAll();
        cardViewButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (cardViewButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in mask 0x48, so the next pass hands the new handler to the button layout; the
     * click callbacks read mHandler directly.
     */
    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel ViewModel) {
        // Moves observation on local field 2 to the new view model, so its changes arrive in
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
        cardViewButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardViewButtonLayout((com.dornerel.fulfillment.databinding.CommonButtonLayoutDoubleButtonBinding) object, fieldId);
            case 1 :
                return onChangeIncludedLayout((com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x2 from the children are in no value mask; they only mark the binding pending
     * so a pass runs both children.
     */
    private boolean onChangeCardViewButtonLayout(com.dornerel.fulfillment.databinding.CommonButtonLayoutDoubleButtonBinding CardViewButtonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressBinding IncludedLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a pickupTime change sets 0x20, which matches 0x64 but not 0x54, so only the time is
     * re-read and sent.
     */
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.pickupAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.pickupTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler handler = mHandler;
        com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel viewModel = mViewModel;
        java.lang.String viewModelPickupTime = null;
        java.lang.String viewModelPickupAddress = null;

        // 0x74 is the union of the two inner masks; each getter runs only when its own property,
        // the whole view model or a full rebind is dirty.
        if ((dirtyFlags & 0x74L) != 0) {


                if ((dirtyFlags & 0x64L) != 0) {
                        // A null view model leaves both values null, and null is what the address
                        // layout receives.
                        if (viewModel != null) {
                            // read viewModel.getPickupTime()
                            viewModelPickupTime = viewModel.getPickupTime();
                        }
                }
                if ((dirtyFlags & 0x54L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pickupAddress
                            viewModelPickupAddress = viewModel.getPickupAddress();
                        }
                }
        }
        // Fixed settings are applied only on a full rebind. Unlike the confirmation screen, the
        // pre-pickup message is always the pickup window string.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cardViewButtonLayout.setButtonLabelNameLeft(getRoot().getResources().getString(R.string.dug_arrival_ive_arrived));
            this.cardViewButtonLayout.setButtonLabelNameRight(getRoot().getResources().getString(R.string.dug_arrival_i_am_on_the_way));
            this.cardViewButtonLayout.setIsEnabled(true);
            this.cardViewButtonLayout.setIsVisible(true);
            this.cardViewButtonLayout.setOnClickLeft(mCallback10);
            this.cardViewButtonLayout.setOnClickRight(mCallback11);
            // The close button's listener, mCallback9 with source id 1, is attached through
            // InstrumentationCallbacks.setOnClickListenerCalled.
            InstrumentationCallbacks.setOnClickListenerCalled(this.imageButtonClose, mCallback9);
            this.includedLayout.setPrePickUpMessage(getRoot().getResources().getString(R.string.dug_arrival_pickup_window_value));
        }
        // Mask 0x48 covers handler changes and full rebinds.
        if ((dirtyFlags & 0x48L) != 0) {

            this.cardViewButtonLayout.setEntryPointHandler(handler);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.includedLayout.setPickupAddress(viewModelPickupAddress);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.includedLayout.setPickupTime(viewModelPickupTime);
        }
        // Children run after their inputs are set, so the new values show in the same pass.
        executeBindingsOn(includedLayout);
        executeBindingsOn(cardViewButtonLayout);
    }
    /**
     * Each case copies mHandler once so its null check and call see the same object. A null
     * handler or an unknown source id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.iHaveArrivedClicked();
                }
                break;
            }
            // Source id 3 is the right button, labelled with the on-the-way string.
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onTheWayClicked();
                }
                break;
            }
            // Source id 1 is the close button.
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: cardViewButtonLayout
        0x2L: includedLayout
        0x4L: viewModel
        0x8L: handler
        0x10L: viewModel.pickupAddress
        0x20L: viewModel.pickupTime
        0x40L: full rebind
    flag mapping end*/
}
