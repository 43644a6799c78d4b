/*
 * Feedback form screen: the user picks a topic from a spinner and enters an email and a comment,
 * and these are sent with profile values to the feedback service. The arguments supply a prefilled
 * email and hhid. Listeners set up in initViews store the topic in topicStr and re-run
 * enableOrDisableButton, so submit is enabled only while a non-prompt topic is chosen, the trimmed
 * email validates and the trimmed comment is not empty. A submit click copies the trimmed texts
 * into fields and calls saveFeedBack. Its callback either shows a toast and resets the form, or
 * shows an error dialog that can resend the same stored values.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.authenticator.util.StringUtils;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

public class FeedbackFragment extends BaseFragment implements View.OnClickListener {
    private MainActivity activity;
    private EditText emailId;
    private Button submit;
    private Spinner spinnerTopic;
    private FormEditText comment;

    private TextInputLayout textInputLayoutuserID = null;
    /**
     * emailStr starts as the argument email and is replaced by the trimmed field text on each
     * submit. email keeps the argument value so resetFields can restore it. topicStr is null while
     * the spinner's prompt entry is selected.
     */
    private String email, emailStr, commentsStr, topicStr;
    private FeedbackFragment thisFragment;
    /**
     * Stays false until the first spinner selection callback, which the spinner sends on its first
     * layout, so that callback does not move accessibility focus to the email field.
     */
    private boolean focusEmail;
    private RelativeLayout chatBotLayout;
    private String hhid;
    /**
     * Created in initViews and read by saveFeedBack at send time, so nothing may be sent before
     * initViews has run.
     */
    UserPreferences userProfilePref;

    ConstraintLayout containerFeedBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_form, container, false);
        // Arguments are read before initViews because initViews copies emailStr into the email
        // field; with no arguments, emailStr and hhid stay null.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            emailStr = bundle.getString("email", "");
            hhid = bundle.getString("hhid", "");
        }
        initViews(view);
        // Sets the initial button state once submit has been looked up in initViews; a prefilled
        // email alone leaves the button disabled because no topic is chosen yet.
        enableOrDisableButton();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds one request from the current topicStr, emailStr and commentsStr plus profile values,
     * and starts it; the error dialog's retry calls this again with the same stored values.
     */
    private void saveFeedBack() {
        NetworkFactory.getUcaFactoryInstance().
                setCallBack(new NWHandlerBaseNetworkModule.Delegate<String>() {
                    @Override
                    public void onError(NetworkError networkError) {
                        // An HTTP 202 that arrives through the error path is handled as a
                        // successful submission: the progress dialog closes and the form resets.
                        if (networkError.getHttpStatus() == 202) {
                            onSuccess("");
                        } else {
                            // The progress dialog closes before the error dialog opens; retry
                            // reopens it before resending, and cancel only dismisses the error.
                            endProgressDialog();
                            displayError(networkError.getErrorCode(), networkError.getErrorString(),
                                    (DialogInterface.OnClickListener) (dialog, which) -> {
                                        startProgressDialog(getString(R.string.progress_dialog_label), getContext());
                                        saveFeedBack();
                                    }, (dialog, which) -> {
                                        dialog.dismiss();
                                    }, Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        endProgressDialog();
                        Toast.makeText(getContext(), R.string.feedback_sent_success_msg, Toast.LENGTH_LONG).show();
                        resetFields();
                    }
                }).saveFeedbackData(topicStr, emailStr, commentsStr, hhid, userProfilePref.getPhoneNumber(),
                userProfilePref.getCoremaClubCardNumber(), userProfilePref.getPostalCode(),
                userProfilePref.getStoreId()).startNwConnection();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        activity = (MainActivity) getActivity();
        thisFragment = this;

        // actionBar is inherited; its title is cleared and, when a custom view is set, that view
        // announces the feedback screen name to accessibility services.
        actionBar = activity.getSupportActionBar();
        actionBar.setTitle("");
        userProfilePref = new UserPreferences(activity);

        View customView = actionBar.getCustomView();
        if (customView != null) {
            customView.announceForAccessibility(getString(R.string.more_feedback));
        }

        Utils.hideKeyboard(Settings.GetSingltone().getAppContext(), view);

        // Kept apart from emailStr so that resetFields restores the argument email rather than the
        // last one typed.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            email = bundle.getString("email", "");
        }

        textInputLayoutuserID = (TextInputLayout) view.findViewById(R.id.input_layout_email);
        emailId = (EditText) view.findViewById(R.id.et_email);
        comment = (FormEditText) view.findViewById(R.id.et_comment);
        spinnerTopic = (Spinner) view.findViewById(R.id.spinner_topic);
        chatBotLayout = (RelativeLayout) view.findViewById(R.id.chat_bot_layout);
        containerFeedBack = (ConstraintLayout) view.findViewById(R.id.container_feedback);
        containerFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(Settings.GetSingltone().getAppContext(), v);
            }
        });
        if (Utils.shouldShowChatBot()) {
            chatBotLayout.setVisibility(View.VISIBLE);
            chatBotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FeedbackFragment.super.launchChatBotFragment();
                }
            });
        } else {
            chatBotLayout.setVisibility(View.GONE);
        }


        spinnerTopic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long row) {
                // Position 0 acts as the prompt, and its null topic keeps submit disabled. Any
                // other position makes the item text the topic and puts it at the front of the
                // content description, e.g. topic X gives "X. " followed by the prompt label and
                // ". ".
                if (position == 0) {
                    topicStr = null;
                    spinnerTopic.setContentDescription(activity.getString(R.string.select_topic_text) + ". ");
                } else {
                    topicStr = parent.getItemAtPosition(position).toString();
                    spinnerTopic.setContentDescription((topicStr) + ". " + activity.getString(R.string.select_topic_text) + ". ");
                }
                enableOrDisableButton();
                // With accessibility on, every selection after the first moves focus to the email
                // field.
                if (isAccessibilityEnabled()) {
                    if (focusEmail) {
                        emailId.requestFocus();
                    } else {
                        focusEmail = true;
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                topicStr = null;
            }
        });

        if (emailId != null) {
            emailId.setText(emailStr);
        }

        submit = (Button) view.findViewById(R.id.btn_submit);
        submit.setOnClickListener(this);

        // Validation runs on each focus change, both gaining and losing, so the error display
        // refreshes as the user moves between fields.
        emailId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                checkValidEmail();
            }
        });

        // Each edit re-evaluates the button, so it follows the email as it is typed.
        emailId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                enableOrDisableButton();
            }
        });

        // The comment is a custom view; its inner editTextView holds the text and gets the
        // watcher.
        comment.editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                enableOrDisableButton();
            }
        });
    }

    /**
     * All three inputs must pass. For example, a chosen topic and an email that
     * StringUtils.validateEmail accepts, with a comment of "  " (which trims to empty), still
     * leave submit disabled.
     */
    private void enableOrDisableButton() {
        if ((topicStr != null) && (StringUtils.validateEmail(emailId.getText().toString().trim()) && !TextUtils.isEmpty(comment.editTextView.getText().toString().trim()))) {
            submit.setEnabled(true);
        } else {
            submit.setEnabled(false);
        }
    }

    @Override
    void initializePresenter() {
    }

    /**
     * Only changes the error display, never the button. An empty email clears the error and turns
     * the hint on, an invalid one shows the format error, and a valid one clears the error. Both
     * clearing branches also give the field a new drawable made from its background's constant
     * state.
     */
    private void checkValidEmail() {

        if (TextUtils.isEmpty(emailId.getText().toString().trim())) {
            textInputLayoutuserID.setHintEnabled(true);
            emailId.setBackground(emailId.getBackground().getConstantState().newDrawable());
            textInputLayoutuserID.setErrorEnabled(false);
            textInputLayoutuserID.setError(null);
        } else if (!StringUtils.validateEmail(emailId.getText().toString().trim())) {
            textInputLayoutuserID.setErrorEnabled(true);
            textInputLayoutuserID.setError(getString(R.string.email_error));
        } else {
            emailId.setBackground(emailId.getBackground().getConstantState().newDrawable());
            textInputLayoutuserID.setError(null);
            textInputLayoutuserID.setErrorEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {

        if (isHidden()) {
            return;
        }

        if (view.getId() == submit.getId()) {
            Utils.hideKeyboard(Settings.GetSingltone().getAppContext(), view);
            // The trimmed texts are stored in fields because saveFeedBack and its retry read them
            // from there.
            emailStr = emailId.getText().toString().trim();
            commentsStr = comment.editTextView.getText().toString().trim();
            // Only the email is rechecked here; topic and comment are covered by submit staying
            // disabled until they are valid.
            if (StringUtils.validateEmail(emailStr)) {
                startProgressDialog(getString(R.string.progress_dialog_label), getContext());
                saveFeedBack();
            }
            // Runs after any send. An empty email hides the hint and shows the empty-email
            // message, an invalid one keeps the hint and shows the format message, and a valid
            // email leaves the display as it was.
            if (TextUtils.isEmpty(emailId.getText().toString().trim())) {
                textInputLayoutuserID.setHintEnabled(false);
                textInputLayoutuserID.setErrorEnabled(true);
                textInputLayoutuserID.setError(getString(R.string.email_empty_error));
            } else if (!StringUtils.validateEmail(emailId.getText().toString().trim())) {
                textInputLayoutuserID.setHintEnabled(true);
                textInputLayoutuserID.setErrorEnabled(true);
                textInputLayoutuserID.setError(getString(R.string.email_error));
            }
        }
    }

    /**
     * Selecting entry 0 makes the spinner listener set topicStr to null, and clearing the comment
     * fires its watcher, so submit ends up disabled; the email field goes back to the argument
     * email.
     */
    private void resetFields() {
        spinnerTopic.setSelection(0);
        commentsStr = "";
        emailId.setText(email);
        comment.editTextView.setText(commentsStr);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menu_scan).setVisible(false);

        // Shows the shared custom action bar with the feedback title, this fragment and no click
        // listener.
        ActionBarProperties actionBarProperties = new ActionBarProperties(0, 8, 8, getString(R.string.more_feedback));
        this.showCustomActionBar(
                true,
                this.thisFragment,
                (View.OnClickListener) null,
                actionBarProperties);
    }
}
