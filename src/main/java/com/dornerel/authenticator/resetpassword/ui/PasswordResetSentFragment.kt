/*
 * Runs the screen shown after the reset email is sent. onCreate reads the config and banner from
 * the arguments, and onCreateView then builds a ResetPasswordViewModel from them, so onCreate has
 * to run first. The view model's back-to-sign-in click stream is forwarded to the optional
 * listener, which also receives analytics and action bar calls, each guarded by an isInitialized
 * check.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthPasswordResetSentFragmentBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel

class PasswordResetSentFragment : Fragment() {
    lateinit var binding: AndAuthPasswordResetSentFragmentBinding
    /**
     * Set in onCreate; the non-null cast there throws if the config argument is missing.
     */
    private lateinit var resetPasswordConfigData: ResetPasswordConfig
    /**
     * Starts as an empty string and becomes whatever getString returns, null included, when
     * arguments exist.
     */
    private var banner: String? = ""
    private lateinit var viewModel: ResetPasswordViewModel

    /**
     * Set by newInstance only when a callback is given.
     */
    internal lateinit var callBackListener: ResetPasswordListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets onPrepareOptionsMenu pass the menu on to the listener.
        setHasOptionsMenu(true)
        arguments?.let {
            resetPasswordConfigData = it.getParcelable<Parcelable>(ARG_CONFIGURATION_SETTINGS) as ResetPasswordConfig
            banner = it.getString(ARG_BANNER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.and_auth_password_reset_sent_fragment, container, false)
        activity?.let {
            // Scoped to this fragment and built from the activity, the banner and the config read
            // in onCreate.
            viewModel = ViewModelProvider(this, ResetPasswordViewModel.Factory(it, banner, resetPasswordConfigData))
                .get(ResetPasswordViewModel::class.java)
        }
        binding.resetPasswordViewModel = viewModel

        // Must run after the view model is assigned, because setupData observes one of its
        // streams.
        setupData()

        if (this::callBackListener.isInitialized) {
            // A resent mail is logged as "passwordemailsent-2"; a first send is logged as
            // "passwordemailsent".
            callBackListener.callAnalytics(
                if (resetPasswordConfigData.isPasswordMailSentAgain) "passwordemailsent-2" else "passwordemailsent",
                "password-email-sent"
            )

            callBackListener.apply {
                setActionBarSettings(this@PasswordResetSentFragment, null)
            }
        }

        return binding.root;
    }

    private fun setupData(){
        // Any emission, whatever its Boolean value, sends the user back to sign-in through the
        // listener.
        viewModel.passwordResetSentClickLiveData.observe(
            viewLifecycleOwner,
            Observer<Boolean> {
                if (this@PasswordResetSentFragment::callBackListener.isInitialized) {
                    callBackListener.onBackToSignInClickListener()
                }
            }
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // When the fragment is shown again, the title and action bar are refreshed.
        if (!hidden && this::callBackListener.isInitialized) {
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this@PasswordResetSentFragment, null)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (this::callBackListener.isInitialized) {
            callBackListener.setActionBarSettings(this@PasswordResetSentFragment, menu)
        }
    }

    companion object {
        private const val TAG = "PasswordResetSentFragment"
        /**
         * Bundle keys written by newInstance and read back in onCreate.
         */
        private const val ARG_CONFIGURATION_SETTINGS : String = "ARG_CONFIGURATION_SETTINGS"
        private const val ARG_BANNER : String = "banner"

        @JvmStatic
        fun newInstance(banner: String, configData: ResetPasswordConfig, callback: ResetPasswordListener?): PasswordResetSentFragment {
            return PasswordResetSentFragment().apply {
                // A null callback leaves the lateinit unset, so its readers check
                // isInitialized first.
                callback?.let { callBackListener = it }
                // The banner and config travel in the arguments, while the listener is kept only
                // in the field.
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIGURATION_SETTINGS, configData)
                    putString(ARG_BANNER, banner)
                }
            }
        }
    }
}
