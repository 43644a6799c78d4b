package com.dornerel.mcommerce.android.util

/**
 * Domains whose requests the bot protection covers; the name is the key it knows them by.
 */
enum class DomainApi {
    BANNER,
    BLOOMREACH_SUGGEST,
    PIXEL;

    /**
     * Read on each call, so the domain follows the current server environment.
     */
    val domain: String
        get() = when (this) {
            BANNER -> Settings.getServerEnv().getWebHost()
            BLOOMREACH_SUGGEST -> Settings.getServerEnv().bloomReachEnv.suggestBase
            PIXEL -> Settings.getServerEnv().bloomReachEnv.pixelUrl
        }
}
