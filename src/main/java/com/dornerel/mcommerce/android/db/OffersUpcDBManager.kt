/*
 * Manages rows of the offers-UPC table: it inserts offer rows one at a time or in a batch, clears
 * the applied flag on offers outside a kept list, and adds up cart quantities for the UPCs linked
 * to an offer. Insert failures are printed and passed to reportError instead of being thrown, and
 * the revert only prints its failure. The quantity sum combines UPCs from this table with cart
 * quantities read from Settings by UPC.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.util.Settings

class OffersUpcDBManager : BaseDBManager() {
    /*
     * adds single Offer data to the Offers_UPC table
     */
    private fun addOffer(cv: ContentValues) {
        try {
            super.insertData(EcommDBConstants.TABLE_NAME_OFFERS_UPC, cv)
        } catch (ex: Exception) {
            ex.printStackTrace()
            reportError(ex)
        }

    }

    /*
     * adds multiple offers data to the Offers_UPC table
     */
    fun addOffers(cvArray: ArrayList<ContentValues>) {
        try {
            super.insertData(EcommDBConstants.TABLE_NAME_OFFERS_UPC, cvArray, 4)
        } catch (ex: Exception) {
            ex.printStackTrace()
            reportError(ex)
        }

    }

    /**
     * Sets the applied column to 0 on rows whose applied value is "1" and whose offer id is not in
     * excludedIds. The ids go in as bound arguments, and each one fills one placeholder.
     */
    fun revertStatusOfAppliedOffers(excludedIds: Array<String>) {
        // one placeholder per excluded id, e.g. "(?, ?)"
        val excluded = excludedIds.joinToString(", ", "(", ")") { "?" }

        try {
            // revert the applied status of the available offers
            val values = ContentValues()
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED, 0)

            update(
                values,
                EcommDBConstants.COLUMN_NAME_OFFER_APPLIED + " = \"1\" AND " + EcommDBConstants.COLUMN_NAME_OFFER_ID + " NOT IN " + excluded,
                excludedIds
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Always targets the offers-UPC table and returns whatever updateData returns for the given
     * clause and arguments.
     */
    fun update(cv: ContentValues, whereClause: String, whereArgs: Array<String>?): Int {
        return super.updateData(EcommDBConstants.TABLE_NAME_OFFERS_UPC, cv, whereClause, whereArgs)
    }

    /**
     * Reads every UPC mapped to offerId and adds up the cart quantity that Settings holds for each
     * one. For example, two UPCs with cart quantities 2 and 3 give 5. A null cursor or no matching
     * rows gives 0.
     */
    fun getQuantityCountForProductsInCart(offerId: String): Int {
        var count = 0
        val DB_QUANTITY_COUNT_FOR_OFFER_ITEMS = ("SELECT " + EcommDBConstants.COLUMN_NAME_OFFER_UPC + " FROM "
                + EcommDBConstants.TABLE_NAME_OFFERS_UPC
                + " WHERE " + EcommDBConstants.COLUMN_NAME_OFFER_ID + " = ?")

        val whereArgs = arrayOf(offerId)

        val cur = super.rawQuery(DB_QUANTITY_COUNT_FOR_OFFER_ITEMS, whereArgs)

        if (cur != null) {

            while (cur.moveToNext()) {
                val upc = cur.getString(cur.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_UPC))
                val quantity = Settings.getQuantityInCartByUPC(upc)
                count += quantity
            }

            cur.close()
        }
        return count
    }
}
