/*
 * Gson model of a store record: each SerializedName binds a JSON key to a property, with "_id"
 * mapped to id. Nested objects such as address, location, division and storeFeatures deserialize
 * into their own model classes.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null
 * instead of failing. Because every parameter has a default, Kotlin also generates a no-argument
 * constructor that Gson can use.
 */
data class ErumsStore(
    @SerializedName("storeFeatures")
    val storeFeatures: StoreFeatures? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("distance")
    val distance: Double? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("timeZone")
    val timeZone: TimeZone? = null,
    @SerializedName("isDeliveryStore")
    val isDeliveryStore: Boolean? = null,
    @SerializedName("storeId")
    val storeId: Int? = null,
    @SerializedName("areaPriceCode")
    val areaPriceCode: Int? = null,
    @SerializedName("division")
    val division: Division? = null,
    @SerializedName("mappedZipCodes")
    val mappedZipCodes: List<String?>? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("is3PLStore")
    val is3PLStore: Boolean? = null,
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("isDUGStore")
    val isDUGStore: Boolean? = null,
    @SerializedName("storeFees")
    val storeFees: List<StoreFeesItem?>? = null,
    @SerializedName("operatingStatus")
    val operatingStatus: String? = null,
    @SerializedName("cities")
    val cities: List<String?>? = null
)
