/*
 * Backs an account picker screen. Bindable properties drive the layout, and the accounts list
 * feeds a RecyclerView through the "data" binding adapter. The caller fills accounts, may call
 * makePreselection, then calls doFetchAccessToken. Results arrive through accessTokenLiveData,
 * whose mapping records or clears the locally stored SSO account. buttonColor depends on
 * isAcctSelected, so a change to that flag notifies both properties.
 */
package com.dornerel.authenticator.sso.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.sso.adapter.BindableAdapter
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class SSOAccountListViewModel constructor(
    var context: Context,
    var configuration: SSOAccountListSettings
) :
    BaseObservableViewModel() {

    // Falls back to the default "continue as guest" text when no custom text is set
    @get:Bindable
    var guestUserText: String? = null
        get() = field ?: context.getString(R.string.continue_as_guest)
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * Also notifies buttonColor because its getter reads this flag. Without that second
     * notification, the button would keep its old color.
     */
    @get:Bindable
    var isAcctSelected = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.acctSelected)
                notifyPropertyChanged(BR.buttonColor)
            }
        }

    @get:Bindable
    var isProgressBarShown = false
        set(value) {
            // Notifies on every assignment, even when the value is unchanged.
            field = value
            notifyPropertyChanged(BR.progressBarShown)
        }

    private val tokenRepository = TokenRepository(context)
    private val ssoAccountRepository = SSOAccountRepository(context)

    var accounts = ObservableArrayList<AppsAccount>()

    companion object {
        @JvmStatic
        @BindingAdapter("data")
        fun <AppsAccount> setRecyclerViewProperties(
            recyclerView: RecyclerView,
            data: AppsAccount?
        ) {
            // A null value from the binding leaves the adapter's current data untouched.
            if (data == null) {
                return
            }
            // Data is handed over only when the RecyclerView already has a BindableAdapter. The
            // cast is unchecked, so an element type mismatch is not caught here.
            if (recyclerView.adapter is BindableAdapter<*>) {
                @Suppress("UNCHECKED_CAST")
                (recyclerView.adapter as BindableAdapter<AppsAccount>).setData(data)
            }
        }
    }

    /**
     * The mapping runs for each token emission while the LiveData is observed. On SUCCESS it
     * stores an SSOAccount holding the banner name, the selected account's email (null if none is
     * selected) and the repository's refresh token. Any other status clears the stored account.
     */
    var accessTokenLiveData: LiveData<DataWrapper<OktaAccessToken>> =
        tokenRepository.liveData.map {
            if (it.status != null &&
                it.status == DataWrapper.STATUS.SUCCESS
            ) {
                val selectedAccount = getSelectedAccount()
                ssoAccountRepository.setLocalSSOAccount(
                    SSOAccount(
                        context.getString(configuration.banner.bannerName),
                        selectedAccount?.email,
                        tokenRepository.getRefreshToken()
                    )
                )
            } else {
                ssoAccountRepository.setLocalSSOAccount(null)
            }
            // The wrapper passes through unchanged, so observers see the same status and data.
            it
        }

    @get:Bindable
    var bannerImage = R.drawable.coreui_safeway_color_banner_logo
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.bannerImage)
            }
        }

    @get:Bindable
    var buttonColor = R.color.coreui_light_gray_rect_color
        get() {
            // Gray until an account is selected, then the banner's primary button color.
            if (isAcctSelected) {
                return configuration.banner.primaryButtonColor
            }
            return field
        }

    /**
     * If several accounts are marked selected, the first in list order wins. If none are, the
     * result is null.
     */
    fun getSelectedAccount(): AppsAccount? {
        val selectedAccount =
            accounts.filter { it.isSelected }
        return if (selectedAccount.isNotEmpty()) {
            selectedAccount.first()
        } else null
    }

    fun doFetchAccessToken(acct: AppsAccount) {
        // An account without a refresh token leaves the repository's current token in place for
        // the fetch.
        acct.refreshToken?.let {
            tokenRepository.setRefreshToken(it)
        }
        isProgressBarShown = true
        tokenRepository.fetchAccessToken(true, configuration.clientMap)
    }

    /**
     * modelClass is ignored, so every request builds an SSOAccountListViewModel from the stored
     * context and settings.
     */
    class Factory(val context: Context, val settings: SSOAccountListSettings) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SSOAccountListViewModel(
                context,
                settings
            ) as T
        }
    }

    fun makePreselection() {
        // Preselects only when exactly one account exists. With zero or several accounts, nothing
        // changes.
        if (accounts.count() == 1) {
            accounts[0].isSelected = true
            isAcctSelected = true
        }
    }
}
