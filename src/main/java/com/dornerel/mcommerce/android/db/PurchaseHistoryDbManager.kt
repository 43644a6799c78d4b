/*
 * Inserts purchase history rows in bulk and updates them, touching only the purchase history
 * table.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.util.Log

import com.obdaria.core.analytics.audit.reportError

class PurchaseHistoryDbManager : BaseDBManager() {

    fun addProducts(cvArray: ArrayList<ContentValues>) {

        try {

            // Passes the whole list to insertData in one call; failures are logged and reported,
            // not rethrown.
            insertData(EcommDBConstants.TABLE_NAME_PURCHASE_HISTORY, cvArray)

        } catch (e: Exception) {
            Log.e(TAG, "Error in addProducts()", e)
            reportError(e)
        }

    }

    fun update(cv: ContentValues, whereClause: String, whereArgs: Array<String>): Int {
        return super.updateData(EcommDBConstants.TABLE_NAME_PURCHASE_HISTORY, cv, whereClause, whereArgs)
    }
}
