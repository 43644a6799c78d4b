package com.obdaria.core.analytics.model

import com.adobe.mobile.Analytics
import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration
import java.util.concurrent.ConcurrentHashMap

/**
 * Defines a trackable screen, used to report anayltics
 * any class may hold a map and defines its own
 */
interface AnalyticsScreen {

    /**
     * The current [AdobePage] object containing the page strucutre
     */
    val adobePage: AdobePage

    /**
     * Report any tracking state change by checking
     * all third party analytics device results
     * this will report to Adobe Analytics the screen path and name or Event depending on the implementation of this method.
     * Each app should define in the adobePage object the page structure
     */
    fun trackState() {
        trackState(null)
    }

    /**
     * Report any tracking state change by checking
     * all third party analytics device results
     * this will report to Adobe Analytics the screen path and name or Event depending on the implementation of this method.
     * Each app should define in the adobePage object the page structure
     */
    fun trackState(customKeys: HashMap<String, Any>?) {
        // The old current state has to be moved to the previous state before either branch
        // replaces it.
        AdobeAnalyticsConfiguration.configuration?.previousState = AdobeAnalyticsConfiguration.configuration?.currentState
        customKeys?.let { keys ->
            AdobeAnalyticsConfiguration.configuration?.currentState = TrackState(adobePage, null)
            AdobeAnalyticsConfiguration.configuration?.trackStateMap?.let {
                // The configured state map overwrites caller keys of the same name, and the
                // caller's map itself is changed.
                @Suppress("UNCHECKED_CAST")
                keys.putAll(it as Map<String, Any>)
            }
            Analytics.trackState(adobePage.pageName, keys)
            // A ConcurrentHashMap rejects null values, so null entries are filtered out before the
            // copy is made.
            AdobeAnalyticsConfiguration.configuration?.currentState = TrackState(adobePage, ConcurrentHashMap(keys.filterValues { it != null }))
        } ?: run {
            AdobeAnalyticsConfiguration.configuration?.currentState = TrackState(adobePage, null)
            val trackStateMap = AdobeAnalyticsConfiguration.configuration?.trackStateMap
            Analytics.trackState(adobePage.pageName, trackStateMap)
            // The stored parameters stay null when no state map is configured.
            AdobeAnalyticsConfiguration.configuration?.currentState = TrackState(adobePage, trackStateMap?.let { map -> ConcurrentHashMap(map.filterValues { it != null }) })
        }
    }
}
