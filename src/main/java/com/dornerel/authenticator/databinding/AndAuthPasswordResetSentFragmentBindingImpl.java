package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel;

public class AndAuthPasswordResetSentFragmentBindingImpl extends AndAuthPasswordResetSentFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * The one click listener of this screen, created in the constructor with source id 1. Clicks
     * on it arrive in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;
    /**
     * Bit 0x1 marks a new or changed view model and 0x2 a full rebind. The field is guarded by the
     * instance lock.
     */
    private long mDirtyFlags = -1L;

    public AndAuthPasswordResetSentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root as 0, the banner as 1, the title as 2 and the back
        // button as 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AndAuthPasswordResetSentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        ((android.view.View) bindings[0]).setTag(null);
        this.buttonBackToSignIn.setTag(null);
        this.imageViewBanner.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full pass has a listener to attach.
        mCallbackBack = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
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
        if (BR.resetPasswordViewModel == variableId) {
            setResetPasswordViewModel((ResetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setResetPasswordViewModel(@Nullable ResetPasswordViewModel ResetPasswordViewModel) {
        updateRegistration(0, ResetPasswordViewModel);
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resetPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel viewModel = mResetPasswordViewModel;
        // With no view model, the banner keeps whatever image it already shows.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.imageViewBanner.setImageResource(viewModel.getBannerImage());
            this.imageViewBanner.setContentDescription(viewModel.getContentDesc());
        }
        // The listener is attached only on a full rebind. It reads the view model at click time,
        // so a new view model needs no reattaching.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonBackToSignIn.setOnClickListener(mCallbackBack);
        }
    }

    /**
     * sourceId is not checked because this screen has a single callback. With no view model set, a
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ResetPasswordViewModel viewModel = mResetPasswordViewModel;
        if (viewModel != null) {
            viewModel.onBackToSignInButtonClick();
        }
    }
}
