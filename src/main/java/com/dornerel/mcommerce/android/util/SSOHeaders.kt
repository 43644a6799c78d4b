package com.dornerel.mcommerce.android.util

import com.dornerel.authenticator.sso.config.SSOSettings

/**
 * Settings of the app-to-app sign-in: how long a shared sign-in stays valid and the host that
 * checks it.
 */
object SSOHeaders {

    // Thirty days, in milliseconds
    private const val SSO_TIME_DURATION = 30L * 24 * 60 * 60 * 1000

    /**
     * The duration is 2,592,000,000 ms, past the Int range, hence the Long. The flag is true for
     * any build type but 0.
     */
    @JvmStatic
    fun getSSOSetting(): SSOSettings = SSOSettings(
        SSO_TIME_DURATION,
        Settings.getServerEnv().getUcaApiPath(),
        Constants.BUILD_TYPE != 0
    )
}
