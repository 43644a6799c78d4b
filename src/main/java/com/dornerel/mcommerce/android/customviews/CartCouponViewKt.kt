/*
 * Data binding adapters that forward app:offers and app:hideOfferDetailsText to a CartCouponView;
 * assigning offers rebuilds its rows at once.
 */
@file:JvmName("CartCouponViewKt")

package com.dornerel.mcommerce.android.customviews

import androidx.databinding.BindingAdapter

import com.dornerel.mcommerce.android.model.OfferObject

@BindingAdapter("app:offers")
fun bindOffers(view: CartCouponView, offers: List<OfferObject?>?) {
 view.offers = offers
}

@BindingAdapter("app:hideOfferDetailsText")
fun bindDetailsTextView(view: CartCouponView, hideOfferDetailsText: Boolean = false) {
 view.hideOfferDetailsText = hideOfferDetailsText
}
