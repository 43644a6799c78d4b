/*
 * Runs a sign-in form whose layout is bound to this fragment and a SignInViewModel, and passes
 * each sign-in outcome to a SignInActions callback. onCreateView reads the configuration from the
 * arguments and builds the view model with it. It then observes the view model's sign-in LiveData
 * and sends each new result to onLoginSuccess, onPasswordExpired, or onLoginFailed, which also
 * sets an error text. onResume signs in by itself when the configuration carries both an email and
 * a password. A single alert dialog held in CoreUIUtils is replaced on each offline login click
 * and dismissed on pause.
 */
package com.dornerel.authenticator.signin.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthSigninFragmentBinding
import com.dornerel.authenticator.token.api.OktaStatusMessages
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils

/**
 * Built through newInstance, which keeps signInConfiguration in the arguments, so a fragment the
 * system recreates reads it back; signInCallback is the one newInstance got, or else a host that
 * implements SignInActions.
 */
open class LoginFragment : Fragment() {

    lateinit var vm: SignInViewModel
    lateinit var liveData: LiveData<DataWrapper<OktaAccessToken>>
    lateinit var binding: AndAuthSigninFragmentBinding
    protected var signInCallback: SignInActions? = null
    protected lateinit var signInConfiguration: SignInConfiguration
    /**
     * Last result acted on, compared by identity, so the same wrapper delivered again to a new
     * view's observer is not handled twice.
     */
    private var handledResult: DataWrapper<OktaAccessToken>? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Read before the view model is built because its factory takes the configuration;
        // requireArguments throws if no arguments were set.
        signInConfiguration = requireArguments().getSerializable(ARG_CONFIGURATION) as SignInConfiguration
        setHasOptionsMenu(true)
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.and_auth_signin_fragment,
                container,
                false
        )
        // Resize rather than pan, so the soft keyboard shrinks the window instead of covering the
        // fields.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity?.applicationContext?.let {
            vm = ViewModelProviders.of(this,
                    SignInViewModel.Factory(
                            it, signInConfiguration)).get(SignInViewModel::class.java)
            liveData = vm.signInLiveData
            // Tied to the view lifecycle, so the observer is removed when the view is destroyed
            // and a fresh one is added in the next onCreateView.
            liveData.observe(
                    this.viewLifecycleOwner,
                    Observer {
                        if (it === handledResult) return@Observer
                        handledResult = it
                        val data = it.data
                        // A non-null token means success; the credentials come from the view
                        // model, not from the result.
                        if (data != null) {
                            signInCallback?.onLoginSuccess(data, vm.username, vm.password)
                        } else {
                            vm.isProgressBarShown = false
                            // Both failure paths hide the progress bar; only a message equal to
                            // the PASSWORD_EXPIRED status counts as an expired password.
                            if (it.message != null && it.message == OktaStatusMessages.PASSWORD_EXPIRED.status) {
                                signInCallback?.onPasswordExpired(vm.username, vm.password)
                            } else {
                                // The callback gets "" for a null message, while onLoginFailure
                                // then leaves the current error text unchanged.
                                signInCallback?.onLoginFailed(it.message ?: "")
                                onLoginFailure(it.message)
                                // After 500 ms, focus moves to the server error text and a focus
                                // accessibility event is sent so the error is announced.
                                var handler = Handler()
                                handler.postDelayed(Runnable {
                                    binding.textViewServerError.requestFocus()
                                    binding.textViewServerError.sendAccessibilityEvent(
                                            AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                }, 500)
                            }
                        }
                    })
        }

        vm.isFromInsideMessageShown = signInConfiguration.isFromInside
        binding.fragment = this
        binding.vm = vm
        binding.signinActions = signInCallback

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A callback passed to newInstance takes precedence over the host activity.
        if (context is SignInActions && signInCallback == null) {
            signInCallback = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so each return to the foreground signs in again while both
        // values stay set.
        if (!signInConfiguration.email.isNullOrBlank() && !signInConfiguration.password.isNullOrBlank()) {
            vm.signIn()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Called because setHasOptionsMenu(true) was set in onCreateView, so the host can adjust
        // the menu.
        signInCallback?.onLoginFragmentPrepareOptions()
    }

    fun onLoginClick() {
        context?.let {
            // Without a context nothing happens; with no network the view model is never asked to
            // sign in.
            if (NetworkUtils.isNetworkAvailable(it)) {
                vm.signIn()
            } else {
                // The earlier dialog is dismissed before its shared reference is overwritten, so
                // only one offline dialog stays on screen.
                CoreUIUtils.alertDialog?.dismiss()
                CoreUIUtils.alertDialog = AlertDialog.Builder(context!!).create()
                CoreUIUtils.alertDialog?.setTitle(getString(R.string.auth_network_problem))
                CoreUIUtils.alertDialog?.setMessage(
                        getString(R.string.auth_no_internet_connection))
                CoreUIUtils.alertDialog?.setButton(DialogInterface.BUTTON_POSITIVE,
                        getString(android.R.string.ok),
                        DialogInterface.OnClickListener { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        })
                CoreUIUtils.alertDialog?.show()
            }
        }
    }

    fun onLoginFailure(message: String?) {
        // A null message keeps the previous error text.
        message?.let { vm.signInError = it }
    }

    fun onPostLoginCompleted() {
        vm.isProgressBarShown = false
        // Clears both the progress bar and the error text shown by the layout.
        vm.signInError = ""
    }

    companion object {
        private const val ARG_CONFIGURATION = "ARG_CONFIGURATION"

        @JvmStatic
        fun newInstance(settings: SignInConfiguration, callback: SignInActions): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = Bundle().apply { putSerializable(ARG_CONFIGURATION, settings) }
            // Set directly on the field, so onAttach, which runs later, keeps it instead of taking
            // the host.
            fragment.signInCallback = callback
            return fragment
        }
    }

    fun onEmailFocusChange(view: View, isFocused: Boolean) {
        // The hint is enabled only while focused; leaving the field runs validation and restores
        // the hint text, and gaining focus clears it.
        vm.emailHintEnabled = isFocused
        if (!isFocused) {
            vm.showUsernameError()
            var emailHint = resources.getString(R.string.auth_hint_enter_email)
            vm.emailHint = emailHint
        } else {
            vm.emailHint = ""
        }
    }

    fun onPasswordFocusChange(view: View, isFocused: Boolean) {
        // Same handling as the email field: validate on blur, and clear the hint while focused.
        vm.passwordHintEnabled = isFocused
        if (!isFocused) {
            vm.showPasswordError()
            var passwordHint = resources.getString(R.string.auth_hint_enter_password)
            vm.passwordHint = passwordHint
        } else {
            vm.passwordHint = ""
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the shared dialog so it is not left showing after the fragment pauses.
        CoreUIUtils.alertDialog?.dismiss()
    }
}
