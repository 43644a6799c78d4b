package com.dornerel.authenticator.token.data

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.token.api.OktaApiHandlerImpl
import com.dornerel.authenticator.token.api.OktaStatusMessages
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.OktaTokenResponse
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.data.DataWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class TokenRepository(var context: Context) {

    val oktaPreferences: OktaPreferences = OktaPreferences(context)
    val ssoPreferences: SSOPreferences = SSOPreferences(context)

    var liveData = MutableLiveData<DataWrapper<OktaAccessToken>>()


    /**
     * Runs on a new IO scope not tied to any lifecycle; the result reaches observers only through
     * liveData, and postValue lets this run off the main thread.
     */
    fun signIn(credentials: UserCredentials) {
        CoroutineScope(Dispatchers.IO).launch {
            val accessTokenResult = authenticate(credentials)
            // error decides the status: FAILED carries errorString, or the cause text when that is
            // null, plus the HTTP status as a string.
            accessTokenResult.error?.run {
                liveData.postValue(
                    DataWrapper(
                        accessTokenResult.outputContent,
                        DataWrapper.STATUS.FAILED,
                        this.errorString ?: this.cause.toString(),
                        this.httpStatus.toString()
                    )
                )
            } ?: run {
                liveData.postValue(
                    DataWrapper(
                        accessTokenResult.outputContent,
                        DataWrapper.STATUS.SUCCESS
                    )
                )
            }
        }
    }


    /**
     * Same outcome mapping as signIn, but renews through getAccessToken; sign-in and renewal
     * results share one liveData.
     */
    fun fetchAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val accessTokenResult = getAccessToken(forceRenew, clientMap)
            accessTokenResult.error?.run {
                liveData.postValue(
                    DataWrapper(
                        accessTokenResult.outputContent,
                        DataWrapper.STATUS.FAILED,
                        this.errorString ?: this.cause.toString(),
                        this.httpStatus.toString()
                    )
                )
            } ?: run {
                liveData.postValue(
                    DataWrapper(
                        accessTokenResult.outputContent,
                        DataWrapper.STATUS.SUCCESS
                    )
                )
            }
        }
    }

    /**
     * Cold flow: nothing is fetched until it is collected, and each collection calls
     * getAccessToken once and emits exactly one DataWrapper.
     */
    suspend fun fetchSuspendedAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null
    ): Flow<DataWrapper<OktaAccessToken>> = flow {
        val accessTokenResult = getAccessToken(forceRenew, clientMap)
        accessTokenResult.error?.run {
            emit(
                DataWrapper(
                    accessTokenResult.outputContent,
                    DataWrapper.STATUS.FAILED,
                    this.errorString ?: this.cause.toString(),
                    this.httpStatus.toString()
                )
            )
        } ?: run {
            emit(
                DataWrapper(
                    accessTokenResult.outputContent,
                    DataWrapper.STATUS.SUCCESS
                )
            )
        }

    }

    private suspend fun authenticate(credentials: UserCredentials): BaseNetworkResult<OktaAccessToken> {

        // only one coroutine at a time may obtain a token
        mutex.withLock {
            // create instance of the OktaApiHandlerImpl class with the current context and the stored ClientMap
            val oktaApiHandlerImpl =
                OktaApiHandlerImpl(context, oktaPreferences.clientMap)

            // get a token using the OktaApiHandlerImpl class generateAndFetchOktaToken method
            val oktaTokenResponseResult: BaseNetworkResult<OktaTokenResponse> =
                oktaApiHandlerImpl.generateAndFetchOktaToken(credentials)


            // on error clear the token and refresh token
            if (oktaTokenResponseResult.error != null) {
                // A failed sign-in drops both the session token and the stored refresh token, so a
                // later getAccessToken reports the refresh token as missing.
                UserSession.token = null
                oktaPreferences.refreshToken = null
            } else {
                // if no error, set UserSession.token and the stored refresh token to the new values
                UserSession.token = OktaAccessToken(oktaTokenResponseResult.outputContent?.accessToken)
                oktaPreferences.refreshToken = oktaTokenResponseResult.outputContent?.refreshToken
            }

            // Update the values of the BaseNetworkResult to reflect the most recent results
            return BaseNetworkResult<OktaAccessToken>(UserSession.token).also {
                it.error = oktaTokenResponseResult.error
                it.httpStatusCode = oktaTokenResponseResult.httpStatusCode
                it.isExpectingJsonResponse = oktaTokenResponseResult.isExpectingJsonResponse
                it.responseHeaders = oktaTokenResponseResult.responseHeaders
                it.resultContentType = oktaTokenResponseResult.resultContentType
                it.tag = oktaTokenResponseResult.tag
            }
        }

    }

    /**
     * Clears the stored Okta preferences.
     */
    fun signOut() {
        oktaPreferences.clear()
    }

    suspend fun getAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null
    ): BaseNetworkResult<OktaAccessToken> {

        // only one coroutine at a time may obtain or renew a token
        mutex.withLock {
            // if we have an existing JWT token and it has not expired, return a BaseNetworkResult that represents that token
            val token = UserSession.token?.let {
                // A token that is still valid is returned as is unless forceRenew is set; the
                // early return skips clearing UserSession.token and any network call.
                if (!it.isExpired() && !forceRenew) return@getAccessToken BaseNetworkResult(it)

                return@let it
            }

            // clear the token to be updated when renewed
            UserSession.token = null

            // A passed ClientMap is persisted before the refresh-token check, so it is saved even
            // when renewal then fails for lack of a refresh token.
            clientMap?.let {
                oktaPreferences.clientMap = it
            }

            // validate that a refresh token exists to be used to renew the JWT token
            oktaPreferences.refreshToken?.let { refreshToken ->

                // create instance of the OktaApiHandlerImpl class, passing the current context to the constructor and add ClientMap if present
                val oktaApiHandlerImpl =
                    OktaApiHandlerImpl(context, clientMap ?: oktaPreferences.clientMap)

                // renew the token using the OktaApiHandlerImpl class renewAndFetchOktaToken method, passing in the stored refresh token
                val oktaTokenResponseResult: BaseNetworkResult<OktaTokenResponse> =
                    oktaApiHandlerImpl.renewAndFetchOktaToken(refreshToken)


                // validate if there was an error then set the token
                if (oktaTokenResponseResult.error != null) {
                    // On a failed renewal the stored refresh token is kept, unlike a failed
                    // sign-in, so a later call can retry with it.
                    UserSession.token = null
                } else {
                    // if no error, set UserSession.token and the stored refresh token to the new values
                    UserSession.token =
                        OktaAccessToken(oktaTokenResponseResult.outputContent?.accessToken)
                    oktaPreferences.refreshToken = oktaTokenResponseResult.outputContent?.refreshToken

                    // update the local SSO refresh token only when one is already stored
                    ssoPreferences.getLocalRefreshToken()?.let {
                        // Keeps the SSO copy in step with the rotated refresh token; if none was
                        // stored, none is created.
                        ssoPreferences.setLocalRefreshToken(oktaTokenResponseResult.outputContent?.refreshToken)
                    }
                }

                // Update the values of the BaseNetworkResult to reflect the most recent results
                return BaseNetworkResult<OktaAccessToken>(UserSession.token).also {
                    it.error = oktaTokenResponseResult.error
                    it.httpStatusCode = oktaTokenResponseResult.httpStatusCode
                    it.isExpectingJsonResponse = oktaTokenResponseResult.isExpectingJsonResponse
                    it.responseHeaders = oktaTokenResponseResult.responseHeaders
                    it.resultContentType = oktaTokenResponseResult.resultContentType
                    it.tag = oktaTokenResponseResult.tag
                }

            } ?: run {
                // No stored refresh token: the result carries error code 1001 and whatever
                // UserSession.token holds, which is null because it was cleared above.
                return BaseNetworkResult<OktaAccessToken>(UserSession.token).also {
                    it.error = BaseNetworkError(
                        OktaStatusMessages.REFRESH_TOKEN_MISSING_EXCEPTION.toString(),
                        1001
                    )
                }
            }
        }


    }

    fun getRefreshToken(): String? {
        return oktaPreferences.refreshToken
    }

    /**
     * The value is stored as given; any encryption depends on OktaPreferences.
     */
    fun setRefreshToken(unencryptedToken: String) {
        oktaPreferences.refreshToken = unencryptedToken
    }

    fun clearRefreshToken() {
        oktaPreferences.refreshToken = null
    }

    /**
     * Writes the fields one by one instead of assigning oktaPreferences.clientMap, which
     * authenticate and getAccessToken read.
     */
    fun setClientMap(clientMap: ClientMap) {
        oktaPreferences.clientId = clientMap.clientId
        oktaPreferences.clientSecret = clientMap.clientSecret
        oktaPreferences.oktaAuthnUrl = clientMap.authnUrl
        oktaPreferences.oktaHostName = clientMap.hostName
        oktaPreferences.oktaUri = clientMap.uri
    }

    companion object {
        /**
         * Serializes obtaining and renewing the JWT token across all instances.
         */
        var mutex: Mutex = Mutex()
    }
}
