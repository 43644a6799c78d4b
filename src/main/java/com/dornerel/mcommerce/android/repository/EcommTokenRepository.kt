/*
 * Extends TokenRepository with a move of sign-in settings from a legacy OktaPreferences store into
 * the inherited oktaPreferences. syncTokenAndConfiguration reports whether values were copied.
 */
package com.dornerel.mcommerce.android.repository

import android.content.Context
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.preferences.OktaPreferences

class EcommTokenRepository(context: Context) : TokenRepository(context) {
    var legacyOktaPreferences: OktaPreferences = OktaPreferences(context)

    /**
     * If only the old storage holds a refresh token,
     * we copy all the values from old space to new space
     */
    fun syncTokenAndConfiguration(): Boolean {
        // If legacy holds a token and the new store's token is null or blank, the values are
        // copied and true is returned. If the new store already has any non-blank token, nothing
        // is copied and false is returned. The legacy store is never cleared, so after one copy
        // later calls return false.
        if (legacyOktaPreferences.refreshToken.isNullOrBlank().not() &&
            oktaPreferences.refreshToken.isNullOrBlank()) {
            // Every listed field is overwritten with the legacy value, even where the new store
            // already had its own.
            oktaPreferences.apply {
                refreshToken = legacyOktaPreferences.refreshToken
                oktaAuthnUrl = legacyOktaPreferences.oktaAuthnUrl
                retrievalTS = legacyOktaPreferences.retrievalTS
                retrievedForVersion = legacyOktaPreferences.retrievedForVersion
                isOktaKeepPasswordEnabled = legacyOktaPreferences.isOktaKeepPasswordEnabled
                isOktaSsoEnabled = legacyOktaPreferences.isOktaSsoEnabled
                isOktaJitEnabled = legacyOktaPreferences.isOktaJitEnabled
                isOktaEnabled = legacyOktaPreferences.isOktaEnabled
                oktaUri = legacyOktaPreferences.oktaUri
                oktaHostName = legacyOktaPreferences.oktaHostName
                clientSecret = legacyOktaPreferences.clientSecret
                clientId = legacyOktaPreferences.clientId
                oktaSvcName = legacyOktaPreferences.oktaSvcName
            }
            return true
        }
        return false
    }
}
