/*
 * Callbacks from the embedded map for camera pans, store detail taps and touches, plus a fallback
 * location when there are no stores.
 */
package com.dornerel.pharmacy.pharmacylist.map

import com.google.android.gms.maps.model.LatLng

interface CustomMapListener {
    fun onPanned(latitude: Double, longitude: Double)
    fun onStoreDetailsClick(store: Store?)
    fun onMapInteraction()
    fun getLatLng():LatLng?
}
