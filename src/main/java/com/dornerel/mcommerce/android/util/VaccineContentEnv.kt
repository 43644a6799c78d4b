/*
 * Pairs five environments with URLs that getWWWUrl builds from a short key for each constant.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

enum class VaccineContentEnv(val url: String) {
    PROD(getWWWUrl("")),
    PERF(getWWWUrl("qa3")),
    QA1(getWWWUrl("qa1")),
    QA2(getWWWUrl("qa2")),
    STAGING(getWWWUrl("stage"));

    /**
     * Rebuilt on every read from the common headers, and identical for all constants.
     */
    val headers: List<Pair<String, String>>
        get() = mutableListOf<Pair<String, String>>().apply {
            addAll(NWHandlerBaseNetworkModule.commonHeaders())
        }
}
