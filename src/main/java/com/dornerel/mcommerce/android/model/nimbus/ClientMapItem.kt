/*
 * Describes one client map entry decoded by Gson; each JSON key fills a nullable String property.
 */
package com.dornerel.mcommerce.android.model.nimbus

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its property null.
 */
data class ClientMapItem(

    @field:SerializedName("hostName")
    val hostName: String? = null,

    @field:SerializedName("authnUrl")
    val authnUrl: String? = null,

    @field:SerializedName("clientId")
    val clientId: String? = null,

    @field:SerializedName("clientSecret")
    val clientSecret: String? = null,

    @field:SerializedName("svcName")
    val svcName: String? = null,

    @field:SerializedName("uri")
    val uri: String? = null,
)
