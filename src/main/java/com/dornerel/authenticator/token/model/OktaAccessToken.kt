/*
 * Wraps a raw JWT access token and supplies a Bearer authorization header and expiry checks. The
 * constructor computes a clock offset between the token's issue time and the device clock once.
 * isExpired later passes that offset as leeway, so clock skew does not mark a fresh token as
 * expired.
 */
package com.dornerel.authenticator.token.model

import android.util.Log
import com.auth0.android.jwt.JWT
import java.util.Date

class OktaAccessToken (rawValue: String?) {
    private var tokenValue: String? = null
    private var offsetSeconds: Long = 0
    private val AUTH_TOKEN_HEADER = "Authorization"
    private val AUTH_TOKEN_HDR_PFX = "Bearer "
    private val TAG = "OktaToken"

    init {
        if (rawValue != null) {
            tokenValue = rawValue
            offsetSeconds = calculateOffsetSeconds(rawValue)
            if (offsetSeconds < 0) offsetSeconds = 1
        }
    }

    fun getRawValue(): String? {
        return tokenValue
    }

    fun getHeaderName(): String {
        return AUTH_TOKEN_HEADER
    }

    fun getHeaderValue(): String {
        return "$AUTH_TOKEN_HDR_PFX$tokenValue"
    }

    /**
     * Parses the token on every call, and a null token counts as expired.
     */
    fun isExpired(): Boolean {
        return tokenValue?.let{
            val jwtToken = JWT(it)

            jwtToken.isExpired(offsetSeconds).also{
                Log.v(TAG, "Token expires at ${jwtToken.expiresAt};  now: ${Date()}; offset ${offsetSeconds}s; isExpired? $it")
            }
        } ?: true
    }

    private fun calculateOffsetSeconds(accessToken: String): Long {
        val jwtToken = JWT(accessToken)
        // Whole-second difference between the token issue time and the local clock
        val nowTruncated = Math.floor((Date().time / 1000.0)).toLong() * 1000
        // Example: issued at 1000400 ms and now 1003700 ms truncates to 1003000, giving -2600 ms,
        // which integer-divides to -2, so the offset is 2 seconds; a token without an iat claim
        // throws here.
        val offsetSecs = Math.ceil(((jwtToken.issuedAt!!.time - nowTruncated) / 1000).toDouble()).toLong()
        Log.v(TAG, "OKTA token issued ${jwtToken.issuedAt}, Offset: $offsetSecs")
        return Math.abs(offsetSecs)
    }

    fun getTokenExpiryInMillis(): String? {
        return tokenValue?.let{
            JWT(it).expiresAt?.time?.toString()
        }
    }
}
