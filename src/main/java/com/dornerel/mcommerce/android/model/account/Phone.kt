package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A phone number saved with an address or a profile.
 */
data class Phone(
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("type")
    val type: String? = null
) : Serializable
