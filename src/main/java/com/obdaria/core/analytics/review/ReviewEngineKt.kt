@file:JvmName("ReviewEngineKt")

package com.obdaria.core.analytics.review

import com.obdaria.core.analytics.AnalyticsModule

/**
 * Fires a tag for reviewing purposes through the review engine of [AnalyticsModule].
 * @param tag - tag like "freeparking_rating_5stars"
 * @param map - used map structure for parameters like: "key1" to "value1" etc.
 */
fun fireTag(tag: String, map: Map<String, String>) {
    // This delegates to the module's shared engine, so it does nothing until that engine's init
    // has registered Apptentive.
    AnalyticsModule.REVIEW.fireTag(tag, map)
}
