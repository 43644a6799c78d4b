/*
 * Holds one offer as read from JSON by Gson, with each property bound to the key named in its
 * SerializedName annotation. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves that property null instead of failing the parse.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor that Gson can
 * use. offerPrice and the dates stay as raw strings, while the quantities, price and deleted
 * arrive as typed numbers and a boolean.
 */
data class J4UOfferModel(
        @SerializedName("offerId")
        val offerId: String? = null,
        @SerializedName("priceType")
        val priceType: String? = null,
        @SerializedName("offerPrice")
        val offerPrice: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("startDate")
        val startDate: String? = null,
        @SerializedName("endDate")
        val endDate: String? = null,
        @SerializedName("offerTs")
        val offerTs: String? = null,
        @SerializedName("usageType")
        val usageType: String? = null,
        @SerializedName("offerPgm")
        val offerPgm: String? = null,
        @SerializedName("offerSubPgm")
        val offerSubPgm: String? = null,
        @SerializedName("purchaseInd")
        val purchaseInd: String? = null,
        @SerializedName("brand")
        val brand: String? = null,
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("minPurchaseQty")
        val minPurchaseQty: Int? = null,
        @SerializedName("maxPurchaseQty")
        val maxPurchaseQty: Int? = null,
        @SerializedName("price")
        val price: Double? = null,
        @SerializedName("imageId")
        val imageId: String? = null,
        @SerializedName("upcs")
        val upcs: ArrayList<String>? = null,
        @SerializedName("vndrBannerCd")
        val vndrBannerCd: String? = null,
        @SerializedName("purchaseRank")
        val purchaseRank: String? = null,
        @SerializedName("deleted")
        val deleted: Boolean? = null
)
