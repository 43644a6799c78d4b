/*
 * Builds analytics payloads for fulfillment screens and actions and passes them to the engine's
 * trackState and trackAction. Every payload starts from the common context: the channel, the page
 * name, and the settings' default map. trackState composes the full page name and then stores it
 * as the previous page for later calls. trackAction uses the screen's composed name, or falls back
 * to that stored page. All values come from DugArrivalRepository.settings, so they are null when
 * settings are missing.
 */
package com.dornerel.fulfillment.base.utils

import com.obdaria.core.analytics.analytics.trackAction as trackEngineAction
import com.obdaria.core.analytics.analytics.trackState as trackEngineState
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen

const val SHARE_YOUR_LOCATION_VIEW = "dug-notification-share-your-location|view"
const val SHARE_YOUR_LOCATION_ALLOW = "dug-notification-share-your-location|allow-access"
const val SHARE_YOUR_LOCATION_NOT_NOW = "dug-notification-share-your-location|not-now"
const val PICKUP_READY_LINK = "dug-notification-pickup-ready|view"
const val ON_THE_WAY_CLICK_LINK = "dug-notification-pickup-ready|im-on-the-way"
const val CHOOSE_ARRIVAL_TIME_LINK = "dug-notification-choose-arrival-time|view"
const val SHARE_ARRIVAL_TIME_CLICK = "dug-notification-choose-arrival-time|share-arrival-time"
const val MODEL_VIEW="modalView"
const val MODEL_CLICK="modalClick"
private const val CHANNEL_KEY = "sf.channel"
private const val PAGE_NAME_KEY = "sf.pageName"
private const val PREVIOUS_PAGE_NAME_KEY = "sf.previouspage"
private const val ACTION_KEY = "sf.action"
private const val MODEL_LINK_KEY = "sf.modallink"

fun trackState(screen: FulfillmentAnalyticsScreen) {
    val pageName = screen.pagePath
    // For example, banner "b" and pagePath "home" give "appand:b:home". With null settings the
    // template yields "appand:null:home".
    val previousPage = "appand:${DugArrivalRepository.settings?.banner}:$pageName"
    // Collect all data in a map
    val analyticsData = HashMap<String, String?>().apply {
        putAll(getCommonContextVariables(previousPage))
        // This map is added after the common context, so its "screenLoad" action and previous-page
        // value override the same keys from the default map.
        putAll(getTrackStateContextVariables())
    }

    // The store happens after the payload is built, so the payload still reports the page tracked
    // before this one.
    DugArrivalRepository.settings?.analyticsSettings?.analyticsPreviousPage = previousPage
    trackEngineState(previousPage, pageName, analyticsData)
}

fun trackAction(
    action: String,
    screen: FulfillmentAnalyticsScreen? = null,
    modalLink: String? = null,
) {
    // With no screen this falls back to the last stored page, which is null if trackState has
    // never run.
    val previousPage = screen?.pagePath?.let {
        "appand:${DugArrivalRepository.settings?.banner}:$it"
    } ?: DugArrivalRepository.settings?.analyticsSettings?.analyticsPreviousPage

    val analyticsData = HashMap<String, String?>().apply {
        putAll(getCommonContextVariables(previousPage))
        // The action is put after the common context, so it replaces any action key from the
        // default map.
        put(ACTION_KEY, action)
        // The modal link key is added only when a link is given.
        modalLink?.let { put(MODEL_LINK_KEY, it) }
    }
    trackEngineAction(action, analyticsData)
}

private fun getTrackStateContextVariables(): Map<String, String?> {
    return mapOf(
        PREVIOUS_PAGE_NAME_KEY to DugArrivalRepository.settings?.analyticsSettings?.analyticsPreviousPage,
        ACTION_KEY to "screenLoad",
    )
}

private fun getCommonContextVariables(pageName: String? = null): MutableMap<String, String?> {
    return mutableMapOf<String, String?>(
        CHANNEL_KEY to DugArrivalRepository.settings?.analyticsSettings?.channel,
        PAGE_NAME_KEY to pageName,
    ).apply {
        // The default map is applied last, so its entries override the channel and page name when
        // the keys match.
        DugArrivalRepository.settings?.analyticsSettings?.defaultMap?.let { default ->
            this.putAll(default)
        }
    }
}
