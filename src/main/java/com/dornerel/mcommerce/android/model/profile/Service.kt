/*
 * Gson maps the "type" key as a list of strings, possibly null.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Service(
        @SerializedName("type") val type: List<String>? = null
)
