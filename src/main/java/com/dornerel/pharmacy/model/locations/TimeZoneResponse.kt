package com.dornerel.pharmacy.model.locations

import com.google.gson.annotations.SerializedName

/**
 * Json model => Response returned from the time zones api; the first entry's name is used.
 */
data class TimeZoneResponse(
    @SerializedName("data")
    val timeZoneData: List<TimeZoneData>? = null
)

/**
 * timezone_name is an IANA zone id such as "America/Denver".
 */
data class TimeZoneData(
    val timezone_id: String? = null,
    val timezone_name: String? = null
)
