/*
 * Builds the items refund service base URL and subscription key for each server environment;
 * ServerEnv picks one entry per environment through its svssEnv field.
 */
package com.dornerel.mcommerce.android.util

private const val WWW_URL = "https://www%s.%s.com/abs/%s/svss/itemsrefundservice/api/%s"

fun getWWWUrl(env: String, point: String, version: String) =
    String.format(
        WWW_URL,
        if (env.isEmpty()) "" else "-$env",
        Settings.GetSingltone().appBanner.hostName,
        point,
        version
    )

/**
 * Hosts of the items refund service, one per server environment.
 */
enum class SVSSEnv(private val env: String, private val point: String, private val keySuffix: String) {
    PROD("", "pub", "PROD"),
    QA1("qa1", "qapub", "QA1"),
    QA2("qa2", "acceptancepub", "QA2"),
    PERF("qa3", "perfpub", "PERF"),
    STAGING("stage", "stgpub", "STAGING");

    // Recomputed on every read, so it follows the app banner's current host name.
    val url: String
        get() = getWWWUrl(env, point, "v1")

    val subscriptionKey: String
        get() = "YOUR_SVSS_SUBSCRIPTION_KEY_$keySuffix"
}
