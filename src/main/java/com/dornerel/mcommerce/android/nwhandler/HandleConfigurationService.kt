/*
 * Fetches the feature configuration from the J4U "/misc/features" endpoint, with
 * authenticationEnabled switched off, and stores the Okta client settings and feature flags from
 * the response. getUrl, getQueryParameters and getHeaders build the request. The parsed result
 * arrives in returnSuspendedResult. That method first writes the app's OktaPreferences, then
 * copies those values into the authenticator module's OktaPreferences, and only then notifies the
 * delegate. Afterwards it installs an HTTP response cache in the app cache directory. The delegate
 * is held weakly, so a delegate that has been collected is simply not called back.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.net.http.HttpResponseCache
import android.os.Build
import android.util.Log
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.nimbus.NimbusConfiguration
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Date

class HandleConfigurationService(inDel: ConfigurationServiceNWDelegate) : NimbusAPIHandlerBase<NimbusConfiguration>(inDel) {

    /**
     * Callback for a non-null response; it receives the app's OktaPreferences after both
     * preference stores have been written.
     */
    interface ConfigurationServiceNWDelegate: ExternalNWDelegate {
        suspend fun onConfigReceived(op: OktaPreferences)
    }
    /**
     * A weak reference, so a pending request does not keep the delegate alive; if it has been
     * cleared, onConfigReceived is skipped.
     */
    private val cfgDel = WeakReference<ConfigurationServiceNWDelegate>(inDel)

    init {
        authenticationEnabled = false
    }
    override fun getResponseType(): Class<NimbusConfiguration> {
        return NimbusConfiguration::class.java
    }

    override fun getUrl(): String {
        return "${Settings.getJ4UApiURL()}/misc/features"
    }

    /**
     * Appends to the base parameters; appName evaluates to "vons.ecom.android". A logged-in user
     * sends the stored storeId and postalCode, while a guest sends an empty storeId and
     * temporaryZip. A null zip is sent as "".
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val context = Settings.GetSingltone().appContext
        val loginPrefs = LoginPreferences(context)
        val userPrefs =UserPreferences(Settings.GetSingltone().appContext)
        // Stays "" for guests, so the storeId parameter is always present, even when it is empty.
        var storeID = ""
        val zipCode = if (loginPrefs.isLoggedIn){
            storeID = userPrefs.storeId
            userPrefs.postalCode
        }  else userPrefs.temporaryZip
        return super.getQueryParameters() + Pair("appName", "${"vons".lowercase()}.ecom.android") +
                Pair("storeId", storeID) + Pair(
            "appVersion", "11.19.0") +
                Pair("osVersion", Build.VERSION.RELEASE) + Pair("zipCode", (zipCode ?: ""))
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<NimbusConfiguration>) {
        LogAdapter.verbose("HandleConfigurationService", "Config received")
        // A null body writes nothing, notifies no one and skips the cache install.
        if (res.outputContent == null) return
        // -1 means no match. The first entry whose svcName equals "token_endpoint", ignoring case,
        // wins, and a null clientMap gives zero iterations.
        var indexToUse = -1
        for(i in 0 until (res.outputContent?.clientMap?.size ?: 0)) {
            if ((res.outputContent?.clientMap?.get(i)?.svcName)?.equals("token_endpoint", ignoreCase = true) == true) { // 1st find the index
                indexToUse = i
                break
            }
        }
        val prefs = OktaPreferences(Settings.GetSingltone().appContext)
        val oktaTokenPrefs = com.dornerel.authenticator.token.data.OktaPreferences(Settings.GetSingltone().appContext)
        // Without a token_endpoint entry, the stored client fields keep their old values, but the
        // feature flags below are still overwritten.
        if (indexToUse != -1) {
            prefs.clientId = res.outputContent?.clientMap?.get(indexToUse)?.clientId
            prefs.clientSecret = res.outputContent?.clientMap?.get(indexToUse)?.clientSecret
            prefs.oktaHostName = res.outputContent?.clientMap?.get(indexToUse)?.hostName
            prefs.oktaUri = res.outputContent?.clientMap?.get(indexToUse)?.uri
            prefs.oktaSvcName = res.outputContent?.clientMap?.get(indexToUse)?.svcName
            prefs.oktaAuthnUrl = res.outputContent?.clientMap?.get(indexToUse)?.authnUrl

            // Reads back from prefs, so both stores get the same five client fields.
            oktaTokenPrefs.clientId = prefs.clientId
            oktaTokenPrefs.clientSecret = prefs.clientSecret
            oktaTokenPrefs.oktaHostName = prefs.oktaHostName
            oktaTokenPrefs.oktaUri = prefs.oktaUri
            oktaTokenPrefs.oktaAuthnUrl = prefs.oktaAuthnUrl
        }

        // A missing features object or flag is stored as false.
        prefs.isOktaEnabled = res.outputContent?.features?.oa ?: false
        prefs.isOktaJitEnabled = res.outputContent?.features?.oaje ?: false
        prefs.isOktaSsoEnabled = res.outputContent?.features?.oasso ?: false
        prefs.isOktaKeepPasswordEnabled = res.outputContent?.features?.oakp ?: false
        prefs.retrievedForVersion = 881
        // The timestamp is taken once and copied below, so both stores hold an identical
        // retrievalTS.
        prefs.retrievalTS = Date()

        oktaTokenPrefs.isOktaEnabled = prefs.isOktaEnabled
        oktaTokenPrefs.isOktaJitEnabled = prefs.isOktaJitEnabled
        oktaTokenPrefs.isOktaSsoEnabled = prefs.isOktaSsoEnabled
        oktaTokenPrefs.isOktaKeepPasswordEnabled = prefs.isOktaKeepPasswordEnabled
        oktaTokenPrefs.retrievedForVersion = prefs.retrievedForVersion
        oktaTokenPrefs.retrievalTS = prefs.retrievalTS

        // Runs after both stores are written, so the delegate sees the new values.
        cfgDel.get()?.onConfigReceived(prefs)

        LogAdapter.verbose("TAG", "The cache dir ==>" + Settings.GetSingltone().appContext.cacheDir)
        try {
            val httpCacheDir = File(Settings.GetSingltone().appContext.cacheDir, "http")
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            val httpCacheSize = 10 * 1024 * 1024.toLong() // 10 MB
            // Runs on every non-null response; an IOException is only logged and does not affect
            // the stored configuration.
            HttpResponseCache.install(httpCacheDir, httpCacheSize)
        } catch (e: IOException) {
            Log.e("TAG", "HTTP response cache installation failed:$e")
        }
    }

    /**
     * Left empty because results are delivered through returnSuspendedResult.
     */
    override fun returnResult(res: BaseNetworkResult<NimbusConfiguration>) {
        // Empty implementation since suspend is overridden
    }

    /**
     * Returns no message text for API errors.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    /**
     * Gets the list of headers to be added to the request.
     * @return - the list of keys/values to be added to the request
     */
    override fun getHeaders(): List<Pair<String, String>>  = super.getHeaders() + Settings.getServerEnv().nimbusServerEnv.getNimbusHeaders(
        getUrl()
    )
}
