/*
 * Describes the vaccine list request: it supplies an endpoint path and the VaccineListResponse
 * class to ExperienceFragmentHandlerBase, which is built from the passed network config and
 * delegate.
 */
package com.dornerel.pharmacy.api

import android.os.Parcelable

import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.VaccineListResponse
import com.dornerel.pharmacy.repository.api.ExperienceFragmentHandlerBase

class HandleGetVaccinesList(networkConfig: NetworkConfig<Parcelable>,
                            suspendedDelegate: SuspendedDelegate<VaccineListResponse>):
    ExperienceFragmentHandlerBase<VaccineListResponse>(networkConfig, suspendedDelegate) {

    override fun getEndPoint() =  "/vaccine-list/vaccine-list-v1.caas.json"

    override fun getResponseType(): Class<VaccineListResponse> = VaccineListResponse::class.java
}
