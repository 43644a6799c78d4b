/*
 * Fetches the booking confirmation content as a ConfirmationResponse. It does not override the
 * HTTP method, so the inherited behaviour applies, and errors follow the experience-fragment
 * handling.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.ConfirmationResponse

class HandleGetConfirmation(
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<ConfirmationResponse>
) : ExperienceFragmentHandlerBase<ConfirmationResponse>(networkConfig, suspendedDelegate) {

    override fun getResponseType(): Class<ConfirmationResponse> = ConfirmationResponse::class.java
    override fun getEndPoint(): String = "/confirmation/confirmation.caas.json"
}
