/*
 * Stores and reads recent search terms in one table through the BaseDBManager fetch, insert,
 * update and delete helpers. addSearchTerm lowercases each term with the default locale. A new
 * term is inserted with the current time in milliseconds; a known term only has its timestamp
 * refreshed, so repeating a search moves it to the top. getAllRecentSearch reads rows newest
 * first, up to a limit, into RecentSearchObject items marked as recent, non-header entries.
 * Deletion works on the whole table or on one exact stored term.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.model.RecentSearchObject
import java.util.Locale

class RecentSearchDBManager() : BaseDBManager() {

    /**
     * Returns an empty list when no rows match or the query throws; the exception is only printed.
     * The limit is passed as text, so 10 becomes "10".
     */
    fun getAllRecentSearch(selection: String?, selectionArgs: Array<String>?, limit: Int): ArrayList<RecentSearchObject> {
        var mCursor: Cursor? = null
        var recentSearchObjectArrayList = ArrayList<RecentSearchObject>()
        try {
            // Timestamps are stored as decimal millisecond strings, so descending order lists
            // newest first as long as the values have the same number of digits.
            val sortOrder: String =
                    EcommDBConstants.COLUMN_NAME_TIMESTAMP + " DESC"
            mCursor = fetchData(
                    true,
                    EcommDBConstants.TABLE_NAME_RECENT_SEARCH,
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder,
                    "" + limit
            )
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    val recentSearchObject = RecentSearchObject()
                    recentSearchObject.timestamp =
                            mCursor.getString(mCursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TIMESTAMP))
                    recentSearchObject.searchString =
                            mCursor.getString(mCursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SEARCH_TEXT))
                    // These flags mark every loaded row as a recent-search entry and never as a
                    // header.
                    recentSearchObject.isItemRecent = true
                    recentSearchObject.isItemHeader = false
                    recentSearchObjectArrayList.add(recentSearchObject)
                } while (mCursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block closes the cursor even when reading fails partway through.
            mCursor?.close()
        }
        return recentSearchObjectArrayList
    }

    fun addSearchTerm(searchTermNew: String?) {
        // Null, empty and whitespace-only terms are ignored, which is what makes the later !! safe
        // to reach.
        if (searchTermNew.isNullOrBlank()) {
            return
        }

        try {
            // The lookup uses the lowercased term, so "Shoes" and "shoes" resolve to the same row.
            val rowId: Int = dataExists(
                    EcommDBConstants.TABLE_NAME_RECENT_SEARCH,
                    EcommDBConstants.COLUMN_NAME_SEARCH_TEXT + " =?",
                    arrayOf(searchTermNew!!.lowercase(Locale.getDefault())), null
            )
            //insert new entry.
            if (rowId == ROW_DOES_NOT_EXIST) {
                val values = ContentValues()
                values.put(
                        EcommDBConstants.COLUMN_NAME_SEARCH_TEXT,
                        searchTermNew.lowercase(Locale.getDefault())
                )
                values.put(
                        EcommDBConstants.COLUMN_NAME_TIMESTAMP,
                        "" + System.currentTimeMillis()
                )
                insertData(EcommDBConstants.TABLE_NAME_RECENT_SEARCH, values)
            } else { // update search term.
                val values = ContentValues()
                values.put(EcommDBConstants.COLUMN_NAME_TIMESTAMP, "" + System.currentTimeMillis())
                insertOrUpdateData(
                        EcommDBConstants.TABLE_NAME_RECENT_SEARCH,
                        values,
                        EcommDBConstants.COLUMN_NAME_SEARCH_TEXT + " =?",
                        arrayOf(searchTermNew.lowercase(Locale.getDefault()))
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reportError(e)
        }
    }

    fun deleteAllSearchTerms() {
        // Null selection and arguments make this delete every row in the recent-search table.
        deleteData(EcommDBConstants.TABLE_NAME_RECENT_SEARCH, null, null)
    }

    /**
     * Rows are stored lowercased by addSearchTerm and this match is exact, so callers pass the
     * lowercased form of the term.
     */
    fun deleteSearchTerm(searchTerm: String) {
        if (TextUtils.isEmpty(searchTerm)) {
            Log.w(TAG, "Empty search term requested to be removed.")
            return
        }

        deleteData(
                EcommDBConstants.TABLE_NAME_RECENT_SEARCH,
                EcommDBConstants.COLUMN_NAME_SEARCH_TEXT + " =?",
                arrayOf(searchTerm)
        )
    }
}
