package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Hosts of the password reset service, one per server environment.
 */
enum class PennzoilEnv(private val env: String, private val pub: String, private val keySuffix: String) {
    /**
     * The key suffix is a field of its own, so a constant can be renamed without changing its key.
     * Only three environments are listed.
     */
    PROD("", "pub", "PROD"),
    QA1("qa1", "qapub", "QA1"),
    QA2("qa2", "acceptancepub", "QA2");

    val hostUrl: String
        get() = getWWWUrl(env, "/abs/$pub/pennzoil")

    fun getHeaders(): List<Pair<String, String>> =
        NWHandlerBaseNetworkModule.commonHeaders() +
                Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), "YOUR_PENNZOIL_SUBSCRIPTION_KEY_$keySuffix")
}
