/*
 * Holds a shopping cart's totals, counts, flags and item lists, and can be built from an order
 * response. Both secondary constructors start from the all-default primary constructor and then
 * fill only cartSummary by copying fields from the order's summary into a NewCartSummary.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse

/**
 * Every property is a mutable var with a default, so a cart can be built empty and filled in
 * later.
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
     * If orderSummary is null, cartSummary stays null. The source's uniqueItemsCount becomes
     * itemCount, and estimatedTotalPrice becomes totalEstimatedPrice.
     */
    constructor(orderedCart: PlaceOrderResponse) : this() {
        orderedCart.orderSummary?.let {
            cartSummary = NewCartSummary(
                estimatedClubCardSavings = it.estimatedClubCardSavings,
                totalItemQuantity = it.totalItemQuantity,
                itemCount = it.uniqueItemsCount,
                qualifyingDollarValue = it.qualifyingDollarValue,
                totalBasePrice = it.totalBasePrice,
                totalEstimatedPrice = it.estimatedTotalPrice,
                totalCardSavings = it.totalCardSavings,
                transactionTotal = it.transactionTotal,
                totalEstimatedPriceWithTax = it.totalEstimatedPriceWithTax
            )
        }
    }

    constructor(orderedCart: EditOrder) : this() {
        // A null isWYSIWYGEnabled on the order counts as false and takes the orderSummary branch.
        if(orderedCart.isWYSIWYGEnabled ?:false){
        // If the flag is true but wysiwygOrderSummary is null, cartSummary stays null. It does not
        // fall back to orderSummary.
        orderedCart.wysiwygOrderSummary?.let {
            // Unlike the other mappings, this one also passes cardSavings. It fills
            // transactionTotal from estimatedSubTotal rather than from a transactionTotal field.
            cartSummary = NewCartSummary(
                estimatedClubCardSavings = it.estimatedClubCardSavings,
                totalItemQuantity = it.totalItemQuantity,
                itemCount = it.uniqueItemsCount,
                qualifyingDollarValue = it.qualifyingDollarValue,
                totalBasePrice = it.totalBasePrice,
                totalEstimatedPrice = it.totalEstimatedPrice,
                totalCardSavings = it.totalCardSavings,
                cardSavings = it.cardSavings,
                transactionTotal = it.estimatedSubTotal,
                totalEstimatedPriceWithTax = it.totalEstimatedPriceWithTax
            )
        }
        }else{
            // This mapping matches the PlaceOrderResponse one, except the source field for
            // totalEstimatedPrice is named totalEstimatedPrice.
            orderedCart.orderSummary?.let {
                cartSummary = NewCartSummary(
                    estimatedClubCardSavings = it.estimatedClubCardSavings,
                    totalItemQuantity = it.totalItemQuantity,
                    itemCount = it.uniqueItemsCount,
                    qualifyingDollarValue = it.qualifyingDollarValue,
                    totalBasePrice = it.totalBasePrice,
                    totalEstimatedPrice = it.totalEstimatedPrice,
                    totalCardSavings = it.totalCardSavings,
                    transactionTotal = it.transactionTotal,
                    totalEstimatedPriceWithTax = it.totalEstimatedPriceWithTax
                )
            }
        }
    }
}
