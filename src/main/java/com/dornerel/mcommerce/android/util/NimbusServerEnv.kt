package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Subscription keys of the app configuration service, one per server environment; the service
 * itself lives under the J4U API URL.
 */
enum class NimbusServerEnv(private val keySuffix: String) {
    /**
     * The suffix ends the subscription key, e.g. QA1 sends "YOUR_NIMBUS_SUBSCRIPTION_KEY_QA1".
     * There is no QA2 or staging entry.
     */
    PROD("PROD"),
    QA1("QA1"),
    PERF("PERF");

    /**
     * Headers that go with a request to url, on top of the handler's own.
     */
    fun getNimbusHeaders(url: String): List<Pair<String, String>> =
        listOf(Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), "YOUR_NIMBUS_SUBSCRIPTION_KEY_$keySuffix"))
}
