package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Hosts of the store locator service, one per server environment.
 */
enum class SLocEnv(private val env: String, private val pub: String) {
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    /**
     * This constant is named QA3 where the other environment enums say PERF, so its key ends with
     * "_QA3".
     */
    QA3("qa3", "perfpub"),
    STAGING("stage", "stgpub");

    val baseUrl: String
        get() = getWWWUrl(env, "/abs/$pub/sloc")

    val headers: List<Pair<String, String>>
        get() = NWHandlerBaseNetworkModule.commonHeaders() +
                Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), "YOUR_SLOC_SUBSCRIPTION_KEY_$name")
}
