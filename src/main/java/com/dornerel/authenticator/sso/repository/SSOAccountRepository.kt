/*
 * Gathers SSO accounts that other installed apps expose through content providers, pushes email
 * changes back to them, and keeps this app's own account. The fetch and the update each run in an
 * IO coroutine and return at once, and fetch results arrive later through
 * externalAccountsLiveData. The local account is held both in localSSOAccount, which only gates
 * getLocalSSOAccount, and in SSOPreferences, which supplies the values returned.
 */
package com.dornerel.authenticator.sso.repository

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.sso.SSOErrorMessages
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.provider.SSOContentProvider
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SSOAccountRepository(var context: Context) {

    val TAG = SSOAccountRepository::class.java.simpleName
    val ssoPreferences: SSOPreferences = SSOPreferences(context)
    private var localSSOAccount: SSOAccount? = null
    /**
     * Shared by all fetchExternalAccounts calls, so earlier observers also see later results.
     */
    var externalAccountsLiveData = MutableLiveData<DataWrapper<List<AppsAccount>>>()

    /*
    To fetch SSO accounts from other applications installed on the device.
     */
    fun fetchExternalAccounts(apps: List<String>): LiveData<DataWrapper<List<AppsAccount>>> {
        // Accounts are merged by email into one entry per distinct email, collecting lowercased
        // banners. Example with lowercase banners: app A gives a@x/foo, app B gives a@x/bar and
        // app C gives b@y/foo, so the result is [a@x [foo, bar], b@y [foo]], and the refresh token
        // kept is the one from the first app seen for that email.
        val appsAccountsList: MutableList<AppsAccount> = mutableListOf()
        CoroutineScope(Dispatchers.IO).launch {
            var cursor: Cursor? = null
            apps.forEach { packageName ->
                var skipLogin = false
                val uri = Uri.parse("content://$packageName.ssoprovider")
                // Any exception from one provider is swallowed so the remaining packages are still
                // queried.
                try {
                    cursor = context?.contentResolver?.query(uri, null, null, null, null, null)
                    cursor?.let { cT ->
                        if (cT.count == 1) {
                            val ssoInfoFromContentProvider = SSOContentProvider.getSSOAccount(cT)
                            // Entries missing an email or a banner are dropped, since the email is
                            // the merge key and the banner is what gets collected.
                            if (!ssoInfoFromContentProvider.email.isNullOrEmpty() && !ssoInfoFromContentProvider.banner.isNullOrEmpty()) {
                                val appsAccount = AppsAccount(
                                    ssoInfoFromContentProvider?.email,
                                    banner = mutableListOf(ssoInfoFromContentProvider?.banner?.lowercase()),
                                    refreshToken = ssoInfoFromContentProvider.refreshToken
                                )
                                if (appsAccountsList.isNotEmpty()) {
                                    val account =
                                        appsAccountsList.find { it.email == ssoInfoFromContentProvider.email }
                                    if (account != null) {
                                        if (account.banner?.contains(ssoInfoFromContentProvider.banner?.lowercase()) == false) {
                                            account.banner?.add(ssoInfoFromContentProvider.banner)
                                        }
                                    } else {
                                        skipLogin = true
                                    }
                                    if (skipLogin) {
                                        appsAccountsList.add(appsAccount)
                                    }
                                } else {
                                    appsAccountsList.add(appsAccount)
                                }
                            }
                        }
                        cT.close()
                    }
                } catch (ignore: Exception) {
                    //do nothing
                }
            }
            // An empty result, whether no app answered or none had usable data, is reported as
            // FAILED with SSO_NO_ACCOUNTS_FOUND.
            if (appsAccountsList.isEmpty()) {
                externalAccountsLiveData.postValue(
                    DataWrapper(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = "No accounts found",
                        errorCode = SSOErrorMessages.SSO_NO_ACCOUNTS_FOUND.status
                    )
                )
            } else {
                externalAccountsLiveData.postValue(
                    DataWrapper(
                        data = appsAccountsList,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
            }
        }
        return externalAccountsLiveData
    }

    /*
    To update the email of an existing SSO account when updated in current app.
     */
    fun updateExternalAccounts(
        apps: List<String>,
        oldEmail: String,
        newEmail: String
    ) {
        // Each target app must be installed and pass SSOContentProvider.validateRequest before its
        // provider is written; other apps are skipped silently.
        CoroutineScope(Dispatchers.IO).launch {
            apps.forEach { packageName ->
                try {
                    if (isPackageInstalled(
                            context.packageManager,
                            packageName
                        ) && SSOContentProvider.validateRequest(context, ssoPreferences, packageName)
                    ) {
                        val uri = Uri.parse("content://$packageName.ssoprovider")
                        val cV: ContentValues = ContentValues()
                        cV.put(
                            SSOContentProvider.COL_EMAIL,
                            newEmail
                        ) // updating the column of user email with new email
                        // The selection is null and the old email is the only selection argument,
                        // so the receiving provider decides how to match. Only
                        // IllegalArgumentException is caught per package; any other exception ends
                        // the loop.
                        context.contentResolver.update(
                            uri,
                            cV,
                            null,
                            arrayOf(oldEmail)
                        ) // the current email is passed as the selection argument to the other app's content provider
                    }
                } catch (ignore: IllegalArgumentException) {
                    //do nothing
                }
            }
        }
    }

    /**
     * Returns null until localSSOAccount is set in this instance, even if preferences hold values;
     * otherwise it builds a new SSOAccount from preferences.
     */
    fun getLocalSSOAccount() = ssoPreferences.takeIf { localSSOAccount != null }?.let {
        SSOAccount(
            banner = it.getLocalBanner(),
            email = it.getLocalEmail(),
            refreshToken = it.getLocalRefreshToken()
        )
    }

    /**
     * Passing null clears localSSOAccount, removes the banner and email, and stores an encrypted
     * empty refresh token.
     */
    fun setLocalSSOAccount(ssoAccount: SSOAccount?) {
        localSSOAccount = ssoAccount
        ssoPreferences.setLocalBanner(ssoAccount?.banner)
        ssoPreferences.setLocalEmail(ssoAccount?.email)
        ssoPreferences.setLocalRefreshToken(ssoAccount?.refreshToken)
    }

    /**
     * Writes preferences only, but getLocalSSOAccount reads from preferences, so the new email
     * still shows up there.
     */
    fun setLocalSSOAccountEmail(email: String) {
        ssoPreferences.setLocalEmail(email)
    }

    /**
     * getPackageInfo throws when the package is absent, and any exception maps to false.
     */
    fun isPackageInstalled(pm: PackageManager, packageName: String): Boolean {
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }
}
