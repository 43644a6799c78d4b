/*
 * Holds a clipped offer parsed from JSON by Gson and turns it into ContentValues rows for the
 * EcommDBConstants offer columns. There are separate builders for a full insert, a status-only
 * update and an offer-to-UPC link; both offer-row builders stamp status "C". A list extension
 * drops offers whose IDs already count as applied.
 */
package com.dornerel.mcommerce.android.model

import android.content.ContentValues

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.db.EcommDBConstants

class ClippedOffer : CartOffer() {
    @SerializedName("displayOfferTxt")
    var displayOfferTxt: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("minPurchaseQty")
    var minPurchaseQty: Int? = null

    @SerializedName("offerDescription")
    var offerDescription: String? = null

    @SerializedName("offerPrice")
    var offerPrice: String? = null

    @SerializedName("offerProgram")
    var offerProgram: String? = null

    @SerializedName("startDate")
    var startDate: String? = null

    override fun getContentValues(): ContentValues {
            val values = ContentValues()
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
            // The offer-price column receives displayOfferTxt, not offerPrice; offerPrice and
            // minPurchaseQty are never written here.
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_PRICE, displayOfferTxt)
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_DESC, offerDescription)
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, "C")
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE, endDate)
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_PROGRAM, offerProgram)
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_START_DATE, startDate)
            return values
        }

    /**
     * Only the ID and status are written, so an update leaves the stored description, price and
     * date columns untouched.
     */
    override fun getContentValuesForUpdate(): ContentValues {
            val values = ContentValues()
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, "C")
            return values
        }

    override fun getUPCContentValues(): ContentValues {
            val values = ContentValues()
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_UPC, upc)
            return values
        }
}

/**
 * Keeps the offers, in their original order, whose offerId is absent from uniqueCPEOfferIds, so an
 * empty ID list returns every offer; each lookup scans the ID list linearly.
 */
fun List<ClippedOffer>.getClipOffersNotInAppliedOffers(uniqueCPEOfferIds: List<String>): List<ClippedOffer> {
    return filter {
        !uniqueCPEOfferIds.contains(it.offerId)
    }
}
