/*
 * Gson model pairing a nested ContentFragment with two strings whose colon-containing JSON keys
 * map only through SerializedName.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class UpdatedTermsOfUse(
    @field:SerializedName("contentfragment")
    val contentfragment: ContentFragment?=null,
    @SerializedName("sling:resourceType")
    val slingResourceType: String?=null,
    @SerializedName("jcr:primaryType")
    val jcrPrimaryType: String?=null
)
