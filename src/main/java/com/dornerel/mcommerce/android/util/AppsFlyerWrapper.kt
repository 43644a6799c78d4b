package com.dornerel.mcommerce.android.util

import com.obdaria.core.analytics.analytics.registerAppsFlyerCallbacks

/**
 * Keeps the attribution (deep link) keys of the last AppsFlyer link until the app has acted on
 * them. They come from links opened in the app, and from the AppsFlyer Adobe extension, which is
 * registered for when the wrapper is first used.
 */
class AppsFlyerWrapper private constructor() {

    private val deepLinkMap = HashMap<String, String>()

    init {
        // Null callback data is ignored. The single instance is lazy, so this registers once.
        registerAppsFlyerCallbacks { data -> data?.let { captureConversionKeys(it) } }
    }

    /**
     * Takes the keys in place of the ones kept before.
     */
    @Synchronized
    fun captureConversionKeys(conversionKeys: Map<String, String?>) {
        // Keys of an earlier link do not carry over into this one.
        deepLinkMap.clear()
        for ((key, value) in conversionKeys) {
            // Null values are kept as "", so readers never get null.
            deepLinkMap[key] = value ?: ""
        }
    }

    @Synchronized
    fun getDeepLinkMap(): Map<String, String> = HashMap(deepLinkMap)

    @Synchronized
    fun resetDeepLinkMap() {
        deepLinkMap.clear()
    }

    companion object {
        /**
         * Kotlin's lazy locks by default, so threads share one instance and one registration.
         */
        private val wrapper by lazy { AppsFlyerWrapper() }

        @JvmStatic
        fun getInstance(): AppsFlyerWrapper = wrapper
    }
}
