/*
 * Fetches a customer's addresses as a ProfileResponse from the version 2 customers endpoint, with
 * authentication switched on and acknowledgement expectation switched off.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.profile.ProfileResponse

class HandleUcaGetDeliveryAddress(
	delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>?,
	private val customerId: String
) : UCAHandlerBase<ProfileResponse>(delegate) {

	init {
		authenticationEnabled = true
		super.isExpectingAck = false
	}

	override fun getVersion(): NWHandlerBaseNetworkModule.Version {
		return NWHandlerBaseNetworkModule.Version.V2
	}

	/**
	 * customerId is placed into the path as given, e.g. 42 gives /customers/42/addresses.
	 */
	override fun getEndPoint(): String = "/customers/$customerId/addresses"

	override fun getResponseType(): Class<ProfileResponse> = ProfileResponse::class.java

	override fun getService(): Int = UCA_SERVICES
}
