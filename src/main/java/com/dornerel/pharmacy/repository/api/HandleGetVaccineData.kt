/*
 * Fetches vaccine data as a VaccineDataResponse through ExperienceFragmentHandlerBase, overriding
 * only the endpoint path and the response class. Everything else, including the HTTP method and
 * how the delegate is reached, is left to the base class.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.VaccineDataResponse

class HandleGetVaccineData(
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<VaccineDataResponse>
) : ExperienceFragmentHandlerBase<VaccineDataResponse>(
    networkConfig,
    suspendedDelegate
) {

    override fun getEndPoint() = "/vaccine-data/vaccine-data.caas.json"

    override fun getResponseType() = VaccineDataResponse::class.java
}
