/*
 * Contract that DugShareLocationFragment implements for clicks, closing and an optional button
 * colour.
 */
package com.dornerel.fulfillment.dugarrival.ui.sharelocation

interface ShareLocationClickHandler {
    fun close()
    fun onAllowClicked()
    fun onNotNowClicked()
    val alternativeButtonColor: Int?
}
