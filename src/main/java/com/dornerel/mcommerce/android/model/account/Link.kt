package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/**
 * A link of the user profile response.
 */
data class Link(
    @SerializedName("rel")
    val rel: String? = null,
    @SerializedName("href")
    val href: String? = null
)
