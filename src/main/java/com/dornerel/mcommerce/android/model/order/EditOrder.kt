/*
 * Holds an order under edit as parsed from JSON by Gson, with annotated keys mapping to nullable
 * fields and Java serialization allowing instances to be passed whole. The only behaviour is a
 * lookup that scans the order's items to find the purchase limit for one id.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.ItemPreferenceSummary
import com.dornerel.mcommerce.android.model.checkout.OrderDeliveryInformation
import com.dornerel.mcommerce.android.model.checkout.OrderSummary
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import com.dornerel.mcommerce.android.model.slot.Slot
import com.dornerel.mcommerce.android.model.slot.Slots

import java.io.Serializable

/**
 * Every field defaults to null, so a key absent from the JSON leaves its field null and callers
 * must null-check. The payments list accepts either the "payment" or the "payments" key; if both
 * appear, Gson keeps the later one.
 */
data class EditOrder(
    @SerializedName("availableSlots") val availableSlots: List<Map<String, Slot>>? = null,
    @SerializedName("customerInfo") val customerInfo: CustomerInfo? = null,
    @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo? = null,
    @SerializedName("itemPreferencesSummary") val itemPreferencesSummary: ItemPreferenceSummary? = null,
    @SerializedName("orderDeliveryInformation") val orderDeliveryInformation: OrderDeliveryInformation? = null,
    @SerializedName("orderSummary") val orderSummary: OrderSummary? = null,
    @SerializedName("wysiwygOrderSummary") val wysiwygOrderSummary: WysiwygOrderSummary? = null,
    @SerializedName(value = "payment", alternate = ["payments"]) val payments: List<Payments>? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("storeState") val storeState: String? = null,
    @SerializedName("versionNumber") val versionNumber: String? = null,
    @SerializedName("slots") val slots: Slots? = null,
    @SerializedName("serviceType") val serviceType: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("deliveryType") val deliveryType: String? = null,
    @SerializedName("hasRestrictedItems") val hasRestrictedItems: Boolean? = null,
    @SerializedName("isHybridStore") val isHybridStore: Boolean? = null,
    @SerializedName("isMFC") val isMFC: Boolean? = null,
    @SerializedName("isOverSizedCart") val isOverSizedCart: Boolean? = null,
    @SerializedName("isPremiumStore") val isPremiumStore: Boolean? = null,
    @SerializedName("coaBalance") val coaBalance: Double? = null,
    @SerializedName("unAvailableItemsCount") val unAvailableItemsCount: Int? =null,
    @SerializedName("orderItems") val orderItems: List<OrderItems?>? =null,
    @SerializedName("isTaxEnabled") val isTaxEnabled: Boolean? =null,
    @SerializedName("isWYSIWYGEnabled") val isWYSIWYGEnabled: Boolean? =null
) : Serializable{
    // Matches productId against each item's itemId and takes the first match in list order, so
    // duplicate ids resolve to the earlier entry. Null entries never match, because their itemId
    // evaluates to null while id is non-null. Returns null if productId or orderItems is null, if
    // nothing matches, or if the match has no maxPurchaseQty. Example: items [null, {itemId "7",
    // maxPurchaseQty 3}] with "7" gives 3.
    fun getMaxQtyByProductId(productId:String?) : Int? {
        return productId?.let { id ->
            orderItems?.firstOrNull { it?.itemId == id }?.maxPurchaseQty
        }
    }
}
