package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment;
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel;

/**
 * Dirty bits: 0x1 for the view model, 0x2 for the fragment, 0x4 for a full bind.
 */
public class AndAuthAppToAppAccountListBindingImpl extends AndAuthAppToAppAccountListBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private final android.view.View.OnClickListener mCallbackContinue;
    @Nullable
    private final android.view.View.OnClickListener mCallbackGuest;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AndAuthAppToAppAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views carry binding indexes: the root at 0 and the five named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private AndAuthAppToAppAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the view model. The casts follow the layout's binding indexes 1
        // to 5.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        ((android.view.View) bindings[0]).setTag(null);
        // The tags that located the views are cleared once the views are held.
        this.btnContinue.setTag(null);
        this.contAsGuest.setTag(null);
        this.imageViewBanner.setTag(null);
        this.progressBar.setTag(null);
        this.rvAccountList.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        mCallbackContinue = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        mCallbackGuest = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-bind bit is set. The view-model block still runs because its mask 0x5
            // includes 0x4.
            mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so the caller knows this layout has no such variable.
        if (BR.fragment == variableId) {
            setFragment((SSOAccountListFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SSOAccountListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setFragment(@Nullable SSOAccountListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x2 alone binds nothing, because the click listeners read mFragment at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SSOAccountListViewModel ViewModel) {
        // Slot 0 follows the view model, so a change of selection or progress rebinds.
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
        // Slot 0 is the view model. A change marks 0x1, and returning true asks for a rebind.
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
            // The flags are taken and cleared under the lock, so a change made during the bind
            // marks them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SSOAccountListViewModel viewModel = mViewModel;
        // Runs on a view model change or a full bind. A null view model leaves the views as they
        // were.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            this.imageViewBanner.setImageResource(viewModel.getBannerImage());
            this.btnContinue.setEnabled(viewModel.isAcctSelected());
            this.progressBar.setVisibility(viewModel.isProgressBarShown() ? View.VISIBLE : View.GONE);
            this.contAsGuest.setText(viewModel.getGuestUserText());
            SSOAccountListViewModel.setRecyclerViewProperties(this.rvAccountList, viewModel.getAccounts());
        }
        // Listeners are set only on a full bind and stay valid across fragment changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnContinue.setOnClickListener(mCallbackContinue);
            this.contAsGuest.setOnClickListener(mCallbackGuest);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        SSOAccountListFragment fragment = mFragment;
        // With no fragment set, the click is ignored.
        if (fragment == null) {
            return;
        }
        // Id 1 is Continue; any other id is Guest, as the ids given at construction.
        if (sourceId == 1) {
            fragment.onContinueBtnClicked();
        } else {
            fragment.onContinueAsGuestBtnClicked();
        }
    }
}
