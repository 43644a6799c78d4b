/*
 * Posts a delivery address to "/customers/{customerId}/addresses" on version V2 of UCA_SERVICES,
 * with authentication on and no ack expected, and reads a ProfileResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

class HandleUcaUpdateOrAddDeliveryAddress(
    delegate: Delegate<ProfileResponse?>,
    val customerId: String,
    val address: Address?
) : UCAHandlerBase<ProfileResponse>(delegate) {

    init {
        authenticationEnabled = true
        isExpectingAck = false
    }

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2

    override fun getEndPoint() = "/customers/$customerId/addresses"

    override fun getResponseType() = ProfileResponse::class.java

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getService() = UCA_SERVICES

    override fun getRequestData(): String? {
        // Gson writes a null address as the text "null", so in that case the body is that literal.
        return Gson().toJson(address)
    }

    override fun isPIRequestData() = true

    override fun isValidResponse(response: ProfileResponse?): Boolean {
        // A reply counts as valid when it has addresses or postal codes; a null reply, or one with
        // neither, is rejected.
        return response?.addresses != null || response?.postalCodes != null
    }

}
