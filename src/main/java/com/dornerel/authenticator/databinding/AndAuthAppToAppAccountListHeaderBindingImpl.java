package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel;

public class AndAuthAppToAppAccountListHeaderBindingImpl extends AndAuthAppToAppAccountListHeaderBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2. Bit 0x1
     * marks a changed view model and 0x2 a full rebind. The field is read and written only under
     * the instance lock.
     */
    private long mDirtyFlags = -1L;

    public AndAuthAppToAppAccountListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private AndAuthAppToAppAccountListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the banner ImageView. The slot count of 1 matches the single observed
        // view model.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[0]);
        this.imageViewBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SSOAccountListHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SSOAccountListHeaderViewModel ViewModel) {
        // Registers the view model in observed slot 0. Its property changes then reach
        // onFieldChange, and replacing it drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change from slot 0, whatever field it names, marks the view model dirty.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // binding sets a fresh flag and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SSOAccountListHeaderViewModel viewModel = mViewModel;
        // The banner logo and its description follow the view model; with none the view is left as is.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.imageViewBanner.setImageResource(viewModel.getBannerImage());
            this.imageViewBanner.setContentDescription(viewModel.getContentDesc());
        }
    }
}
