/*
 * Gives the popular-items table name to the shared product base class, stores single items with
 * replaceData, and reads items back as ProductObject lists.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.model.ProductObject

class PopularItemsDBManager : BaseProductDBManager() {

    override fun getTableName(): String {
        return EcommDBConstants.TABLE_NAME_POPULAR_ITEMS
    }

     /*
     * adds a single data to the Popular_Items table
     */
    fun addAItem(cv: ContentValues) {
        try {
            replaceData(EcommDBConstants.TABLE_NAME_POPULAR_ITEMS, cv)
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            reportError(ex)
        }
    }

    fun getAllPopularItem(selection: String, selectionArgs: Array<String>, limit: Int): ArrayList<ProductObject> {
        // Rows are sorted by popular-item index and then by sales rank, both ascending. The limit
        // is passed as a string, so 10 becomes "10".
        return BaseDBManager().getProductArray(EcommDBConstants.TABLE_NAME_POPULAR_ITEMS,selection,selectionArgs,
                EcommDBConstants.COLUMN_NAME_POPITEM_INDEX + " ASC" + "," +
                EcommDBConstants.COLUMN_NAME_SALES_RANK + " ASC", "" + limit.toString())
    }

}
