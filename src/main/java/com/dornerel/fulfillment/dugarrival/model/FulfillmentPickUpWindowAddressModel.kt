/*
 * Mutable holder pairing a pick-up time limit in hours with an address.
 */
package com.dornerel.fulfillment.dugarrival.model

data class FulfillmentPickUpWindowAddressModel(
    var pickUpTimeLimitInHours: String = "",
    var pickUpAddress: String = ""
)
