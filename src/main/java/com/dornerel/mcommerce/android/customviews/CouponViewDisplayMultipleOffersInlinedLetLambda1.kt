/*
 * Click listener that calls onMultipleClicked, with no arguments, on the coupon view's listener.
 * That listener is read at click time, and nothing happens if it is null.
 */
package com.dornerel.mcommerce.android.customviews

import android.view.View

import com.dornerel.mcommerce.android.model.OfferObject

internal class CouponViewDisplayMultipleOffersInlinedLetLambda1(
    private val clippedCount: Int,
    private val totalCount: Int,
    private val couponView: CouponView,
    private val offers: List<OfferObject>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        couponView.onClickListener?.onMultipleClicked()
    }
}
