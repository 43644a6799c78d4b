/*
 * Default methods that turn the configured list of SSO-enabled apps into package names and then
 * act on the other apps in that list. initializeSSO fetches the app list and appends the optional
 * suffix to each id. If the running app is in the resulting list, it switches to the external
 * accounts of the remaining apps; otherwise it yields a FAILED wrapper. updateEmailAddresses
 * builds the ids the same way from the locally stored app list and changes an email across those
 * apps.
 */
package com.dornerel.authenticator.sso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dornerel.authenticator.sso.SSOErrorMessages
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.core.component.data.DataWrapper

interface SSOViewModel {
    fun initializeSSO(
        ssoAppRepository: SSOAppRepository,
        ssoAccountRepository: SSOAccountRepository,
        ssoSettings: SSOSettings,
        onlyFetchApps: Boolean
    ): LiveData<DataWrapper<List<AppsAccount>>> {
        return ssoAppRepository.fetchSSOApps(ssoSettings).switchMap {
            if (it.status != null && it.status == DataWrapper.STATUS.SUCCESS && !onlyFetchApps) {
                it.data?.packages?.let { list ->
                    val applicationIdsWithSuffix = mutableListOf<String>()
                    val suffix: String? = ssoSettings.applicationIdSuffix
                    // With suffix ".dev", package "a.b" becomes "a.b.dev". Without a suffix, ids
                    // are used as listed.
                    if(suffix != null) {
                        list.forEach { applicationId ->
                            applicationIdsWithSuffix.add(applicationId + suffix)
                        }
                    } else {
                        applicationIdsWithSuffix.addAll(list)
                    }
                    if (applicationIdsWithSuffix.contains(ssoAccountRepository.context.packageName)) {
                        // Removes the running app so only the other apps are queried. remove drops
                        // only the first occurrence.
                        applicationIdsWithSuffix.remove(ssoAccountRepository.context.packageName)
                        return@switchMap ssoAccountRepository.fetchExternalAccounts(
                            applicationIdsWithSuffix
                        )
                    } else {
                        return@switchMap createErrorMessage(
                            this,
                            "App is not enabled for SSO"
                        )
                    }
                }
            }
            // Reached for a non-SUCCESS status, when onlyFetchApps is true, or when data or
            // packages are missing, so all of these report "No account found".
            return@switchMap createErrorMessage(this, "No account found")
        }
    }

    fun updateEmailAddresses(
        ssoAppRepository: SSOAppRepository,
        ssoAccountRepository: SSOAccountRepository,
        ssoSettings: SSOSettings,
        oldEmail: String,
        newEmail: String
    ) {
        val list = ssoAppRepository.getSSOAppsFromLocal()
        val applicationIdsWithSuffix = mutableListOf<String>()
        val suffix: String? = ssoSettings.applicationIdSuffix
        if(suffix != null) {
            list.forEach { applicationId ->
                applicationIdsWithSuffix.add(applicationId + suffix)
            }
        } else {
            applicationIdsWithSuffix.addAll(list)
        }
        // If the running app is not in the list, no update is made.
        if (applicationIdsWithSuffix.contains(ssoAccountRepository.context.packageName)) {
            applicationIdsWithSuffix.remove(ssoAccountRepository.context.packageName)
            ssoAccountRepository.updateExternalAccounts(applicationIdsWithSuffix, oldEmail, newEmail)
        }
    }

    private fun createErrorMessage(
        sso: SSOViewModel,
        message: String
    ): MutableLiveData<DataWrapper<List<AppsAccount>>> {
        // postValue delivers the value asynchronously on the main thread. Every failure carries
        // the SSO_AEM_ERROR status code, whatever the message.
        return MutableLiveData<DataWrapper<List<AppsAccount>>>().apply {
            postValue(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    message,
                    SSOErrorMessages.SSO_AEM_ERROR.status
                )
            )
        }
    }
}
