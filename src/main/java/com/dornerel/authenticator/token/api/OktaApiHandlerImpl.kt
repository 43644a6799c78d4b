package com.dornerel.authenticator.token.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAuthNResponse
import com.dornerel.authenticator.token.model.OktaTokenResponse
import com.dornerel.authenticator.token.model.TokenRequestFields
import com.dornerel.authenticator.token.model.UserCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder

/**
 * Talks to the sign-in service described by clientMap: the authentication call (authnUrl) checks
 * the credentials and the account status, and the token endpoint (hostName + uri) grants tokens
 * for a password or a refresh token. Every call returns its result; failures are set as its error.
 */
class OktaApiHandlerImpl(private val context: Context, private val clientMap: ClientMap?) {

    /**
     * Signs in: the authentication call first (when an authnUrl is configured), then the password
     * grant. A status other than SUCCESS ends the sign-in with that status as the error text, e.g.
     * PASSWORD_EXPIRED.
     */
    suspend fun generateAndFetchOktaToken(credentials: UserCredentials): BaseNetworkResult<OktaTokenResponse> =
        withContext(Dispatchers.IO) {
            // Without a client map there is no URL to call, so the result carries UNKNOWN_ERROR
            // rather than throwing.
            val map = clientMap ?: return@withContext missingClientMap()
            // A null or blank authnUrl skips the status check and goes straight to the password
            // grant.
            if (!map.authnUrl.isNullOrBlank()) {
                // returnResult and returnError are empty, so only the returned result is read.
                val authn = AuthNHandler(map.authnUrl, credentials).execute(false)
                val authnError = authn.error
                if (authnError != null) {
                    // The raw error body is replaced by its readable summary before the caller
                    // sees it.
                    return@withContext failed(authnError.also { it.errorString = errorText(it.errorString) })
                }
                val status = authn.outputContent?.status
                // A missing status counts as a failure and is reported as AUTHENTICATION_FAILED.
                if (status != OktaStatusMessages.SUCCESS.status) {
                    return@withContext failed(
                        BaseNetworkError(status ?: OktaStatusMessages.AUTHENTICATION_FAILED.status, authn.httpStatusCode)
                    )
                }
            }
            // Reached only when the authentication step passed or was skipped.
            fetchToken(map, TokenRequestFields(credentials))
        }

    /**
     * Renews the access token with the refresh token grant.
     */
    suspend fun renewAndFetchOktaToken(refreshToken: String): BaseNetworkResult<OktaTokenResponse> =
        withContext(Dispatchers.IO) {
            val map = clientMap ?: return@withContext missingClientMap()
            fetchToken(map, TokenRequestFields(refreshToken))
        }

    private fun fetchToken(map: ClientMap, fields: TokenRequestFields): BaseNetworkResult<OktaTokenResponse> {
        val result = TokenHandler(map, fields).execute(false)
        // Rewrites the text on the result's own error object, so the caller gets the readable
        // form.
        result.error?.let { it.errorString = errorText(it.errorString) }
        return result
    }

    private fun missingClientMap() =
        failed(BaseNetworkError(BaseNetworkError.UNKNOWN_ERROR, BaseNetworkError.UNKNOWN_ERROR_CODE))

    private fun failed(error: BaseNetworkError) = BaseNetworkResult<OktaTokenResponse>().also {
        it.error = error
        // The HTTP status is copied so callers can read it from the result as well as from the
        // error.
        it.httpStatusCode = error.httpStatus
    }

    /**
     * The readable part of an error body: errorSummary of the authentication call, or
     * error_description of the token endpoint; any other body is kept as it is.
     */
    private fun errorText(body: String?): String? = try {
        val json = Gson().fromJson(body, JsonObject::class.java)
        // A null or empty body parses to null and comes back unchanged. A non-object body, or a
        // non-string field, throws and also comes back unchanged.
        json?.get("errorSummary")?.asString ?: json?.get("error_description")?.asString ?: body
    } catch (e: Exception) {
        body
    }

    private class AuthNHandler(
        private val authnUrl: String,
        private val credentials: UserCredentials
    ) : NWHandler<OktaAuthNResponse>() {
        override fun getUrl(): String = authnUrl
        override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST
        override fun getResponseType(): Class<OktaAuthNResponse> = OktaAuthNResponse::class.java
        /**
         * The body carries the password.
         */
        override fun isPIRequestData(): Boolean = true
        override fun getRequestData(): String = JsonObject().apply {
            addProperty("username", credentials.username)
            addProperty("password", credentials.password)
        }.toString()

        override fun returnResult(res: BaseNetworkResult<OktaAuthNResponse>) {}
        override fun returnError(error: BaseNetworkError) {}
    }

    private class TokenHandler(
        private val clientMap: ClientMap,
        private val fields: TokenRequestFields
    ) : NWHandler<OktaTokenResponse>() {
        /**
         * A null uri leaves the host name alone as the URL, e.g. hostName "h" with uri "/t" gives
         * "h/t", and with no uri gives "h".
         */
        override fun getUrl(): String = "${clientMap.hostName}${clientMap.uri ?: ""}"
        override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST
        override fun getResponseType(): Class<OktaTokenResponse> = OktaTokenResponse::class.java
        override fun isPIRequestData(): Boolean = true
        override fun getHeaders(): List<Pair<String, String>> = listOf(
            "Authorization" to clientMap.getEncodedHeaders(),
            "Content-Type" to "application/x-www-form-urlencoded",
            "Accept" to "application/json"
        )

        /**
         * Each key and value is form-encoded, so a password "a&b" is sent as "a%26b" and cannot
         * split the body into extra fields.
         */
        override fun getRequestData(): String = fields.buildFormMap().entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }

        override fun returnResult(res: BaseNetworkResult<OktaTokenResponse>) {}
        override fun returnError(error: BaseNetworkError) {}
    }
}
