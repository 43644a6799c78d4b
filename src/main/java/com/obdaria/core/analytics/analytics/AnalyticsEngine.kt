/*
 * Wires the app to up to two analytics SDK paths: the legacy Adobe Mobile library (Config/Visitor)
 * and the newer Adobe Launch MobileCore with its extensions. init must run first, because it sets
 * the two enable flags and stores the configs that every other method reads. Tracking calls first
 * fetch a visitor ID, then build a shared context map that is merged with caller data. That map is
 * sent to each enabled SDK, and activity resume and pause events are forwarded to the same SDKs.
 * A/B test content is requested through each enabled SDK's Target API, and AppsFlyer deep-link
 * callbacks are relayed to a caller-supplied listener.
 */
package com.obdaria.core.analytics.analytics

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.TargetParameters
import com.adobe.marketing.mobile.TargetRequest
import com.adobe.marketing.mobile.UserProfile
import com.adobe.mobile.Config
import com.adobe.mobile.Visitor
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.logInfo
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adobeextension.AppsFlyerAdobeExtension
import com.appsflyer.adobeextension.AppsFlyerExtensionCallbacksListener
import java.io.IOException

internal class AnalyticsEngine {

    /**
     * Kept only for callers to read; the SDK log levels themselves are set inside init.
     */
    var debugLogging = false
    /**
     * Source of the package name, version info and accessibility service used when building the
     * common context map; null until init runs.
     */
    var application: Application? = null
    /**
     * Becomes true only after the legacy config file has been opened and handed to Config without
     * an IOException. Every tracking, lifecycle and A/B method checks it before touching the
     * legacy SDK.
     */
    var adobeAnalytics = false
    /**
     * Becomes true only after all Launch extensions have registered without an
     * InvalidInitException.
     */
    var adobeLaunch = false
    /**
     * Stored only on successful legacy setup; read for banner, appType and channel when Launch is
     * not active.
     */
    var adobeAnalyticsConfig: AdobeAnalyticsConfiguration? = null
    /**
     * Stored only on successful Launch setup; its values take precedence in the common context map
     * whenever Launch is active.
     */
    var adobeLaunchConfig: AdobeLaunchConfiguration? = null

    fun init(
        application: Application,
        debugLogging: Boolean,
        adobeAnalyticsConfig: AdobeAnalyticsConfiguration?,
        adobeLaunchConfig: AdobeLaunchConfiguration?,
    ) {
        this.debugLogging = debugLogging
        this.application = application

        logDebug(
            "AModule",
            "Beginning Analytics setup in AnalyticsModule!"
        )

        // The legacy and Launch paths are set up independently, so either one, both or neither can
        // end up enabled.
        if (adobeAnalyticsConfig != null) {
            Config.setDebugLogging(debugLogging)
            try {
                // The config is read from the app's assets under the configured file name; a
                // missing file surfaces as an IOException and leaves adobeAnalytics false.
                Config.overrideConfigStream(
                    application.assets?.open(adobeAnalyticsConfig.configFileName)
                )
                Config.setContext(application)
                logDebug("AModule.Analytics", "AdobeAnalytics initiated!")
                this.adobeAnalytics = true
                this.adobeAnalyticsConfig = adobeAnalyticsConfig
            } catch (ex: IOException) {
                logError(
                    "AModule.Analytics",
                    "AdobeAnalytics not initiated, cause: $ex"
                )
                AnalyticsModule.AUDIT.reportError(ex)
            }
        } else {
            logDebug("AModule.Analytics", "AdobeAnalytics not initiated!")
        }

        if (adobeLaunchConfig != null) {
            // Launch needs the Application and the app ID before any extension is registered and
            // before start is called.
            MobileCore.setApplication(application)
            MobileCore.configureWithAppID(adobeLaunchConfig.appId)
            // Verbose SDK logging is used in debug builds; otherwise only errors are logged.
            MobileCore.setLogLevel(
                if (debugLogging)
                    LoggingMode.VERBOSE
                else
                    LoggingMode.ERROR
            )
            try {
                // Extensions must be registered before MobileCore.start; an InvalidInitException
                // from any of them skips the rest and leaves adobeLaunch false.
                Target.registerExtension()
                Analytics.registerExtension()
                Identity.registerExtension()
                Lifecycle.registerExtension()
                Signal.registerExtension()
                UserProfile.registerExtension()
                if(!adobeLaunchConfig.isAFSDKEnabled) {
                    adobeLaunchConfig.deepLinkUrls?.let {
                        AppsFlyerLib.getInstance().setResolveDeepLinkURLs(*it.toTypedArray())
                    }
                    AppsFlyerAdobeExtension.registerExtension()
                }
                // The flag and config are set before start is called, so tracking can run while
                // the core is still starting.
                this.adobeLaunch = true
                this.adobeLaunchConfig = adobeLaunchConfig
                logDebug("AModule.Analytics", "AdobeLaunch initiated!")
                // Once the core has started, the callback applies the same app ID again.
                MobileCore.start(object : AdobeCallback<Any> {
                    override fun call(o: Any) {
                        MobileCore.configureWithAppID(adobeLaunchConfig.appId)
                    }
                })

            } catch (e: InvalidInitException) {
                logError("AModule.Analytics", "AdobeLaunch not initiated, cause: $e")
                AnalyticsModule.AUDIT.reportError(e)
            }
        } else {
            logDebug(
                "AModule.Analytics",
                "AdobeLaunch not initiated!"
            )
        }

        logDebug(
            "AModule",
            "Analytics setup finished in AnalyticsModule. SDKs used: "
                    + (if (adobeAnalytics) "AdobeAnalytics" else "")
                    + (if (adobeLaunch) "AdobeLaunch" else "")
        )
    }

    /**
     * Is invoked when an activity resumes and starts lifecycle collection with the activity's context data
     */

    fun onActivityResumed(activity: Activity?) {
        // Only activities that implement ActivityLifecycleCollector supply extra context data; for
        // any other activity, or a null one, the map is null.
        val onResumeContextMap = (activity as? ActivityLifecycleCollector)?.onResumeContextMap

        if (adobeAnalytics) {
            Config.collectLifecycleData(activity, onResumeContextMap)
        }

        if (adobeLaunch) {
            // The application is handed to MobileCore here only when a non-null activity is given.
            activity?.apply {
                application?.let {
                    MobileCore.setApplication(application)
                }
            }
            MobileCore.lifecycleStart(onResumeContextMap?.filterContextMap())
        }
    }

    /**
     * Is invoked when an activity pauses and pauses lifecycle collection in the analytics SDKs
     *
     * @param activity - the activity in which the lifecycle is being paused
     */
    fun onActivityPaused(activity: Activity?) {
        // Pause and resume are meant to be called in pairs so each SDK can measure session length
        // between them.
        if (adobeAnalytics) {
            Config.pauseCollectingLifecycleData()
        }

        if (adobeLaunch) {
            MobileCore.lifecyclePause()
        }
    }

    /**
     * Tracking state of the current screen and passing the info to analytics SDKs.
     *
     * @param state      - is a screen identifier got from analytics module
     * @param path       - is common part(s) of the state
     * @param contextData - is a state screen specific data, like type of narrative or gallery
     */
    @JvmOverloads
    fun trackState(
        state: String?,
        path: PagePath? = null,
        contextData: Map<String, Any>? = null
    ) {
        // Both SDK branches run inside the callback, so nothing is sent until a visitor ID, or
        // null, has been delivered. With Launch only, that happens asynchronously.
        getVisitorId { visitorId ->
            if (adobeAnalytics) {
                // Merge order sets precedence: common keys first, then contextData, then path
                // keys. For example, if contextData holds sf.channel=web, it overrides the
                // configured channel, and a path key of the same name would override both.
                val adobeContextMap = getAdobeCommonContextMap(visitorId).toMutableMap()

                contextData?.let {
                    adobeContextMap.putAll(it)
                }
                path?.getAdobeContextMap()?.let {
                    adobeContextMap.putAll(it)
                }

                com.adobe.mobile.Analytics.trackState(state, adobeContextMap)
                trackingLogs("Track state \"$state\"", adobeContextMap)
            }

            if (adobeLaunch) {
                val launchContextMap = getAdobeCommonContextMap(visitorId).toMutableMap()

                contextData?.let {
                    launchContextMap.putAll(it)
                }
                path?.getAdobeContextMap()?.let {
                    launchContextMap.putAll(it)
                }
                // Launch gets the merged map through filterContextMap, while the legacy SDK gets
                // it unfiltered.
                MobileCore.trackState(state, launchContextMap.filterContextMap())
                trackingLogs("Track state \"$state\"", launchContextMap)
            }
        }
    }

    /**
     * Tracking action and sending data to the analytics SDKs.
     * Should be only invoked if something has happened inside the current(tracked) screen.
     * For navigation on other screen it is necessary to use trackState
     * @param action  - the action which happened in this screen, like click on offer, back navigation
     * @param contextData - is a common action specific data
     */
    fun trackAction(action: String?, contextData: Map<String, Any>?) {
        // Same visitor-ID-first flow as trackState, but no page path is merged in.
        getVisitorId { visitorId ->

            if (adobeAnalytics) {
                val adobeContextMap = getAdobeCommonContextMap(visitorId).toMutableMap()

                contextData?.let {
                    adobeContextMap.putAll(it)
                }

                com.adobe.mobile.Analytics.trackAction(action, adobeContextMap)
                // The log prints only the caller's contextData, not the merged map that was sent.
                trackingLogs("Track action \"$action\"", contextData)
            }

            if (adobeLaunch) {

                val launchContextMap = getAdobeCommonContextMap(visitorId).toMutableMap()

                contextData?.let {
                    launchContextMap.putAll(it)
                }

                MobileCore.trackAction(action, launchContextMap.filterContextMap())
                trackingLogs("Track action \"$action\"", contextData)
            }
        }
    }

    /**
     * Builds the attributes attached to every tracking call. When both SDKs are enabled, the
     * Launch config wins for banner, appType and channel; with neither enabled, each of them is an
     * empty string.
     */
    private fun getAdobeCommonContextMap(visitorId: String?): Map<String, Any?> {

        val banner = when {
            adobeLaunch -> adobeLaunchConfig?.banner ?: ""
            adobeAnalytics -> adobeAnalyticsConfig?.banner ?: ""
            else -> ""
        }
        val appType = when {
            adobeLaunch -> adobeLaunchConfig?.appType ?: ""
            adobeAnalytics -> adobeAnalyticsConfig?.appType ?: ""
            else -> ""
        }
        val channel = when {
            adobeLaunch -> adobeLaunchConfig?.channel ?: ""
            adobeAnalytics -> adobeAnalyticsConfig?.channel ?: ""
            else -> ""
        }

        // Version text combines name and code; for example, versionName 4.2 and versionCode 87
        // give "4.2 (87)". Without a package manager it is an empty string.
        val appVersionString = application?.packageManager?.let { packageManager ->
            val packageInfo = packageManager.getPackageInfo(application?.packageName, 0)
            packageInfo?.let { "${it.versionName} (${it.versionCode})" }
        } ?: ""

        // For example, banner shop, channel mobile and version "4.2 (87)" give
        // "appandroid:shop:mobile:4.2 (87)".
        val appId = "appandroid:" + banner + ":" + channel + ":" + appVersionString

        // Reported as yes or no to each SDK, depending on whether a spoken-feedback accessibility
        // service is enabled.
        val accessibilityFlag = if (isAccessibilityEnabled()) ADOBE_ADA_FLAG_ENABLED else ADOBE_ADA_FLAG_DISABLED

        // Launch uses lower-case keys, the legacy Analytics SDK the camel-case ones
        return mutableMapOf(
            ADOBE_VISITOR_ID to visitorId,
            (if (adobeLaunch) ADOBE_SDK_VERSION else ADOBE_SDK_VERSION_LEGACY) to getSdkVerion(),
            ADOBE_APP_ID to appId,
            (if (adobeLaunch) ADOBE_APP_TYPE else ADOBE_APP_TYPE_LEGACY) to appType,
            ADOBE_CHANNEL to channel,
            ADOBE_BANNER to banner,
            ADOBE_ADA_FLAG to accessibilityFlag,
        ).apply {
            // The platform key is added only for Launch; the legacy map never carries it.
            if(adobeLaunch) {
                put(ADOBE_PLATFORM, "app")
            }
        }
    }

    /**
     * Checks only services offering spoken feedback, such as screen readers; with no application
     * or no AccessibilityManager, it returns false.
     */
    private fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager = application?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)?.isNotEmpty() ?: false
    }

    /**
     * The legacy ID is taken first and returned synchronously. With only Launch enabled, the
     * Experience Cloud ID arrives through a callback, and a failure delivers null. With neither
     * SDK enabled, the completion is invoked at once with null.
     */
    fun getVisitorId(completion: (visitorId: String?) -> Unit) {
        if (adobeAnalytics) {
            completion.invoke(Visitor.getMarketingCloudId())
        } else if (adobeLaunch) {
            Identity.getExperienceCloudId(object : AdobeCallbackWithError<String> {
                override fun call(visitorId: String?) {
                    completion.invoke(visitorId)
                }

                override fun fail(error: AdobeError?) {
                    completion.invoke(null)
                }
            })
        } else {
            completion.invoke(null)
        }
    }

    /**
     * When both SDKs are enabled, the Launch Analytics extension version overwrites the legacy
     * one. With neither enabled, the result is null.
     */
    private fun getSdkVerion(): String? {
        var sdkVersion: String? = null
        if (adobeAnalytics) {
            sdkVersion = Config.getVersion()
        }
        if (adobeLaunch) {
            sdkVersion = Analytics.extensionVersion()
        }
        return sdkVersion
    }

    /**
     * Used to set up the A/B test request.
     * @param campaignId - campaign (A/B test) identifier
     * @param defaultResult - the default control value to be used in case if user is not participated the AB test
     * @param profileParameters - A Map of the profile parameters to be sent for this request
     * @param orderParameters 	- A Map of order data (Order id, order total, purchase id) to be sent for this request
     * @param mboxParameters - A Map of the Adobe Target parameters to be sent for this request
     * @param onResultReceived - is invoked when result is received, callback provides the result content
     */

    fun loadABTest(
        campaignId: String,
        defaultResult: String? = null,
        profileParameters: Map<String, String>? = null,
        orderParameters: Map<String, String>? = null,
        mboxParameters: Map<String, String>? = null,
        onResultReceived: (content: String?) -> Unit
    ) {
        // When both SDKs are enabled, two requests go out, and onResultReceived can be invoked
        // once for each SDK.
        if (adobeAnalytics) {
            logDebug(
                "AModule",
                "Loading the A/B test request of $campaignId through AdobeAnalytics, default=$defaultResult"
            )
            com.adobe.mobile.Target.loadRequest(
                campaignId,
                defaultResult,
                profileParameters,
                orderParameters,
                mboxParameters,
                object : com.adobe.mobile.Target.TargetCallback<String> {
                    override fun call(content: String?) {
                        logDebug(
                            "AModule", "A/B test result of $campaignId: $content"
                        )
                        onResultReceived.invoke(content)
                    }
                }
            )
        }
        if (adobeLaunch) {
            logDebug(
                "AModule",
                "Loading the A/B test request of $campaignId through AdobeLaunch, default=$defaultResult"
            )
            // The Launch request is built only from profile and mbox parameters, with
            // defaultResult passed as the fallback content.
            val targetParameters = TargetParameters.Builder()
                .profileParameters(profileParameters)
                .parameters(mboxParameters)
                .build()
            Target.retrieveLocationContent(
                listOf(
                    TargetRequest(
                        campaignId, targetParameters, defaultResult,
                        object : AdobeCallback<String> {
                            override fun call(content: String?) {
                                logDebug(
                                    "AModule", "A/B test result of $campaignId: $content"
                                )
                                onResultReceived.invoke(content)
                            }
                        }
                    )
                ),
                null
            )
        }
    }

    /**
     * Each call registers a new listener with the AppsFlyer extension. Errors are only logged and
     * never reach onCallBackReceived.
     */
    fun registerAppsFlyerCallbacks(onCallBackReceived: (data: Map<String, String>?) -> Unit) {
        logDebug("AModule", "Registering callbacks for deeplinking")
        AppsFlyerAdobeExtension.registerAppsFlyerExtensionCallbacks(
            object : AppsFlyerExtensionCallbacksListener {
                override fun onCallbackReceived(callback: Map<String, String>?) {
                    onCallBackReceived.invoke(callback)
                }

                override fun onCallbackError(errorMessage: String?) {
                    logError("AModule", "AppsFlyer callback error: $errorMessage")
                }
            }
        )
    }

    /**
     * Writes the tag and then one block listing every entry as key=value, each on its own line; a
     * null map yields an empty second log line.
     */
    private fun trackingLogs(tag: String, contextData: Map<String, Any?>?) {
        logInfo("AModule.Audit", tag)
        val builder = StringBuilder()
        contextData?.let {
            for ((key, value) in contextData) {
                builder.append(" \n${key}=$value")
            }
        }
        logInfo("AModule.Audit", builder.toString())
    }

    /**
     * Keys and values shared by both SDKs' context maps; the two SDKs use different spellings only
     * for the app-type and SDK-version keys.
     */
    companion object {

        private const val ADOBE_APP_ID = "sf.appID"
        private const val ADOBE_PLATFORM = "sf.platform"
        private const val ADOBE_CHANNEL = "sf.channel"
        private const val ADOBE_BANNER = "sf.banner"

        /**
         * Launch receives the all-lower-case key, while the legacy SDK receives the camel-case
         * spelling.
         */
        private const val ADOBE_APP_TYPE = "sf.apptype"
        private const val ADOBE_APP_TYPE_LEGACY = "sf.appType"

        /**
         * As with app type, the version key's spelling depends on which SDK the map is built for.
         */
        private const val ADOBE_SDK_VERSION = "sf.sdkversion"
        private const val ADOBE_SDK_VERSION_LEGACY = "sf.sdkVersion"

        private const val ADOBE_ADA_FLAG = "sf.adaFlag"
        /**
         * Values for the accessibility flag key, chosen by isAccessibilityEnabled.
         */
        private const val ADOBE_ADA_FLAG_ENABLED = "yes"
        private const val ADOBE_ADA_FLAG_DISABLED = "no"

        private const val ADOBE_VISITOR_ID = "sf.visitorID"
    }
}
