/*
 * Serializable Gson model of one charge, with an amount, name, upc, id and category. Every field
 * is nullable and defaults to null.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Charges(
        @SerializedName("amount")
        val amount: Double? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("upc")
        val upc: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("category")
        val category: String? = null,
) : Serializable
