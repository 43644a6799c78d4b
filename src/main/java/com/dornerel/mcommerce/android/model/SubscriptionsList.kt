/*
 * Describes one subscription plan as Gson reads it: identity, version, display texts, pricing
 * lines, image and the favorite and selected flags. Every field is nullable with a null default,
 * so a missing JSON key leaves that field null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality compares all twelve fields, so two plans with the same id but different
 * selected flags are unequal.
 */
data class SubscriptionsList(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("version")
    val version: Int? = null,

    @SerializedName("caption")
    val caption: String? = null,

    @SerializedName("pricingDetail")
    val pricingDetail: String? = null,

    @SerializedName("pricingDetailLine1")
    val pricingDetailLine1: String? = null,

    @SerializedName("pricingDetailLine2")
    val pricingDetailLine2: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("planName")
    val planName: String? = null,

    @SerializedName("favorite")
    val favorite: Boolean? = null,

    @SerializedName("selected")
    val selected: Boolean? = null,

    @SerializedName("image")
    val image: String? = null

)
