/*
 * Sets which address a customer has selected, using an authenticated V2 POST to
 * "/customers/{customerId}/selectedAddress" on UCA_SERVICES with no ack expected, and reads a
 * SelectedAddressList. The body pairs an address id with a banner.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.SelectedAddressList
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

class HandleUcaUpdateSelectedDeliveryAddress(
    delegate: Delegate<SelectedAddressList?>,
    val customerId: String,
    val address: Address?
) : UCAHandlerBase<SelectedAddressList>(delegate) {

    init {
        authenticationEnabled = true
        isExpectingAck = false
    }

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2

    override fun getEndPoint() = "/customers/$customerId/selectedAddress"

    override fun getResponseType() = SelectedAddressList::class.java

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getService() = UCA_SERVICES

    override fun getRequestData(): String? {
        // A null address or a null addressId sends "" as the id. Only the first store's banner is
        // checked, and the fallback reads preferences through the app context held by the Settings
        // singleton.
        return Gson().toJson(
            SelectedAddress(
                addressId = address?.addressId ?: "",
                // Without a store banner on the address, the account brand is used instead
                banner = address?.stores?.firstOrNull()?.banner
                        ?: UserPreferences(Settings.GetSingltone().appContext).getAccountBrand()
            )
        )
    }

    /**
     * A null reply, or one without a selectedAddresses list, is rejected.
     */
    override fun isValidResponse(response: SelectedAddressList?) = response?.selectedAddresses != null

}
