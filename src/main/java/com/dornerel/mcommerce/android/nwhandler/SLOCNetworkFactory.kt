/*
 * Creates store-locator handlers for a zip code, wired to the factory's delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

class SLOCNetworkFactory : BaseFactory<SLOCNetworkFactory>() {

    fun fetchDugStoreLocations(zipCode: String) = HandleSLocDugStoreLocator(getDelegate(), zipCode)
}
