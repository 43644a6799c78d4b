/*
 * Builds a vertical stack of CouponView rows, one per offer, each time the offers list is
 * assigned. With more than one offer, the first active CMS BOGO offer is moved forward. The offers
 * are then regrouped so that active unapplied ones come before applied ones. Only offers with
 * status "C" become rows, and each row gets an 8dp top margin and the current click listener.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.AdobeTargetUtils
import com.dornerel.mcommerce.android.util.changeItemIndex

class CartCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * This is read only while rows are built, so set it before offers for it to take effect.
     */
    var hideOfferDetailsText: Boolean = false
    var offers: List<OfferObject?>? = null
        set(offers) {
            field = offers
            formatCoupon()
        }
    /**
     * The listener is copied into each row at build time, so a later change does not reach rows
     * already shown.
     */
    var onClickListener: CouponView.OnClickListener? = null

    private fun formatCoupon() {
        removeAllViews()
        var filteredOffers: List<OfferObject?>?
        if ((offers?.size ?: 0) > 1) {
            val isCMSBogoEActiveOffer : OfferObject? = offers?.firstOrNull{ offerObject:OfferObject? -> offerObject != null && offerObject.isCMSBogo && offerObject.status == "C" }
            if (isCMSBogoEActiveOffer != null) {
                val offerMutableList = offers?.toMutableList()
                // The grouping below keeps relative order, so the offer placed here stays ahead
                // only of the other offers in its own group.
                offerMutableList?.changeItemIndex(isCMSBogoEActiveOffer,0 )
                filteredOffers = sortOffersInOrder(offerMutableList)
                if(filteredOffers == null){
                    filteredOffers = sortOffersInOrder(offers)
                }
            } else {
                filteredOffers = sortOffersInOrder(offers)
            }
        } else {
            // A single offer skips reordering, but it is still shown only if its status is "C".
            filteredOffers = offers
        }
        filteredOffers?.forEach { offerObject -> addOfferToLinearLayout(offerObject = offerObject) }
    }

    /**
     * List order is kept within each group. For example, [A applied, B status "C" unapplied, D
     * status "C" unapplied] becomes [B, D, A]. Unapplied offers with another status and null
     * entries are dropped, and a null list gives null.
     */
    private fun sortOffersInOrder(offerList: List<OfferObject?>?): List<OfferObject?>? {
        val clippedOfferList: List<OfferObject?>? = offerList?.filter { offerObject:OfferObject? -> offerObject?.isApplied ?: false }?.toList()
        val activeOfferList : List<OfferObject?>? = offerList?.filter { offerObject:OfferObject? -> offerObject?.status == "C" && offerObject != null && !offerObject.isApplied}?.toList()
        val filteredOffers = activeOfferList?.toMutableList()
        if(clippedOfferList!=null && filteredOffers!=null){
            filteredOffers.addAll(clippedOfferList)
        }
        return filteredOffers
    }
    private fun addOfferToLinearLayout(offerObject: OfferObject?) {
        if (offerObject != null) {
            when (offerObject.status) {
                "C" -> {
                    // Active offer
                    val couponView = CouponView(context)
                    couponView.offers = listOf(offerObject)
                    if (hideOfferDetailsText && AdobeTargetUtils.wysiwygEnabledForSession) {
                        couponView.hideOfferDetailsText()
                    }
                    val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    val scale = context.resources.displayMetrics.density
                    // For example, a density of 2.0 gives a 16px top margin.
                    layoutParams.setMargins(0, (8 * scale).toInt(), 0, 0)
                    couponView.layoutParams = layoutParams
                    couponView.onClickListener = onClickListener
                    addView(couponView)
                }
            }
        }
    }
}
