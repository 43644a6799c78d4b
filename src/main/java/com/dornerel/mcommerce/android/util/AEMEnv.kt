package com.dornerel.mcommerce.android.util

/**
 * Hosts of the content and recommendation services behind the X-API gateway, one per server
 * environment.
 */
enum class AEMEnv(private val env: String, private val pub: String) {
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    QA3("qa3", "perfpub"),
    STAGING("stage", "stgpub");

    /**
     * Example: QA1 gives getWWWUrl("qa1", "/abs/qapub/xapi"), and mBoxFullUrl appends "/mboxes".
     */
    val xapiBaseUrl: String
        get() = getWWWUrl(env, "/abs/$pub/xapi")

    /**
     * Target's list of boxes (campaign slots) of the app.
     */
    val mBoxFullUrl: String
        get() = "$xapiBaseUrl/mboxes"

    /**
     * Host name sent with recommendation requests.
     */
    val host: String
        get() = getWWWUrl(env).substringAfter("://")

    /**
     * The key ends with the constant's name, e.g. QA2 gives "YOUR_AEM_SUBSCRIPTION_KEY_QA2".
     */
    val subscriptionKey: String
        get() = "YOUR_AEM_SUBSCRIPTION_KEY_$name"
}
