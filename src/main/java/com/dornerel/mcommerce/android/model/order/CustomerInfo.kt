/*
 * Holds one customer's name, contact details, address and account flags as an order-model value,
 * with each property tied to its JSON key by a Gson annotation and the class made
 * Java-serializable.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and has a default, so callers can pass only the fields they have.
 * Omitted fields stay null, except addressLine2, which defaults to an empty string.
 */
data class CustomerInfo(
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("addressType")
    val addressType: String? = null,
    @SerializedName("enableNotifications")
    val enableNotifications: Boolean? = null,
    @SerializedName("clubCardNumber")
    val clubCardNumber: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("contactNumber")
    val contactNumber: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("addressLine1")
    val addressLine1: String? = null,
    @SerializedName("addressLine2")
    val addressLine2: String? = "",
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("invalidated")
    val invalidated: Boolean? = null,
    @SerializedName("email")
    val email: String? = null
) : Serializable
