package com.dornerel.mcommerce.android.util

/**
 * Hosts of the slot promise service, one per server environment.
 */
enum class OSDPEnv(private val env: String, private val pub: String) {
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    PERF("qa3", "perfpub"),
    STAGING("stage", "stgpub");

    val url: String
        get() = getWWWUrl(env, "/abs/$pub/osdp")

    /**
     * This is only the key, without the common headers; it ends with the constant's name, e.g.
     * "_STAGING".
     */
    val subscriptionKey: String
        get() = "YOUR_OSDP_SUBSCRIPTION_KEY_$name"
}
