/*
 * Keeps the cached access token in shared static state and answers login and expiry questions from
 * it and from the stored refresh token.
 */
package com.dornerel.authenticator.util

import android.content.Context

import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken

class UserSession {

    companion object {

        private var userSession: UserSession? = null
        @JvmStatic
        var token: OktaAccessToken? = null


        /**
         * Returns the held instance when one is set, otherwise a new UserSession.
         */
        @JvmStatic
        fun getInstance(): UserSession {
            return if (userSession != null) userSession!! else UserSession()
        }

        /**
         * A missing token counts as expired.
         */
        @JvmStatic
        fun isTokenExpired(): Boolean {
            return token?.isExpired() ?: true
        }

        @JvmStatic
        fun clearToken() {
                token=  null

        }

    }

    /**
     * Login depends on a stored refresh token, not on the cached access token.
     */
    fun isLoggedIn(context:Context):Boolean{
        return  TokenRepository(context).getRefreshToken() != null
    }

    /**
     * Clears the stored refresh token, the local SSO account and the cached token, so isLoggedIn
     * returns false and isTokenExpired returns true afterwards.
     */
    fun logOut(context:Context){
        TokenRepository(context).clearRefreshToken()
        SSOAccountRepository(context).setLocalSSOAccount(null)
        token = null
    }

}
