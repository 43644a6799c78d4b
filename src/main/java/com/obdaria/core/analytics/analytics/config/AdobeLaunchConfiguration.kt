package com.obdaria.core.analytics.analytics.config

/**
 * A [AdobeLaunchConfiguration] object holds the configuration needed to start Adobe Launch
 *
 * @param appId the Launch environment id the SDK is configured with
 * @param banner, [appType], [channel] common context data sent with every state and action
 * @param deepLinkUrls the URLs the AppsFlyer SDK resolves as deep links
 * @param isAFSDKEnabled true when the app runs the AppsFlyer SDK itself, so the AppsFlyer Adobe
 * extension is not registered
 */
data class AdobeLaunchConfiguration @JvmOverloads constructor(
    val appId: String,
    val banner: String? = null,
    val appType: String? = null,
    val channel: String? = null,
    val deepLinkUrls: List<String>? = null,
    val isAFSDKEnabled: Boolean = false
)
