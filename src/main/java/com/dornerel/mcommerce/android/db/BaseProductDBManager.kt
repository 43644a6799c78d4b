package com.dornerel.mcommerce.android.db

import android.content.ContentValues

/**
 * Base of the managers of the tables that hold product rows (cart, last order, popular items);
 * each subclass names its table.
 */
abstract class BaseProductDBManager : BaseDBManager() {

    /**
     * Every method here works on this table, so it must name the subclass's one table.
     */
    abstract fun getTableName(): String

    /**
     * Updates the rows of this manager's table that match the where clause; returns how many
     * changed.
     */
    fun update(cv: ContentValues, whereClause: String, whereArgs: Array<String>): Int {
        return updateData(getTableName(), cv, whereClause, whereArgs)
    }

    /** Deletes the rows that match the selection; a null selection clears the table. */
    fun delete(selection: String?, selectionArgs: Array<String>?): Int {
        return deleteData(getTableName(), selection, selectionArgs)
    }

    /** Inserts the product rows into this manager's table. */
    fun addProducts(rows: ArrayList<ContentValues>) {
        // Each ContentValues is one row.
        insertData(getTableName(), rows)
    }
}
