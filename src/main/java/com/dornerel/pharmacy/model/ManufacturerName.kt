/*
 * Gson fills manufacturerName from the JSON key of the same name; it defaults to null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ManufacturerName(
    @SerializedName("manufacturerName")
    val manufacturerName: String? = null,
)
