package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/**
 * A link of the profile response.
 */
data class LinksItem(
    @field:SerializedName("rel")
    val rel: String? = null,

    @field:SerializedName("href")
    val href: String? = null
)
