package com.dornerel.authenticator.forgotpassword.config

import com.dornerel.android.network.api.BaseNWHandler

/**
 * Data class representing the configuration needed for forgot password requests.
 * This configuration includes banner data, service details, optional logging settings, and header values.
 *
 * @property banner The responsible banner.
 * @property serviceHost The API host.
 * @property serviceEndpoint The specific endpoint for forgot password requests.
 * @property serviceHeaders The headers to include in forgot password service requests.
 * @property logging Optional flag to enable logging of network requests/responses.
 * @property logger Optional custom logger for network logging.
 */
data class ForgotPasswordConfiguration(
    val banner: String,
    val serviceHost: String,
    val serviceEndpoint: String,
    val serviceHeaders: List<Pair<String, String>>,
    var logging: Boolean = false,
    val logger: BaseNWHandler.NetworkLogger? = null
)
