/*
 * Gson model of one clipped item. All seven fields are nullable and default to null, so JSON keys
 * that are missing stay null.
 */
package com.dornerel.mcommerce.android.model.offer

import com.google.gson.annotations.SerializedName

/**
 * The annotations fix the JSON keys, so renaming a property leaves its key unchanged.
 */
data class ClipItem(
    @SerializedName(value = "itemId")
    val itemId: String? = null,

    @SerializedName(value = "itemType")
    val itemType: String? = null,

    @SerializedName(value = "clipId")
    val clipId: String? = null,

    @SerializedName(value = "checked")
    val checked: Boolean? = null,

    @SerializedName(value = "clipTs")
    val clipTs: String? = null,

    @SerializedName(value = "clipType")
    val clipType: String? = null,

    @SerializedName(value = "status")
    val status: Int? = null
)
