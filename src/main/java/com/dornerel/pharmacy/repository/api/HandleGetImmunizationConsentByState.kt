package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.immunizationconsent.ImmunizationConsentModel

/**
 * Fetches immunization consent content for one state.
 */
class HandleGetImmunizationConsentByState(
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<ImmunizationConsentModel>,
    private val stateCodeName: String
) : ExperienceFragmentHandlerBase<ImmunizationConsentModel>(networkConfig, suspendedDelegate) {

    override val responseType: Class<ImmunizationConsentModel> =
        ImmunizationConsentModel::class.java
    /**
     * For example, "TX" gives "/consent/consent-TX.caas.json".
     */
    override val endPoint: String
        get() = "/consent/consent-" + "$stateCodeName.caas.json"
}
