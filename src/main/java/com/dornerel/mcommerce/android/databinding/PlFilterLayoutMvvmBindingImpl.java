/*
 * Binds a filter and sort bar to a fragment, an integer visibility and a product-list view model.
 * View-model values drive the deals switch, its container and the result-count text. Container
 * clicks go to the fragment's showSortFilterFragment. The switch works both ways: its checked
 * state comes from the view model, and a user toggle is written back through setDealsChecked and
 * also reported to the fragment's onDealsChecked. Setters and view-model property callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class PlFilterLayoutMvvmBindingImpl extends PlFilterLayoutMvvmBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the image view, which has an id, into slot 5 of the array that mapBindings fills;
        // the private constructor reads it back as bindings[5].
        sViewsWithIds.put(R.id.img_filterSort, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener dealsToggleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Registered on the switch in executeBindings through setListeners, so it runs when the
        // checked state changes. It reads the new state and writes it to the current view model.
        // With no view model set, the change is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.dealsChecked
            //         is viewModel.setDealsChecked(((boolean) callbackArg_0))
            boolean callbackArg_0 = dealsToggle.isChecked();
            // localize variables for thread safety
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setDealsChecked(((boolean) callbackArg_0));
            }
        }
    };

    public PlFilterLayoutMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views into slots 0 to 5 of the bindings array, which the private
        // constructor then hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlFilterLayoutMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot, index 0, that setViewModel
        // and onFieldChange use for the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.dealsToggle.setTag(null);
        this.dealsToggleContainer.setTag(null);
        this.filterContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResults.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // The ids 2 and 1 come back as sourceId, but each callback method has only one source here
        // and ignores it.
        mCallback6 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        // Sets flag 0x40, so the first executeBindings also installs the switch and click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops any other pending bits. This is harmless because every
                // mask in executeBindings includes 0x40, so a full invalidation refreshes every
                // view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or property change sets a bit until the next
            // executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller knows it was
        // not consumed.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.BaseProductListFragment) variable);
        }
        else if (BR.visibility == variableId) {
            // The cast yields an Integer that is unboxed for setVisibility(int), so a null value
            // throws NullPointerException.
            setVisibility((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 appears in no executeBindings mask. The fragment is read only when a click
            // or toggle fires, so replacing it updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setVisibility(int Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel) {
        // Observes the new view model under local field 0 and stops observing the previous one, so
        // its property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed. It is handled like a new view model
        // (0x1), which reruns all three view-model blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.itemCountText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.dealsVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.dealsChecked) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other view-model properties do not affect this layout; returning false requests no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.BaseProductListFragment Fragment = mFragment;
        int Visibility = mVisibility;
        boolean viewModelDealsVisible = false;
        com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel = mViewModel;
        java.lang.String itemCountText = null;
        boolean dealsChecked = false;

        // 0x61 is viewModel (0x1), dealsChecked (0x20) or full invalidation (0x40). Example: only
        // dealsChecked is notified, so the flags are 0x20. This block and the setChecked block
        // run, while the 0x49 and 0x51 blocks skip.
        if ((dirtyFlags & 0x61L) != 0) {



                // With no view model, the default false or null values are what get pushed to the
                // views.
                if (viewModel != null) {
                    // read viewModel.getDealsChecked()
                    dealsChecked = viewModel.getDealsChecked();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getItemCountText()
                    itemCountText = viewModel.getItemCountText();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDealsVisible()
                    viewModelDealsVisible = viewModel.isDealsVisible();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dealsToggle, dealsChecked);
        }
        // Listener setup depends on 0x40 alone, so it happens only on a full invalidation,
        // normally once after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dealsToggle, mCallback6, dealsToggleandroidCheckedAttrChanged);
            // Hands mCallback7 for filterContainer to an instrumentation helper instead of calling
            // setOnClickListener directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.filterContainer, mCallback7);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dealsToggleContainer, viewModelDealsVisible);
        }
        // 0x44 means the visibility setter ran or a full invalidation happened. The stored int
        // goes straight to View.setVisibility.
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            this.filterContainer.setVisibility(Visibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResults, itemCountText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Fragment
        com.dornerel.mcommerce.android.ui.BaseProductListFragment Fragment = mFragment;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;

        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {


            // mFragment is read when the event fires, so a fragment set after binding still gets
            // clicks without a rebind. A null fragment drops the click.
            Fragment.showSortFilterFragment(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // Fragment
        com.dornerel.mcommerce.android.ui.BaseProductListFragment Fragment = mFragment;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;

        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {


            // callbackArg_1 is the new checked state. The inverse listener also fires on the same
            // toggle, so both the view model and the fragment learn of it.
            Fragment.onDealsChecked(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): visibility
        flag 3 (0x8L): viewModel.itemCountText
        flag 4 (0x10L): viewModel.dealsVisible
        flag 5 (0x20L): viewModel.dealsChecked
        flag 6 (0x40L): null
    flag mapping end*/
}
