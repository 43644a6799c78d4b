package com.dornerel.mcommerce.android.model

import android.content.ContentValues

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.db.EcommDBConstants

/**
 * An offer the cart or an order applied to an item line. source tells the BOGO (CMS) offers
 * from the personal ones; categoryId and discountAmount carry the saving of an order line.
 */
class AppliedOffer : CartOffer() {

    /**
     * The constant names match the service strings; a value outside these three leaves source null
     * when Gson reads it.
     */
    enum class Source {
        @SerializedName("CMS")
        CMS,

        @SerializedName("J4U")
        J4U,

        @SerializedName("CPE")
        CPE
    }

    @SerializedName("display")
    var display: Boolean = false

    /**
     * Null when absent or unknown; the J4U filters below then count the offer as personal, since
     * only CMS is left out.
     */
    @SerializedName("source")
    var source: Source? = null

    @SerializedName("linkpluNumber")
    var linkpluNumber: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("categoryId")
    var categoryId: Int? = null

    @SerializedName("discountAmount")
    var discountAmount: Double? = null

    /**
     * A new offer stores only its id and end date; the other fields are not written to the table.
     */
    override fun getContentValues(): ContentValues {
        val values = ContentValues()
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE, endDate)
        return values
    }

    /**
     * An offer already stored keeps its details; only its id is written again.
     */
    override fun getContentValuesForUpdate(): ContentValues {
        val values = ContentValues()
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
        return values
    }

    /**
     * The offer-to-UPC link is marked applied.
     */
    override fun getUPCContentValues(): ContentValues {
        val values = ContentValues()
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_UPC, upc)
        // Every link written from this class is stored with the applied flag set to 1.
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED, 1)
        return values
    }
}

/**
 * The distinct ids of the personal (non-BOGO) offers in the list; offers without an id are left out.
 */
fun getUniqueJ4UOfferIds(offers: List<AppliedOffer>): List<String> =
    offers.filter { it.source != AppliedOffer.Source.CMS }.mapNotNull { it.offerId }.distinct()

/**
 * The personal (non-BOGO) offers in the list, to be stored against their UPCs.
 */
fun getJ4UOffers(offers: List<AppliedOffer>): List<CartOffer> =
    offers.filter { it.source != AppliedOffer.Source.CMS && it.offerId != null }

/**
 * Without its own JVM name this extension would clash with the top-level function of the same name
 * and parameter list.
 */
@JvmName("uniqueJ4UOfferIdsOf")
fun List<AppliedOffer>.getUniqueJ4UOfferIds(): List<String> = getUniqueJ4UOfferIds(this)

@JvmName("j4UOffersOf")
fun List<AppliedOffer>.getJ4UOffers(): List<CartOffer> = getJ4UOffers(this)
