/*
 * Lets a user set a new password after a reset and then signs them in with it. onCreateView reads
 * the email and an optional temporary password from the arguments. It wires the Save button, a
 * focus listener that validates the field, and a text watcher that only updates the visibility
 * toggle's spoken label. Save works only when the network is available and the trimmed password
 * passes the length check with 8; it then opens a progress dialog and updatePassword sends the
 * email, the new password and the temporary password. Success replaces the whole back stack with a
 * prefilled login screen, and failure shows the error in a dialog.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse;
import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.util.StringUtils;

public class PasswordResetFragment extends BaseFragment implements View.OnClickListener
{
    private Button buttonSave;
    private TextInputLayout textInputPassword;
    private TextInputEditText editTextPassword;
    /**
     * Taken from the "email" argument, sent with the update request and handed to the login
     * screen.
     */
    private String emailId;
    private MainActivity activity;
    /**
     * Taken from the "temppwd" argument. It defaults to an empty string when absent and is sent
     * unchanged with the update.
     */
    private String tempPwd = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView =  inflater.inflate(R.layout.pwd_reset_root, container, false);
        activity = ((MainActivity) getActivity());
        hideKeyboard();
        // Arguments must be supplied, because the email and temporary password are read from them
        // with no null check.
        final Bundle bundle = getArguments();
        emailId = bundle.getString("email");
        tempPwd = bundle.getString("temppwd", "");
        buttonSave = (Button) rootView.findViewById(R.id.buttonSave);
        InstrumentationCallbacks.setOnClickListenerCalled(buttonSave, this);

        textInputPassword = (TextInputLayout) rootView.findViewById(R.id.input_layout_password);
        editTextPassword = (TextInputEditText) rootView.findViewById(R.id.editTextPassword);
        // Validation runs both when the field gains focus and when it loses it, since hasFocus is
        // ignored.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(editTextPassword, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                checkValidPassword();
            }
        });
        // Removing the watcher before adding it keeps it attached to this field only once.
        editTextPassword.removeTextChangedListener(editTextPasswordWatcher);
        editTextPassword.addTextChangedListener(editTextPasswordWatcher);
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        showCustomActionBar(true, this, null, new ActionBarProperties(0,View.GONE,View.GONE,getString(R.string.reset_password_title)));
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == buttonSave.getId())
        {
            // Validation and the request happen only when showNetworkNotAvailableError returns
            // false.
            if(!showNetworkNotAvailableError())
            {
                // Validation uses the trimmed text, while updatePassword sends the text exactly as
                // typed.
                if(editTextPassword.getText() != null && StringUtils.isValidLength(editTextPassword.getText().toString().trim(), 8))
                {
                    textInputPassword.setErrorEnabled(false);
                    textInputPassword.setError(null);
                    editTextPassword.setBackground(editTextPassword.getBackground().getConstantState().newDrawable());
                    startProgressDialog(getString(R.string.progress_dialog_label), getContext());
                    updatePassword();
                }
                else
                {
                    // An empty field hides the hint and shows the required message. The next check
                    // covers the non-empty but too-short case, so at most one of the two messages
                    // is set per tap.
                    if(editTextPassword.getText() != null && TextUtils.isEmpty(editTextPassword.getText().toString().trim()))
                    {
                        textInputPassword.setHintEnabled(false);
                        textInputPassword.setError(getString(R.string.password_required));
                        textInputPassword.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                    // Display error message if password is less than length 8, but not empty
                    if(editTextPassword.getText() != null && !TextUtils.isEmpty(editTextPassword.getText().toString().trim()) && !StringUtils.isValidLength(editTextPassword.getText().toString().trim(), 8))
                    {
                        textInputPassword.setHintEnabled(true);
                        textInputPassword.setError(getString(R.string.wrong_password_error));
                        textInputPassword.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                    if(editTextPassword.getText() != null && StringUtils.isValidLength(editTextPassword.getText().toString().trim(), 8))
                    {
                        textInputPassword.setErrorEnabled(false);
                        textInputPassword.setError(null);
                        editTextPassword.setBackground(editTextPassword.getBackground().getConstantState().newDrawable());
                    }
                    textInputPassword.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        }
    }

    @Override
    protected void hideKeyboard ()
    {
        // Any exception from the service lookup or the hide call goes to AuditEngineKt.reportError
        // instead of propagating.
        try
        {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // Hiding needs a window token, so the call is skipped when there is no view or the
            // view is not attached.
            if (imm != null && getView() != null && getView().getWindowToken() != null)
            {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
        catch (Exception ex)
        {
            AuditEngineKt.reportError(ex);
        }
    }

    private void logUserIn()
    {
        // Builds the login screen with the stored email and the current password text, or with
        // null when the field has no text.
        LoginFragment loginFragment = activity.createNewLogInFragment(false, true, emailId, null, null, false, editTextPassword.getText() != null ? editTextPassword.getText().toString() : null);
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears every back-stack entry, so
        // Back from the login screen cannot return to this screen.
        activity.fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // replace and commit without addToBackStack leave the login screen as the root of the
        // container.
        fragmentTransaction.replace(R.id.fragment_container, loginFragment);
        fragmentTransaction.commit();
    }

    private final TextWatcher editTextPasswordWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (textInputPassword.isPasswordVisibilityToggleEnabled()) {
                // A null transformation method means the characters are visible, so the toggle is
                // labelled to hide them; otherwise it is labelled to show them.
                textInputPassword.setPasswordVisibilityToggleContentDescription(getString(editTextPassword.getTransformationMethod() == null ? R.string.hide_password : R.string.show_password));
            }
        }
    };

    private void checkValidPassword()
    {
        // An empty field clears any error instead of flagging it, so tabbing through an untouched
        // field shows nothing. The required message comes only from Save.
        if (editTextPassword.getText() != null && TextUtils.isEmpty(editTextPassword.getText().toString().trim())) {
            textInputPassword.setErrorEnabled(false);
            textInputPassword.setError(null);
            editTextPassword.setBackground(editTextPassword.getBackground().getConstantState().newDrawable());
        } else {
            if (StringUtils.isValidLength(editTextPassword.getText().toString().trim(), 8)) {
                textInputPassword.setErrorEnabled(false);
                textInputPassword.setError(null);
                editTextPassword.setBackground(editTextPassword.getBackground().getConstantState().newDrawable());
            } else {
                // Example: "abc" fails the length check with 8 and shows the wrong-password
                // message, while a field of only spaces trims to empty and takes the branch above.
                textInputPassword.setErrorEnabled(true);
                textInputPassword.setError(getString(R.string.wrong_password_error));
            }
        }
    }

    private void updatePassword()
    {
        NetworkFactory.getUcaFactoryInstance()
                .setCallBack(new NWHandlerBaseNetworkModule.Delegate<ResetPasswordResponse>()
                {
                    @Override
                    public void onSuccess(ResetPasswordResponse response)
                    {
                        // The response can arrive after the fragment is detached, so the dialog
                        // and the fragment transaction run only while it is added.
                        if(isAdded())
                        {
                            endProgressDialog();
                            logUserIn();
                        }
                    }

        @Override
        public void onError(NetworkError error) {
            // Closes the progress dialog, then shows the error code and text centred, with a
            // button that only dismisses it. The user stays here and can try Save again.
            endProgressDialog();
            displayError(error.getErrorCode(), error.getErrorString(), (dialog, which) -> dialog.dismiss(), null, Gravity.CENTER);
        }

    }).updatePassword(emailId, editTextPassword.getText().toString(), tempPwd).
            startNwConnection();
}

    @Override
    void initializePresenter() {

    }
}
