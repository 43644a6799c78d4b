/*
 * Creates a pharmacy customer when no customerId is given and updates the existing one otherwise,
 * returning the outcome as a flow of DataWrapper. A HandlePharmacyCreateCustomer request uses the
 * appointment network config. Its delegate emits directly into the flow: success for a "success"
 * result, or a failure code that depends on create versus update. If the config is missing or the
 * connection call yields null, the flow emits that same create/update failure code itself.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateCustomerResponseData
import com.dornerel.pharmacy.repository.api.HandlePharmacyCreateCustomer
import com.dornerel.pharmacy.util.PharmacyDataHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pharmacy Customer Repository
 */

class PharmacyCustomerRepository {

    /**
     * @param customerId :- customerId, null when a new customer is created
     * @param requestMap :- Request params
     * @return Flow with the result of the create or update call.
     */
    suspend fun createOrUpdateCustomer(customerId: String?, requestMap: MutableMap<String, String>): Flow<DataWrapper<AppointmentPlusResponse<CreateCustomerResponseData>>> {
        // The flow is cold, so no request is made until it is collected. Each collection sends a
        // new request.
        return flow {
            // A null appointment config skips the request entirely and goes straight to the
            // fallback failure below.
            PharmacyDataHelper.appointmentNWConfig?.let {
                // The delegate's callbacks emit into this flow's collector. A non-null result from
                // startSuspendedNwConnection ends the body through return@flow, so the fallback is
                // not emitted.
                HandlePharmacyCreateCustomer(customerId, requestMap, it, object : SuspendedDelegate<AppointmentPlusResponse<CreateCustomerResponseData>> {
                    override suspend fun onSuccess(response: AppointmentPlusResponse<CreateCustomerResponseData>) {
                        // Success requires the result to equal the exact string "success". Any
                        // other value, including null, falls into the failure branches.
                        if(response?.result == "success") {
                            emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        } else if (!response?.errors.isNullOrEmpty()) {
                            // Both non-success branches emit the same thing. A null customerId
                            // gives "Rx-AP-CAccount", and a customerId such as "123" gives
                            // "Rx-AP-UAccount".
                            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", if (customerId == null) "Rx-AP-CAccount" else "Rx-AP-UAccount"))
                        } else {
                            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", if (customerId == null) "Rx-AP-CAccount" else "Rx-AP-UAccount"))
                        }
                    }
                    override suspend fun onError(error: NetworkErrorWrapper) {
                        // Network errors use "Rx-Generic" whether the call was a create or an
                        // update.
                        emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }
                }).startSuspendedNwConnection(
                    PharmacyDataHelper.logging
                )?.let { return@flow }
            }
            // Uses the same create/update code choice as the delegate, so callers see matching
            // codes whether setup or the response failed.
            if (customerId == null) {
                emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-AP-CAccount"))
            } else {
                emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-AP-UAccount"))
            }
        }
    }
}
