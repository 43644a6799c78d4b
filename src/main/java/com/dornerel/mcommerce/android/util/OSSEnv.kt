package com.dornerel.mcommerce.android.util

/**
 * Hosts of the order status service, one per server environment.
 */
enum class OSSEnv(private val env: String, private val pub: String) {
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    PERF("qa3", "perfpub"),
    STAGING("stage", "stgpub");

    val url: String
        get() = getWWWUrl(env, "/abs/$pub/oss")

    /**
     * This is only the key, with no headers; it ends with the constant's name, e.g. "_PERF".
     */
    val subscriptionKey: String
        get() = "YOUR_OSS_SUBSCRIPTION_KEY_$name"
}
