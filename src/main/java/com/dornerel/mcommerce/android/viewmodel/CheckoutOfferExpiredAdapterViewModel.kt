/*
 * Presents one cart item with an expired offer as read-only bindable text for a list row. Every
 * getter reads cartItem afresh on each access and substitutes empty strings for missing values.
 * contentDescription joins localized headers with these values into a single accessibility
 * description.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.Settings

class CheckoutOfferExpiredAdapterViewModel(var cartItem: CartItem) : BaseObservableViewModel() {

    @get:Bindable
    val itemDescription: String
        get() = cartItem.name ?: ""

    @get:Bindable
    val promoType: String
        get() = cartItem.promoTypeText ?: ""

    @get:Bindable
    val promoDescription: String
        get() = cartItem.promoText ?: ""

    /**
     * The date is formatted by ProductParser; a null result becomes an empty string.
     */
    @get:Bindable
    val promoEndDate: String
        get() = ProductParser.getmonthDateYearFormat((cartItem.promoEndDate)) ?: ""

    @get:Bindable
    val quantity: String
        get() = cartItem.qty.toString()

    @get:Bindable
    val contentDescription: String
        get() = "${Settings.GetSingltone().appContext.getString(R.string.item_desc)} ${cartItem.name} $promoType $promoDescription " +
                "${Settings.GetSingltone().appContext.getString(R.string.checkout_offer_expired_offer_end_date_header)} $promoEndDate " +
                "${Settings.GetSingltone().appContext.getString(R.string.checkout_offer_expired_quantity_header)} $quantity"
}
