package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.erumsstore.Address
import com.dornerel.mcommerce.android.model.erumsstore.Division

// This data class is to hold zipcode data.
data class ZipCodeRootObject (
        @SerializedName("storeFeatures")
        val storeFeatures: StoreFeatures? = null,

        @SerializedName("address")
        val address: Address? = null,

        @SerializedName("city")
        val city: String? = null,

        @SerializedName("banner")
        val banner: String? = null,

        @SerializedName("isDeliveryStore")
        val isDeliveryStore: Boolean? = null,

        @SerializedName("storeId")
        val storeId: String? = null,

        @SerializedName("division")
        val division: Division? = null,

        @SerializedName("phone")
        val phone: String? = null,

        @SerializedName("is3PLStore")
        val is3PLStore: Boolean? = null,

        @SerializedName("isDUGStore")
        val isDUGStore: Boolean? = null,

        @SerializedName("state")
        val state: String? = null,

        @SerializedName("isPremiumStore")
        val isPremiumStore: Boolean? = null,

        @SerializedName("isHybridStore")
        val isHybridStore: Boolean? = null,

        @SerializedName("isPickupStore")
        val isPickupStore: Boolean? = null,

        @SerializedName("operatingStatus")
        val operatingStatus: String? = null,
        @SerializedName("doesZipcodeDeliver")
        val doesZipcodeDeliver: Boolean? = null
)
