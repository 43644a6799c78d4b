/*
 * Fetches the COVID eligibility content for a single state as an EligibilityResponse. It uses a
 * GET request and the experience-fragment error handling.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.eligibility.EligibilityResponse

class HandleCovidEligibilityByState(
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<EligibilityResponse>,
    private val stateCodeName: String,
) : ExperienceFragmentHandlerBase<EligibilityResponse>(networkConfig, suspendedDelegate) {

    override fun getResponseType(): Class<EligibilityResponse> = EligibilityResponse::class.java
    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    /**
     * The state code is inserted as given. For example, "NY" yields
     * "/covid-eligibility/covid-eligibility-NY.caas.json".
     */
    override fun getEndPoint(): String = "/covid-eligibility/covid-eligibility-" + "$stateCodeName.caas.json"

}
