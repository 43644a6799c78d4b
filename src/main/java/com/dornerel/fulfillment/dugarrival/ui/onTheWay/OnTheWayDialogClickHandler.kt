/*
 * Arrived-tap and close callbacks; GeoFenceBrokenDialogFragment implements them for its layout.
 */
package com.dornerel.fulfillment.dugarrival.ui.onTheWay

interface OnTheWayDialogClickHandler{
    fun ivArrivedClicked()
    fun close()
}
