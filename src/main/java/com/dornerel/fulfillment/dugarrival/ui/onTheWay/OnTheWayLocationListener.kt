/*
 * Declares two hooks that an implementer uses to start and stop a location service.
 */
package com.dornerel.fulfillment.dugarrival.ui.onTheWay

interface OnTheWayLocationListener {
    fun startLocationService()
    fun stopLocationService()
}
