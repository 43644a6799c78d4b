/*
 * Keeps the reset-password screen's banner image, password field and save button in step with a
 * ResetPasswordViewModel. Setting the model, or a change to one of its observed properties, sets a
 * bit in mDirtyFlags and requests a rebind; executeBindings takes and clears the bits, rereads
 * only the values whose masks match, and applies them to the views. Password edits return through
 * the inverse listener into setPassword, and a tap on the validated save button reaches
 * _internalCallbackOnClick, which calls onResetPasswordButtonClick. Every view-model read is
 * guarded, so a null model gives empty text, image value 0 and a disabled button.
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
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;

public class AndAuthResetPasswordFragmentBindingImpl extends AndAuthResetPasswordFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views placed after the bound slots (root 0, banner 1, password field 2, save
        // button 3): title at 4, then the two rule layouts and their text views at 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.passwordRule1Layout, 5);
        sViewsWithIds.put(R.id.passwordRule1TextView, 6);
        sViewsWithIds.put(R.id.passwordRule2Layout, 7);
        sViewsWithIds.put(R.id.passwordRule2TextView, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * Reverse direction of the password binding: the field's current text is read with getValue
     * and written through setPassword; with no view model set the edit is dropped.
     */
    private InverseBindingListener passwordEditTextvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String passwordEditTextvalue = CustomFormEditTextBindingAdaptersKt.getValue(passwordEditText);
            // viewModel
            ResetPasswordViewModel viewModel = mResetPasswordViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((String) (passwordEditTextvalue)));
            }
        }
    };
    // Staging flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AndAuthResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, the highest being passwordRule2TextView from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AndAuthResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model at slot 0; casts follow the superclass
        // parameter order, so bindings[3] is buttonSave and bindings[1] the banner.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings read to place the four bound views.
        this.buttonSave.setTag(null);
        this.imageViewBanner.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEditText.setTag(null);
        // Tags the root view with this binding so DataBindingUtil can find the binding from the
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Schedules a first full bind so defaults and the inverse listener are in place before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 sits above the eight property bits and is part of every mask in
                // executeBindings, so it forces every read and apply; alone it gates attaching the
                // inverse listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the first change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the resetPasswordViewModel id is handled; any other id returns false and changes
        // nothing.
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
        // Moves observation slot 0 to the new model so its notifications reach onFieldChange; null
        // stops observing.
        updateRegistration(0, ResetPasswordViewModel);
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
            // 0x1 is in all seven read masks, so swapping the model rereads every value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resetPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeResetPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id to dirty bit: _all 0x1, contentDesc 0x2, bannerImage 0x4, passwordStatus 0x8,
     * password 0x10, passwordError 0x20, passwordErrorShown 0x40, passwordValidated 0x80; an
     * unknown id returns false, so no rebind.
     */
    private boolean onChangeResetPasswordViewModel(com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel ResetPasswordViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contentDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.bannerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.passwordStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.passwordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.passwordErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.passwordValidated) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so a change made during binding sets a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getContentDesc()
        java.lang.String viewModelGetContentDesc = null;
        // viewModel
        com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel viewModel = mResetPasswordViewModel;
        // viewModel.getBannerImage()
        int viewModelGetBannerImage = 0;
        // viewModel.getPasswordStatus()
        boolean viewModelGetPasswordStatus = false;
        // viewModel.getPassword()
        java.lang.String viewModelGetPassword = null;
        // viewModel.getPasswordError()
        java.lang.String viewModelGetPasswordError = null;
        // viewModel.isPasswordErrorShown()
        boolean viewModelIsPasswordErrorShown = false;
        // viewModel.isPasswordValidated()
        boolean viewModelIsPasswordValidated = false;
        int buttonSaveTextColorRes = 0;
        int buttonSaveTextColor = 0;
        android.graphics.drawable.Drawable buttonSaveAndroidDrawableSigninButtonShapeButtonSaveAndroidDrawableAuthRegCreateAccountButtonShape = null;
        int buttonSaveBackgroundRes = 0;

        // 0x1ff is the union of all nine bits; with none set, nothing is read or applied.
        if ((dirtyFlags & 0x1ffL) != 0) {



                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each mask is the property bit plus 0x1 and 0x100; for example a lone contentDesc
            // change gives 0x2, which matches 0x103 only, so just getContentDesc is reread.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getContentDesc()
                        viewModelGetContentDesc = viewModel.getContentDesc();
                    }
            }
            // Stays 0 with no view model, and 0 is what loadImage then receives.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getBannerImage()
                        viewModelGetBannerImage = viewModel.getBannerImage();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getPasswordStatus()
                        viewModelGetPasswordStatus = viewModel.getPasswordStatus();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getPassword()
                        viewModelGetPassword = viewModel.getPassword();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getPasswordError()
                        viewModelGetPasswordError = viewModel.getPasswordError();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isPasswordErrorShown()
                        viewModelIsPasswordErrorShown = viewModel.isPasswordErrorShown();
                    }
            }
            // 0x181 is passwordValidated, a new model or a full refresh; it drives the save
            // button's color, background, enabled state and clickability.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isPasswordValidated()
                        viewModelIsPasswordValidated = viewModel.isPasswordValidated();
                    }

                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelIsPasswordValidated) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // text color and background depend on whether the password is valid
                    buttonSaveTextColorRes = ((viewModelIsPasswordValidated) ? (R.color.white) : (R.color.dark_gray));
                    // Example: validated true gives white on signin_button_shape; false or a null
                    // model gives dark_gray on auth_reg_create_account_button_shape; both are
                    // resolved through buttonSave's context.
                    buttonSaveBackgroundRes = ((viewModelIsPasswordValidated) ? (R.drawable.signin_button_shape) : (R.drawable.auth_reg_create_account_button_shape));

                    // read getColorFromResource(buttonSave, buttonSaveTextColorRes)
                    buttonSaveTextColor = getColorFromResource(buttonSave, buttonSaveTextColorRes);
                    // read getDrawableFromResource(buttonSave, buttonSaveBackgroundRes)
                    buttonSaveAndroidDrawableSigninButtonShapeButtonSaveAndroidDrawableAuthRegCreateAccountButtonShape = getDrawableFromResource(buttonSave, buttonSaveBackgroundRes);
            }
        }
        // Enabled state and clickability both follow passwordValidated, so an unvalidated password
        // cannot fire mCallback5.
        if ((dirtyFlags & 0x181L) != 0) {

            ViewBindingAdapter.setBackground(this.buttonSave, buttonSaveAndroidDrawableSigninButtonShapeButtonSaveAndroidDrawableAuthRegCreateAccountButtonShape);
            this.buttonSave.setTextColor(buttonSaveTextColor);
            this.buttonSave.setEnabled(viewModelIsPasswordValidated);
            ViewBindingAdapter.setOnClick(this.buttonSave, mCallback5, viewModelIsPasswordValidated);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The description is set only when getBuildSdkInt reports level 4 or higher; below
            // that it is skipped.
            if(getBuildSdkInt() >= 4) {

                this.imageViewBanner.setContentDescription(viewModelGetContentDesc);
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {

            CustomBindingAdaptersKt.loadImage(this.imageViewBanner, viewModelGetBannerImage);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.passwordEditText, viewModelGetPasswordStatus);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.passwordEditText, viewModelGetPassword);
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.passwordEditText, passwordEditTextvalueAttrChanged);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.passwordEditText, viewModelGetPasswordError);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.passwordEditText, viewModelIsPasswordErrorShown);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel viewModel = mResetPasswordViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only one click callback exists, so sourceId is not checked; with no view model the tap
        // is ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.onResetPasswordButtonClick();
        }
    }
}
