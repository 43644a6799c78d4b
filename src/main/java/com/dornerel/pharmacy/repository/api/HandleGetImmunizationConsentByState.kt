/*
 * Fetches the immunization consent content for one state as an ImmunizationConsentModel. It keeps
 * the inherited HTTP method and the experience-fragment error handling.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.immunizationconsent.ImmunizationConsentModel

class HandleGetImmunizationConsentByState(
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<ImmunizationConsentModel>,
    private val stateCodeName: String
) : ExperienceFragmentHandlerBase<ImmunizationConsentModel>(networkConfig, suspendedDelegate) {

    override fun getResponseType(): Class<ImmunizationConsentModel> = ImmunizationConsentModel::class.java
    /**
     * For example, a stateCodeName of "TX" produces "/consent/consent-TX.caas.json". The code is
     * not validated.
     */
    override fun getEndPoint(): String = "/consent/consent-" + "$stateCodeName.caas.json"
}
