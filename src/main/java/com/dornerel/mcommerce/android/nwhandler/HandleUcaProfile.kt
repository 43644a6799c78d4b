/*
 * Fetches a customer's full profile from the version 2 customers endpoint. The request uses either
 * the handler's own authentication or a caller-supplied access token, which is sent as an extra
 * header.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

class HandleUcaProfile @JvmOverloads constructor(
	delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>?,
	val customerId: String,
	val token: OktaAccessToken? = null,
) : UCAHandlerBase<ProfileResponse>(delegate) {

	init {
		// Built-in authentication is enabled only when no token is given; with a token, getHeaders
		// adds the token's header name and value instead.
		authenticationEnabled = token == null
		isExpectingAck = false
	}

	override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V2

	override fun getEndPoint(): String = "/customers/$customerId/profile"

	override fun getResponseType(): Class<ProfileResponse> = ProfileResponse::class.java

	/**
	 * Appends full=y to whatever query parameters the base class supplies.
	 */
	override fun getQueryParameters(): List<Pair<String, String>> = super.getQueryParameters().toMutableList().apply {
		add(GET_FULL_PROFILE_QUERY_PARAM_KEY to GET_FULL_PROFILE_QUERY_PARAM_VALUE)
	}

	override fun getHeaders(): List<Pair<String, String>> = super.getHeaders().toMutableList().apply {
		token?.let {
			add(it.getHeaderName() to it.getHeaderValue())
		}
	}

	override fun getService(): Int = UCA_SERVICES
}

private const val GET_FULL_PROFILE_QUERY_PARAM_KEY = "full"

private const val GET_FULL_PROFILE_QUERY_PARAM_VALUE = "y"
