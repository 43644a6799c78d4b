package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Hosts of the pickup arrival service, one per server environment.
 */
enum class OSLMEnv(private val env: String, private val pub: String) {
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    PERF("qa3", "perfpub"),
    STAGING("stage", "stgpub");

    /**
     * e.g. QA1 calls getWWWUrl("qa1", "/abs/qapub/oslm").
     */
    val url: String
        get() = getWWWUrl(env, "/abs/$pub/oslm")

    /**
     * The APIM key follows the common headers and ends with the constant's name, so renaming a
     * constant changes the key sent.
     */
    val headers: List<Pair<String, String>>
        get() = NWHandlerBaseNetworkModule.commonHeaders() +
                Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), "YOUR_OSLM_SUBSCRIPTION_KEY_$name")

    /**
     * Whether requests to the service carry the bot protection token.
     */
    fun enableImperva(): Boolean = Features.IMPERVA_SDK

    /**
     * Key under which the bot protection knows the service's domain.
     */
    val domainKey: String
        get() = "OSLM"
}
