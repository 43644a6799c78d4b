package com.dornerel.fulfillment.dugarrival.utils

import android.location.Location

import com.google.android.gms.maps.model.LatLng

/**
 * Property form of [getLatLng], for callers that read a fix's position like a field. It lives in its
 * own file because its getter has the same JVM signature as getLatLng in GeoExt.
 */
val Location.latLng: LatLng
    get() = getLatLng()
