/*
 * Holds SSO configuration: a duration, a host URL, a logging flag and an optional application id
 * suffix.
 */
package com.dornerel.authenticator.sso.config

data class SSOSettings(
        val timeDuration: Long,
        val hostUrl: String,
        val loggingEnabled: Boolean = false,
        var applicationIdSuffix : String? = null
)
