/*
 * Stores promotion records in the promos table and reads them back as PromoCode objects for
 * several UI placements. Writers build ContentValues with convertToContentValue and hand the whole
 * list to addPromos, which clears the table before inserting, so each call replaces the full set.
 * Each reader runs a query through fetchData and passes the cursor to queryForPromoCodes, which
 * maps each row with promoCodeFromCursor and closes the cursor. PromoUITarget supplies the target
 * string and row limit for the placement queries. The companion object links deals to products
 * through a separate deal-to-product table.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import android.util.Log

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.PromoCode

import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PromosDBManager : BaseDBManager() {


    /**
     * Inserts one row and catches its own exceptions, printing and reporting them, so one bad row
     * does not stop the loop in addPromos.
     */
    private fun addPromo(cv: ContentValues) {

        try {
            insertData(EcommDBConstants.TABLE_NAME_PROMOS, cv);
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            reportError(e)
        }

    }


    fun addPromos(cvArray: MutableList<ContentValues>) {

        // Deletes every promo row, since there is no where clause, before any insert. This call
        // sits outside the try, so a failure here reaches the caller and nothing is inserted.
        deleteData(EcommDBConstants.TABLE_NAME_PROMOS, null, null);
        try {

            for (cv in cvArray) {
                addPromo(cv)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            reportError(e)
        }

    }

    /**
     * Returns up to 1000 promos sorted by offer type ascending, and within one offer type by
     * display order descending. For example, rows (type 1, order 2), (type 0, order 5) and (type
     * 1, order 9) come back as 0/5, 1/9, 1/2.
     */
    fun findAllPromos() = queryForPromoCodes(fetchData(true, EcommDBConstants.TABLE_NAME_PROMOS, null, null, null, null, null,
            EcommDBConstants.COLUMN_NAME_OFFER_TYPE+" ASC, "+EcommDBConstants.COLUMN_NAME_DISPLAY_ORDER+" DESC "
            , "1000"))

    /**
     * Never returns null. A null cursor yields an empty list, and an exception while reading is
     * printed and the rows read so far are returned. The cursor is closed in finally, so callers
     * cannot reuse it.
     */
    private fun queryForPromoCodes(queryCursor: Cursor?): ArrayList<PromoCode> {
        val result = ArrayList<PromoCode>()

        if (queryCursor != null) {
            try {


                if (queryCursor!!.moveToFirst()) {
                    do {
                        var promoCode = promoCodeFromCursor(queryCursor)

                        if (promoCode != null) {
                            result.add(promoCode)
                        }
                    } while (queryCursor!!.moveToNext())
                }


            } catch (e: Exception) {
                e.printStackTrace()

            } finally {
                queryCursor.close()
            }
        }

        return result;
    }


    /**
     * Each UI placement pairs the exact string stored in the mobile targets column with the
     * maximum number of rows its query returns. toString gives that string rather than the
     * constant name.
     */
    enum class PromoUITarget(var value: String, var queryLimit: Int) {

        PROMO_BANNER("PromoBanner", 2),
        DEALS_CAROUSEL("DealsCarousel", 10),
        DEAL_BANNER("DealBanner", 1);


        override fun toString(): String {
            return value
        }

    }


    /**
     * Matches rows whose mobile targets column equals "PromoBanner" exactly, returning the lowest
     * mobile order first and at most 2 rows.
     */
    fun findPromoBannerPromoCodes() = queryForPromoCodes(fetchData(true,
            EcommDBConstants.TABLE_NAME_PROMOS,
            null,
            EcommDBConstants.COLUMN_NAME_MOBILE_TARGETS+"=?",
            arrayOf<String>(PromoUITarget.PROMO_BANNER.value),
            null,
            null,
            EcommDBConstants.COLUMN_NAME_MOBILE_ORDER+" ASC ",
            PromoUITarget.PROMO_BANNER.queryLimit.toString()))


    /**
     * Sorts by mobile order ascending and breaks ties by display order descending, keeping 10
     * rows. For example, two rows with mobile order 1 and display orders 3 and 7 come back with 7
     * first.
     */
    fun findDealsCarouselPromoCodes() = queryForPromoCodes(fetchData(true,
            EcommDBConstants.TABLE_NAME_PROMOS,
            null,
            EcommDBConstants.COLUMN_NAME_MOBILE_TARGETS+"=?",
            arrayOf<String>(PromoUITarget.DEALS_CAROUSEL.value),
            null,
            null,
            EcommDBConstants.
                    COLUMN_NAME_MOBILE_ORDER+" ASC , "+EcommDBConstants.COLUMN_NAME_DISPLAY_ORDER+" DESC ",
            PromoUITarget.DEALS_CAROUSEL.queryLimit.toString()))
    /**
     * Unlike the other placements, this sorts mobile order descending, so with a limit of 1 the
     * row with the highest mobile order wins. Returns null when no row targets the deal banner.
     */
    fun findDealBannerPromoCode(): PromoCode? {

        var promoCodes = queryForPromoCodes(fetchData(true, EcommDBConstants.TABLE_NAME_PROMOS
                , null,
                EcommDBConstants.COLUMN_NAME_MOBILE_TARGETS+"=?",
                arrayOf<String>(PromoUITarget.DEAL_BANNER.value),
                null,
                null,
                EcommDBConstants.COLUMN_NAME_MOBILE_ORDER+" DESC ",PromoUITarget.DEAL_BANNER.queryLimit.toString()))
        if(promoCodes.isNotEmpty()) return  promoCodes.get(0)
        return null;
    }


    /**
     * No limit or ordering is given, so when several rows share the deal ID, the first one the
     * cursor yields is returned. Returns null when none match.
     */
    fun findPromoCodeByDealId(promoId:String): PromoCode? {

        var promoCodes = queryForPromoCodes(fetchData(true, EcommDBConstants.TABLE_NAME_PROMOS,
                arrayOf<String>(),
                EcommDBConstants.COLUMN_NAME_DEAL_ID+"=?",
                arrayOf<String>(promoId),
                null, null, null, null))
        if(promoCodes.isNotEmpty()) return  promoCodes.get(0)
        return null;
    }

    /**
     * Looks up by promo code value, with the same first-match-or-null rule as
     * findPromoCodeByDealId.
     */
    fun findPromoCode(promoCode:String): PromoCode? {

        var promoCodes = queryForPromoCodes(fetchData(true, EcommDBConstants.TABLE_NAME_PROMOS, arrayOf<String>(),EcommDBConstants.COLUMN_NAME_PROMO_CODE+"=?", arrayOf<String>(promoCode), null, null, null, null))
        if(promoCodes.isNotEmpty()) return  promoCodes.get(0)
        return null
    }

    /**
     * Reads only the cursor's current row, so callers must position the cursor first. Offer type
     * is stored as an int and turned back into an enum through OFFER_TYPES.fromIntValue, mirroring
     * convertToContentValue.
     */
    private fun promoCodeFromCursor(cursor: Cursor?): PromoCode? {
        if (cursor != null) {
            var promoCode = PromoCode()


            promoCode.imageLink = cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
            promoCode.buttonTitle = cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_BUTTON_TITLE))
            promoCode.title = cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_TITLE))
            promoCode.subTitle = cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_SUB_TITLE))
            promoCode.offerType = PromoCode.OFFER_TYPES.fromIntValue(cursor!!.getInt(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_OFFER_TYPE)))
            promoCode.dealID = cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEAL_ID))
            promoCode.promoCode =  cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_CODE))
            promoCode.offerDescription =   cursor!!.getString(cursor!!.getColumnIndex
                (EcommDBConstants.COLUNN_NAME_OFFER_DESC))

            promoCode.startDate = cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_START_DATE))
            promoCode.endDate = cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_END_DATE))

            promoCode.bgColor = cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_BG_COLOR))
            promoCode.romanceCopy = cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_ROMANCE_COPY))
            promoCode.displayOrder = cursor!!.getInt(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_ORDER))
            promoCode.mobileOrder = cursor!!.getInt(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_MOBILE_ORDER))
            promoCode.mobileTargets = cursor!!.getString(cursor!!.getColumnIndex(EcommDBConstants.COLUMN_NAME_MOBILE_TARGETS))

            promoCode.secondaryImage  = cursor.getString(cursor
                    .getColumnIndex(EcommDBConstants.COLUMN_NAME_SECONDARY_IMAGE_LINK))
            promoCode.secondaryTextColor  = cursor.getString(cursor
                    .getColumnIndex(EcommDBConstants.COLUMN_NAME_SECONDARY_FONT_COLOR))

            promoCode.ctaText  = cursor.getString(cursor
                    .getColumnIndex(EcommDBConstants.COLUMN_NAME_CTA_TEXT))

            // itemType is not read from any column; every promo built here gets the fixed value 2.
            promoCode.itemType = 2

            return promoCode;

        }
        return null;
    }

    /**
     * Updates only the promos table and returns whatever updateData reports for the given where
     * clause and arguments.
     */
    fun update(cv: ContentValues, whereClause: String, whereArgs: Array<String>): Int {
        return super.updateData(EcommDBConstants.TABLE_NAME_PROMOS, cv, whereClause, whereArgs)
    }


    /**
     * Builds one promos row. Its keys match those read in promoCodeFromCursor, so each value
     * written here reads back, except itemType, which is never stored.
     */
    fun convertToContentValue(imageLink: String,
                              buttonTitle: String,
                              title: String,
                              subtitle: String,
                              offerType: PromoCode.OFFER_TYPES,
                              dealID: String,
                              promoCode: String,
                              offerDescription: String,
                              startDate: String,
                              endDate: String, bgColor: String,
                              romanceCopy: String,
                              displayOrder: Int,
                              mobileOrder: Int,
                              mobileTargets: String,
                              secondaryBackgroundLink: String,
                              secondaryFontColor: String,
                              ctaText: String): ContentValues {
        var cv = ContentValues()


        cv.put(EcommDBConstants.COLUMN_NAME_IMAGE_LINK, imageLink)
        cv.put(EcommDBConstants.COLUMN_NAME_BUTTON_TITLE, buttonTitle)
        cv.put(EcommDBConstants.COLUMN_NAME_TITLE, title)
        cv.put(EcommDBConstants.COLUMN_NAME_SUB_TITLE, subtitle)
        // The enum is stored by its intVal so findAllPromos can sort on it and fromIntValue can
        // rebuild it.
        cv.put(EcommDBConstants.COLUMN_NAME_OFFER_TYPE, offerType.intVal)
        cv.put(EcommDBConstants.COLUMN_NAME_DEAL_ID, dealID)
        cv.put(EcommDBConstants.COLUMN_NAME_PROMO_CODE, promoCode)
        cv.put(EcommDBConstants.COLUNN_NAME_OFFER_DESC, offerDescription)

        cv.put(EcommDBConstants.COLUMN_NAME_START_DATE, startDate)
        cv.put(EcommDBConstants.COLUMN_NAME_END_DATE, endDate)

        cv.put(EcommDBConstants.COLUMN_NAME_BG_COLOR, bgColor)
        cv.put(EcommDBConstants.COLUMN_NAME_ROMANCE_COPY, romanceCopy)
        cv.put(EcommDBConstants.COLUMN_NAME_DISPLAY_ORDER, displayOrder)
        cv.put(EcommDBConstants.COLUMN_NAME_MOBILE_ORDER, mobileOrder)
        cv.put(EcommDBConstants.COLUMN_NAME_MOBILE_TARGETS, mobileTargets)


        cv.put(EcommDBConstants.COLUMN_NAME_SECONDARY_IMAGE_LINK, secondaryBackgroundLink)
        cv.put(EcommDBConstants.COLUMN_NAME_SECONDARY_FONT_COLOR, secondaryFontColor)
        cv.put(EcommDBConstants.COLUMN_NAME_CTA_TEXT, ctaText)


        return cv

    }


    companion object {
        /**
         * Creates a fresh BaseDBManager because the companion has no instance. Selects rows from
         * the promo code products table whose product ID appears in the promos-products link table
         * under the given deal ID.
         */
        public fun getProductsForPromo(promoDealId: String): MutableList<ProductObject> {
            return BaseDBManager().getProductArray(
                    EcommDBConstants.TABLE_NAME_PROMO_CODE_PRODUCTS,
                    EcommDBConstants.COLUMN_NAME_PRODUCT_ID + " IN ( SELECT " +
                            EcommDBConstants.COLUMN_NAME_PRODUCT_ID +
                            " FROM " +
                            EcommDBConstants.TABLE_NAME_PROMOS_PRODUCTS +
                            " WHERE " + EcommDBConstants.COLUMN_NAME_DEAL_ID + " = ? )",
                    arrayOf(promoDealId),
                    EcommDBConstants.COLUMN_NAME_AISLE_NAME, true)
        }

         /**
          * Uses the same deal-to-product subquery as getProductsForPromo, but reads through
          * getProductsAisleView.
          */
         fun getProductsForPromoAisleView(promoDealId: String): MutableList<ProductObject> {
            return BaseDBManager().getProductsAisleView(
                    EcommDBConstants.TABLE_NAME_PROMO_CODE_PRODUCTS!!,
                    null,
                    EcommDBConstants.COLUMN_NAME_PRODUCT_ID + " IN ( SELECT " +
                            EcommDBConstants.COLUMN_NAME_PRODUCT_ID +
                            " FROM " +
                            EcommDBConstants.TABLE_NAME_PROMOS_PRODUCTS +
                            " WHERE " + EcommDBConstants.COLUMN_NAME_DEAL_ID + " = ? )",
                    arrayOf(promoDealId))
        }

        /**
         * Builds link rows for the promos-products table from a JSON array of product objects. A
         * null array gives an empty list, and entries with a missing or empty "id" are skipped.
         * For example, [{"id":"a"},{"name":"x"},{"id":"b"}] with deal D gives two rows, (a, D) and
         * (b, D).
         */
        fun createCVForDealAndProduct(products: JSONArray?, promoDealId: String): ArrayList<ContentValues> {
            var cvArray = ArrayList<ContentValues>()

            // Taken once, so every row from one call shares the same millisecond timestamp string.
            var timestamp: String = Date().time.toString() + ""
            if (products != null) {


                var count = products.length()


                for (index in 0 until count) {

                    try {

                        var productObj: JSONObject = products[index] as JSONObject
                        var prodId = productObj.optString("id", "")
                        if (prodId != "") {
                            var cv = ContentValues()
                            cv.put(EcommDBConstants.COLUMN_NAME_PRODUCT_ID, prodId)
                            cv.put(EcommDBConstants.COLUMN_NAME_DEAL_ID, promoDealId)
                            cv.put(EcommDBConstants.COLUMN_NAME_TIMESTAMP, timestamp)

                            cvArray.add(cv)
                        }

                    } catch (jsonException: JSONException) {
                        // A JSON parse failure is logged and only that entry is skipped; the loop
                        // continues.
                        Log.e(BaseDBManager.TAG, "Unable to parse promo code products ", jsonException)
                    }
                }
            }


            return cvArray;
        }
    }
}
