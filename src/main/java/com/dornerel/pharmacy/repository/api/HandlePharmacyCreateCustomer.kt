/*
 * Builds the POST request that either creates a new customer or updates an existing one, and
 * parses the reply as an AppointmentPlusResponse of CreateCustomerResponseData. Whether customerId
 * is null is the single switch: it picks the endpoint and decides whether a customer_id parameter
 * is sent. Parameters come in a fixed order: first the base class's own, then every entry of
 * userDataMap, then the id.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateCustomerResponseData
import java.lang.reflect.Type

const val RX_AP_CREATE_ACCT_ERR_CODE = "Rx-AP-CAccount"
const val RX_AP_UPDATE_ACCT_ERR_CODE = "Rx-AP-UAccount"
private const val CREATE_CUSTOMER_ENDPOINT = "/Customers/CreateCustomers"
private const val UPDATE_CUSTOMER_ENDPOINT = "/Customers/UpdateCustomers"
private const val CUSTOMER_ID = "customer_id"

class HandlePharmacyCreateCustomer constructor(
    private val customerId: String? = null,
    private val userDataMap: Map<String, String>,
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<AppointmentPlusResponse<CreateCustomerResponseData>>
) :
    AppointmentPlusHandlerBase<AppointmentPlusResponse<CreateCustomerResponseData>>(
        networkConfig,
        suspendedDelegate
    ) {

    override fun getTypeToken(): Type? {
        return object :
            TypeToken<AppointmentPlusResponse<CreateCustomerResponseData>>() {}.type
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.POST
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = ArrayList<Pair<String, String>>()
        queryParams.addAll(super.getQueryParameters())
        // Each map entry becomes one pair, in the map's iteration order; a key the base already
        // added is appended again, not replaced.
        queryParams.addAll(userDataMap.map { it.key to it.value })
        // A create request carries no customer_id, which keeps the parameters consistent with the
        // endpoint chosen below.
        customerId?.apply {
            queryParams.add(Pair(CUSTOMER_ID, this))
        }
        return queryParams
    }

    override fun getEndPoint(): String {
        // Only null selects CreateCustomers; any non-null id, even an empty string, selects
        // UpdateCustomers.
        return if (customerId == null) {
            CREATE_CUSTOMER_ENDPOINT
        } else {
            UPDATE_CUSTOMER_ENDPOINT
        }
    }
}
