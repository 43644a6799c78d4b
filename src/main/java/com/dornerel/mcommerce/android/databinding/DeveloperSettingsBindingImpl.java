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
 * Binds the developer settings screen. The list and the save button's enabled state follow the
 * view model, and a click on the button goes to the fragment's saveDevSettings.
 */
public class DeveloperSettingsBindingImpl extends DeveloperSettingsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // settingsListView has an id and no expression, so it is found by id and stored at index
        // 2.
        sViewsWithIds.put(R.id.settingsListView, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor and never replaced, so it needs attaching only on a full
     * rebind.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 fragment, 0x2 viewModel, 0x4 full rebind, 0x8 settingsList, 0x10 buttonEnabled.
     */
    private long mDirtyFlags = -1L;

    public DeveloperSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeveloperSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSaveDevSettings.setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick switches on to route the save click.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment Fragment) {
        // No mask in executeBindings tests 0x1. The fragment is read only when a click arrives.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel ViewModel) {
        // Only the view model is registered for notifications; the fragment is not observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // A settingsList notification sets 0x8, which refreshes only the list and leaves the
        // button alone.
        if (fieldId == BR.settingsList) {
            // settingsList
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.buttonEnabled) {
            // isButtonEnabled
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
        com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel viewModel = mViewModel;
        java.util.ArrayList<com.dornerel.mcommerce.android.model.DevSettingsObject> v0 = null;
        boolean v1 = false;
        // 0xe = 0x2|0x4|0x8: a new view model, a full rebind or a settingsList change refreshes
        // the list. A null view model yields a null list.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.getSettingsList()
                v0 = viewModel.getSettingsList();
            }
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.settingsListView, v0);
        }
        // 0x16 = 0x2|0x4|0x10. With a null view model v1 stays false, so the button is disabled.
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewModel != null) {
                // read viewModel.isButtonEnabled()
                v1 = viewModel.isButtonEnabled();
            }
            this.btnSaveDevSettings.setEnabled(v1);
        }
        // Runs only on a full rebind, since mCallback1 never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnSaveDevSettings, mCallback1);
        }
    }

    /**
     * sourceId 1 is the save button. With a null fragment the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.saveDevSettings();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): null
    //   flag 3 (0x8L): viewModel.getSettingsList()
    //   flag 4 (0x10L): viewModel.isButtonEnabled()
}
