/*
 * Reads and writes offer rows in a local SQLite store through helpers inherited from BaseDBManager
 * (insertData, updateData, fetchData and the _sqliteDb handle). Offers live in an offers table
 * linked to product codes through a separate offer-UPC table, so most lookups join the two on the
 * offer id and filter by a UPC or an offer id. Cursor rows are mapped field by field into
 * OfferObject instances, and the companion adds a BOGO offer built from settings rather than read
 * from the database. Write paths insert while ignoring conflicts, patch selected columns, or
 * upsert cart offers in one transaction.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CartOffer
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

/**
 * Instances need the base class to hold an open database in _sqliteDb; addOrUpdateCartOffers
 * dereferences it with !! and throws if it is null.
 */
class OffersDBManager: BaseDBManager(){

    companion object {
        /**
         * Log tag shared by the companion and instance methods.
         */
        private val TAG = OffersDBManager::class.java.simpleName

        /**
         * Returns products whose UPC appears in the offer-UPC table for the given offer id, using
         * a subquery bound to a single ? argument. It builds a fresh BaseDBManager because the
         * companion has no instance to call through. Results are ordered by aisle name, and the
         * last argument is the negation of Features.WYSIWYG1A; what that flag controls is decided
         * inside getProductArray.
         */
        fun getProductsForOffer(offerId : String) : List<ProductObject> {
            return BaseDBManager().getProductArray(EcommDBConstants.TABLE_NAME_PRODUCT,
                    EcommDBConstants.COLUMN_NAME_PRODUCT_UPC + " IN ( SELECT " + EcommDBConstants.COLUMN_NAME_OFFER_UPC +
                            " FROM " + EcommDBConstants.TABLE_NAME_OFFERS_UPC + " WHERE "+ EcommDBConstants.COLUMN_NAME_OFFER_ID +" = ? )",
                    Array(1, {offerId}), EcommDBConstants.COLUMN_NAME_AISLE_NAME,!Features.WYSIWYG1A)
        }

        /**
         * Builds an in-memory offer that is never stored in the database, always with status "C",
         * bogoMin 2, an empty description and the localized bogo_text string as its price.
         * isCMSBogo marks it apart from offers read from the tables.
         */
        fun createOfferForBogo(upc: String): OfferObject {
            val offerObject = OfferObject()
            // The end date is looked up in Settings only when the upc is non-empty and
            // Features.WYSIWYG1B is on; otherwise it is "". For example, upc "123" with the flag
            // off gives "", so the block below is skipped and applied and endDate keep their
            // defaults.
            var upcEndDate: String? = (if (!upc.isNullOrEmpty() && Features.WYSIWYG1B) Settings.getBogoUpcEndDate(upc) else "")
            if (!upcEndDate.isNullOrEmpty()) {
                offerObject.applied = java.lang.Boolean.TRUE
                offerObject.endDate = upcEndDate
            }
            // "C" is the same status value getClippedOffersForProduct filters on.
            offerObject.status = "C"
            offerObject.bogoMin = 2
            offerObject.desc = ""
            // Needs the app context to be set in Settings; the !! throws a NullPointerException
            // when it is not.
            offerObject.price = Settings.GetSingltone().getAppContext()!!.getString(R.string.bogo_text)
            offerObject.isCMSBogo = true
            return offerObject
        }
    }

    /**
     * Bulk insert with CONFLICT_IGNORE, so rows whose keys already exist are skipped and left
     * unchanged rather than replaced. Exceptions are printed and reported through reportError but
     * not rethrown, so the caller gets no sign of failure.
     */
    fun addOffers(cvArray: ArrayList<ContentValues>) {

        try {
            insertData(EcommDBConstants.TABLE_NAME_OFFERS, cvArray, SQLiteDatabase.CONFLICT_IGNORE)

        } catch (e: Exception) {
            e.printStackTrace()
            reportError(e)
        }
    }

    /**
     * Applies cv to the offers-table rows that match whereClause and returns the row count from
     * updateData, which the shown caller discards.
     */
    private fun update(cv: ContentValues, whereClause: String, whereArgs: Array<String?>?): Int {
        return updateData(EcommDBConstants.TABLE_NAME_OFFERS, cv, whereClause, whereArgs)
    }

    /**
     * Maps every row of the cursor into an OfferObject, starting from the first row; a null or
     * empty cursor yields an empty list. The cursor is left open after its last row, so closing it
     * is the caller's job. Every column named here must be in the cursor, because getColumnIndex
     * returns -1 for a missing column and the read then fails.
     */
    private fun getOffers(cursor: Cursor?): List<OfferObject> {
        var offers = ArrayList<OfferObject>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val offerObject = OfferObject()
                offerObject.desc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_DESC))
                offerObject.endDate = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE))
                offerObject.id = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_ID))
                offerObject.usageType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_USAGE_TYPE))
                offerObject.type = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_TYPE))
                offerObject.couponType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_COUPON_TYPE))
                offerObject.status = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_STATUS))
                offerObject.endDate = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE))
                offerObject.title = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BRAND))
                offerObject.ts = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_TS))
                offerObject.purchaseInd = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PURCAHSE_IND))
                offerObject.categoryRank = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_CATEGORY))
                offerObject.price = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PRICE))
                offerObject.priceType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PRICE_TYPE))
                offerObject.bogoMin = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_MIN))
                offerObject.bogoMax = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_MAX))
                offerObject.bogoAdded = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_ADDED))
                offerObject.vndrBannerCd = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_VENDOR_BANNER_CODE))
                offerObject.offerPgm = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PROGRAM))
                offerObject.offerSubPgm = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_SUB_PROGRAM))
                offerObject.image = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_IMAGE))
                // applied is stored as an integer; only exactly 1 maps to true, so 0, 2 or NULL
                // (read as 0) all give false.
                offerObject.applied = (cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED)) == 1)
                offers!!.add(offerObject)
            } while (cursor.moveToNext())
        }
        return offers
    }

    /**
     * Returns every offer linked to the given UPC by joining offers with the offer-UPC table on
     * the offer id and filtering on the UPC column, optionally followed by a BOGO entry.
     */
    fun getOffersDetails(offer_upc: String?, isBogoAvailable: Boolean): ArrayList<OfferObject> {
        var cursor: Cursor? = null
        val offerArray = ArrayList<OfferObject>()
        // A null or blank UPC returns the empty list at once, with no query and no BOGO entry.
        if (offer_upc.isNullOrBlank()) {
            Log.v(TAG, "Null/blank offer_upc given to getOffersDetails()")
            return offerArray
        }
        try {
            val TABLES = (EcommDBConstants.TABLE_NAME_OFFERS + " INNER JOIN " +
                    EcommDBConstants.TABLE_NAME_OFFERS_UPC + " ON " +
                    EcommDBConstants.TABLE_NAME_OFFERS + "." + EcommDBConstants.COLUMN_NAME_OFFER_ID + " = " +
                    EcommDBConstants.TABLE_NAME_OFFERS_UPC + "." + EcommDBConstants.COLUMN_NAME_OFFER_ID)

            val SELECTION = EcommDBConstants.COLUMN_NAME_OFFER_UPC + " = ? "
            cursor = fetchData(true, TABLES, null, SELECTION, arrayOf(offer_upc),
                    null, null, null, null)

            // Repeats the mapping in getOffers inline, so a new column has to be read in both
            // places.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val offerObject = OfferObject()
                    offerObject.desc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_DESC))
                    offerObject.endDate = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE))
                    offerObject.id = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_ID))
                    offerObject.usageType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_USAGE_TYPE))
                    offerObject.type = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_TYPE))
                    offerObject.couponType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_COUPON_TYPE))
                    offerObject.status = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_STATUS))
                    offerObject.endDate = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE))
                    offerObject.title = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BRAND))
                    offerObject.ts = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_TS))
                    offerObject.purchaseInd = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PURCAHSE_IND))
                    offerObject.categoryRank = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_CATEGORY))
                    offerObject.price = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PRICE))
                    offerObject.priceType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PRICE_TYPE))
                    offerObject.bogoMin = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_MIN))
                    offerObject.bogoMax = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_MAX))
                    offerObject.bogoAdded = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_ADDED))
                    offerObject.vndrBannerCd = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_VENDOR_BANNER_CODE))
                    offerObject.offerPgm = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PROGRAM))
                    offerObject.offerSubPgm = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_SUB_PROGRAM))
                    offerObject.image = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_IMAGE))
                    offerObject.applied = (cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED)) == 1)
                    offerArray!!.add(offerObject)
                } while (cursor.moveToNext())
            }

            // When the caller reports BOGO as available and WYSIWYG1A is on, the offer from
            // createOfferForBogo is appended after the database rows, so the list can hold that
            // one entry even when no row matched.
            if (isBogoAvailable && Features.WYSIWYG1A) offerArray!!.add(createOfferForBogo(offer_upc))

        } catch (e: Exception) {
            // Failures are only printed; offers mapped before the failure stay in the returned
            // list.
            e.printStackTrace()
        } finally {
            // Closes the cursor on both the success and the failure path.
            cursor?.close()
        }
        return offerArray
    }



    /**
     * Looks up one offer by id through a LEFT JOIN, so an offer with no UPC link is still found.
     * Only the first row is mapped, and ordering by applied descending puts an applied row first
     * when the join yields several. Returns null when nothing matches. Unlike the list readers, it
     * also reads the disclaimer.
     */
    fun getOfferDetailsById(offer_id: String): OfferObject? {
        var offerObject: OfferObject? = null
        val TABLES = (EcommDBConstants.TABLE_NAME_OFFERS + " LEFT JOIN " +
                EcommDBConstants.TABLE_NAME_OFFERS_UPC + " ON " +
                EcommDBConstants.TABLE_NAME_OFFERS + "." + EcommDBConstants.COLUMN_NAME_OFFER_ID + " = " +
                EcommDBConstants.TABLE_NAME_OFFERS_UPC + "." + EcommDBConstants.COLUMN_NAME_OFFER_ID)

        // The id column exists in both joined tables, so it is qualified with the offers table
        // name to avoid an ambiguous column reference.
        val SELECTION = EcommDBConstants.TABLE_NAME_OFFERS + "." + EcommDBConstants.COLUMN_NAME_OFFER_ID + " = ? "
        val cursor = fetchData(true, TABLES, null, SELECTION, arrayOf(offer_id), null, null,
                EcommDBConstants.COLUMN_NAME_OFFER_APPLIED + " DESC", null)
        if (cursor != null && cursor.moveToFirst()) {
            offerObject = OfferObject()
            offerObject.desc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_DESC))
            offerObject.endDate = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE))
            offerObject.id = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_ID))
            offerObject.usageType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_USAGE_TYPE))
            offerObject.type = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_TYPE))
            offerObject.couponType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_COUPON_TYPE))
            offerObject.disclaimer = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_DISCLAIMER))
            offerObject.image = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_IMAGE))
            offerObject.status = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_STATUS))
            offerObject.endDate = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE))
            offerObject.title = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BRAND))
            offerObject.ts = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_TS))
            offerObject.purchaseInd = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PURCAHSE_IND))
            offerObject.categoryRank = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_CATEGORY))
            offerObject.price = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PRICE))
            offerObject.priceType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PRICE_TYPE))
            offerObject.bogoMin = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_MIN))
            offerObject.bogoMax = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_MAX))
            offerObject.bogoAdded = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_ADDED))
            offerObject.vndrBannerCd = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_VENDOR_BANNER_CODE))
            offerObject.offerPgm = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_PROGRAM))
            offerObject.offerSubPgm = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_SUB_PROGRAM))
            offerObject.applied = (cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED)) == 1)
        }
        cursor?.close()
        return offerObject
    }

    /**
     * Patches only the columns whose argument is non-null and non-empty; TextUtils.isEmpty treats
     * null and "" alike, so a column cannot be cleared through this method. For example, passing
     * only offer_status = "C" puts a single status column into the update. Exceptions are printed
     * and swallowed.
     */
    fun updateOfferDetailsByOfferId(selection: String, ids: Array<String?>?, offer_status: String?,
                                    offer_disclaimer: String?, imageUrl: String?, offer_provider: String?,
                                    offer_extl_offer_id: String?, offer_sub_Pgm: String?,
                                    hireCategories:String?, hireEvents: String?) {
        try {
            var v = ContentValues()
            if (!TextUtils.isEmpty(offer_status)) v.put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, offer_status)
            if (!TextUtils.isEmpty(offer_disclaimer)) v.put(EcommDBConstants.COLUMN_NAME_OFFER_DISCLAIMER, offer_disclaimer)
            if (!TextUtils.isEmpty(imageUrl)) v.put(EcommDBConstants.COLUMN_NAME_OFFER_IMAGE, imageUrl)
            if (!TextUtils.isEmpty(offer_provider)) v.put(EcommDBConstants.COLUMN_NAME_OFFER_PROVIDER, offer_provider)
            if (!TextUtils.isEmpty(offer_extl_offer_id)) v.put(EcommDBConstants.COLUMN_NAME_OFFER_EXTL_OFFER_ID, offer_extl_offer_id)
            if (!TextUtils.isEmpty(offer_sub_Pgm)) v.put(EcommDBConstants.COLUMN_NAME_OFFER_SUB_PGM, offer_sub_Pgm)
            if (!TextUtils.isEmpty(hireCategories)) v.put(EcommDBConstants.COLUMN_NAME_OFFER_HIRE_CATEGORIES, hireCategories)
            if (!TextUtils.isEmpty(hireEvents)) v.put(EcommDBConstants.COLUMN_NAME_OFFER_HIRE_EVENTS, hireEvents)

            update(v, selection, ids)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Targets the single offer whose id equals offer_id by building the selection and its
     * argument, then delegates to the selection-based overload above.
     */
    fun updateOfferDetailsByOfferId(
        offer_id: String?, offer_status: String?,
        offer_disclaimer: String?, imageUrl: String?, offer_provider: String?,
        offer_extl_offer_id: String?, offer_sub_Pgm: String?,
        hireCategories: String?, hireEvents: String?
    ) {
        val SELECTION = EcommDBConstants.COLUMN_NAME_OFFER_ID + " = ? "
        val SELECTION_ARGS = arrayOf(offer_id)
        updateOfferDetailsByOfferId(
            SELECTION,
            SELECTION_ARGS,
            offer_status,
            offer_disclaimer,
            imageUrl,
            offer_provider,
            offer_extl_offer_id,
            offer_sub_Pgm,
                hireCategories,hireEvents
        )
    }

    /**
     * Returns offers linked to the UPC whose status is 'C', the value createOfferForBogo also
     * assigns. No match gives an empty list, but a thrown exception leaves offerArray null, so
     * null is returned and the error is only logged at verbose level.
     */
    fun getClippedOffersForProduct(offer_upc: String): List<OfferObject>? {
        var offerArray: List<OfferObject>? = null
        var cursor: Cursor? = null
        try {

            val TABLES = (EcommDBConstants.TABLE_NAME_OFFERS + " INNER JOIN " +
                    EcommDBConstants.TABLE_NAME_OFFERS_UPC + " ON " +
                    EcommDBConstants.TABLE_NAME_OFFERS + "." + EcommDBConstants.COLUMN_NAME_OFFER_ID + " = " +
                    EcommDBConstants.TABLE_NAME_OFFERS_UPC + "." + EcommDBConstants.COLUMN_NAME_OFFER_ID)

            // The status value is written into the SQL as a literal, while the UPC is bound as an
            // argument.
            val SELECTION = ("${EcommDBConstants.COLUMN_NAME_OFFER_UPC} = ? " +
                    "AND ${EcommDBConstants.COLUMN_NAME_OFFER_STATUS} = 'C'")
            val SELECTION_ARGS = arrayOf(offer_upc)

            cursor = fetchData(true, TABLES, null, SELECTION,
                    SELECTION_ARGS, null, null, null, null)

            offerArray = getOffers(cursor)

        } catch (e: Exception) {
            LogAdapter.verbose(TAG, "error: $e")
        } finally {
            cursor?.close()
        }
        return offerArray
    }

    /**
     * Lists the UPC strings linked to offerId in the offer-UPC table, in cursor order. An empty
     * list means no links, while null means the query or the read threw, so callers must handle
     * both. The finally block closes the cursor even after the return.
     */
    fun getUPCsForOffer(offerId: String): List<String>? {
        var cursor: Cursor? = null
        try {
            cursor = fetchData(true,
                    EcommDBConstants.TABLE_NAME_OFFERS_UPC,
                    arrayOf(EcommDBConstants.COLUMN_NAME_OFFER_UPC),
                    EcommDBConstants.COLUMN_NAME_OFFER_ID + " = ?",
                    arrayOf(offerId),
                    null, null, null, null)

            val upcs = ArrayList<String>()
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val upc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_UPC))
                    upcs.add(upc)
                } while (cursor.moveToNext())
            }
            return upcs
        } catch (e:Exception) {
            return null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Upserts each cart offer into the offers table and its UPC link into the offer-UPC table
     * inside one transaction on _sqliteDb. For each table it first inserts with CONFLICT_IGNORE;
     * insertWithOnConflict returns -1 when the row was ignored, and that triggers an update of the
     * existing row instead.
     */
    fun addOrUpdateCartOffers(cartOffers: List<CartOffer>) {
        val TOTAL_TIME_start = System.currentTimeMillis()
        // Has to be paired with endTransaction, which the finally block below calls on every path.
        _sqliteDb!!.beginTransaction()

        // Logs whether the work runs on the main thread by comparing the main looper's thread with
        // the current thread.
        LogAdapter.debug(TAG, "Start of : inserting ${cartOffers.size} lines to '${EcommDBConstants.TABLE_NAME_OFFERS}' table, running on a " +
                (if(Looper.getMainLooper().thread == Thread.currentThread()){""}else{"Non-"})+"Main Thread.")
        try {
            for (cartOffer: CartOffer in cartOffers) { //this method insets al rows in one transaction
                val contentValues = cartOffer.getContentValues()
                val contentValuesUpc = cartOffer.getUPCContentValues()
                // In the offers table, a conflict leads to an update keyed by offerId using
                // getContentValuesForUpdate, a different set of values from the one inserted.
                if(_sqliteDb!!.insertWithOnConflict(EcommDBConstants.TABLE_NAME_OFFERS, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE)==-1L){
                    _sqliteDb!!.update(EcommDBConstants.TABLE_NAME_OFFERS, cartOffer.getContentValuesForUpdate(),
                        EcommDBConstants.COLUMN_NAME_OFFER_ID + " = ?", arrayOf(cartOffer.offerId));
                }

                // In the UPC table, the existing link is matched on both offer id and UPC and
                // rewritten with the same values used for the insert. For example, if offer "A" is
                // already linked to upc "1", the insert returns -1 and the update touches only the
                // ("A", "1") row.
                if(_sqliteDb!!.insertWithOnConflict(EcommDBConstants.TABLE_NAME_OFFERS_UPC, null, contentValuesUpc, SQLiteDatabase.CONFLICT_IGNORE)==-1L){
                    _sqliteDb!!.update(EcommDBConstants.TABLE_NAME_OFFERS_UPC, contentValuesUpc,
                        EcommDBConstants.COLUMN_NAME_OFFER_ID + " = ? AND ${EcommDBConstants.COLUMN_NAME_OFFER_UPC} = ?", arrayOf(cartOffer.offerId, cartOffer.upc));
                }
            }
        } catch (e: Exception) {
            // An exception ends the loop at the failing offer and is reported without being
            // rethrown.
            reportError(e)
        }  finally {
            // Because setTransactionSuccessful runs in finally, the transaction is committed even
            // after a caught exception, so rows written before the failure are kept.
            _sqliteDb!!.setTransactionSuccessful()
            _sqliteDb!!.endTransaction()

            // Elapsed time is wall-clock milliseconds measured from TOTAL_TIME_start.
            LogAdapter.debug(TAG, "End of : inserting ${cartOffers.size} lines to '${EcommDBConstants.TABLE_NAME_OFFERS}' table, time spent: ${System.currentTimeMillis() - TOTAL_TIME_start}ms.")
        }
    }
}
