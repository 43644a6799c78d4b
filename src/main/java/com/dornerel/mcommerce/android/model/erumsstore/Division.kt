/*
 * Gson model pairing a division code with its name, both nullable strings.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class Division(
    @SerializedName("divisionCode")
    val divisionCode: String? = null,
    @SerializedName("divisionName")
    val divisionName: String? = null
)
