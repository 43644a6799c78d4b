package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

/**
 * The "data" part of a status update. Gson leaves out every null field, so an update carries only
 * what its event needs: the eta for ETA_SHARED, the spot and vehicle for STORE_NOTIFIED, the
 * coordinates for a location update.
 */
data class UpdateStatusData(
    @SerializedName("eta") val eta: String? = null,
    @SerializedName("event") val event: Event? = null,
    @SerializedName("serviceType") val serviceType: String? = DUG_ARRIVAL_UPDATE_STATUS_SERVICE_TYPE,
    @SerializedName("location") val location: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null
)
