/*
 * Keeps the popular-searches table as a full snapshot: each write deletes every existing row and
 * then inserts the new list. Reads turn rows into RecentSearchObject entries that are marked as
 * neither recent nor header.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.model.RecentSearchObject

class PopularSearchesDBManager : BaseDBManager() {

    /*
     * adds multiple searches to the Popular_Searches table
     */
    fun addSearches(searches: List<String>) {
        // Returning early on an empty list keeps the previous snapshot, because going on to
        // deleteData would leave the table empty.
        if (searches.isEmpty()) {
            return // nothing to do
        }
        try {
            val cvArray = ArrayList<ContentValues>()
            for (searchText in searches) {
                val cv = ContentValues()
                cv.put(EcommDBConstants.COLUMN_NAME_SEARCH_TEXT, searchText)
                cvArray.add(cv)
            }
            // A null selection and null arguments delete every row, so afterwards the table holds
            // only this list.
            deleteData(EcommDBConstants.TABLE_NAME_POPULAR_SEARCHES, null, null)
            insertData(EcommDBConstants.TABLE_NAME_POPULAR_SEARCHES, cvArray)
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            reportError(ex)
        }
    }

    fun getAllPopularSearch(selection: String?, selectionArgs: Array<String>?, limit: Int): ArrayList<RecentSearchObject> {
        var cur: Cursor? = null
        val productsInArray = ArrayList<RecentSearchObject>()

        try {
            cur = super.fetchData(true, EcommDBConstants.TABLE_NAME_POPULAR_SEARCHES, null, selection, selectionArgs, null, null, null, "" + limit.toString())

            if (cur != null) {
                if (cur.moveToFirst()) {
                    do {
                        val tempRecentSearchObject = RecentSearchObject()
                        tempRecentSearchObject.searchString = cur.getString(cur.getColumnIndex(EcommDBConstants.COLUMN_NAME_SEARCH_TEXT))
                        tempRecentSearchObject.isItemRecent = false
                        tempRecentSearchObject.isItemHeader = false
                        productsInArray.add(tempRecentSearchObject)
                    } while (cur.moveToNext())
                }
            }
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
        finally {
            // Closing in finally releases the cursor even when reading a row throws. Such errors
            // are only printed, and the rows read up to that point are returned.
            cur?.close()
        }

        return productsInArray
    }
}
