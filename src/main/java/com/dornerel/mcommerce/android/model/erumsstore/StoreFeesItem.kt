/*
 * Holds one store fee as parsed by Gson, with each JSON key mapped to a nullable field defaulting
 * to null.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class StoreFeesItem(
    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("upc")
    val upc: String? = null,

    @SerializedName("category")
    val category: String? = null
)
