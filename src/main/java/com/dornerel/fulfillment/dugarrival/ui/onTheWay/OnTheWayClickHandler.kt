/*
 * Callback contract for an arrived tap alone, with no close action.
 */
package com.dornerel.fulfillment.dugarrival.ui.onTheWay

interface OnTheWayClickHandler{
    fun ivArrivedClicked()
}
