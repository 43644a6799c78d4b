/*
 * Shows a list of accounts to pick for single sign-on and reports the user's choice to a host
 * through SSOActions. newInstance packs the accounts and settings into the arguments. onCreateView
 * unpacks them, seeds the fragment-scoped view model once, and binds the layout to both this
 * fragment and the view model. The continue action either reports the selected account directly
 * or, when login is required, asks the view model for a token and reports the outcome from
 * tokenObserver. The callback comes from the deprecated factory or from a host implementing
 * SSOActions, and is cleared on detach.
 */
package com.dornerel.authenticator.sso.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListBinding
import com.dornerel.authenticator.sso.adapter.SSOAccountListAdapter
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper

open class SSOAccountListFragment : Fragment(), SSOAccountListAdapter.OnItemClickListener {

    private lateinit var SSOAccountAdapter: SSOAccountListAdapter
    private lateinit var binding: AndAuthAppToAppAccountListBinding
    /**
     * Read in onCreateView when the view model has no accounts yet, so it must be set by then;
     * reading an unset lateinit throws.
     */
    private lateinit var accountList: List<AppsAccount>
    private lateinit var viewModelSSO: SSOAccountListViewModel
    protected lateinit var ssoConfiguration: SSOAccountListSettings

    private lateinit var accessTokenLiveData: LiveData<DataWrapper<OktaAccessToken>>
    protected var ssoCallback: SSOActions? = null
    /**
     * Compared by reference, not equality, so only the very same wrapper instance is skipped.
     */
    private var handledToken: DataWrapper<OktaAccessToken>? = null

    companion object {
        private const val SSO_CONFIGURATION = "SSO_CONFIGURATION"
        private const val ACCOUNT_LIST = "ACCOUNT_LIST"

        /**
         * Sets the callback after building through the two-argument factory; onAttach then keeps
         * it instead of taking the host.
         */
        @JvmStatic
        @Deprecated("use newInstance without callback instead and implement the SSOActions interface in your activity")
        fun newInstance(
            accountsList: List<AppsAccount>,
            settings: SSOAccountListSettings,
            callback: SSOActions?
        ): SSOAccountListFragment {
            val frag = newInstance(accountsList, settings)
            frag.ssoCallback = callback
            return frag
        }

        @JvmStatic
        fun newInstance(
            accountsList: List<AppsAccount>,
            settings: SSOAccountListSettings
        ): SSOAccountListFragment {
            val frag = SSOAccountListFragment()
            val b = Bundle()
            // An ArrayList goes into the arguments bundle as is; any other List is also held in the
            // field and copied into the bundle, so it survives recreation from the arguments.
            if (accountsList is ArrayList<*>) {
                b.putParcelableArrayList(ACCOUNT_LIST, accountsList as ArrayList<AppsAccount>)
            } else {
                frag.accountList = accountsList
                b.putParcelableArrayList(ACCOUNT_LIST, ArrayList(accountsList))
            }
            b.putParcelable(SSO_CONFIGURATION, settings)
            frag.arguments = b
            return frag
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The null check lets a callback set by the deprecated factory take precedence over an
        // implementing host.
        if (context is SSOActions && ssoCallback == null) {
            ssoCallback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.run {
            getParcelableArrayList<AppsAccount>(ACCOUNT_LIST)?.let {
                accountList = it
            }
        }
        arguments?.run {
            getParcelable<SSOAccountListSettings>(SSO_CONFIGURATION)?.let {
                ssoConfiguration = it
            }
        }
        // With no context this returns null without inflating, leaving binding and the view model
        // unset.
        return context?.let {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.and_auth_app_to_app_account_list,
                container,
                false
            )

            // Scoped to this fragment, so the view model outlives a recreated view; the factory
            // gets the application context rather than the activity.
            viewModelSSO =
                ViewModelProviders.of(
                    this,
                    SSOAccountListViewModel.Factory(it.applicationContext, ssoConfiguration)
                )
                    .get(SSOAccountListViewModel::class.java)

            // Seeding only an empty list keeps a retained view model's accounts and preselection;
            // e.g. after rotation with 3 accounts held, addAll and makePreselection are skipped.
            if (viewModelSSO.accounts.size == 0) {
                viewModelSSO.accounts.addAll(accountList)
                viewModelSSO.makePreselection()
            }

            accessTokenLiveData = viewModelSSO.accessTokenLiveData
            viewModelSSO.bannerImage = ssoConfiguration.banner.image
            viewModelSSO.guestUserText = ssoConfiguration.guestUserText

            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and added again on the next onCreateView.
            if (ssoConfiguration.isLoginRequired) {
                accessTokenLiveData.observe(viewLifecycleOwner, tokenObserver)
            }
            initViews()
            binding.root
        }
    }

    private fun initViews() {
        binding.fragment = this
        binding.viewModel = viewModelSSO

        SSOAccountAdapter =
                SSOAccountListAdapter(requireContext(), ssoConfiguration.banner)
        SSOAccountAdapter.setClickListener(this)
        binding.rvAccountList.adapter = SSOAccountAdapter
        // OR-ing keeps the existing paint flags and only adds underlining.
        binding.contAsGuest.paintFlags = binding.contAsGuest.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onItemClicked(position: Int, item: AppsAccount) {
        // The adapter reports -1 for no selection, so any other position marks an account as
        // selected.
        viewModelSSO.isAcctSelected = SSOAccountAdapter.selectedAccountPosition != -1
        // The announcement includes the selected word only when an account is selected, else an
        // empty string, followed by the email joined with the adapter's banner text.
        binding.rvAccountList.announceForAccessibility(
            getString(
                R.string.account_selected,
                if (viewModelSSO.isAcctSelected) getString(R.string.selected) else "",
                item?.email + SSOAccountAdapter.getBannerString(item)
            )
        )
    }

    /**
     * When nothing is selected this does nothing.
     */
    fun onContinueBtnClicked() {
        val selectedAccount = viewModelSSO.getSelectedAccount()
        if (selectedAccount != null) {
            if (ssoConfiguration.isLoginRequired) {
                // login-in required. Will fetch the token asynchronous
                // first put the progressbar to the frontend
                viewModelSSO.isProgressBarShown = true
                // start the token client
                viewModelSSO.doFetchAccessToken(selectedAccount)
            } else {
                // no sign-in required
                ssoCallback?.onAccountSelected(selectedAccount)
            }
        }
    }

    fun onContinueAsGuestBtnClicked() {
        ssoCallback?.onContinueAsGuestSelected()
    }

    /**
     * Finishes the whole host activity rather than only removing this fragment.
     */
    fun onBackPressed() {
        activity?.finish()
    }

    /**
     * Within this class only this method clears the progress flag set in onContinueBtnClicked, so
     * the host calls it after handling a login result.
     */
    fun onPostLoginCompleted() {
        // remove the progress bar
        viewModelSSO.isProgressBarShown = false
    }

    override fun onDetach() {
        // The callback is dropped on detach so no result reaches a detached host; onAttach
        // sets it again from an implementing host.
        ssoCallback = null
        super.onDetach()
    }

    private val tokenObserver = object : Observer<DataWrapper<OktaAccessToken>> {
        override fun onChanged(it: DataWrapper<OktaAccessToken>) {
            // A recreated view re-observes the retained view model and gets its last token again;
            // a result already handled is not reported to the host twice.
            if (it === handledToken) return
            handledToken = it
            // Success needs both SUCCESS status and non-null data; any other status, or SUCCESS
            // without data, reports onLoginFailed. The username is the current selection's email,
            // or empty if none is selected.
            if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                ssoCallback?.onAccountSelectedAndLoggedIn(it.data as OktaAccessToken, viewModelSSO.getSelectedAccount()?.email.orEmpty())
            } else {
                ssoCallback?.onLoginFailed()
            }
        }
    }
}
