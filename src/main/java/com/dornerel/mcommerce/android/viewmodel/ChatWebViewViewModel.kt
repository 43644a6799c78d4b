/*
 * Builds the strings a chat web view is given: a freshly fetched access token, JavaScript URLs
 * that call a page function, and a JSON payload describing the signed-in customer and token.
 * refreshAndGetNewToken passes the token repository's flow through as LiveData.
 * getUserAuthTokenDetails reads the login and user preferences on every call, so its output
 * reflects the current session. The caller typically passes that JSON as the param of
 * setUpJavaScriptCall. The Factory supplies the three collaborators.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.google.gson.JsonObject
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences

import java.security.SecureRandom

import kotlinx.coroutines.Dispatchers

class ChatWebViewViewModel(
    private val tokenRepository: TokenRepository,
    private val loginPreferences: LoginPreferences, private val userPreferences: UserPreferences
) : BaseObservableViewModel() {

    /**
     * Each call creates a new LiveData. emitSource forwards every value the repository flow emits,
     * collected on Dispatchers.IO, while the result is observed.
     */
    fun refreshAndGetNewToken(): LiveData<DataWrapper<OktaAccessToken>> = liveData {
        emitSource(tokenRepository.fetchSuspendedAccessToken(true).asLiveData(Dispatchers.IO))
    }

    fun setUpJavaScriptCall(
    methodName: String,
    methodType: String = "",
    param: String = ""
    ): String {
        // The type is single-quoted but param is inserted raw, so param must already be a valid
        // JavaScript expression. For example, ("f", "x", "{}") gives
        // javascript:try{f('x',{})}catch(error){}. Any error thrown on the page is swallowed.
        return String.format(JAVA_SCRIPT_CODE, methodName, methodType, param)
    }

    fun getUserAuthTokenDetails(response: OktaAccessToken?): String {

        return JsonObject().apply {
            if (loginPreferences.isLoggedIn) {
                addProperty(JSON_KEY_CUSTOMER_ID, userPreferences.getSafeCustGuID() ?: "")
                addProperty(
                    JSON_KEY_UUID,
                    userPreferences.getSafeCustGuID() + (SecureRandom().nextInt(9000) + 1000)
                )
                addProperty(JSON_KEY_TOKEN, response?.getRawValue() ?: "")
                // A null response leaves both the token and the expiry as empty strings rather
                // than omitting the keys.
                addProperty(JSON_KEY_TOKEN_EXPIRATION, response?.getTokenExpiryInMillis() ?: "")
            } else {
                // Signed-out users get the same four keys, all empty, so the page always receives
                // one shape.
                addProperty(JSON_KEY_CUSTOMER_ID, "")
                addProperty(JSON_KEY_UUID, "")
                addProperty(JSON_KEY_TOKEN, "")
                addProperty(JSON_KEY_TOKEN_EXPIRATION, "")
            }
        }.toString()
    }

    class Factory(
        private val tokenRepository: TokenRepository,
        private val loginPreferences: LoginPreferences,
        private val userPreferences: UserPreferences,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Whatever class is requested, this returns a ChatWebViewViewModel; the cast to T is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            ChatWebViewViewModel(
                tokenRepository, loginPreferences, userPreferences
            ) as T
    }

}
