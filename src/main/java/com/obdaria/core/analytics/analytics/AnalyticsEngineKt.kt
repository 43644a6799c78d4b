@file:JvmName("AnalyticsEngineKt")

package com.obdaria.core.analytics.analytics

import com.obdaria.core.analytics.AnalyticsModule.ANALYTICS
import com.obdaria.core.analytics.analytics.model.PagePath

/***
 * Top-level shortcuts to the module's analytics engine
 * */

/**
 * Tracks the state (screen) [state] with its [path] and [contextData]; entries without a value
 * are not sent.
 */
@JvmOverloads
fun trackState(state: String?, path: PagePath? = null, contextData: Map<String, Any?>? = null) {
    // Null context stays null and is not sent as an empty map. Example: a=1, b=null is sent as
    // {a=1}.
    ANALYTICS.trackState(state, path, contextData?.withValues())
}

/**
 * Tracks the [action] that happened in the current screen with its [contextData]; entries
 * without a value are not sent.
 */
@JvmOverloads
fun trackAction(action: String?, contextData: Map<String, Any?>? = null) {
    ANALYTICS.trackAction(action, contextData?.withValues())
}

/**
 * Loads the A/B test (Target location) [mbox] with its [params]; [onResult] receives the
 * content, or [defaultContent] when the user is not in the test.
 */
@JvmOverloads
fun loadABTest(
    mbox: String,
    defaultContent: String? = null,
    params: Map<String, String>? = null,
    onResult: (content: String?) -> Unit
) {
    ANALYTICS.loadABTest(
        campaignId = mbox,
        defaultResult = defaultContent,
        mboxParameters = params,
        onResultReceived = onResult
    )
}

/**
 * Registers for the attribution (deep link) data of the AppsFlyer Adobe extension.
 */
fun registerAppsFlyerCallbacks(onCallBackReceived: (data: Map<String, String>?) -> Unit) {
    ANALYTICS.registerAppsFlyerCallbacks(onCallBackReceived)
}

/**
 * The cast holds because every null value was removed, and filterValues returns a new map.
 */
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.withValues(): Map<String, Any> = filterValues { it != null } as Map<String, Any>

/**
 * The Launch SDK takes string context data only: entries without a value are dropped and the
 * others sent as their text.
 */
internal fun Map<String, Any?>.filterContextMap(): Map<String, String> =
    entries.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
