package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse

/**
 * All properties are in the primary constructor, so equals, hashCode and copy take every field
 * into account, including cartSummary.
 */
data class Cart(
        var summaryCost: Double? = null,
        var summaryItemsCount: Int? = null,
        var restrictedItems: Boolean =false,
        var minimumBasketSize: Int? = null,
        var isDeliverySelected: Boolean = false,
        var isMergedCart: Boolean = false,
        var cartSummary: NewCartSummary? = null,
        var cartItems: List<ProductObject>? = arrayListOf(),
        var items: List<ProductModel> = arrayListOf(),
        var isWYSIWYGEnabled :Boolean =false,
        var isItemAvailabilityEnabled :Boolean =false
) {


    /**
     * Only cartSummary is filled from a placed order. Every other property keeps its
     * primary-constructor default, such as zero-free null counts, false flags and empty item
     * lists.
     */
    constructor(orderedCart: PlaceOrderResponse) : this() {
        orderedCart.getOrderSummary()?.let {
            cartSummary = NewCartSummary(
                cardSavings = it.getEstimatedClubCardSavings(),
                cardSavingsTotal = it.getTotalItemQuantity(),
                itemCount = it.getUniqueItemsCount(),
                qualifyingDollarValue = it.getQualifyingDollarValue(),
                totalBasePrice = it.getTotalBasePrice(),
                estimatedTotalPrice = it.getEstimatedTotalPrice(),
                totalCardSavings = it.getTotalCardSavings(),
                subTotal = it.getTransactionTotal(),
                total = it.getTotalEstimatedPriceWithTax()
            )
        }
    }

    constructor(orderedCart: EditOrder) : this() {
        // A null WYSIWYG flag counts as false, so the order falls back to the plain order summary.
        if(orderedCart.isWYSIWYGEnabled() ?:false){
        // In WYSIWYG mode only the WYSIWYG summary is read. If it is null, cartSummary stays null
        // and the plain summary is not tried. This branch also carries the per-card savings list
        // and the estimated subtotal.
        orderedCart.getWysiwygOrderSummary()?.let {
            cartSummary = NewCartSummary(
                cardSavings = it.getEstimatedClubCardSavings(),
                cardSavingsTotal = it.getTotalItemQuantity(),
                itemCount = it.getUniqueItemsCount(),
                qualifyingDollarValue = it.getQualifyingDollarValue(),
                totalBasePrice = it.getTotalBasePrice(),
                estimatedTotalPrice = it.getTotalEstimatedPrice(),
                totalCardSavings = it.getTotalCardSavings(),
                orderTotalCardSavingsDTOList = it.getCardSavings(),
                subTotal = it.getEstimatedSubTotal(),
                total = it.getTotalEstimatedPriceWithTax()
            )
        }
        }else{
            // A null order summary leaves cartSummary null. The subtotal here comes from the
            // transaction total rather than an estimated subtotal.
            orderedCart.getOrderSummary()?.let {
                cartSummary = NewCartSummary(
                    cardSavings = it.getEstimatedClubCardSavings(),
                    cardSavingsTotal = it.getTotalItemQuantity(),
                    itemCount = it.getUniqueItemsCount(),
                    qualifyingDollarValue = it.getQualifyingDollarValue(),
                    totalBasePrice = it.getTotalBasePrice(),
                    estimatedTotalPrice = it.getTotalEstimatedPrice(),
                    totalCardSavings = it.getTotalCardSavings(),
                    subTotal = it.getTransactionTotal(),
                    total = it.getTotalEstimatedPriceWithTax()
                )
            }
        }
    }
}
