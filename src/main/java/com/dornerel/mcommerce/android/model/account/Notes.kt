package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A note saved with an address, such as its delivery instructions; oldType and oldValue carry the
 * note it replaces.
 */
data class Notes(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("oldType")
    val oldType: String? = null,
    @SerializedName("oldValue")
    val oldValue: String? = null
) : Serializable
