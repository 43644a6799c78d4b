package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Hosts of the pharmacy prescription data service, one per server environment.
 */
enum class MScriptsEnv(private val env: String, private val pub: String) {
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    PERF("qa3", "perfpub"),
    STAGING("stage", "stgpub");

    /**
     * e.g. QA2 calls getWWWUrl("qa2", "/abs/acceptancepub/mscripts"), and PROD passes an empty
     * env.
     */
    val url: String
        get() = getWWWUrl(env, "/abs/$pub/mscripts")

    /**
     * The key ends with the constant's name, so renaming a constant changes the key sent.
     */
    val headers: List<Pair<String, String>>
        get() = NWHandlerBaseNetworkModule.commonHeaders() +
                Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), "YOUR_MSCRIPTS_SUBSCRIPTION_KEY_$name")
}
