/*
 * Gson maps the snake_case keys of a create-customer response onto these nullable fields, so any
 * key missing from the JSON leaves its field null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CreateCustomerResponseData(
    @SerializedName("customer_id") val customerId: Int? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,

)
