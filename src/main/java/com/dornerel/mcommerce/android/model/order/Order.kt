/*
 * Holds one order as Gson reads it from JSON: each property is bound to the key named in its
 * @SerializedName, and nested values such as payments, charges, promotions, card savings and
 * customer and delivery details map to their own model types. Every property is nullable and
 * defaults to null, so a missing key leaves null, and callers must null-check before use.
 * Implementing Serializable lets a whole order be written with Java serialization, which needs the
 * nested types to be serializable too.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so
 * Order() builds an all-null instance and Gson can create one through it. The generated equals,
 * hashCode and copy cover all listed fields. The orders property is read from the "orderItems"
 * key, so renaming a property here does not change which JSON key it reads.
 */
data class Order(
    @SerializedName("serviceType")
    val serviceType: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("payments")
    val payments: List<Payments>? = null,
    @SerializedName("customerInfo")
    val customerInfo: CustomerInfo? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("orderItems")
    val orders: List<OrderItems>? = null,
    @SerializedName("storeTimeZone")
    val storeTimeZone: String? = null,
    @SerializedName("createdTime")
    val createdTime: String? = null,
    @SerializedName("estimatedTotal")
    val estimatedTotal: Double? = null,
    @SerializedName("cludCardSavings")
    val clubCardSavings: Double? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("isOverSizedCart")
    val isOverSizedCart: Boolean? = null,
    @SerializedName("isHybridStore")
    val isHybridStore: Boolean? = null,
    @SerializedName("isPremiumStore")
    val isPremiumStore: Boolean? = null,
    @SerializedName("hasRestrictedItems")
    val hasRestrictedItems: Boolean? = null,
    @SerializedName("isMFC")
    val isMFC: Boolean? = null,
    @SerializedName("customerPreferences")
    val customerPreferences: CustomerPreferences? = null,
    @SerializedName("deliveryInfo")
    val deliveryInfo: DeliveryInfo? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("versionNumber")
    val versionNumber: Int? = null,
    @SerializedName("totalAmount")
    val totalAmount: Double? = null,
    @SerializedName("promotions")
    val promotions: List<OrderPromotion>? = null,
    @SerializedName("charges")
    val charges: List<Charges>? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("displayOrderEditCutoffTS")
    val displayOrderEditCutoffTS: String? = null,
    @SerializedName("isEditable")
    val isEditable: Boolean? = null,
    @SerializedName("isWYSIWYGEnabled")
    val isWYSIWYGEnabled: Boolean? = null,
    @SerializedName("isTaxEnabled")
    val isTaxEnabled: Boolean? = null,
    @SerializedName("cardSavings")
    val cardSavings: List<CardSavings>? = null,
    @SerializedName("totalCardSavings")
    val totalCardSavings: Double? = null,
) : Serializable
