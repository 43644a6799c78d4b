/*
 * Data binding adapters for a CouponView's collapsed state and its offers list.
 */
@file:JvmName("CouponViewKt")

package com.dornerel.mcommerce.android.customviews

import androidx.databinding.BindingAdapter

import com.dornerel.mcommerce.android.model.OfferObject

@BindingAdapter("app:isCollapsed")
fun bindIsCollapsed(view: CouponView, isCollapsed: Boolean?) {
    // A null binding value leaves the current collapsed state unchanged, whereas null offers is
    // passed straight through.
    isCollapsed?.let {
        view.isCollapsed = it
    }
}

@BindingAdapter("app:offers")
fun bindOffers(view: CouponView, offers: List<OfferObject>?) {
    view.offers = offers
}
