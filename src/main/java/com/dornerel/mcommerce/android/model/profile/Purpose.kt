/*
 * Gson maps a single nullable name field from the key "name".
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Purpose(
        @SerializedName("name") val name: String? = null
)
