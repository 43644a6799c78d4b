package com.dornerel.mcommerce.android.util

/**
 * Hosts of the order management services (checkout, orders, slots, stores, payment, cart and
 * subscriptions), one per server environment. The order URL ends with a slash, so the API version
 * and then the endpoint follow it, e.g. ".../orderservice/api/V1/orders".
 */
enum class ERumsEnv(private val env: String, private val pub: String, private val keySuffix: String) {
    /**
     * The keys use keySuffix, not the constant name; e.g. QA1's role is named "QA" here.
     */
    ERUMS_PROD("", "pub", "PROD"),
    QA("qa1", "qapub", "QA"),
    ACCEPTANCE("qa2", "acceptancepub", "ACCEPTANCE"),
    QA3("qa3", "perfpub", "QA3"),
    STAGE("stage", "stgpub", "STAGE");

    private val base: String
        get() = getWWWUrl(env, "/abs/$pub/erums")

    val checkoutUrl: String
        get() = "$base/checkoutservice/api"

    /**
     * Only this URL ends with a slash, so the version and endpoint go after it with no leading
     * slash, e.g. "V1/orders".
     */
    val orderUrl: String
        get() = "$base/orderservice/api/"

    val slotsUrl: String
        get() = "$base/slotservice/api"

    val storeUrl: String
        get() = "$base/storeservice/api"

    val generalUrl: String
        get() = "$base/generalservice/api"

    val cartUrl: String
        get() = "$base/cartservice/api"

    val subscriptionUrl: String
        get() = "$base/subscriptionservice/api"

    /**
     * Payment page; slots in order: customer guid, random value, session token, customer guid,
     * store id.
     */
    val paymentUrl: String
        get() = getWWWUrl(env, "/abs/$pub/payment/index.html?guid=%s&prand=%s&token=%s&custId=%s&storeId=%s")

    /**
     * Payment page of version 2; slots in order: customer guid, random value, customer guid, an
     * optional "/tid" suffix, purpose, session token, store id.
     */
    val paymentV2Url: String
        get() = getWWWUrl(env, "/abs/$pub/paymentv2/%s/%s/%s%s?purpose=%s&token=%s&storeId=%s")

    /**
     * A different key from xApiSubscriptionKey; each service expects its own.
     */
    val subscriptionKey: String
        get() = "YOUR_ERUMS_SUBSCRIPTION_KEY_$keySuffix"

    val xApiSubscriptionKey: String
        get() = "YOUR_ERUMS_XAPI_SUBSCRIPTION_KEY_$keySuffix"
}
