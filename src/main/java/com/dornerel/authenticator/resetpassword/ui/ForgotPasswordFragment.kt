/*
 * Runs the email-entry screen of the password reset flow. It builds a ForgotPasswordViewModel from
 * the email and config stored in its arguments, then reacts to four LiveData streams from that
 * view model. The result stream either clears or sets the inline email error, the spinner stream
 * opens a progress dialog, the network stream shows an alert, and the local-error stream
 * re-announces an error already on screen. The view model and all four observers exist only when
 * the config parcelable is in the arguments, so instances should come from newInstance. The
 * optional ResetPasswordListener receives success, link taps, analytics and action bar calls.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthFragmentForgotPasswordBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel
import com.dornerel.authenticator.util.AndAuthBaseFragment
import com.dornerel.core.component.data.DataWrapper
import java.util.regex.Pattern

class ForgotPasswordFragment : AndAuthBaseFragment() {

    /**
     * Assigned in onCreateView and left non-private because the local-error observer class reads
     * its errorMessageView.
     */
    lateinit var binding: AndAuthFragmentForgotPasswordBinding
    /**
     * Assigned only when config data is present; the local-error observer reads isEmailErrorShown
     * from it.
     */
    internal lateinit var viewModel: ForgotPasswordViewModel

    /**
     * Set by newInstance only when a callback is passed, so every reader checks isInitialized
     * before use.
     */
    internal lateinit var callBackListener: ResetPasswordListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu is called, which is where the menu is handed to the
        // listener.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Resizes the window when the soft keyboard opens instead of letting the keyboard cover
        // the content.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.and_auth_fragment_forgot_password,
                container,
                false
            )
        val email = arguments?.getString(ARG_EMAIL_ID)
        // Read as nullable so a missing argument skips view model setup instead of throwing.
        val configData = arguments?.getParcelable<ResetPasswordConfig>(ARG_CONFIG_DATA) as ResetPasswordConfig?
        activity?.let { activity ->
            if (configData != null) {
                val factory = ForgotPasswordViewModel.Factory(activity, email, configData)
                // Scoped to this fragment, so the same view model instance comes back after a
                // configuration change while the fragment lives.
                viewModel = ViewModelProvider(this, factory).get(ForgotPasswordViewModel::class.java)
                binding.forgotPasswordViewModel = viewModel
                viewModel.email = email.toString()

                // Tied to the view lifecycle so the observer is removed when the view is destroyed
                // and re-added on the next onCreateView.
                viewModel.forgotPasswordLiveData.observe(
                    this.viewLifecycleOwner,
                    Observer<DataWrapper<ResetPasswordResponse>>
                    {
                        // Every result, success or failure, closes the dialog opened by the
                        // spinner observer.
                        endProgressDialog()
                        if (it != null) {
                            // A null errorCode with a null or non-FAILED status counts as success.
                            // For example, errorCode null and status null clears the error state,
                            // but the listener is not told, because the check below needs SUCCESS.
                            if ((it.errorCode == null) && (it.status == null || it.status != DataWrapper.STATUS.FAILED)) {
                                if (configData.logging) {
                                    Log.d(TAG, "forgot Password success")
                                }
                                viewModel.emailError = ""
                                viewModel.isEmailErrorShown = false
                                viewModel.isEmailValidated = true
                                if (::callBackListener.isInitialized && it.status == DataWrapper.STATUS.SUCCESS) {
                                    callBackListener.onForgotPasswordSuccessListener()
                                }
                            }else if(it.errorCode=="500"){
                                // An errorCode of "500" shows a service-error alert and leaves the
                                // inline email error as it was.
                                AndAuthBaseFragment().showAlertDialog(activity,activity.getString(R.string.service_error_title),activity.getString(R.string.auth_500_error_alert))
                            }else {
                                if (configData.logging) {
                                    Log.d(TAG, "forgot password failed with error" + it.message)
                                }
                                // All other failures land here, including a FAILED status with a
                                // null errorCode.
                                onEmailError(it.errorCode, it.message)
                            }
                        }
                    })

                viewModel.spinnerLiveData.observe(
                    this.viewLifecycleOwner,
                    Observer<Boolean>
                    {
                        // Ignores the emitted Boolean, so any emission, even false, opens the
                        // sending-email dialog.
                        startProgressDialog(getString(R.string.text_spinner_sending_email), context)
                    })

                viewModel.isNetworkAvailable.observe(
                    this.viewLifecycleOwner,
                    Observer<Boolean>
                    {
                        // Also ignores the emitted value; each emission shows the no-connection
                        // alert.
                        AndAuthBaseFragment().showAlertDialog(
                            activity,
                            activity.getString(R.string.auth_network_problem),
                            activity.getString(R.string.auth_no_internet_connection)
                        )
                    })

                viewModel.localEmailError.observe(
                    this.viewLifecycleOwner,
                    ForgotPasswordFragmentOnCreateViewInlinedLetLambda4<Any>(activity, this, configData, email)
                )
            }
            // The action bar is set up whenever an activity is attached and a listener is set, even
            // when config data is missing.
            if (::callBackListener.isInitialized) {
                callBackListener.setActionBarSettings(this, null)
            }

        }
        if (::callBackListener.isInitialized) {
            // Runs on every view creation, even when no activity or config is present.
            callBackListener.callAnalytics("passwordreset", "password-reset")
        }
        return binding.getRoot()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, the title and action bar are refreshed through the
        // listener.
        if (hidden.not() && ::callBackListener.isInitialized) {
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this, null)
        }
    }

    companion object {

        private const val TAG = "ForgotPasswordFragment"
        private const val ARG_CONFIG_DATA = "config_data"
        private const val ARG_EMAIL_ID = "email_id"
        /**
         * This code and the next one are the only error codes whose message gets a tappable link.
         */
        private const val FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE = "CSMS0045"
        private const val FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE = "CSMS0048"
        private const val SERVICE_ERROR_500 = "500"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param emailId email address to prefill, if any.
         * @param configData reset password config to be set.
         * @param callback listener for the reset password flow.
         * @return A new instance of fragment ForgotPasswordFragment.
         */
        @JvmStatic
        fun newInstance(emailId: String? = null, configData: ResetPasswordConfig, callback: ResetPasswordListener?) =
            ForgotPasswordFragment().apply {
                // A null callback leaves callBackListener uninitialized, so its readers check
                // isInitialized first.
                if (callback != null) {
                    callBackListener = callback
                }
                // Only the config and the optional email go into the bundle; the listener is kept
                // in the field and is not part of the arguments.
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIG_DATA, configData)
                    if (emailId != null) {
                        putString(ARG_EMAIL_ID, emailId)
                    }
                }
            }
    }

    /**
     * For the two link codes, finds the first "here" in the message and gives that range a click
     * span and a red color span. For example, with "Tap here to sign up", start is 4 and end is 8.
     * For any other code, or when "here" is absent, the text comes back without spans.
     */
    private fun formatErrorMessages(
        spannableStringBuilder: SpannableStringBuilder,
        code: String
    ): SpannableStringBuilder {

        val message = spannableStringBuilder.toString()

        // Without LinkMovementMethod the error view would not pass taps to the ClickableSpan.
        binding.emailAddress.errorMessageView.movementMethod = LinkMovementMethod.getInstance()

        when (code) {

            FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE -> {
                val pattern = Pattern.compile("here")
                val matcher = pattern.matcher(message)

                // The match is case-sensitive and only the first occurrence gets spans.
                if (matcher.find()) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (this@ForgotPasswordFragment::callBackListener.isInitialized) {
                                callBackListener.onForgotPasswordUnRegisterUser()
                            }
                        }
                    }
                    val startIndex = matcher.start()
                    val endIndex = matcher.end()
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the range
                    // outside the span.
                    spannableStringBuilder.setSpan(
                        clickableSpan,
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // context!! throws if the fragment is detached when the error is formatted.
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context!!,
                                R.color.safeway_standard_red_2
                            )
                        ), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                }

            }

            // Same linking as above, but a tap goes to onForgotPasswordDeActivatedUser.
            FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE -> {
                val pattern = Pattern.compile("here")
                val matcher = pattern.matcher(message)

                if (matcher.find()) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (this@ForgotPasswordFragment::callBackListener.isInitialized) {
                                callBackListener.onForgotPasswordDeActivatedUser()
                            }

                        }
                    }
                    val startIndex = matcher.start()
                    val endIndex = matcher.end()
                    spannableStringBuilder.setSpan(
                        clickableSpan,
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context!!,
                                R.color.safeway_standard_red_2
                            )
                        ), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                }

            }

        }
        // Returns the same builder it received, with the spans added in place.
        return spannableStringBuilder

    }


    /**
     * Picks the error text by code. The two link codes use localized strings with a tappable link;
     * any other code uses the server message, or a fixed fallback when that message is null. It
     * then marks the error as shown and passes the error view and the next button to
     * announceInlineError.
     */
    internal fun onEmailError(errorCode: String?,message:String?) {

        // With a null errorCode, the text and emailStatus are left unchanged, but the error is
        // still marked shown and announced below.
        errorCode?.let {
            when (errorCode) {
                FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE ->
                    viewModel.emailError =
                        formatErrorMessages(SpannableStringBuilder(getString(R.string.unregistered_email_error)), errorCode)
                FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE ->
                    viewModel.emailError =
                        formatErrorMessages(SpannableStringBuilder(getString(R.string.deactivated_email_error)), errorCode)
                else-> if (message!=null)
                    viewModel.emailError = message
                       else viewModel.emailError = "Email address was not valid."

            }
            viewModel.isEmailErrorShown = true
            viewModel.emailStatus = true
        }
        viewModel.isEmailErrorShown = true
        announceInlineError(binding.emailAddress.errorMessageView, binding.nextBtn, true)
    }

    /**
     * The listener receives the real menu here, while the other calls to setActionBarSettings pass
     * null.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (::callBackListener.isInitialized) {
            callBackListener.setActionBarSettings(this, menu)
        }
    }
}
