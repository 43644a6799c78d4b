/*
 * Connects a scrolling preferences screen of five switches and four row containers to a
 * CommunicationPreferencesViewModel. The view model is observed as local field 0, and
 * onChangeViewModel turns each property change it reports into one bit of mDirtyFlags.
 * requestRebind later runs executeBindings, which takes and clears the bits, reads only the
 * getters whose bits are set, and writes checked states and visibilities. In the other direction,
 * six listeners made in the constructor send switch toggles and the push switch's click through
 * the two _internalCallback methods to view-model handlers. Every bit test includes 0x800, so a
 * full invalidation refreshes every view and attaches the listeners.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.BR;

public class CommunicationPreferencesBindingImpl extends CommunicationPreferencesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Both are null: there are no included layouts and no views looked up by id, so mapBindings
     * fills the ten slots from tagged views alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x800.
     * Bits: 0x1 view model replaced or all its properties changed, 0x4 push, 0x8 J4U visible, 0x10
     * J4U switch, 0x20 weekly specials visible, 0x40 weekly specials switch, 0x80 grocery delivery
     * visible, 0x100 grocery delivery switch, 0x200 API error, 0x400 J4U recalls switch, 0x800
     * full rebind. Read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.LinearLayout mboundView8;
    /**
     * Each callback carries a source id that comes back as sourceId: the click callback uses 2 for
     * pushSwitch, and the checked-change callbacks use 1 push, 3 J4U, 4 weekly specials, 5 grocery
     * delivery and 6 J4U recalls.
     */
    private final android.view.View.OnClickListener mCallback59;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback62;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback60;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback58;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback63;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback61;

    public CommunicationPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, one for each bound view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommunicationPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model, in slot 0. The switch slots are 1 push, 3
        // J4U, 5 weekly specials, 7 grocery delivery and 9 J4U recalls. Even slots 2, 4, 6 and 8
        // hold the row containers, and slot 0 holds the ScrollView root.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );
        // Clears the tags that mapBindings used to find the views; setRootTag then marks the root
        // view with this binding.
        this.groceryDeliverySwitch.setTag(null);
        this.j4URecallsSwitch.setTag(null);
        this.j4USwitch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.pushSwitch.setTag(null);
        this.weeklySpecialsSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // These ids must match the cases in _internalCallbackOnCheckedChanged, otherwise a toggle
        // would reach the wrong view-model handler.
        mCallback62 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback60 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback58 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback63 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback61 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 4);
        // Sets only 0x800, which every mask in executeBindings contains, so the first pass binds
        // all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit covers every other bit:
                // each mask tested in executeBindings includes 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings has taken and cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the fragment and viewModel ids; any other id changes nothing and
        // returns false, so the caller can tell it was not handled.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment Fragment) {
        // The fragment is stored without a dirty bit or a rebind request; executeBindings never
        // reads it.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel ViewModel) {
        // Points observer slot 0 at the new view model, replacing any earlier registration there,
        // so that view model's property notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new view model, or null, refreshes all
            // switches and containers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets the same 0x1 bit as replacing
        // the view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pushSwitch) {
            synchronized(this) {
                    // Each recognised property sets only its own bit, so the next pass rereads one
                    // getter and updates one view. For example, a pushSwitch change sets 0x4, and
                    // only the 0x805 blocks run.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.j4UVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.j4USwitch) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.weeklySpecialsVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.weeklySpecialsSwitch) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.groceryDeliveryVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.groceryDeliverySwitch) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.getApiError) {
            // getApiError drives the fourth container, not a switch.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.j4URecallsSwitch) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unrecognised field ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A change reported while views are being
        // written sets new bits and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These false defaults apply when the view model is null or a bit is clear. With a null
        // view model every switch is unchecked and the three option rows get false, while the last
        // container gets true from the negation below.
        boolean viewModelIsWeeklySpecialsVisible = false;
        boolean viewModelErrorContainerVisible = false;
        boolean viewModelIsGroceryDeliverySwitch = false;
        boolean viewModelIsGroceryDeliveryVisible = false;
        boolean viewModelIsJ4URecallsSwitch = false;
        com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel = mViewModel;
        boolean viewModelIsGetApiError = false;
        boolean viewModelIsWeeklySpecialsSwitch = false;
        boolean viewModelIsJ4UVisible = false;
        boolean viewModelIsJ4USwitch = false;
        boolean viewModelIsPushSwitch = false;

        // 0xffd covers every bit from 0x1 to 0x800 except 0x2, which nothing in this class sets.
        if ((dirtyFlags & 0xffdL) != 0) {


            // Each mask is the property's bit plus 0x1 and 0x800; for example, 0x821 = 0x800 |
            // 0x20 | 0x1 for weekly specials visibility.
            if ((dirtyFlags & 0x821L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isWeeklySpecialsVisible()
                        viewModelIsWeeklySpecialsVisible = viewModel.isWeeklySpecialsVisible();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGetApiError()
                        viewModelIsGetApiError = viewModel.isGetApiError();
                    }


                    // read !viewModel.isGetApiError()
                    viewModelErrorContainerVisible = !viewModelIsGetApiError;
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGroceryDeliveryVisible()
                        viewModelIsGroceryDeliveryVisible = viewModel.isGroceryDeliveryVisible();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGroceryDeliverySwitch()
                        viewModelIsGroceryDeliverySwitch = viewModel.isGroceryDeliverySwitch();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isJ4URecallsSwitch()
                        viewModelIsJ4URecallsSwitch = viewModel.isJ4URecallsSwitch();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isJ4UVisible()
                        viewModelIsJ4UVisible = viewModel.isJ4UVisible();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isJ4USwitch()
                        viewModelIsJ4USwitch = viewModel.isJ4USwitch();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPushSwitch()
                        viewModelIsPushSwitch = viewModel.isPushSwitch();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWeeklySpecialsSwitch()
                        viewModelIsWeeklySpecialsSwitch = viewModel.isWeeklySpecialsSwitch();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // fetched in this pass.
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groceryDeliverySwitch, viewModelIsGroceryDeliverySwitch);
        }
        // Listeners are attached only on a full rebind, which happens after construction or after
        // invalidateAll, never on an ordinary property change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.groceryDeliverySwitch.setOnCheckedChangeListener(mCallback62);
            this.j4URecallsSwitch.setOnCheckedChangeListener(mCallback63);
            this.j4USwitch.setOnCheckedChangeListener(mCallback60);
            // pushSwitch is the only view with a click callback as well as a checked-change one,
            // and its click listener is set through AppDynamics InstrumentationCallbacks.
            InstrumentationCallbacks.setOnClickListenerCalled(this.pushSwitch, mCallback59);
            this.pushSwitch.setOnCheckedChangeListener(mCallback58);
            this.weeklySpecialsSwitch.setOnCheckedChangeListener(mCallback61);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.j4URecallsSwitch, viewModelIsJ4URecallsSwitch);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.j4USwitch, viewModelIsJ4USwitch);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // setVisibility receives a boolean; the four containers follow J4U, weekly specials,
            // grocery delivery and the negated API error.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView2, viewModelIsJ4UVisible);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView4, viewModelIsWeeklySpecialsVisible);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView6, viewModelIsGroceryDeliveryVisible);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView8, viewModelErrorContainerVisible);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, viewModelIsPushSwitch);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.weeklySpecialsSwitch, viewModelIsWeeklySpecialsSwitch);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because id 2 is the only click callback; without a view model
        // the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPushSwitchClick(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel = mViewModel;



        // The copy of mViewModel is tested once; if it is null every toggle is ignored, although
        // the switch itself has already changed state.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The cases mirror the ids set in the constructor. Id 2 never arrives here because it
        // belongs to the click callback, and any unknown id does nothing.
        switch(sourceId) {
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGroceryDeliveryCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onJ4UCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 1: {


                if (viewModelJavaLangObjectNull) {
                    // Unlike the other handlers, the push handler receives only the button, not
                    // the new checked value.
                    viewModel.onPushSwitchChanged(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onJ4URecallsCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWeeklySpecialsCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
}
