/*
 * Drives the screen for an expired reset-password link, where the user can ask for another email.
 * newInstance puts the config and banner into the arguments, and onCreate reads them back.
 * onCreateView then builds the view model from them, binds it and calls setupData, so onCreate
 * must run first. Result emissions either clear the inline email error and notify the listener,
 * show a dialog for a 500 code, or go to onResetPasswordExpireEmailError. That method sets the
 * error text, and for two known codes formatErrorMessages adds a clickable "here" link. The
 * listener is optional, so every use of it checks isInitialized.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.dornerel.authenticator.databinding.AndAuthResetPasswordExpiredFragmentBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel
import com.dornerel.authenticator.util.AndAuthBaseFragment
import com.dornerel.core.component.data.DataWrapper
import java.util.regex.Pattern

class ResetPasswordExpiredFragment : AndAuthBaseFragment() {

    /**
     * The listener is not put into the bundle; it is only assigned to the field of the new
     * instance.
     */
    companion object {
        @JvmStatic
        fun newInstance(banner: String, configData: ResetPasswordConfig, callback: ResetPasswordListener?) =
                ResetPasswordExpiredFragment().apply {
                    // A null callback leaves callBackListener uninitialized, so its readers check
                    // isInitialized first.
                    if (callback != null) {
                        callBackListener = callback
                    }
                    // onCreate reads these back using the same keys.
                    arguments = Bundle().apply {
                        putParcelable(ARG_CONFIGURATION_SETTINGS, configData)
                        putString(ARG_BANNER, banner)
                    }
                }

        private const val TAG = "PasswordExpiredFragment"
        /**
         * Server codes that get a resource message with a clickable "here" link instead of the
         * server text.
         */
        private const val FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE = "CSMS0045"
        private const val FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE = "CSMS0048"
        /**
         * Compared as a string against DataWrapper.errorCode.
         */
        private const val SERVICE_ERROR_500 = "500"
        private const val ARG_CONFIGURATION_SETTINGS = "ARG_CONFIGURATION_SETTINGS"
        private const val ARG_BANNER = "banner"
    }

    /**
     * Replaced in onCreate by the argument, which can be null if the key is absent.
     */
    private var banner: String? = ""

    /**
     * Only assigned in onCreateView while an activity is attached; binding it at the next step
     * needs that to have happened.
     */
    internal lateinit var viewModel: ResetPasswordViewModel
    internal lateinit var resetPasswordConfigData: ResetPasswordConfig

    lateinit var binding: AndAuthResetPasswordExpiredFragmentBinding
    internal lateinit var callBackListener: ResetPasswordListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            // Requires the fragment to be built through newInstance, because a missing config
            // makes this cast throw.
            resetPasswordConfigData = it.getParcelable(ARG_CONFIGURATION_SETTINGS) as ResetPasswordConfig
            banner = it.getString(ARG_BANNER)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Makes the window resize above the soft keyboard, so the email field and button stay
        // visible.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DataBindingUtil.inflate(
                inflater, R.layout.and_auth_reset_password_expired_fragment,
                container, false
        )

        activity?.let {
            // Scoped to this fragment, so the same view model comes back while its store lives,
            // and the factory arguments only matter on first creation.
            viewModel = ViewModelProvider(
                    this, ResetPasswordViewModel.Factory(
                    it, banner,
                    resetPasswordConfigData
            )
            )[ResetPasswordViewModel::class.java]
        }

        binding.resetPasswordViewModel = viewModel
        // Must follow the view model and binding assignments, because the observers use both.
        setupData()

        if (::callBackListener.isInitialized) {
            callBackListener.callAnalytics("passwordresetexpired", "password-link-expired")
            callBackListener.setActionBarSettings(this, null)
        }
        return binding.root
    }

    private fun setupData() {
        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        viewModel.resetPasswordLiveData.observe(viewLifecycleOwner, Observer { dataWrapper: DataWrapper<ResetPasswordResponse>? ->
            endProgressDialog()
            dataWrapper?.let {
                // Any error code counts as failure even with a non-FAILED status; with no code and
                // status SUCCESS the success branch runs.
                if (it.errorCode != null || (it.status != null && it.status == DataWrapper.STATUS.FAILED)) {
                    if (it.errorCode == SERVICE_ERROR_500) {
                        // Without a context nothing is shown and the failure is only logged below
                        context?.let { context ->
                            AndAuthBaseFragment().showAlertDialog(context, context.getString(R.string.service_error_title), context.getString(R.string.auth_500_error_alert))
                            return@Observer
                        }
                    } else {
                        if (resetPasswordConfigData.logging) {
                            Log.d(TAG, "reset password failed with error" + it.message)
                        }
                        onResetPasswordExpireEmailError(it.errorCode, it.message)
                        return@Observer
                    }
                } else {
                    // Clears the inline error state for any non-failed result; the listener is
                    // notified only when the status is exactly SUCCESS.
                    viewModel.emailError = ""
                    viewModel.isEmailErrorShown = false
                    viewModel.isEmailValidated = true
                    if (::callBackListener.isInitialized && it.status == DataWrapper.STATUS.SUCCESS) {
                        callBackListener.onResetPasswordExpiredSuccessListener()
                    }

                    if (resetPasswordConfigData.logging) {
                        Log.d(TAG, "Reset Password success")
                    }
                    return@Observer
                }
            }
            // Reached only for a null wrapper or for a 500 error when no context is available.
            if (resetPasswordConfigData.logging) {
                Log.d(TAG, "Reset Password failed")
            }
        })

        // The emitted value is ignored; every emission opens the progress dialog, and the next
        // result closes it.
        viewModel.spinnerLiveData.observe(viewLifecycleOwner, Observer {
            startProgressDialog(getString(R.string.text_spinner_sending_email), context)
        })

        // Any emission, whatever its value, shows the no-connection dialog.
        viewModel.isNetworkAvailable.observe(viewLifecycleOwner, Observer {
            context?.let { context ->
                AndAuthBaseFragment().showAlertDialog(context, context.getString(R.string.auth_network_problem), context.getString(R.string.auth_no_internet_connection))
            }
        })

        // Re-announces the error only while it is shown; the emitted value is not read.
        viewModel.localInlineError.observe(viewLifecycleOwner, Observer { isSetToErrorState: Any? ->
            if (viewModel.isEmailErrorShown) {
                announceInlineError(binding.emailEditText.errorMessageView)
            }
        })
    }

    /**
     * Maps a failed result to inline email error text and the view model flags that show it.
     */
    private fun onResetPasswordExpireEmailError(errorCode: String?, errorMessage: String?) {
        // A null error code is treated as unknown, so the server message or the fixed text is
        // shown and the flags below are set.
        errorCode.orEmpty().let {
            // Known codes use resource text with a link; otherwise the server message is used, and
            // the fixed text only when that is null as well.
            when {
                it == FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE -> {
                    val spannableString = SpannableStringBuilder(getString(R.string.deactivated_email_error))
                    viewModel.emailError = formatErrorMessages(spannableString, it)
                }
                it == FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE -> {
                    val spannableString = SpannableStringBuilder(getString(R.string.unregistered_email_error))
                    viewModel.emailError = formatErrorMessages(spannableString, it)
                }
                errorMessage != null -> {
                    viewModel.emailError = errorMessage
                }
                else -> {
                    viewModel.emailError = "Email address was not valid."
                }
            }
            viewModel.isEmailErrorShown = true
            viewModel.emailStatus = true
            viewModel.isEmailValidated = false
        }
        viewModel.isEmailErrorShown = true
        // Announces the error using the error view and the next button.
        announceInlineError(binding.emailEditText.errorMessageView, binding.nextButton, true)
    }

    /**
     * Links the first "here" in the text for the two known codes. If the text contains no "here",
     * it comes back unstyled.
     */
    private fun formatErrorMessages(spannableString: SpannableStringBuilder, errorCode: String): SpannableStringBuilder {
        val strSpanned = spannableString.toString()
        // Without this movement method the ClickableSpan would not receive taps; it is set for
        // every code.
        binding.emailEditText.errorMessageView.movementMethod = LinkMovementMethod.getInstance()
        if (errorCode == FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE) {
            val here = Pattern.compile("here")
            val matcherHere = here.matcher(strSpanned)
            // Only the first match is linked.
            if (matcherHere.find()) {
                val hereClick: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (this@ResetPasswordExpiredFragment::callBackListener.isInitialized) {
                            callBackListener.onForgotPasswordUnRegisterUser()
                        }
                    }
                }
                // For example, in "Tap here to register" the match gives start 4 and end 8, which
                // cover exactly the word.
                val start = matcherHere.start()
                val end = matcherHere.end()
                // Exclusive bounds keep text inserted at either edge outside the link.
                spannableString.setSpan(hereClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.safeway_standard_red_2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else if (errorCode == FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE) {
            val here = Pattern.compile("here")
            val matcherHere = here.matcher(strSpanned)
            if (matcherHere.find()) {
                // Same as the branch above, but the tap goes to the deactivated-user callback.
                val hereClick: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (this@ResetPasswordExpiredFragment::callBackListener.isInitialized) {
                            callBackListener.onForgotPasswordDeActivatedUser()
                        }
                    }
                }
                val start = matcherHere.start()
                val end = matcherHere.end()
                spannableString.setSpan(hereClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.safeway_standard_red_2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    /**
     * Runs when a hide or show transaction toggles this fragment; on being shown again it
     * refreshes the title and action bar.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && ::callBackListener.isInitialized) {
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this, null)
        }
    }

    /**
     * This is only called because onCreate enabled the options menu; the menu is passed so the
     * listener can adjust it.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (::callBackListener.isInitialized) {
            callBackListener.setActionBarSettings(this, menu)
        }
    }
}
