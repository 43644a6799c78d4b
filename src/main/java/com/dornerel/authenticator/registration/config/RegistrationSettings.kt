package com.dornerel.authenticator.registration.config

import com.dornerel.android.network.api.BaseNWHandler
import java.io.Serializable

/**
 * Holds the configuration for a registration flow: where to send the validation and registration
 * calls, and which headers go with each. The primary constructor takes explicit endpoint paths.
 * The secondary constructor fills them in as "/email/", "/ccphone/" and "/customers/register".
 * Because it has no endpoint parameters, overload resolution can tell the two apart. Its logger
 * has no default, so calls that leave out the endpoints must pass it. Serializable, so the
 * registration screen keeps them in its arguments; the logger is not kept, and a screen the system
 * recreates logs nothing.
 */
data class RegistrationSettings @JvmOverloads constructor(
    val bannerName: String,
    val zipCode: String,
    val validationApiUrl: String,
    val registrationApiUrl: String,
    val primaryColor: Int = 0,
    val buttonColor: Int = 0,
    val emailValidationHeaders: MutableList<Pair<String, String>>,
    val phoneValidationHeaders: List<Pair<String, String>>,
    val registrationHeaders: List<Pair<String, String>>,
    val emailValidationEndpoint: String,
    val phoneValidationEndpoint: String,
    val registrationEndpoint: String,
    val loggingEnabled: Boolean = false,
    val autoSignIn: Boolean = false,
    val enableImpervaProtection: Boolean = false,
    val domainKey: String? = null,
    @Transient val logger: BaseNWHandler.NetworkLogger? = null,
) : Serializable {
    // Uses the standard email, phone and registration endpoint paths.
    constructor(
        bannerName: String,
        zipCode: String,
        validationApiUrl: String,
        registrationApiUrl: String,
        primaryColor: Int = 0,
        buttonColor: Int = 0,
        emailValidationHeaders: MutableList<Pair<String, String>>,
        phoneValidationHeaders: List<Pair<String, String>>,
        registrationHeaders: List<Pair<String, String>>,
        loggingEnabled: Boolean = false,
        autoSignIn: Boolean = false,
        enableImpervaProtection: Boolean = false,
        domainKey: String? = null,
        logger: BaseNWHandler.NetworkLogger?,
    ) : this(
        bannerName,
        zipCode,
        validationApiUrl,
        registrationApiUrl,
        primaryColor,
        buttonColor,
        emailValidationHeaders,
        phoneValidationHeaders,
        registrationHeaders,
        "/email/",
        "/ccphone/",
        "/customers/register",
        loggingEnabled,
        autoSignIn,
        enableImpervaProtection,
        domainKey,
        logger,
    )
}
