package com.obdaria.core.analytics.model

import java.util.concurrent.ConcurrentHashMap

/**
 * A tracking state object, used to control flow of the current and previous page track
 *
 */
data class TrackState(
    var page: AdobePage? = null,
    var parameters: ConcurrentHashMap<String, Any>? = null) {}
