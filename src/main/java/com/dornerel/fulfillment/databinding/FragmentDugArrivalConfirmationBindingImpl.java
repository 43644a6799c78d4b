/*
 * Binds the arrival confirmation layout to an OnTheWayFragment, an OnTheWayViewModel and an
 * OnTheWayClickHandler. It fills the included pickup address layout with the address, a pickup
 * time and a pre-pickup message, and sets up the included button. Setters and change callbacks
 * from the observed view model and child bindings set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits, recomputes only the values whose bits are
 * set, and passes them to the two child bindings before running their bindings. The fragment's
 * location-permission state chooses between end hour and pickup time, and between two string
 * resources.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDugArrivalConfirmationBindingImpl extends FragmentDugArrivalConfirmationBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots that mapBindings fills. Include index 0 puts the button
        // layout in slot 3, and index 1 puts the address layout in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_button_layout"},
            new int[] {3},
            new int[] {R.layout.common_button_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_pickup_window_address"},
            new int[] {2},
            new int[] {R.layout.layout_common_pickup_window_address});
        // Maps view ids to slots 4 through 11, so mapBindings places these views in the bindings
        // array for the constructor to cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.arrived_steps_title, 7);
        sViewsWithIds.put(R.id.arrived_step_1_1, 8);
        sViewsWithIds.put(R.id.arrived_step_1_txt, 9);
        sViewsWithIds.put(R.id.arrived_step_2, 10);
        sViewsWithIds.put(R.id.imageViewDugLogo, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Built once in the constructor with source id 1 and attached to the button only on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentDugArrivalConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 12 must match sIncludes and the highest index the private constructor
        // reads, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDugArrivalConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: id 0 is the address layout, 1 the view
        // model and 2 the button, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.dornerel.coreui.customviews.horizontalProgressStepBar.HorizontalStepProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags the layout used to locate these two container views once they are
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings does a full pass with mCallback1 already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so only the full-rebind bit 0x80 remains. Every mask
                // tested in executeBindings (0xca, 0xa2, 0x88, 0x80) contains 0x80, so all values
                // are recomputed. The child bindings keep their own flags and are invalidated
                // separately.
                mDirtyFlags = 0x80L;
        }
        addressLayout.invalidateAll();
        btnShareEtaRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts in this binding or in either child, since executeBindings also
            // drives both children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressLayout.hasPendingBindings()) {
            return true;
        }
        if (btnShareEtaRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is not observed, so only 0x8 is set here. A later change to its permission
     * state shows only after another setFragment or invalidateAll.
     */
    public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel Vm) {
        // Moves observation on local field 1 to the new view model, so its property changes arrive
        // in onChangeVm; a null argument leaves the slot unobserved.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in none of the masks executeBindings tests; the handler is read from mHandler at
     * click time, so a new one applies from the next click.
     */
    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner so their observation follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        addressLayout.setLifecycleOwner(lifecycleOwner);
        btnShareEtaRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the caller that a rebind is needed; unknown field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressLayout((com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressBinding) object, fieldId);
            case 1 :
                return onChangeVm((com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel) object, fieldId);
            case 2 :
                return onChangeBtnShareEtaRoot((com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in no value mask, but setting it still makes hasPendingBindings true and leads to
     * a pass that runs the child's bindings.
     */
    private boolean onChangeAddressLayout(com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressBinding AddressLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x2; single properties set narrower bits. For example, a
     * pickupAddress change sets only 0x20: mask 0xa2 matches, so the address is re-read, while
     * 0xca and 0x88 do not, so time and message are left alone.
     */
    private boolean onChangeVm(com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.pickupAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.pickupTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnShareEtaRoot(com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding BtnShareEtaRoot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLocationPermissionEnabledFragment = false;
        com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment fragment = mFragment;
        com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel vm = mVm;
        java.lang.String isLocationPermissionEnabledFragmentAndroidStringPrePickupMessage = null;
        java.lang.String vmPickupAddress = null;
        com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayClickHandler handler = mHandler;
        java.lang.String vmPickUpEndHour = null;
        java.lang.String vmPickupTime = null;
        java.lang.String isLocationPermissionEnabledVmPickUpEndHourVmPickupTime = null;

        // Mask 0xca covers fragment, vm, pickupTime and full rebind. The permission is read on vm
        // changes too, because it decides which time getter to call.
        if ((dirtyFlags & 0xcaL) != 0) {



                // A null fragment leaves the flag false, which takes the location-disabled
                // branches: the arrival time label and getPickupTime.
                if (fragment != null) {
                    // read fragment.isLocationPermissionEnabled
                    isLocationPermissionEnabledFragment = fragment.isLocationPermissionEnabled();
                }
            if ((dirtyFlags & 0x88L) != 0) {
                if(isLocationPermissionEnabledFragment) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Bits 0x400 and 0x800 are set only within this pass to record the branch. Example:
            // permission true after setVm (0x2) adds 0x800, so only getPickUpEndHour is called
            // below.
            if ((dirtyFlags & 0xcaL) != 0) {
                if(isLocationPermissionEnabledFragment) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Only fragment or full-rebind changes (0x88) reload the label, since it does not
            // depend on the view model.
            if ((dirtyFlags & 0x88L) != 0) {
                // pickup window label when location is enabled, arrival time label otherwise
                isLocationPermissionEnabledFragmentAndroidStringPrePickupMessage = ((isLocationPermissionEnabledFragment) ? (getRoot().getResources().getString(R.string.dug_arrival_pickup_window_value)) : (getRoot().getResources().getString(R.string.dug_arrival_arrival_time)));
            }
        }

        // Mask 0xa2 covers vm, pickupAddress and full rebind; a null vm leaves the address null,
        // and null is what the child receives.
        if ((dirtyFlags & 0xa2L) != 0) {



                if (vm != null) {
                    // read vm.pickupAddress
                    vmPickupAddress = vm.getPickupAddress();
                }
        }
        // Runs only if the block above chose a branch, so at most one of the two getters is
        // called.
        if ((dirtyFlags & 0xc00L) != 0) {



                if ((dirtyFlags & 0x800L) != 0) {
                        if (vm != null) {
                            // read vm.getPickUpEndHour()
                            vmPickUpEndHour = vm.getPickUpEndHour();
                        }
                }
                if ((dirtyFlags & 0x400L) != 0) {
                        if (vm != null) {
                            // read vm.getPickupTime()
                            vmPickupTime = vm.getPickupTime();
                        }
                }
        }
        // Uses the same boolean that chose the getter, so the value picked is always the one just
        // fetched, or null when vm is null.
        if ((dirtyFlags & 0xcaL) != 0) {

                    // read isLocationPermissionEnabledFragment ? vm.getPickUpEndHour() : vm.getPickupTime()
                    isLocationPermissionEnabledVmPickUpEndHourVmPickupTime = (isLocationPermissionEnabledFragment) ? vmPickUpEndHour : vmPickupTime;
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.addressLayout.setPickupAddress(vmPickupAddress);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            this.addressLayout.setPickupTime(isLocationPermissionEnabledVmPickUpEndHourVmPickupTime);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.addressLayout.setPrePickUpMessage(isLocationPermissionEnabledFragmentAndroidStringPrePickupMessage);
        }
        // 0x80 is set only by invalidateAll, so the fixed label, visibility and click listener are
        // applied just on full rebinds.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnShareEtaRoot.setButtonLabelName(getRoot().getResources().getString(R.string.dug_arrival_ive_arrived));
            this.btnShareEtaRoot.setIsVisible(true);
            this.btnShareEtaRoot.setOnClick(mCallback1);
        }
        // The children run after their inputs are set, so the new values show in the same pass.
        executeBindingsOn(addressLayout);
        executeBindingsOn(btnShareEtaRoot);
    }
    /**
     * sourceId is ignored because mCallback1, id 1, is the only callback. mHandler is copied once
     * so the null check and the call see the same object; with no handler the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.ivArrivedClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: addressLayout
        0x2L: vm
        0x4L: btnShareEtaRoot
        0x8L: fragment
        0x10L: handler
        0x20L: vm.pickupAddress
        0x40L: vm.pickupTime
        0x80L: full rebind
        0x100L / 0x200L: pre-pickup message, location disabled / enabled
        0x400L / 0x800L: pickup time, location disabled / enabled
    flag mapping end*/
}
