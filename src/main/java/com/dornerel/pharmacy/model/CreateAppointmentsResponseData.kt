/*
 * Holds the appointment id from the "appt_id" key, null when the key is missing.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CreateAppointmentsResponseData(
    @SerializedName("appt_id") val apptId: String? = null
)
