package com.dornerel.mcommerce.android.util

import java.util.UUID
import kotlin.random.Random

/**
 * Hosts and account of the search services (suggestions, sponsored products, pixel), one per
 * server environment.
 */
enum class BloomReachEnv(private val env: String, private val pub: String) {
    /**
     * env goes to getWWWUrl and pub into the path, e.g. QA1 suggests at
     * "/abs/qapub/bloomreach/suggest".
     */
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    QA3("qa3", "perfpub"),
    STAGING("stage", "stgpub");

    val suggestBase: String
        get() = getWWWUrl(env, "/abs/$pub/bloomreach/suggest")

    val sponsoredAdSearchBase: String
        get() = getWWWUrl(env, "/abs/$pub/bloomreach/search")

    val pixelUrl: String
        get() = getWWWUrl(env, "/abs/$pub/bloomreach/pix.gif")

    val accountId: String
        get() = "YOUR_BLOOMREACH_ACCOUNT_ID_$name"

    val domainKey: String
        get() = Settings.GetSingltone().appBanner.hostName

    val subscriptionKey: String
        get() = "YOUR_BLOOMREACH_SUBSCRIPTION_KEY_$name"

    /**
     * A new id on each read, so every request is told apart.
     */
    val requestId: String
        get() = Random.nextLong(1_000_000_000_000L, 9_999_999_999_999L).toString()

    /**
     * Visitor cookie of this run of the app: the same on every request.
     */
    val cookie2: String
        get() = VISITOR_COOKIE

    companion object {
        /**
         * Built once, when the class is first used: 32 hex digits without dashes, plus the start
         * time in milliseconds.
         */
        private val VISITOR_COOKIE = "uid=" + UUID.randomUUID().toString().replace("-", "") +
                ":v=app:ts=" + System.currentTimeMillis() + ":hc=1"
    }
}
