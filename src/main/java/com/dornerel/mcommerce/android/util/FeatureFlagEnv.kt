package com.dornerel.mcommerce.android.util

import android.os.Build
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIRequest
import com.dornerel.core.component.featureFlags.model.FeatureFlagsRequestAttributes
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Hosts of the feature flag service, one per server environment: the banner's own service and
 * the older shared one.
 */
enum class FeatureFlagEnv(private val env: String, private val pub: String) {
    PROD("", "pub"),
    QA1("qa1", "qapub"),
    QA2("qa2", "acceptancepub"),
    QA3("qa3", "perfpub"),
    STAGING("stage", "stgpub");

    /**
     * The banner's own flag service; oldFeatureFlagURL is the shared one.
     */
    val featureFlagURL: String
        get() = getWWWUrl(env, "/abs/$pub/esff/featureflags")

    val oldFeatureFlagURL: String
        get() = getWWWUrl(env, "/abs/$pub/featureflags")

    /**
     * Built on each read: the common headers, with the subscription key header added last.
     */
    val headers: List<Pair<String, String>>
        get() = NWHandlerBaseNetworkModule.commonHeaders() +
                Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), "YOUR_FEATURE_FLAG_SUBSCRIPTION_KEY_$name")

    /**
     * Body of the flags request: the app, its version and where the user shops.
     */
    fun getRequestData(banner: String, appVersion: String, zipCode: String?, storeId: String?) =
        FeatureFlagsAPIRequest(
            banner,
            appVersion,
            FeatureFlagsRequestAttributes(
                appVersion,
                Build.VERSION.RELEASE,
                storeId,
                zipCode,
                Build.MODEL,
                banner,
                "android"
            )
        )
}
