/*
 * Keeps the expired-link reset screen's email field and next button in step with a
 * ResetPasswordViewModel. Setting the view model, or a change to one of its observed properties,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits, rereads only the view-model values whose masks match, and pushes them into emailEditText
 * and nextButton. Text typed into the field flows back through the inverse listener into setEmail,
 * and a tap on the validated next button reaches _internalCallbackOnClick, which calls
 * onNextButtonClick. Every view-model access is guarded, so a null view model yields empty values
 * and a disabled button.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;

public class AndAuthResetPasswordExpiredFragmentBindingImpl extends AndAuthResetPasswordExpiredFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts for mapBindings to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression, mapped to bindings-array slots after the
        // bound ones (root 0, email field 1, next button 2): titleTextView goes to 3 and
        // descriptionTextView to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * Reverse direction of the email binding: when the field reports an edit, its text is read
     * back with getValue and written through setEmail; if no view model is set the edit is
     * dropped. It is attached to the field only on a full refresh in executeBindings.
     */
    private InverseBindingListener emailEditTextvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String emailEditTextvalue = CustomFormEditTextBindingAdaptersKt.getValue(emailEditText);
            // viewModel
            ResetPasswordViewModel viewModel = mResetPasswordViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((String) (emailEditTextvalue)));
            }
        }
    };
    // Staging flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AndAuthResetPasswordExpiredFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, which covers the root, the two bound views and the two id-only text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AndAuthResetPasswordExpiredFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the view model being field 0; the casts
        // follow the superclass parameter order: description, email field, next button, title.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings read to place the bound views in the array.
        this.emailEditText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        // Tags the root view with this binding so DataBindingUtil can find the binding from the
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Schedules a first full bind, so defaults are applied and the inverse listener attached
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is part of every mask in executeBindings, so it
                // alone forces every read and apply; plain assignment is enough because this bit
                // already covers the others.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits stay set from the change that set them until executeBindings copies and clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the resetPasswordViewModel id is handled; any other id changes nothing and returns
        // false.
        if (BR.resetPasswordViewModel == variableId) {
            setResetPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetPasswordViewModel(@Nullable com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel ResetPasswordViewModel) {
        // Moves observation slot 0 from the previous view model to this one, so its property
        // notifications reach onFieldChange; passing null stops observing.
        updateRegistration(0, ResetPasswordViewModel);
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
            // Bit 0x1 is in all five read masks, so a new view model rereads every value instead
            // of only changed ones.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own resetPasswordViewModel property that the model
        // was swapped.
        notifyPropertyChanged(BR.resetPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeResetPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to its dirty bit: _all 0x1, emailError 0x2, emailErrorShown
     * 0x4, emailStatus 0x8, email 0x10, emailValidated 0x20. Returning true makes the caller
     * schedule a rebind; an unknown id returns false and nothing is redone.
     */
    private boolean onChangeResetPasswordViewModel(com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel ResetPasswordViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emailStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.emailValidated) {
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
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isEmailErrorShown()
        boolean viewModelIsEmailErrorShown = false;
        // viewModel
        com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel viewModel = mResetPasswordViewModel;
        // viewModel.getEmailStatus()
        boolean viewModelGetEmailStatus = false;
        // viewModel.getEmail()
        java.lang.String viewModelGetEmail = null;
        // viewModel.isEmailValidated()
        boolean viewModelIsEmailValidated = false;
        // viewModel.getEmailError()
        java.lang.CharSequence viewModelGetEmailError = null;
        int nextButtonTextColorRes = 0;
        int nextButtonTextColor = 0;
        android.graphics.drawable.Drawable nextButtonAndroidDrawableSigninButtonShapeNextButtonAndroidDrawableAuthRegCreateAccountButtonShape = null;
        int nextButtonBackgroundRes = 0;

        // 0x7f is the union of all seven bits; if none is set nothing is read and every apply
        // block below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {



                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each read mask is the property's own bit plus 0x1 and 0x40; for example a lone
            // emailErrorShown change gives dirtyFlags 0x4, which hits 0x45 but none of 0x49, 0x51,
            // 0x61 or 0x43, so only isEmailErrorShown is reread.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isEmailErrorShown()
                        viewModelIsEmailErrorShown = viewModel.isEmailErrorShown();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getEmailStatus()
                        viewModelGetEmailStatus = viewModel.getEmailStatus();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getEmail()
                        viewModelGetEmail = viewModel.getEmail();
                    }
            }
            // 0x61 is emailValidated, a new model or a full refresh; this one value drives the
            // button's color, background, enabled state and clickability together.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isEmailValidated()
                        viewModelIsEmailValidated = viewModel.isEmailValidated();
                    }

                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsEmailValidated) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // text color and background depend on whether the email is valid
                    nextButtonTextColorRes = ((viewModelIsEmailValidated) ? (R.color.white) : (R.color.dark_gray));
                    // Example: validated true gives white text on signin_button_shape, while false
                    // or a null view model gives dark_gray on
                    // auth_reg_create_account_button_shape; both ids are then resolved through
                    // nextButton's context.
                    nextButtonBackgroundRes = ((viewModelIsEmailValidated) ? (R.drawable.signin_button_shape) : (R.drawable.auth_reg_create_account_button_shape));

                    // read getColorFromResource(nextButton, nextButtonTextColorRes)
                    nextButtonTextColor = getColorFromResource(nextButton, nextButtonTextColorRes);
                    // read getDrawableFromResource(nextButton, nextButtonBackgroundRes)
                    nextButtonAndroidDrawableSigninButtonShapeNextButtonAndroidDrawableAuthRegCreateAccountButtonShape = getDrawableFromResource(nextButton, nextButtonBackgroundRes);
            }
            // The message has its own bit 0x2, separate from the shown flag at 0x4, so each can be
            // pushed without rereading the other.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getEmailError()
                        viewModelGetEmailError = viewModel.getEmailError();
                    }
            }
        }
        // Each setter below uses the same mask as its read above, so a view is only updated when
        // its value was reread in this pass.
        if ((dirtyFlags & 0x43L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.emailEditText, viewModelGetEmailError);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.emailEditText, viewModelIsEmailErrorShown);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.emailEditText, viewModelGetEmailStatus);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.emailEditText, viewModelGetEmail);
        }
        // The listener object never changes, so it is attached only on a full refresh, which the
        // constructor triggers first.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.emailEditText, emailEditTextvalueAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindingAdapter.setBackground(this.nextButton, nextButtonAndroidDrawableSigninButtonShapeNextButtonAndroidDrawableAuthRegCreateAccountButtonShape);
            // Enabled state and clickability both follow emailValidated, so an unvalidated email
            // leaves the button unable to fire mCallback4.
            this.nextButton.setEnabled(viewModelIsEmailValidated);
            this.nextButton.setTextColor(nextButtonTextColor);
            ViewBindingAdapter.setOnClick(this.nextButton, mCallback4, viewModelIsEmailValidated);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel viewModel = mResetPasswordViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1 belongs to the only click callback, so the id is not checked; with no view
        // model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onNextButtonClick();
        }
    }
}
