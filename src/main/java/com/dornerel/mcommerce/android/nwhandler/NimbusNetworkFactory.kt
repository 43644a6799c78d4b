/*
 * Builds request handlers for the Nimbus service, one for clipping an offer at a store and one for
 * the configuration service. Each handler is given the delegate held by the BaseFactory base
 * class.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.HandleConfigurationService.ConfigurationServiceNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SuspendedDelegate

class NimbusNetworkFactory : BaseFactory<NimbusNetworkFactory>() {

    fun clipOffer(offer: OfferObject, storeId: String): HandleClipOfferV2 {
        return HandleClipOfferV2(getDelegate(), offer, storeId)
    }

    fun handleConfigurationService(): HandleConfigurationService {
        // The cast throws ClassCastException unless a ConfigurationServiceNWDelegate has been set
        // as this factory's delegate first.
        val delegate = delegate as ConfigurationServiceNWDelegate
        return HandleConfigurationService(delegate)
    }

}
