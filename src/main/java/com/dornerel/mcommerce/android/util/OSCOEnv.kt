package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Hosts of the order count service, one per server environment.
 */
enum class OSCOEnv(private val env: String, private val pub: String) {
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    /**
     * PERF uses the "qa3" host with "perfpub": getWWWUrl("qa3", "/abs/perfpub/osco").
     */
    PERF("qa3", "perfpub"),
    STAGE("stage", "stgpub");

    val url: String
        get() = getWWWUrl(env, "/abs/$pub/osco")

    /**
     * The APIM key follows the common headers and ends with the constant's name, e.g. "_STAGE".
     */
    val headers: List<Pair<String, String>>
        get() = NWHandlerBaseNetworkModule.commonHeaders() +
                Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), "YOUR_OSCO_SUBSCRIPTION_KEY_$name")
}
