/*
 * Holds one checkout response as read from JSON by Gson, with each property filled from the key
 * named in its SerializedName annotation. Nested sections such as the order summary, slots and
 * store configuration come in as their own model objects. The class implements Serializable, so an
 * instance can be passed through Java serialization, provided every non-null nested object is
 * serializable too.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.PickUpFeature
import com.dornerel.mcommerce.android.model.slot.Slots
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use it, which means a key missing from the JSON leaves that property at its default:
 * null for most fields, and false for isPickupStore. Only orderDeliveryInformation, cartId,
 * isPickupStore and pickupFeature are var and can be changed after parsing. The data class
 * equality and copy cover all of these properties.
 */
data class Checkout(
    @SerializedName("itemPreferenceSummary")
    val itemPreferenceSummary: ItemPreferenceSummary? = null,
    @SerializedName("orderDeliveryInformation")
    var orderDeliveryInformation: OrderDeliveryInformation? = null,
    @SerializedName("orderSummary")
    val orderSummary: OrderSummary? = null,
    @SerializedName("wysiwygOrderSummary")
    val wysiwygOrderSummary: WysiwygOrderSummary? = null,
    @SerializedName("customerPreferences")
    val customerPreferences: CustomerPreferences? = null,
    @SerializedName("serviceType")
    val serviceType: String? = null,
    @SerializedName("coaBalance")
    val coaBalance: Double? = null,
    @SerializedName("cartId")
    var cartId: String? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("lastVisitedAccordian")
    val lastVisitedAccordian: String? = null,
    @SerializedName("storeId")
    val storeId: Int? = null,
    @SerializedName("isMFC")
    val isMFC: Boolean? = null,
    @SerializedName("hasRestrictedItems")
    val hasRestrictedItems: Boolean? = null,
    @SerializedName("unAvailableItemsCount")
    val unAvailableItemsCount: Int? = null,
    @SerializedName("storeState")
    val storeState: String? = null,
    @SerializedName("isOversizedCart")
    val isOversizedCart: Boolean? = null,
    @SerializedName("isHybridStore")
    val isHybridStore: Boolean? = null,
    @SerializedName("isPremiumStore")
    val isPremiumStore: Boolean? = null,
    @SerializedName("is3PLStore")
    val is3PLStore: Boolean? = null,
    @SerializedName("slots")
    val slots: Slots? = null,
    @SerializedName("isPaymentV2")
    val isPaymentV2: Boolean? = null,
    @SerializedName("zipAddressNotAvailable")
    val zipAddressNotAvailable: Boolean? = null,
    @SerializedName("storeConfiguration")
    val storeConfiguration: StoreConfiguration? = null,
    @SerializedName("isPickupStore")
    var isPickupStore: Boolean = false,
    @SerializedName("pickupFeature")
    var pickupFeature: PickUpFeature? = null,
    @SerializedName("wheelChairEnable")
    val wheelChairEnable: Boolean? = null,
    @SerializedName("isTaxEnabled")
    val isTaxEnabled: Boolean? = null,
    @SerializedName("isWYSIWYGEnabled")
    val isWYSIWYGEnabled: Boolean? = null
): Serializable
