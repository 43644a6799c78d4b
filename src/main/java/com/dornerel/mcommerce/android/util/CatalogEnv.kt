package com.dornerel.mcommerce.android.util

/**
 * Hosts of the product catalog services (aisles, products, product details, deals), one per
 * server environment.
 */
enum class CatalogEnv(private val env: String, private val pub: String) {
    /**
     * The same env and pub pairs as the other environment enums. QA2 catalogUrl ends in
     * "/abs/acceptancepub/xapi/catalogservice/api".
     */
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    QA3("qa3", "perfpub"),
    STAGING("stage", "stgpub");

    private val base: String
        get() = getWWWUrl(env, "/abs/$pub/xapi")

    val catalogUrl: String
        get() = "$base/catalogservice/api"

    val productUrl: String
        get() = "$base/productservice/api"

    val productDetailsUrl: String
        get() = "$base/productdetailservice/api"

    val catalogDealsUrl: String
        get() = "$base/catalogdealsservice/api"

    val subscriptionKey: String
        get() = "YOUR_CATALOG_SUBSCRIPTION_KEY_$name"

    val dealsSubscriptionKey: String
        get() = "YOUR_CATALOG_DEALS_SUBSCRIPTION_KEY_$name"
}
