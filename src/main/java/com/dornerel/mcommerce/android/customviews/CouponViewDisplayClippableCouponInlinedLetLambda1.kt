/*
 * Click listener that passes its stored offer to onClipped on the coupon view's listener. That
 * listener is read at click time, and nothing happens if it is null.
 */
package com.dornerel.mcommerce.android.customviews

import android.view.View

import com.dornerel.mcommerce.android.model.OfferObject

internal class CouponViewDisplayClippableCouponInlinedLetLambda1(private val offer: OfferObject, private val couponView: CouponView)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        couponView.onClickListener?.onClipped(offer)
    }
}
