/*
 * Gson-parsed reply to a status update: an error flag plus any mobile event error messages.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DugArrivalStatusUpdateResponse(
    @SerializedName("hasErrors") val hasErrors: Boolean? = null,
    @SerializedName("mobileEventErrors") val mobileEventErrors: ArrayList<String>? = null
)
