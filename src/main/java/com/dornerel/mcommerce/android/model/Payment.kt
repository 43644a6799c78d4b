/*
 * Payment holds card and tender details that Gson fills from JSON, along with gateway results such
 * as authCode, gatewayRefId, and an error flag with its reason. Every property is nullable and has
 * a default, so Kotlin generates a no-arg constructor and any key missing from the JSON stays
 * null. The class can also go through Java serialization.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Four properties also accept a second key on read. For example, "brand" fills subType and "name"
 * fills name, but Gson writes only the first name, so output uses subType and cardHolderName.
 * billingZip is written as billingZipCode. saveCardFlag and error are Boolean?, so a missing key
 * stays distinct from false.
 */
data class Payment(

        @SerializedName(value = "billingZipCode", alternate = ["billingZip"])
        val billingZip: String? = null,

        @SerializedName("tenderId")
        val tenderId: String? = null,

        @SerializedName("token")
        val token: String? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName(value = "subType", alternate = ["brand"])
        val subType: String? = null,

        @SerializedName(value = "expiryDate", alternate = ["expDate"])
        val expDate: String? = null,

        @SerializedName(value = "cardHolderName", alternate = ["name"])
        val name: String? = null,

        @SerializedName("uid")
        val uid: String? = null,

        @SerializedName("module")
        val module: String? = null,

        @SerializedName("customerId")
        val customerId: String? = null,

        @SerializedName("banner")
        val banner: String? = null,

        @SerializedName("saveCardFlag")
        val saveCardFlag: Boolean? = null,

        @SerializedName("payeezyStatus")
        val payeezyStatus: String? = null,

        @SerializedName("lastUpdatedTs")
        val lastUpdatedTs: String? = null,

        @SerializedName("authCode")
        val authCode: String? = null,

        @SerializedName("gatewayRefId")
        val gatewayRefId: String? = null,

        @SerializedName("gatewayReason")
        val gatewayReason: String? = null,

        @SerializedName("error")
        val error: Boolean? = null,

        @SerializedName("reason")
        val reason: String? = null,

        @SerializedName("bin")
        val bin: String? = null,

        @SerializedName("last4")
        val last4: String? = null,

        @SerializedName("masked")
        val masked: String? = null,
) : Serializable
