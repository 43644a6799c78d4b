package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Where an account status came from: the banner it was made on.
 */
data class Source(
    @SerializedName("bannerId")
    val bannerId: String? = null
)
