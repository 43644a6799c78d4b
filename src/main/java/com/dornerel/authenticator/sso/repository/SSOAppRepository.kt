/*
 * Supplies the list of SSO-enabled app packages, refreshing it from the network only when the
 * cached copy is older than the configured interval. The sync time and the package list are kept
 * in SSOPreferences, and successful results always carry the list as read back from there.
 */
package com.dornerel.authenticator.sso.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.sso.api.HandleGetSSOEnabledApps
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.sso.model.SSOEnabledAppListModel
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper
import java.util.Date

class SSOAppRepository(context: Context) {

    val ssoPreference: SSOPreferences = SSOPreferences(context)

    val apps = MutableLiveData<DataWrapper<List<String>>>()

    companion object {
        fun setup(context: Context) =
            SSOAppRepository(context)
    }


    /*
     * To fetch applications enabled with SSO
     */
    fun fetchSSOApps(
        configuration: SSOSettings
    ): LiveData<DataWrapper<SSOEnabledAppListModel>> {
        // A new LiveData is created for each call, so each caller observes only its own request.
        val data = MutableLiveData<DataWrapper<SSOEnabledAppListModel>>()

        if (isPackageSyncCallNeeded(configuration.timeDuration)) {
            HandleGetSSOEnabledApps(object : BaseDelegate<SSOEnabledAppListModel> {
                // A failure leaves the stored list and the sync time untouched, so the next call
                // tries the network again.
                override fun onError(error: NetworkErrorWrapper?) {
                    data.postValue(
                        DataWrapper(
                            data = null,
                            status = DataWrapper.STATUS.FAILED,
                            message = error?.errorString ?: "",
                            errorCode = error?.errorCode ?: ""
                        )
                    )
                }

                override fun onSuccess(responseRegistration: SSOEnabledAppListModel?) {
                    // An empty or missing package list clears the cache rather than keeping stale
                    // packages, and the sync time is recorded either way.
                    if (responseRegistration?.packages?.isNotEmpty() == true) {
                        ssoPreference.saveAppPackages(responseRegistration?.packages!!)
                    } else {
                        ssoPreference.clearAppPackages()
                    }
                    ssoPreference.setPackageSyncTime(Date().time)
                    data.postValue(
                        DataWrapper(
                            data = SSOEnabledAppListModel(getSSOAppsFromLocal()),
                            status = DataWrapper.STATUS.SUCCESS
                        )
                    )
                }
            }, configuration.hostUrl).startNwConnection(configuration.loggingEnabled)
        } else {
            data.postValue(
                DataWrapper(
                    data = SSOEnabledAppListModel(getSSOAppsFromLocal()),
                    status = DataWrapper.STATUS.SUCCESS
                )
            )
        }
        return data
    }

    fun getSSOAppsFromLocal(): List<String> = ssoPreference.getAppPackage()

    /**
     * The stored time defaults to 0 when unset, so the first call syncs. Times are in
     * milliseconds. For example, with timeDuration 3,600,000 and a sync 30 minutes ago, 1,800,000
     * is not greater, so the cache is used.
     */
    private fun isPackageSyncCallNeeded(syncTimeDuration: Long): Boolean {
        return if (ssoPreference.getPackageSyncTime() == null) {
            true
        } else {
            ((Date().time - ssoPreference.getPackageSyncTime()!!) > syncTimeDuration)
        }
    }

}
