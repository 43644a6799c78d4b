/*
 * Binds the sign-in screen's views to a SignInViewModel, a LoginFragment and a SignInActions
 * object, and writes user edits back into the view model. The three setters and the view model's
 * property-change notifications set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, reads only the view-model values whose bits are set,
 * and pushes them into the views. Text typed into the email and password fields flows back through
 * two inverse listeners into the view model's setters. Clicks on the three buttons are routed by
 * source id to _internalCallbackOnClick, and focus changes on the two fields go to the fragment
 * through two reusable listener holders.
 */
package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.signin.ui.SignInViewModel;

/**
 * Binding for the sign-in layout; it also receives the three button clicks through the Listener
 * interface, keyed by the source ids 1 to 3 given to mCallback12, mCallback13 and mCallback14.
 */
public class AndAuthSigninFragmentBindingImpl extends AndAuthSigninFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that have no binding expression to slots 17 and 18 of the 19-slot array,
     * so mapBindings can find them by id: root_content becomes the RelativeLayout argument to
     * super and tvRightHint the last TextView argument.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings is given null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_content, 17);
        sViewsWithIds.put(R.id.tvRightHint, 18);
    }
    /**
     * Created once in the constructor with source id 1; clicking the forgot-password button runs
     * case 1 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Source id 3, set on the sign-up button; runs case 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source id 2, set on the login button; runs case 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Created the first time a non-null fragment is bound, then reused on later rebinds with only
     * its fragment reference swapped by setValue.
     */
    private OnFocusChangeListenerImpl mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener;
    private OnFocusChangeListenerImpl1 mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * Two-way path for the email field: installed as its text watcher in the one-time 0x8000
     * block, so each text change reads the field's current string and passes it to vm.setUsername.
     */
    private androidx.databinding.InverseBindingListener editTextEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.username
            //         is vm.setUsername((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEmail);
            // localize variables for thread safety
            // vm
            SignInViewModel vm = mVm;
            // vm.setUsername(((java.lang.String) callbackArg_0))
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // With no view model bound, the edit stays only in the view and is not stored
            // anywhere.
            if (vmJavaLangObjectNull) {
                vm.setUsername(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same two-way path for the password field, feeding vm.setPassword; the edit is dropped when
     * no view model is bound.
     */
    private androidx.databinding.InverseBindingListener editTextPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password
            //         is vm.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword);
            // localize variables for thread safety
            // vm
            SignInViewModel vm = mVm;
            // vm.setPassword(((java.lang.String) callbackArg_0))
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit layout: 0x1 is the vm object, 0x2 the fragment, 0x4 the actions object, 0x8 to 0x4000
     * are single vm properties (see onChangeVm), and 0x8000 is a full rebind. Bits from 0x10000 up
     * are never stored here; they are set only on the local copy inside executeBindings. The
     * initial -1L is replaced by 0x8000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AndAuthSigninFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 19-element array, placing each tagged
        // view and the two id-mapped views at its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private AndAuthSigninFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, which is only the vm in slot 0. Each array
        // index picks one view; bindings[0] is the root ScrollView.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.ScrollView) bindings[0]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[18]
                );
        // Clears the binding tags that mapBindings used to locate the views; setRootTag then
        // records this binding on the root view.
        this.buttonForgotPassword.setTag(null);
        this.buttonLogin.setTag(null);
        this.customMessage.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextPassword.setTag(null);
        this.imageViewBanner.setTag(null);
        this.indeterminateBar.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.inputLayoutPassword.setTag(null);
        this.scrollMain.setTag(null);
        this.sepLine.setTag(null);
        this.signupButton.setTag(null);
        this.textNewToBrand.setTag(null);
        this.textViewPleaseSign.setTag(null);
        this.textViewServerError.setTag(null);
        this.title.setTag(null);
        this.tvFromPwdSentEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        // Schedules the first binding pass with flags 0x8000, so every view is filled and every
        // listener installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x8000 is part of every mask tested in executeBindings, so
            // this bit alone forces every value to be re-read and every view to be set.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has copied and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, leaving state unchanged; a
        // matching id with an object of the wrong type fails on the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.signin.ui.LoginFragment) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dornerel.authenticator.signin.ui.SignInViewModel) variable);
        }
        else if (BR.signinActions == variableId) {
            setSigninActions((com.dornerel.authenticator.signin.ui.SignInActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.authenticator.signin.ui.LoginFragment Fragment) {
        // The fragment is not observed, so there is no registration; bit 0x2 only drives the
        // focus-listener blocks guarded by 0x8002.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dornerel.authenticator.signin.ui.SignInViewModel Vm) {
        // Moves the property-change listener in slot 0 from the old view model to the new one, so
        // later notifications from Vm reach onFieldChange with localFieldId 0. Bit 0x1 is in every
        // vm-dependent mask, so a new vm refreshes all vm-derived views.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setSigninActions(@Nullable com.dornerel.authenticator.signin.ui.SignInActions SigninActions) {
        // The actions object is only read when a button is clicked, so bit 0x4 is left out of mask
        // 0xfff9 and of every binding block; setting it only schedules a rebind.
        this.mSigninActions = SigninActions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signinActions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the vm, is registered; any other slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dornerel.authenticator.signin.ui.SignInViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dornerel.authenticator.signin.ui.SignInViewModel Vm, int fieldId) {
        // BR._all sets 0x1, the same bit as a new vm, so every vm value is re-read. Each named
        // property sets only its own bit and returns true so a rebind is scheduled; an unknown
        // property id returns false because no view depends on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.forgotPasswordAuth) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.fromInsideMessageShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.signInError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.usernameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.emailHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.username) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.passwordHintEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.passwordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.passwordHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.createAccountLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives while this pass runs sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPasswordError = null;
        android.view.View.OnFocusChangeListener FragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener = null;
        com.dornerel.authenticator.signin.ui.LoginFragment Fragment = mFragment;
        java.lang.String vmEmailHint = null;
        java.lang.String vmSignInError = null;
        boolean vmForgotPasswordAuth = false;
        java.lang.String vmUsername = null;
        com.dornerel.authenticator.signin.ui.SignInViewModel Vm = mVm;
        java.lang.String vmPasswordHint = null;
        java.lang.String vmPassword = null;
        java.lang.String vmUsernameError = null;
        com.dornerel.authenticator.signin.ui.SignInActions SigninActions = mSigninActions;
        boolean vmPasswordError2 = false;
        int vmConfigurationPrimaryColor = 0;
        boolean notVmProgressBarShown = false;
        java.lang.String stringForgotPasswordAuthVmForgotPasswordAuthStringPasswordHintResource = null;
        boolean vmProgressBarShown = false;
        java.lang.String vmCreateAccountLabel = null;
        boolean vmPasswordHintEnabled = false;
        boolean vmUsernameError2 = false;
        java.lang.String stringForgotPasswordAuthVmForgotPasswordAuthStringTitleResource = null;
        android.view.View.OnFocusChangeListener FragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = null;
        int vmConfigurationPrimaryBtnColor = 0;
        boolean vmFromInsideMessageShown = false;
        boolean vmSignInError2 = false;
        int vmConfigurationLogo = 0;
        boolean textViewServerErrorVisible = false;
        boolean fromInsideMessageVisible = false;
        boolean notVmForgotPasswordAuth = false;
        boolean buttonForgotPasswordVisible = false;
        boolean customMessageVisible = false;
        boolean tvFromPwdSentEmailVisible = false;

        // Runs on a full rebind or a new fragment. Each holder's setValue returns null for a null
        // fragment, so the fields then get a null focus listener.
        if ((dirtyFlags & 0x8002L) != 0) {
            // read Fragment::onPasswordFocusChange
            FragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener = (((Fragment) != (null)) ? ((mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener).setValue(Fragment) : null);
            // read Fragment::onEmailFocusChange
            FragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = (((Fragment) != (null)) ? ((mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl1()) : mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener).setValue(Fragment) : null);
        }

        // 0xfff9 is every stored bit except 0x2 and 0x4, so when only the fragment or actions
        // object changed, no view-model getter is called.
        if (((dirtyFlags & 0xfff9L) != 0)) {


                // Each block below tests 0x8000, 0x1 and its own property bit. Example: a
                // passwordError change sets 0x800, which matches 0x8801 but not the email-error
                // mask 0x8081, so only the password field's error is refreshed.
                if ((dirtyFlags & 0x8801L) != 0) {
                    if (Vm != null) {
                        // read vm.PasswordError
                        vmPasswordError = Vm.getPasswordError();
                    }
                    // read !(vm.PasswordError).isEmpty(), a missing error counts as not empty
                    vmPasswordError2 = !((vmPasswordError != null) ? vmPasswordError.isEmpty() : false);
                }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (Vm != null) {
                    // read vm.EmailHint
                    vmEmailHint = Vm.getEmailHint();
                }
            }
                if ((dirtyFlags & 0x8061L) != 0) {
                    if (Vm != null) {
                        // read vm.SignInError
                        vmSignInError = Vm.getSignInError();
                    }
                    // read !(vm.SignInError).isEmpty(), a missing error counts as not empty
                    vmSignInError2 = !((vmSignInError != null) ? vmSignInError.isEmpty() : false);
                    // Bits from 0x10000 up record which branch of a condition was taken; later
                    // blocks test them to read a value only when a ternary needs it. Here 0x80000
                    // means a sign-in error is present, so progressBarShown is needed for the
                    // error's visibility.
                    if(vmSignInError2) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // Both flags are read together because several visibilities combine them; the mask
                // fires on a full rebind, a new vm, or a change to forgotPasswordAuth (0x8) or
                // progressBarShown (0x20).
                if ((dirtyFlags & 0x8029L) != 0) {
                    if (Vm != null) {
                        // read vm.ProgressBarShown
                        vmProgressBarShown = Vm.isProgressBarShown();
                        // read vm.ForgotPasswordAuth
                        vmForgotPasswordAuth = Vm.isForgotPasswordAuth();
                    }
                    if ((dirtyFlags & 0x8009L) != 0) {
                        if(vmForgotPasswordAuth) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0x8029L) != 0) {
                        if(vmForgotPasswordAuth) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    // Forgot-password mode shows the forgot-password header and the
                    // temporary-password hint; otherwise the title shows the sign-in button text
                    // and the hint asks for the password. Each string is read from the resources
                    // of the view it goes into.
                    if ((dirtyFlags & 0x8009L) != 0) {
                        // read forgotPasswordAuth ? @string/auth_forgot_pwd_header : @string/auth_signin_button
                        stringForgotPasswordAuthVmForgotPasswordAuthStringTitleResource = ((vmForgotPasswordAuth) ? (title.getResources().getString(R.string.auth_forgot_pwd_header)) : (title.getResources().getString(R.string.auth_signin_button)));
                        // read forgotPasswordAuth ? @string/auth_hint_temp_password : @string/auth_hint_enter_password
                        stringForgotPasswordAuthVmForgotPasswordAuthStringPasswordHintResource = ((vmForgotPasswordAuth) ? (inputLayoutPassword.getResources().getString(R.string.auth_hint_temp_password)) : (inputLayoutPassword.getResources().getString(R.string.auth_hint_enter_password)));
                    }
                    // read !progressBarShown
                    notVmProgressBarShown = !vmProgressBarShown;
                    // 0x2000000 means the progress bar is hidden, so the forgot-password button's
                    // visibility then depends on !forgotPasswordAuth, which is read at the
                    // 0xa000000 block.
                    if ((dirtyFlags & 0x8029L) != 0) {
                        if(notVmProgressBarShown) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                }
                // Same scheme as the password error: bit 0x80 selects the email field's error text
                // and error-enabled flag.
                if ((dirtyFlags & 0x8081L) != 0) {
                    if (Vm != null) {
                        // read vm.UsernameError
                        vmUsernameError = Vm.getUsernameError();
                    }
                    // read !(vm.UsernameError).isEmpty(), a missing error counts as not empty
                    vmUsernameError2 = !((vmUsernameError != null) ? vmUsernameError.isEmpty() : false);
                }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (Vm != null) {
                    // read vm.Username
                    vmUsername = Vm.getUsername();
                }
            }
                // Configuration has no property bit of its own, so colours and logo refresh only
                // on a full rebind, a new vm or BR._all. safeUnbox turns a null Integer into 0,
                // and with a null configuration all three values stay 0.
                if ((dirtyFlags & 0x8001L) != 0) {
                    if (Vm != null) {
                        // read vm.Configuration
                        com.dornerel.authenticator.signin.ui.SignInConfiguration vmConfiguration = Vm.getConfiguration();


                        if (vmConfiguration != null) {
                            // read vm.Configuration.PrimaryColor
                            java.lang.Integer vmConfigurationPrimaryColor0 = vmConfiguration.getPrimaryColor();
                            // read vm.Configuration.Logo
                            java.lang.Integer vmConfigurationLogo0 = vmConfiguration.getLogo();
                            // read vm.Configuration.PrimaryBtnColor
                            java.lang.Integer vmConfigurationPrimaryBtnColor0 = vmConfiguration.getPrimaryBtnColor();

                            // read safeUnbox(vm.Configuration.PrimaryColor)
                            vmConfigurationPrimaryColor = androidx.databinding.ViewDataBinding.safeUnbox(vmConfigurationPrimaryColor0);
                            // read safeUnbox(vm.Configuration.Logo)
                            vmConfigurationLogo = androidx.databinding.ViewDataBinding.safeUnbox(vmConfigurationLogo0);
                            // read safeUnbox(vm.Configuration.PrimaryBtnColor)
                            vmConfigurationPrimaryBtnColor = androidx.databinding.ViewDataBinding.safeUnbox(vmConfigurationPrimaryBtnColor0);
                        }

                    }
                }
                if ((dirtyFlags & 0xc001L) != 0) {
                    if (Vm != null) {
                        // read vm.CreateAccountLabel
                        vmCreateAccountLabel = Vm.getCreateAccountLabel();
                    }
                }
                if ((dirtyFlags & 0x8401L) != 0) {
                    if (Vm != null) {
                        // read vm.PasswordHintEnabled
                        vmPasswordHintEnabled = Vm.getPasswordHintEnabled();
                    }
                }
                if ((dirtyFlags & 0x9001L) != 0) {
                    if (Vm != null) {
                        // read vm.Password
                        vmPassword = Vm.getPassword();
                    }
                }
                if ((dirtyFlags & 0xa001L) != 0) {
                    if (Vm != null) {
                        // read vm.PasswordHint
                        vmPasswordHint = Vm.getPasswordHint();
                    }
                }
                // Bit 0x800000 records that the inside message is requested, which makes the block
                // below read progressBarShown if it is not yet known.
                if ((dirtyFlags & 0x8039L) != 0) {
                    if (Vm != null) {
                        // read vm.IsFromInsideMessageShown
                        vmFromInsideMessageShown = Vm.isFromInsideMessageShown();
                    }
                        if(vmFromInsideMessageShown) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
        }

        // 0x880000 is set when a sign-in error is present or the inside message is requested; both
        // results depend on !progressBarShown. Example: if only fromInsideMessageShown changed
        // (0x10), mask 0x8029 missed so progressBarShown was never read; 0x8039 matched and set
        // 0x800000, so it is read here.
        if ((dirtyFlags & 0x880000L) != 0) {

                if (Vm != null) {
                    // read vm.ProgressBarShown
                    vmProgressBarShown = Vm.isProgressBarShown();
                }
                // read !progressBarShown
                notVmProgressBarShown = !vmProgressBarShown;
                if ((dirtyFlags & 0x8029L) != 0) {
                    if(notVmProgressBarShown) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
        }

        // signInError shown only while the progress bar is hidden
        textViewServerErrorVisible = (((dirtyFlags & 0x8061L) != 0) && vmSignInError2) ? notVmProgressBarShown : false;
        // A true result sets 0x8000000 so forgotPasswordAuth is read below, since the custom
        // message also depends on it.
        if ((dirtyFlags & 0x8039L) != 0) {
                // read fromInsideMessageShown ? !progressBarShown : false
                fromInsideMessageVisible = ((vmFromInsideMessageShown) ? (notVmProgressBarShown) : (false));
                if(fromInsideMessageVisible) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
        }

        // 0xa000000 combines progress hidden (0x2000000) and inside message visible (0x8000000),
        // the two cases where !forgotPasswordAuth decides a visibility. Otherwise
        // notVmForgotPasswordAuth stays false, which is unused because those ternaries then take
        // their false branch.
        if ((dirtyFlags & 0xa000000L) != 0) {
                if (Vm != null) {
                    // read vm.ForgotPasswordAuth
                    vmForgotPasswordAuth = Vm.isForgotPasswordAuth();
                }
                if ((dirtyFlags & 0x8009L) != 0) {
                    if(vmForgotPasswordAuth) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x8029L) != 0) {
                    if(vmForgotPasswordAuth) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read !forgotPasswordAuth
                notVmForgotPasswordAuth = !vmForgotPasswordAuth;
        }

        // Example: progress hidden and forgot-password mode on gives a hidden forgot-password
        // button and a shown sent-email text; while the progress bar shows, both are hidden.
        if ((dirtyFlags & 0x8029L) != 0) {
                // read !progressBarShown ? !forgotPasswordAuth : false
                buttonForgotPasswordVisible = ((notVmProgressBarShown) ? (notVmForgotPasswordAuth) : (false));
                // read forgotPasswordAuth ? !progressBarShown : false
                tvFromPwdSentEmailVisible = ((vmForgotPasswordAuth) ? (notVmProgressBarShown) : (false));
        }
        // The custom message needs the inside-message flag, a hidden progress bar and normal
        // sign-in mode all at once.
        if ((dirtyFlags & 0x8039L) != 0) {
                // read fromInsideMessageVisible ? !forgotPasswordAuth : false
                customMessageVisible = ((fromInsideMessageVisible) ? (notVmForgotPasswordAuth) : (false));
        }


        // batch finished
        if ((dirtyFlags & 0x8001L) != 0) {

            // Colours and logo come from the view model's configuration; the primary button colour
            // is used both as the login button background and as the progress bar tint.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTextColor(this.buttonForgotPassword, vmConfigurationPrimaryColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setCustomDrawableBackground(this.buttonLogin, vmConfigurationPrimaryBtnColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.imageViewBanner, vmConfigurationLogo);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setIndeterminateTint(this.indeterminateBar, vmConfigurationPrimaryBtnColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTextColor(this.signupButton, vmConfigurationPrimaryColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTextColor(this.textViewPleaseSign, vmConfigurationPrimaryColor);
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // These listeners, ripples, announcements and text watchers do not depend on any
            // variable, so they are set only on a full rebind.
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonForgotPassword, mCallback12);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.buttonForgotPassword, (java.lang.Boolean) true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.buttonForgotPassword, (java.lang.Boolean) true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonLogin, mCallback13);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.buttonLogin, (java.lang.Boolean) true);
            // Connects every text change in the email field to
            // editTextEmailandroidTextAttrChanged, which writes the value back into the view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
            InstrumentationCallbacks.setOnClickListenerCalled(this.signupButton, mCallback14);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.signupButton, (java.lang.Boolean) true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.signupButton, (java.lang.Boolean) true);
        }
        if ((dirtyFlags & 0x8029L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.buttonForgotPassword, buttonForgotPasswordVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvFromPwdSentEmail, tvFromPwdSentEmailVisible);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            // While the progress bar shows, the form fields, buttons, separator and sign-up text
            // are hidden, and only the indeterminate bar is visible.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.buttonLogin, notVmProgressBarShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.editTextEmail, notVmProgressBarShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.editTextPassword, notVmProgressBarShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.indeterminateBar, vmProgressBarShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.inputLayoutEmail, notVmProgressBarShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.inputLayoutPassword, notVmProgressBarShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sepLine, notVmProgressBarShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.signupButton, notVmProgressBarShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textNewToBrand, notVmProgressBarShown);
        }
        if ((dirtyFlags & 0x8039L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.customMessage, customMessageVisible);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            // Hint texts come from the view model, so the email hint updates when emailHint (bit
            // 0x100) changes.
            this.editTextEmail.setHint(vmEmailHint);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, vmUsername);
        }
        if ((dirtyFlags & 0x8002L) != 0) {

            // Null listeners here, from a null fragment, detach focus handling from both fields.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setOnFocusChange(this.editTextEmail, FragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setOnFocusChange(this.editTextPassword, FragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, vmPassword);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            this.editTextPassword.setHint(vmPasswordHint);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            // The error-enabled flag is set before the error text; vmUsernameError2 is true for a
            // non-empty or null error, false for an empty one.
            this.inputLayoutEmail.setErrorEnabled(vmUsernameError2);
            this.inputLayoutEmail.setError(vmUsernameError);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // The password hint goes on the TextInputLayout, while the EditText's own hint was set
            // from vm.PasswordHint above.
            this.inputLayoutPassword.setHint(stringForgotPasswordAuthVmForgotPasswordAuthStringPasswordHintResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stringForgotPasswordAuthVmForgotPasswordAuthStringTitleResource);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            this.inputLayoutPassword.setHintEnabled(vmPasswordHintEnabled);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            // Same order as the email field: enable or disable the error area first, then set its
            // text.
            this.inputLayoutPassword.setErrorEnabled(vmPasswordError2);
            this.inputLayoutPassword.setError(vmPasswordError);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNewToBrand, vmCreateAccountLabel);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            // The error text changes only with signInError (mask 0x8041); its visibility below
            // also follows progressBarShown (mask 0x8061).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewServerError, vmSignInError);
        }
        if ((dirtyFlags & 0x8061L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewServerError, textViewServerErrorVisible);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.dornerel.authenticator.signin.ui.SignInViewModel vm = null;
        // SigninActions != null
        boolean SigninActionsJavaLangObjectNull = false;
        // SigninActions
        com.dornerel.authenticator.signin.ui.SignInActions SigninActions = null;
        // Fragment
        com.dornerel.authenticator.signin.ui.LoginFragment Fragment2 = null;
        // Fragment != null
        boolean Fragment2JavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Source ids come from the constructor: 1 forgot password, 2 login, 3 sign-up. Each case
        // reads the current variable at click time, so a later setter takes effect without
        // re-creating listeners.
        switch(sourceId) {
            case 3: {
                // SigninActions
                SigninActions = mSigninActions;
                // SigninActions != null
                SigninActionsJavaLangObjectNull = (SigninActions) != (null);
                if (SigninActionsJavaLangObjectNull) {
                    SigninActions.onRegistrationClick();
                }
                break;
            }
            case 2: {
                // Fragment
                Fragment2 = mFragment;
                // Fragment != null
                Fragment2JavaLangObjectNull = (Fragment2) != (null);
                if (Fragment2JavaLangObjectNull) {
                    // Fragment.onLoginClick()
                    Fragment2.onLoginClick();
                }
                break;
            }
            case 1: {
                // vm
                vm = mVm;
                // SigninActions
                SigninActions = mSigninActions;
                // SigninActions != null
                SigninActionsJavaLangObjectNull = (SigninActions) != (null);
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);



                // Both the actions object and the vm must be bound; otherwise the click is
                // ignored.
                if (((SigninActionsJavaLangObjectNull) && (vmJavaLangObjectNull))) {



                    // local vm.Username
                    java.lang.String vmUsername = vm.getUsername();


                    // vm.Username.validateEmail()
                    boolean vmUsernameValidateEmail = com.dornerel.authenticator.util.StringUtils.validateEmail(vmUsername);

                    // vm.Username.validateEmail()?vm.Username:""
                    java.lang.String vmUsernameValidateEmailVmUsernameValidateEmail1Vm = null;
                    if(vmUsernameValidateEmail) {

                            vmUsernameValidateEmailVmUsernameValidateEmail1Vm = vmUsername;
                    }
                    else {
                            vmUsernameValidateEmailVmUsernameValidateEmail1Vm = "";
                    }


                    SigninActions.onForgetPasswordClick(vmUsernameValidateEmailVmUsernameValidateEmail1Vm);
                }
                break;
            }
        }
    }
    //listener impl
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener {
        private com.dornerel.authenticator.signin.ui.LoginFragment value;
        /**
         * Returns null for a null fragment so the result can go straight to setOnFocusChange and
         * remove the listener. onFocusChange calls value without a null check; it is only handed
         * to views right after setValue with a non-null fragment.
         */
        public OnFocusChangeListenerImpl setValue(com.dornerel.authenticator.signin.ui.LoginFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onPasswordFocusChange(arg0, arg1);
        }
    }
    //listener impl
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener {
        private com.dornerel.authenticator.signin.ui.LoginFragment value;
        /**
         * Same holder pattern as OnFocusChangeListenerImpl, used for the email field.
         */
        public OnFocusChangeListenerImpl1 setValue(com.dornerel.authenticator.signin.ui.LoginFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Forwards the email field's focus view and state to the fragment's email focus
            // handler.
            this.value.onEmailFocusChange(arg0, arg1);
        }
    }
}
