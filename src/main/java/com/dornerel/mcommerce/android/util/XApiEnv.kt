package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.pharmacy.model.XApiEnvData

/**
 * Hosts of the pharmacy X-API gateway, one per server environment.
 */
enum class XApiEnv(private val env: String, private val pub: String) {
    /**
     * PROD has an empty environment part.
     */
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    PERF("qa3", "perfpub"),
    STAGING("stage", "stgpub");

    /**
     * For example QA2 gives the path "/abs/acceptancepub/xapi". PERF uses the "qa3" environment.
     */
    val url: String
        get() = getWWWUrl(env, "/abs/$pub/xapi")

    /**
     * The common headers plus the gateway key header, chosen per constant by its name.
     */
    val headers: List<Pair<String, String>>
        get() = NWHandlerBaseNetworkModule.commonHeaders() +
                Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), "YOUR_XAPI_SUBSCRIPTION_KEY_$name")

    /**
     * Status and account ids the gateway gives the app's appointments.
     */
    val data: XApiEnvData
        get() = XApiEnvData("YOUR_XAPI_STATUS_ID_$name", "YOUR_XAPI_CUSTOMER_ID_$name")
}
