/*
 * The top-level Gson model, which nests the client map, the feature flags and the services object
 * under one configuration.
 */
package com.dornerel.mcommerce.android.model.nimbus

import com.google.gson.annotations.SerializedName

/**
 * clientMap may be null, and any of its entries may also be null.
 */
data class NimbusConfiguration(

    @field:SerializedName("clientMap")
    val clientMap: List<ClientMapItem?>? = null,

    @field:SerializedName("features")
    val features: Features? = null,

    @field:SerializedName("appName")
    val appName: String? = null,

    @field:SerializedName("ack")
    val ack: String? = null,

    @field:SerializedName("services")
    val services: Services? = null,
)
