/*
 * Keeps the forgot-password screen and its view model in step in both directions. The model is
 * registered as an observable, each property notification sets one dirty bit, and executeBindings
 * re-reads only the properties whose bits are set, or all of them when the model was replaced or
 * everything was invalidated. The values go into the banner image, the email field's value, error
 * and status, and the next button's look and clickability. Edits in the email field flow back
 * through an inverse listener to the model's setEmail, and taps on the next button call the
 * model's nextBtnClick.
 */
package com.dornerel.authenticator.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.generated.callback.OnClickListener;

public class AndAuthFragmentForgotPasswordBindingImpl extends AndAuthFragmentForgotPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header and description text views carry ids but no expressions; they fill slots 4
        // and 5 of the bindings array.
        sViewsWithIds.put(R.id.forget_password_header, 4);
        sViewsWithIds.put(R.id.forget_password_text, 5);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailAddressvalueAttrChanged = new InverseBindingListener() {
        // Runs when the email field reports a new value. It reads the text through the getValue
        // adapter and writes it to the model, so with no model set the edit is kept only in the
        // view. It is attached to the field only on a full-invalidation pass.
        @Override
        public void onChange() {
            // Inverse of forgotPasswordViewModel.email
            //         is forgotPasswordViewModel.setEmail(value)
            java.lang.String emailAddressGetValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(emailAddress);
            // forgotPasswordViewModel
            com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
            // forgotPasswordViewModel != null
            boolean forgotPasswordViewModelJavaLangObjectNull = false;

            // The model is copied to a local first, so it cannot change between the null check and
            // setEmail.
            forgotPasswordViewModelJavaLangObjectNull = (forgotPasswordViewModel) != (null);
            if (forgotPasswordViewModelJavaLangObjectNull) {
                forgotPasswordViewModel.setEmail(emailAddressGetValue);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false and changes nothing.
        if (BR.forgotPasswordViewModel == variableId) {
            setForgotPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bits: 0x1 model replaced or all properties changed, 0x2 bannerImage, 0x4 emailError,
     * 0x8 emailErrorShown, 0x10 emailStatus, 0x20 email, 0x40 emailValidated, 0x80 full
     * invalidation.
     */
    @Override
    public void setForgotPasswordViewModel(@Nullable com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel ForgotPasswordViewModel) {
        // Moves the observer in local slot 0 from the previous model to this one, so the new
        // model's property notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ForgotPasswordViewModel);
        this.mForgotPasswordViewModel = ForgotPasswordViewModel;
        synchronized(this) {
            // 0x1 is part of every read mask, so a new model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forgotPasswordViewModel);
        super.requestRebind();
    }

    public AndAuthFragmentForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root scroll view at 0, the tagged banner, email field and next button at
        // 1 to 3, and the two id-only text views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AndAuthFragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable slot that updateRegistration uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            );
        this.bannerImg.setTag(null);
        this.emailAddress.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nextBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x80, which is included in every mask
                // executeBindings tests.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotPasswordViewModel(com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel ForgotPasswordViewModel, int fieldId) {
        // Returning true asks the library for a rebind. A property id not listed here returns
        // false, and the views stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bannerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.emailStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.emailValidated) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so notifications that arrive during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
        int forgotPasswordViewModelBannerImage = 0;
        java.lang.CharSequence forgotPasswordViewModelEmailError = null;
        boolean forgotPasswordViewModelEmailErrorShown = false;
        boolean forgotPasswordViewModelEmailStatus = false;
        java.lang.String forgotPasswordViewModelEmail = null;
        boolean forgotPasswordViewModelEmailValidated = false;
        int nextBtnTextColor = 0;
        Drawable nextBtnBackground = null;

        // 0xff covers every bit that setters, notifications and invalidateAll can set, so this
        // block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is the property's own bit plus 0x1 and 0x80; for example 0x83 = 0x80 | 0x2
            // | 0x1 re-reads the banner image when bannerImage changes, the model is replaced or
            // everything is invalidated. With a null model the defaults stay: 0, null or false.
            if ((dirtyFlags & 0x83L) != 0) {
                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.bannerImage
                    forgotPasswordViewModelBannerImage = forgotPasswordViewModel.getBannerImage();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.emailErrorShown
                    forgotPasswordViewModelEmailErrorShown = forgotPasswordViewModel.isEmailErrorShown();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.emailValidated
                    forgotPasswordViewModelEmailValidated = forgotPasswordViewModel.isEmailValidated();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    // Records which branch was taken in bits above 0xff of the local copy only;
                    // the stored mDirtyFlags is untouched.
                    if (forgotPasswordViewModelEmailValidated) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // background and text color follow whether the email is valid
                nextBtnBackground = getDrawableFromResource(this.nextBtn, ((forgotPasswordViewModelEmailValidated) ? (R.drawable.signin_button_shape) : (R.drawable.auth_reg_create_account_button_shape)));
                nextBtnTextColor = getColorFromResource(this.nextBtn, ((forgotPasswordViewModelEmailValidated) ? (R.color.white) : (R.color.dark_gray)));
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.emailStatus
                    forgotPasswordViewModelEmailStatus = forgotPasswordViewModel.getEmailStatus();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.email
                    forgotPasswordViewModelEmail = forgotPasswordViewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.emailError
                    forgotPasswordViewModelEmailError = forgotPasswordViewModel.getEmailError();
                }
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The banner is passed as an int, 0 when no model is set.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.bannerImg, forgotPasswordViewModelBannerImage);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.emailAddress, forgotPasswordViewModelEmailError);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.emailAddress, forgotPasswordViewModelEmailErrorShown);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.emailAddress, forgotPasswordViewModelEmailStatus);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Writes the model's email into the field; user edits travel back through
            // emailAddressvalueAttrChanged.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.emailAddress, forgotPasswordViewModelEmail);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full pass, since the listener object never changes after
            // construction.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.emailAddress, emailAddressvalueAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nextBtn, nextBtnBackground);
            // An unvalidated email disables the button, and the clickable flag passed to
            // setOnClick also makes it non-clickable, while mCallback1 stays the click target.
            this.nextBtn.setEnabled(forgotPasswordViewModelEmailValidated);
            this.nextBtn.setTextColor(nextBtnTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.nextBtn, mCallback1, forgotPasswordViewModelEmailValidated);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // forgotPasswordViewModel != null
        boolean forgotPasswordViewModelJavaLangObjectNull = false;
        // forgotPasswordViewModel
        com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;

        // Only one click callback exists, so sourceId is not checked. The model is copied to a
        // local before the null check, and a tap with no model does nothing.
        forgotPasswordViewModelJavaLangObjectNull = (forgotPasswordViewModel) != (null);
        if (forgotPasswordViewModelJavaLangObjectNull) {
            forgotPasswordViewModel.nextBtnClick();
        }
    }
}
