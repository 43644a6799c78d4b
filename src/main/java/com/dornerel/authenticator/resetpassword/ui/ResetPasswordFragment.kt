/*
 * Shows a reset-password form bound to ResetPasswordViewModel and passes its outcomes to a
 * ResetPasswordListener. The ResetPasswordConfig must arrive in the arguments, as newInstance
 * places it, because onCreate reads it before onCreateView passes it to the view model factory.
 * setupData then observes the view model's LiveData for the reset result, the spinner, network
 * loss and inline errors, all tied to the view lifecycle. A failed reset goes to the listener, an
 * alert dialog or an inline field error, depending on the error code. A successful reset either
 * goes straight to the listener or, when autoSignIn is set, starts a sign-in whose result goes to
 * the listener.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthResetPasswordFragmentBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.AndAuthBaseFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils

class ResetPasswordFragment : AndAuthBaseFragment() {

    companion object {
        private const val TAG = "ResetPasswordFragment"

        const val ARG_CONFIGURATION_SETTINGS = "ARG_CONFIGURATION_SETTINGS"
        /**
         * Compared against DataWrapper.errorCode as a string, so a service 500 arrives as the text
         * "500", not as a number.
         */
        private const val SERVICE_ERROR_500 = "500"
        private const val RESET_PASSWORD_LINK_EXPIRED_ERROR_CODE = "CSMS0040"
        private const val SAME_NEW_AND_OLD_RESET_PASSWORD_ERROR_CODE = "CSMS0042"

        @JvmStatic
        fun newInstance(configData: ResetPasswordConfig, callback: ResetPasswordListener?): ResetPasswordFragment {
            val fragment = ResetPasswordFragment()
            // With a null callback the lateinit listener stays unset, which is why every later use
            // checks isInitialized first.
            callback?.let {
                fragment.callBackListener = callback
            }
            val args = Bundle()
            args.putParcelable(ARG_CONFIGURATION_SETTINGS, configData)
            fragment.arguments = args
            return fragment
        }
    }

    private var banner: String = ""
    lateinit var callBackListener: ResetPasswordListener
    lateinit var binding: AndAuthResetPasswordFragmentBinding
    private lateinit var viewModel: ResetPasswordViewModel
    private lateinit var resetPasswordConfigData: ResetPasswordConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onPrepareOptionsMenu to be called, which hands the menu to the listener.
        setHasOptionsMenu(true)

        if (arguments != null) {
            // Reads back the Parcelable stored by newInstance under the same key and casts it to
            // ResetPasswordConfig.
            resetPasswordConfigData = requireArguments().getParcelable<Parcelable>(ARG_CONFIGURATION_SETTINGS) as ResetPasswordConfig
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) //to support keyboard
        binding = DataBindingUtil.inflate(inflater, R.layout.and_auth_reset_password_fragment, container, false)
        activity?.run {
            // The view model is scoped to this fragment as the store owner, while the factory
            // receives the activity, the banner and the config.
            viewModel = ViewModelProvider(this@ResetPasswordFragment, ResetPasswordViewModel.Factory(
                this, banner, resetPasswordConfigData)
            ).get(ResetPasswordViewModel::class.java)
        }
        binding.resetPasswordViewModel = viewModel
        // Must run after viewModel and binding are assigned, since setupData observes the view
        // model and reads binding views.
        setupData()

        // Skipped if newInstance was called with a null listener, since the lateinit field is then
        // never set.
        if (this::callBackListener.isInitialized) {
            callBackListener.setActionBarSettings(this, null)
        }
        return binding.root
    }

    private fun setupData() {
        viewModel.resetPasswordLiveData.observe(viewLifecycleOwner, object : Observer<DataWrapper<ResetPasswordResponse>?> {
            override fun onChanged(t: DataWrapper<ResetPasswordResponse>?) {
                // The progress dialog is closed for every emission, null included, before the
                // result is examined.
                endProgressDialog()
                if (t != null) {
                    if (this@ResetPasswordFragment::callBackListener.isInitialized) {
                        // Any error code, or a FAILED status, counts as a failure. For example,
                        // errorCode null with status SUCCESS takes the success branch.
                        if (t.errorCode != null || (t.status != null && t.status == DataWrapper.STATUS.FAILED)) {
                            // An expired-link code ends the flow through the listener with the
                            // server message. A 500 shows a dialog. Any other failure becomes an
                            // inline error under the password field.
                            if (t.errorCode?.equals(RESET_PASSWORD_LINK_EXPIRED_ERROR_CODE) == true) {
                                callBackListener.onResetPasswordFailureListener(t.message)
                            } else if (t.errorCode == SERVICE_ERROR_500) {
                                context?.let {
                                    // A new AndAuthBaseFragment instance is used only to reach
                                    // showAlertDialog. Nothing is shown if the fragment has no
                                    // context.
                                    AndAuthBaseFragment().showAlertDialog(it, it.getString(R.string.service_error_title), it.getString(R.string.auth_500_error_alert))
                                }
                            } else {
                                viewModel.apply {
                                    // The view model fields back the binding, so setting them
                                    // makes the layout show the message and mark the password as
                                    // not validated.
                                    passwordError = t.message.toString()
                                    isPasswordErrorShown = true
                                    isPasswordValidated = false
                                }
                                announceInlineError(binding.passwordEditText.errorMessageView)
                            }
                            if (resetPasswordConfigData.logging) {
                                Log.d(TAG, "reset password failed with error${t.message}")
                            }
                        } else {
                            if (resetPasswordConfigData.logging) {
                                Log.d(TAG, "Reset Password success")
                            }
                            if (!resetPasswordConfigData.autoSignIn) {
                                // The login is passed through, or null when the response has no
                                // data.
                                callBackListener.onResetPasswordSuccessListener(t.data?.login?:null, viewModel.password)
                            } else {
                                startProgressDialog(getString(R.string.signing_in), context)
                                // Falls back to an empty login when the response carries none, so
                                // the credentials can always be built.
                                val credentials = UserCredentials(t.data?.login ?: "", viewModel.password)
                                // Drops observers this view lifecycle holds on tokenLiveData
                                // before subscribing to the sign-in result below.
                                viewModel.tokenLiveData.removeObservers(viewLifecycleOwner)
                                viewModel.postResetPasswordSignIn(
                                    credentials
                                ).observe(viewLifecycleOwner, object : Observer<DataWrapper<OktaAccessToken>> {
                                    override fun onChanged(signInResult: DataWrapper<OktaAccessToken>) {
                                        endProgressDialog()
                                        context?.let { CoreUIUtils.hideKeyboard(it, view) }
                                        // Only a SUCCESS status with a non-null token counts as a
                                        // sign-in. Anything else reports failure with the message,
                                        // or an empty string if there is none.
                                        if(signInResult.status == DataWrapper.STATUS.SUCCESS && signInResult.data != null
                                            && signInResult.data is OktaAccessToken) {
                                            callBackListener.onPostResetPasswordSignInSuccess(
                                                signInResult.data as OktaAccessToken,
                                                t.data?.login?:"",
                                                viewModel.password
                                            )
                                        } else {
                                            callBackListener.onPostResetPasswordSignInFail(
                                                t.data?.login?:"", signInResult.message?:"")
                                        }
                                    }
                                })
                            }
                        }
                    }
                } else {
                    // A null wrapper only logs. The listener is not told.
                    if (resetPasswordConfigData.logging) {
                        Log.d(TAG, "Reset Password failed")
                    }
                }
            }
        })

        viewModel.spinnerLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(spinnerValue: Boolean?) {
                // The emitted value is ignored, so every emission, true or false, opens the
                // resetting-password dialog. The dialog is closed again in the result observer.
                startProgressDialog(getString(R.string.text_spinner_resetting_password), context)
            }
        })

        viewModel.isNetworkAvailable.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                context?.let {
                    // Shows the no-connection alert on each emission, whatever its value.
                    AndAuthBaseFragment().showAlertDialog(it, it.getString(R.string.auth_network_problem), it.getString(R.string.auth_no_internet_connection))
                }
            }
        })

        viewModel.localInlineError.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                // Re-announces the field error for accessibility only while the view model reports
                // it as shown.
                if (viewModel.isPasswordErrorShown) {
                    announceInlineError(binding.passwordEditText.errorMessageView)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.root.run {
            // Moving focus to the root and announcing the title lets screen readers start from the
            // top of this screen each time it resumes.
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            announceForAccessibility(getString(R.string.reset_password_title))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again, the listener restores the title and the action
        // bar. The menu is null here because none is available outside onPrepareOptionsMenu.
        if(!hidden && this::callBackListener.isInitialized){
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this, null)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (this::callBackListener.isInitialized) {
            // The listener receives the actual menu here, whereas the calls from onCreateView and
            // onHiddenChanged pass null.
            callBackListener.setActionBarSettings(this, menu)
        }
    }
}
