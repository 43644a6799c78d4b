/*
 * Wraps one shared SQLiteDatabase, taken from the Settings singleton when an instance is built, in
 * query, insert, update and delete helpers, and turns product rows from several tables into lists
 * of ProductObject for list screens. Reads go through the fetchData overloads, which choose a
 * distinct query with or without a LIMIT. The product builders then walk the cursor and copy each
 * column into a ProductObject. Most of them attach offers through OffersDBManager, and all of them
 * take the displayed quantity from the cart kept in Settings rather than from the row. Several
 * builders put header objects (itemType 2) between product objects (itemType 1) whenever the
 * grouping column changes, so they depend on rows arriving sorted by that column. Each
 * cursor-based builder closes its cursor in a finally block and, on any exception, prints it and
 * returns the rows built so far.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.text.TextUtils
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * Declared open, so subclasses inherit every helper and the protected _sqliteDb handle. Every
 * helper dereferences _sqliteDb with !!, so if Settings held no database at construction, the
 * instance is still created and the first call on it throws a NullPointerException.
 */
open class BaseDBManager {
    /**
     * ROW_DOES_NOT_EXIST (0) and ROW_EXISTS (1) are the only two values dataExists can return. TAG
     * starts the tag or message of every log line this class writes.
     */
    companion object {
        val ROW_DOES_NOT_EXIST = 0
        private var ROW_EXISTS = 1
        val TAG = "BaseDBManager"

    }

    /**
     * The single handle used by all queries and writes here. It is assigned once in init and never
     * reassigned in this class. Because it is protected, subclasses can read it or replace it.
     */
    protected var _sqliteDb: SQLiteDatabase? = null

    init {
        // The reference is captured when the object is constructed, so an instance keeps using
        // whatever database Settings held at that moment, even if Settings later hands out a
        // different one.
        _sqliteDb = Settings.GetSingltone().sqLiteDatabase
    }

    /**
     * Builds a new list on every read. It runs a distinct query on the brand table for the
     * brand-name column only, sorted by that same column in SQLite's default ascending order, so
     * each name appears once and in sorted order. Index 0 is read because it is the only column
     * requested. If the cursor is null, the list stays empty.
     */
    val brands: ArrayList<String>
        get() {
            val brand_details = ArrayList<String>()
            val columns = arrayOf(EcommDBConstants.COLUMN_NAME_BRAND_NAME)
            // The arguments are positional: here the fifth is orderBy and the sixth is groupBy,
            // which is the reverse of the order SQLiteDatabase.query uses. That is why the
            // brand-name column passed fifth sorts the rows instead of grouping them.
            val cursor = fetchData(
                EcommDBConstants.TABLE_NAME_BRANDS, columns, null, null,
                EcommDBConstants.COLUMN_NAME_BRAND_NAME, null, null
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    brand_details.add(cursor.getString(0))
                }
                cursor.close()
            }

            return brand_details
        }

    /**
     * Returns each distinct aisle name from the search-aisles table in whatever order SQLite
     * produces, because no orderBy is given. The limit is null, so the call goes to the
     * seven-argument fetchData, which also asks for distinct rows. An empty table gives an empty
     * list.
     */
    fun getSearchAisles(): ArrayList<String> {

        val columns = arrayOf(EcommDBConstants.COLUMN_NAME_AISLE_NAME)
        val cursor = fetchData(
            true,
            EcommDBConstants.TABLE_NAME_SEARCH_AISLES,
            columns, null, null, null, null, null, null
        )

        val alSearchAisles: ArrayList<String> = ArrayList<String>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                alSearchAisles.add(cursor.getString(0))
            }
            cursor.close()
        }
        return alSearchAisles
    }


    /**
     * Runs caller-built SQL exactly as given, with selectionArgs bound in order to the ?
     * placeholders. The caller owns the returned cursor and must close it.
     */
    fun rawQuery(sqlQuery: String, selectionArgs: Array<out String>): Cursor {
        return _sqliteDb!!.rawQuery(sqlQuery, selectionArgs)
    }

    /**
     * Always queries with DISTINCT and no LIMIT. Its parameter order (orderBy, groupBy, having)
     * differs from the query call below (groupBy, having, orderBy), so positional callers must
     * follow this signature, not the library's. A null colNames selects every column. The caller
     * must close the returned cursor.
     */
    fun fetchData(
        tableName: String,
        colNames: Array<String>?,
        selection: String?,
        selectionArg: Array<out String?>?,
        orderBy: String?,
        groupBy: String?,
        having: String?
    ): Cursor? {
        return _sqliteDb!!.query(
            true,
            tableName,
            colNames,
            selection,
            selectionArg,
            groupBy,
            having,
            orderBy,
            null
        )
    }

    /**
     * Passes the distinct flag and the limit straight to SQLite. Its parameters follow the
     * orderBy, groupBy, having order of the seven-argument fetchData, so the public nine-argument
     * fetchData, which takes groupBy, having, orderBy, reorders them when it delegates. The limit
     * is SQL text, for example "10" for at most ten rows.
     */
    private fun fetchDataWithLimit(
        isDistinct: Boolean,
        tableName: String,
        colNames: Array<String>?,
        selection: String?,
        selectionArg: Array<out String?>?,
        orderBy: String?,
        groupBy: String?,
        having: String?,
        limit: String?
    ): Cursor {
        return _sqliteDb!!.query(
            isDistinct,
            tableName,
            colNames,
            selection,
            selectionArg,
            groupBy,
            having,
            orderBy,
            limit
        )
    }


    /**
     * Discards the count of changed rows. Use updateData when the caller needs to know whether the
     * where clause matched anything.
     */
    fun updateTable(table: String, cv: ContentValues, whereClause: String, whereArgs: Array<String>) {
        _sqliteDb!!.update(table, cv, whereClause, whereArgs)
    }

    /**
     * Returns the number of rows removed. A null selection removes every row in the table, and
     * deleteALLDataOnSignOut relies on that. Any exception is printed and reported as 0, so a
     * result of 0 can mean either that no row matched or that the delete failed.
     */
    fun deleteData(tableName: String, selection: String?, selectionArg: Array<String>?): Int {
        try {
            return _sqliteDb!!.delete(tableName, selection, selectionArg)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }

    }

    /**
     * Logs the values before the insert and the resulting row id after it. SQLiteDatabase.insert
     * returns -1 instead of throwing when the row cannot be written, so the returned value is the
     * only sign of failure.
     */
    fun insertData(tableName: String, cv: ContentValues): Long {
        LogAdapter.info("$TAG : $tableName", cv.toString())
        val rowId = _sqliteDb!!.insert(tableName, null, cv)
        LogAdapter.info("$TAG end : ", tableName + " ---- " + rowId)
        return rowId
    }

    /**
     * Tries an update first and inserts only when no row matched. The where clause must therefore
     * pick out exactly the row these values describe. For example, with a where clause on the
     * product id, an existing product is overwritten in place and an unknown one gets a new row.
     * The two statements are not wrapped in a transaction.
     */
    fun insertOrUpdateData(
        tableName: String, cv: ContentValues, whereClause: String,
        whereValues: Array<String>
    ) {
        LogAdapter.info("$TAG : $tableName", cv.toString())
        // update returns the number of affected rows, not a row id. A result of 0 or less is what
        // leads to the insert below.
        val rowId = _sqliteDb!!.update(tableName, cv, whereClause, whereValues)
        if (rowId <= 0) {
            _sqliteDb!!.insert(tableName, null, cv)
        }
        LogAdapter.info("$TAG end : ", tableName )
    }

    /**
     * Returns the number of rows changed, which is held in rowId. A null whereClause updates every
     * row of the table.
     */
    fun updateData(tableName: String, cv: ContentValues?, whereClause: String?, whereValues: Array<out String?>?): Int {
        val rowId = _sqliteDb!!.update(tableName, cv, whereClause, whereValues)
        LogAdapter.verbose("$TAG Update : ", tableName)
        return rowId
    }
    /**
     * Uses SQLite's REPLACE. When cv clashes with a UNIQUE or PRIMARY KEY constraint, the old row
     * is deleted and a new one is inserted, so columns missing from cv fall back to their defaults
     * instead of keeping their old values. Returns the new row id, or -1 on error.
     */
    fun replaceData(tableName: String, cv:ContentValues):Long{
        val rowId = _sqliteDb!!.replace(tableName, null, cv)
        LogAdapter.verbose("$TAG Update : ", tableName)
        return rowId
    }

    /*
    Inserts all rows inside a single transaction; the transaction is always marked successful
    */
    @JvmOverloads
    fun insertData(tableName: String, cvs: ArrayList<ContentValues>, conflictStrategy: Int = SQLiteDatabase.CONFLICT_NONE) {
        // @JvmOverloads gives Java callers a two-argument form that uses CONFLICT_NONE. startTime
        // feeds the elapsed time in the closing log line. The opening line records the row count
        // and whether the call runs on the main thread: the empty text gives "Main Thread" and the
        // other branch gives "Non-Main Thread".
        val startTime = System.currentTimeMillis()
        LogAdapter.debug(
            "$TAG", "Start of : inserting ${cvs.size} lines to '$tableName' table, running on a ${if (Looper.getMainLooper().thread === Thread.currentThread()) "" else "Non-"}Main Thread."
        )
        // One transaction around the whole loop gives one commit for the list instead of one per
        // row. beginTransaction must always be paired with endTransaction, and the finally block
        // guarantees that pairing even when an insert throws.
        _sqliteDb!!.beginTransaction()

        try {
            // The per-row results are ignored. CONFLICT_IGNORE skips a clashing row and
            // CONFLICT_REPLACE overwrites it, so the loop goes on. With CONFLICT_NONE, a
            // constraint clash raises an exception that leaves the loop, runs the finally block
            // and then propagates to the caller.
            for(cv in cvs) _sqliteDb!!.insertWithOnConflict(tableName, null, cv, conflictStrategy)
        }
        finally {
            _sqliteDb!!.setTransactionSuccessful()
            _sqliteDb!!.endTransaction()

            LogAdapter.debug("$TAG", "End of : inserting ${cvs.size} lines to '$tableName' table, time spent: ${System.currentTimeMillis() - startTime}ms.")
        }
    }

    /**
     * Returns ROW_EXISTS (1) when the query yields at least one row and ROW_DOES_NOT_EXIST (0)
     * otherwise. Three matches still give 1, not 3, even though the variable is named dataCount.
     * columnName may be null to select all columns, because only the row count is used.
     */
    fun dataExists(tableName: String, selection: String, selectionArg: Array<String>, columnName: Array<String>?): Int {
        var dataCount = ROW_DOES_NOT_EXIST
        val cursor = _sqliteDb!!.query(true, tableName, columnName, selection, selectionArg, null, null, null, null)
        if (cursor != null && cursor.count > 0) {
            cursor.close()
            dataCount = ROW_EXISTS
        }
        if (cursor != null)
            cursor.close()
        return dataCount
    }

    /**
     * Chooses between two query paths. A non-empty limit goes to fetchDataWithLimit, which honours
     * isDistinct. A null or empty limit goes to the seven-argument fetchData, which always uses
     * DISTINCT, so isDistinct has no effect there. For example, Exists passes false with limit "1"
     * and gets a plain query, while false with a null limit still yields distinct rows.
     */
    fun fetchData(
        isDistinct: Boolean,
        tableName: String,
        colNames: Array<String>?,
        selection: String?,
        selectionArg: Array<out String?>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor? {
        return if (limit != null && !TextUtils.isEmpty(limit)) {
            fetchDataWithLimit(
                isDistinct,
                tableName,
                colNames,
                selection,
                selectionArg,
                orderBy,
                groupBy,
                having,
                limit
            )
        } else fetchData(
            tableName,
            colNames,
            selection,
            selectionArg,
            orderBy,
            groupBy,
            having
        )
    }

    /**
     * Copies the first column of a distinct query into an in-memory MatrixCursor, adding a
     * generated _id column, which is the shape Android's CursorAdapter expects. The ids are row
     * positions as text: source rows "Milk" and "Bread" become ("0", "Milk") and ("1", "Bread").
     * Only colNames[0] is kept, so an empty colNames throws. The returned cursor belongs to the
     * caller.
     */
    fun fetchDistinctData(
        tableName: String,
        colNames: Array<String>,
        selection: String,
        selectionArg: Array<String>?,
        orderBy: String,
        groupBy: String,
        having: String
    ): Cursor {
        val tempCursor =
            fetchData(tableName, colNames, selection, selectionArg, orderBy, groupBy, having)
        // Create a MatrixCursor with an "_id" column and the first requested column
        val col_names = arrayOf("_id", colNames[0])
        val returnCursor = MatrixCursor(col_names)

        if (tempCursor != null) {
            var i = 0
            // Iterate through temp cursor
            while (tempCursor.moveToNext()) {
                // Logs each row's position and value at verbose level before copying it, so long
                // results produce one log line per row.
                LogAdapter.verbose(TAG, i.toString() + tempCursor.getString(0))
                // Add all the distinct records to the matrix cursor
                // with an Id generated
                val value = arrayOf((i++).toString() + "", tempCursor.getString(0))
                // Add row to the matrix cursor object
                returnCursor.addRow(value)
            }
            // The source cursor can be closed here because every value it held has already been
            // copied into returnCursor.
            tempCursor.close()
        }

        return returnCursor
    }

    /**
     * Converts the limit to text, so 20 becomes "20", and that text selects the getProductArray
     * overload taking a String limit. That overload always attaches offers. A negative limit such
     * as -1 reaches SQLite as "-1", which SQLite treats as having no upper bound.
     */
    fun getLastOrders(selection: String, selectionArgs: Array<String>?, limit: Int): ArrayList<ProductObject> {

        return this.getProductArray(
            EcommDBConstants.TABLE_NAME_LAST_ORDER, selection,
            selectionArgs, null, "" + limit
        )
    }

    /**
     * Follows the same path as getLastOrders, but reads from the promo-code products table. The
     * limit is passed to SQLite as text, so 0 returns no rows and a negative value returns all
     * matching rows.
     */
    fun getEligibleItems(selection: String, selectionArgs: Array<String>?, limit: Int): ArrayList<ProductObject> {
        return this.getProductArray(
            EcommDBConstants.TABLE_NAME_PROMO_CODE_PRODUCTS,selection, selectionArgs, null, "" + limit)
    }

    /**
     * Convenience form with no ordering and with offers attached. A caller that wants every row
     * can pass -1, which the full overload treats as "no LIMIT".
     */
    fun getProductArray(
        tableName: String,
        selection: String?,
        selectionArgs: Array<String>?,
        limit: Int
    ): ArrayList<ProductObject> {
        return getProductArray(tableName, selection, selectionArgs, null, limit, true)
    }

    @JvmOverloads
    fun getProductArray(
        tableName: String,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String? = null,
        includeOffers: Boolean = true
    ): ArrayList<ProductObject> {

        return getProductArray(tableName, selection, selectionArgs, orderBy, -1, includeOffers)
    }

    /**
     * Runs a distinct SELECT * (colNames is null) with the given filter, order and limit, and maps
     * each row to a product. A limit of -1 means no LIMIT; any other value, including 0, is sent
     * as text, so 0 returns nothing. The table must have every column read below. getColumnIndex
     * returns -1 for a missing column, the read then throws, and the catch ends the loop, leaving
     * only the rows already added.
     */
    fun getProductArray(
        tableName: String,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
        limit: Int,
        includeOffers: Boolean
    ): ArrayList<ProductObject> {
        val productList = ArrayList<ProductObject>()
        var cursor: Cursor? = null
        try {
            cursor = fetchData(
                true, tableName, null, selection,
                selectionArgs, null, null, orderBy, if (limit != -1) "" + limit
                else null
            )

            if (cursor != null) {
                // moveToFirst returns false for an empty result, so the do-while body runs only
                // when at least one row exists. It then repeats until moveToNext moves past the
                // last row.
                if (cursor.moveToFirst()) do {
                    val productObject = ProductObject()

                    // 1 marks a product row
                    productObject.itemType = 1
                    // dbId is the row's own id in this table. productId, read two lines below, is
                    // what the cart lookup and the offers lookup depend on.
                    productObject.dbId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ID))
                    productObject.aisleId =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                    productObject.aisleName =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_NAME))
                    productObject.productId =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_ID))
                    productObject.shelfName =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SHELF_NAME))
                    productObject.name =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME))
                    productObject.comment =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_COMMENT))
                    productObject.imageLink =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
                    productObject.price =
                        cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE))
                    productObject.pricePer =
                        cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRICE_PER))
                    productObject.unitOfMeasure =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE))
                    productObject.sellByWeight =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT))
                    productObject.displayType =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE))
                    productObject.substitutionValue =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE))
                    productObject.isClubSpecials =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                    productObject.promoDesc =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION))
                    productObject.promoText =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TEXT))
                    productObject.promoEndDate =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_END_DATE))
                    productObject.isBogoSpecials =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                    productObject.isUnAvailable =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_UNAVAILABLE))
                    productObject.salesRank =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SALES_RANK))
                    productObject.restrictedValue =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE))
                    productObject.averageWeight =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT))
                    productObject.maxWeight =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_MAX_WEIGHT))
                    productObject.departmentName =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEPT_NAME))
                    // With includeOffers false, the getOffersDetails call for this row is skipped
                    // and the product gets an empty offer list instead. When it is true,
                    // setOffersValues sees the object filled only up to this point, because
                    // productUpc, promoPrice and promoType are assigned after this call.
                    if (includeOffers) setOffersValues(cursor, productObject) else productObject.availableOffers =
                        ArrayList()
                    productObject.productUpc =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC))
                    productObject.promoPrice =
                        cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_PRICE))
                    productObject.promoType =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TYPE))


                    // The displayed quantity comes from the cart kept in Settings, not from this
                    // table. getCartQty truncates the stored value, so "2.5" gives 2, and a
                    // product missing from the cart gives 0. productId!! throws for a row with no
                    // product id, and the catch turns that into the end of the list.
                    val cartQty = getCartQty(productObject.productId!!).toFloat()
                    productObject.quantity = cartQty

                    // For the last-order table, oldQuantity and previousQuantity come from that
                    // table's quantity and previous-quantity columns. For any other table, both
                    // equal the cart quantity. For example, 3 in the cart gives 3 for quantity,
                    // oldQuantity and previousQuantity.
                    if (tableName.equals(EcommDBConstants.TABLE_NAME_LAST_ORDER, ignoreCase = true)) {
                        productObject.oldQuantity =
                            cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                        productObject.previousQuantity = cursor.getFloat(
                            cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PREVIOUS_QUANTITY)
                        )
                    } else {
                        productObject.oldQuantity = cartQty
                        productObject.previousQuantity = cartQty
                    }
                    productObject.triggerQty =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY))
                    productObject.prop65WarningTypeCD =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROP65_WARNING_TYPECD))
                    // The warning-icon flag is true only when the stored value is exactly 1. A
                    // value of 0, 2 or any other number gives false.
                    productObject.setProp65WarningIconRequired(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED)) == 1)

                    // An inventory-available value of exactly 0 marks the item out of stock. Any
                    // other value, such as 1 or 5, leaves it in stock.
                    productObject.isItemOutOfStock =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_INVENTORY_AVAILABLE)) == 0
                    // channel_eligibility is read by a literal column name instead of a constant,
                    // so renaming that column means changing this string as well.
                    productObject.channelEligibility =
                        cursor.getInt(cursor.getColumnIndex("channel_eligibility"))
                    productList.add(productObject)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        return productList
    }

    /**
     * Reads the UPC directly from the cursor because every caller assigns productUpc only after
     * calling this method. A new OffersDBManager is created for each product. getOffersDetails
     * receives the UPC and the result of ProductObject.isBogoAvailable on the partly filled
     * object. An empty result is replaced by a new ArrayList; otherwise the product holds the
     * returned collection itself.
     */
    private fun setOffersValues(cursor: Cursor, productObject: ProductObject) {
        val offersDBManager = OffersDBManager()

        val productUPC = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC))
        val isBogoProduct =  ProductObject.isBogoAvailable(productObject)
        val offerObjects =
            offersDBManager.getOffersDetails(productUPC, isBogoProduct)
        if (offerObjects.isEmpty()) {
            productObject.availableOffers = java.util.ArrayList()
        } else {
            productObject.availableOffers = offerObjects
        }
    }

    /**
     * Variant that takes the limit as text; getLastOrders and getEligibleItems use it. It always
     * attaches offers. It does not set previousQuantity, channel eligibility or the prop65 fields,
     * but it does read the two display-text columns. The limit string goes to SQLite unchanged:
     * "10" returns at most ten rows, and an empty string takes the no-limit path in fetchData.
     */
    fun getProductArray(
        tableName: String, selection: String,
        selectionArgs: Array<String>?, orderBy: String?, limit: String
    ): ArrayList<ProductObject> {

        val productList = ArrayList<ProductObject>()
        var cursor: Cursor? = null
        try {
            cursor = fetchData(
                true, tableName, null, selection,
                selectionArgs, null, null, orderBy, limit
            )

            if (cursor != null) {
                if (cursor.moveToFirst()) do {
                    val productObject = ProductObject()

                    productObject.itemType = 1
                    productObject.dbId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ID))
                    productObject.aisleId =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                    productObject.aisleName =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_NAME))
                    productObject.productId =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_ID))
                    productObject.shelfName =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SHELF_NAME))
                    productObject.name =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME))
                    productObject.comment =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_COMMENT))
                    productObject.imageLink =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
                    productObject.price =
                        cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE))
                    productObject.pricePer =
                        cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRICE_PER))
                    productObject.unitOfMeasure =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE))
                    productObject.sellByWeight =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT))
                    productObject.displayType =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE))
                    productObject.substitutionValue =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE))
                    productObject.isClubSpecials =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                    productObject.promoDesc =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION))
                    productObject.promoText =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TEXT))
                    productObject.promoEndDate =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_END_DATE))
                    productObject.isBogoSpecials =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                    productObject.isUnAvailable =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_UNAVAILABLE))
                    productObject.salesRank =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SALES_RANK))
                    productObject.restrictedValue =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE))
                    productObject.averageWeight =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT))
                    productObject.maxWeight =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_MAX_WEIGHT))
                    productObject.departmentName =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEPT_NAME))
                    // Offers are attached unconditionally here. Callers that need no offers and
                    // want to avoid the per-row getOffersDetails call must use the Int-limit
                    // overload with includeOffers set to false.
                    setOffersValues(cursor, productObject)

                    productObject.productUpc =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC))
                    productObject.promoPrice =
                        cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_PRICE))
                    productObject.promoType =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TYPE))
                    productObject.isItemOutOfStock =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_INVENTORY_AVAILABLE)) == "1"
                    val cartQty = getCartQty(productObject.productId!!).toFloat()
                    productObject.quantity = cartQty

                    // Only the popular-items table supplies oldQuantity from its own quantity
                    // column; every other table, including the last-order table that getLastOrders
                    // reads, gets the cart quantity. For example, a popular item stored with
                    // quantity 4 and 1 in the cart gives quantity 1 and oldQuantity 4.
                    if (tableName.equals(EcommDBConstants.TABLE_NAME_POPULAR_ITEMS, ignoreCase = true)) {
                        productObject.oldQuantity =
                            cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                    } else {
                        productObject.oldQuantity = cartQty
                    }
                    productObject.triggerQty =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY))
                    productObject.displayEstimateText =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_ESTIMATE_TEXT))
                    productObject.displayUnitQuantityText =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_UNIT_QUANTITY_TEXT))
                    productList.add(productObject)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return productList
    }

    /**
     * Reads the cart quantity for a product from Settings as a string and converts it through
     * Float to Int, truncating toward zero: "3" gives 3 and "1.75" gives 1. A null or empty string
     * gives 0. A string that is not a number makes toFloat throw NumberFormatException, which is
     * printed and also gives 0.
     */
    private fun getCartQty(productId: String): Int {
        try {
            val cartQtyString = Settings.doesProductIdExist(productId)
            return if (!TextUtils.isEmpty(cartQtyString)) cartQtyString!!.toFloat().toInt() else 0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Maps a product to the column values stored for it. A null product gives null rather than an
     * empty ContentValues. Only the columns listed here are written. The UPC, promo price, promo
     * type, unavailable flag, inventory, channel eligibility, prop65 fields and previous quantity
     * are not part of this mapping, so rows written from it leave those columns to the table's
     * defaults or to other writers.
     */
    fun getProductContentValues(productObject: ProductObject?): ContentValues? {
        var productValues: ContentValues? = null
        if (productObject != null) {
            productValues = ContentValues()
            productValues.put(EcommDBConstants.COLUMN_NAME_PRODUCT_ID, productObject.productId)
            productValues.put(EcommDBConstants.COLUMN_NAME_AISLE_ID, productObject.aisleId)
            productValues.put(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME, productObject.name)
            productValues.put(EcommDBConstants.COLUMN_NAME_IMAGE_LINK, productObject.imageLink)
            productValues.put(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE, productObject.price)
            productValues.put(EcommDBConstants.COLUMN_NAME_DEPT_NAME, productObject.departmentName)
            productValues.put(EcommDBConstants.COLUMN_NAME_AISLE_NAME, productObject.aisleName)
            productValues.put(EcommDBConstants.COLUMN_NAME_SHELF_NAME, productObject.shelfName)
            productValues.put(
                EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION,
                productObject.promoDesc
            )
            productValues.put(EcommDBConstants.COLUMN_NAME_PROMO_TEXT, productObject.promoText)
            // The end date is stored as getPromoEndDate(false) returns it. The readers in this
            // class copy the column back into promoEndDate as text, with no conversion.
            productValues.put(
                EcommDBConstants.COLUMN_NAME_PROMO_END_DATE,
                productObject.getPromoEndDate(false)
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY,
                productObject.triggerQty
            )
            // This column is what several readers load as itemQty, oldQuantity or
            // previousQuantity. Those readers always replace quantity itself with the cart value
            // from Settings.
            productValues.put(EcommDBConstants.COLUMN_NAME_QUANTITY, productObject.quantity)
            productValues.put(EcommDBConstants.COLUMN_NAME_COMMENT, productObject.comment)
            productValues.put(
                EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE,
                productObject.substitutionValue
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_INLINE_PROMO_ID,
                productObject.inlinePromoId
            )
            productValues.put(EcommDBConstants.COLUMN_NAME_PRICE_PER, productObject.pricePer)
            productValues.put(
                EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT,
                productObject.sellByWeight
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE,
                productObject.displayType
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT,
                productObject.averageWeight
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_MAX_WEIGHT,
                productObject.maxWeight
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE,
                productObject.unitOfMeasure
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE,
                productObject.restrictedValue
            )
            productValues.put(EcommDBConstants.COLUMN_NAME_SALES_RANK, productObject.salesRank)
            // The club-special flag is always written as 0, whatever the product holds. The BOGO
            // flag is derived from promoType by Utils.checkForBogo rather than copied from
            // isBogoSpecials.
            productValues.put(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD, 0)
            productValues.put(
                EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT,
                Utils.checkForBogo(productObject.promoType)
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_PRODUCT_DETAIL_JSON,
                productObject.productDetails
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_PRODUCT_NUTRITIONAL_JSON,
                productObject.nutritionDetails
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_DISPLAY_ESTIMATE_TEXT,
                productObject.displayEstimateText
            )
            productValues.put(
                EcommDBConstants.COLUMN_NAME_DISPLAY_UNIT_QUANTITY_TEXT,
                productObject.displayUnitQuantityText
            )
        }
        return productValues
    }

    /**
     * Builds a list sectioned by department. By default the rows are ordered by department, aisle,
     * display type and product name, and a header goes before the first product of each new
     * department. Rows in departments Bakery, Bakery, Dairy give header Bakery, product, product,
     * header Dairy, product. A custom orderBy must still keep each department's rows together, or
     * that department gets several headers.
     */
    fun getCustomProductArrayForAisleView(
        tableName: String, selection: String?,
        selectionArgs: Array<String>?, orderBy: String
    ): ArrayList<ProductObject> {

        var orderBy: String? = orderBy
        val productList = ArrayList<ProductObject>()
        var cursor: Cursor? = null
        try {
            // Despite its name, aisle holds the department name of the last header. Starting from
            // the empty string means the first row always opens a section, unless its department
            // name is itself empty.
            var aisle = ""
            cursor = this.fetchData(
                true, tableName, null, selection,
                selectionArgs, null, null,
                if (TextUtils.isEmpty(orderBy)) EcommDBConstants.COLUMN_NAME_DEPT_NAME + "," + EcommDBConstants.COLUMN_NAME_AISLE_NAME + "," + EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + "," + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC" else orderBy,
                null
            )

            if (cursor != null) {
                if (cursor.moveToFirst()) do {
                    // Department headers set both aisleName and departmentName to the department.
                    // The other department-sectioned builders set only aisleName on their headers.
                    val index = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEPT_NAME))
                    // Insert a department header row (item type 2) when the department changes
                    if (aisle != index) {
                        aisle = index
                        val aisleObject = ProductObject()
                        aisleObject.aisleName = index
                        aisleObject.departmentName = index
                        aisleObject.itemType = 2
                        productList.add(aisleObject)
                    }

                    val productObject = ProductObject()

                    productObject.itemType = 1
                    productObject.dbId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ID))
                    productObject.aisleId =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                    productObject.aisleName =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_NAME))
                    productObject.productId =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_ID))
                    productObject.shelfName =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SHELF_NAME))
                    productObject.name =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME))
                    productObject.comment =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_COMMENT))
                    productObject.imageLink =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
                    productObject.price =
                        cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE))
                    productObject.pricePer =
                        cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRICE_PER))
                    productObject.unitOfMeasure =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE))
                    productObject.sellByWeight =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT))
                    productObject.displayType =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE))
                    productObject.substitutionValue =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE))
                    productObject.isClubSpecials =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                    productObject.promoDesc =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION))
                    productObject.promoText =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TEXT))
                    productObject.promoEndDate =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_END_DATE))
                    productObject.isBogoSpecials =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                    productObject.departmentName =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEPT_NAME))
                    productObject.isUnAvailable =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_UNAVAILABLE))
                    productObject.restrictedValue =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE))
                    productObject.averageWeight =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT))
                    productObject.maxWeight =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_MAX_WEIGHT))
                    setOffersValues(cursor, productObject)

                    productObject.productUpc =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC))
                    productObject.promoPrice =
                        cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_PRICE))
                    productObject.promoType =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TYPE))
                    // itemQty is the table's own quantity column, while the displayed quantity
                    // comes from the cart. oldQuantity reads that same column in both branches
                    // below, so it always equals itemQty in this method.
                    val itemQty =
                        cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                    productObject.quantity = getCartQty(productObject.productId!!).toFloat()

                    if (tableName.equals(EcommDBConstants.TABLE_NAME_LAST_ORDER, true)
                    )
                        productObject.oldQuantity =
                            cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                    else {
                        productObject.oldQuantity = itemQty
                    }

                    // previousQuantity has its own column only in the purchase-history and
                    // last-order tables; other tables fall back to the stored quantity. A
                    // purchase-history row with quantity 2 and previous quantity 4, with 1 in the
                    // cart, gives quantity 1, oldQuantity 2 and previousQuantity 4.
                    if (tableName.equals(EcommDBConstants.TABLE_NAME_PURCHASE_HISTORY, ignoreCase = true)
                        || tableName.equals(EcommDBConstants.TABLE_NAME_LAST_ORDER, ignoreCase = true)
                    ) {
                        productObject.previousQuantity = cursor.getFloat(
                            cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PREVIOUS_QUANTITY)
                        )
                    } else
                        productObject.previousQuantity = itemQty

                    productObject.triggerQty =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY))
                    productObject.isItemOutOfStock =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_INVENTORY_AVAILABLE)) == 0
                    productObject.channelEligibility =
                        cursor.getInt(cursor.getColumnIndex("channel_eligibility"))
                    productList.add(productObject)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return productList
    }

    /**
     * Builds the cart list in two passes over one table. The first pass takes rows with total
     * price 0 and places them under one header titled unAvailableItemsHeader. The second pass
     * takes rows with any other price, sectioned by department, and appends them to that same
     * list, so unavailable items always come first. A row whose price is NULL matches neither
     * filter and is left out.
     */
    fun getCustomProductArrayForCartView(
        tableName: String,
        orderBy: String, unAvailableItemsHeader: String
    ): ArrayList<ProductObject> {
        return getCustomProductArrayForAisleViewWithUnAvailableItems(
            tableName, orderBy,
            getUnAvailableItems(tableName, orderBy, unAvailableItemsHeader)
        )
    }
    /**
     * Selects rows whose total price equals 0, bound as the text "0". The header is added only
     * after moveToFirst succeeds, so an empty result adds no header at all. This header carries
     * the caller's text as aisleName and has no department. Only some fields are read: no sales
     * rank, department name, inventory, channel eligibility, prop65 data or previousQuantity.
     */
    private fun getUnAvailableItems(tableName:String, orderBy: String?, header: String):ArrayList<ProductObject>{

        val productList = ArrayList<ProductObject>()
        var cursor: Cursor? = null
        try {

            cursor = this.fetchData(true,
                tableName, null, EcommDBConstants.COLUMN_NAME_TOTAL_PRICE + " = ?",
                arrayOf(0.toString()), null, null,
                if (TextUtils.isEmpty(orderBy)) EcommDBConstants.COLUMN_NAME_DEPT_NAME + "," + EcommDBConstants.COLUMN_NAME_AISLE_NAME + "," + EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + "," + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC" else orderBy, null)

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    val aisleObject = ProductObject()
                    aisleObject.aisleName = header
                    aisleObject.itemType = 2
                    productList.add(aisleObject)
                    do {
                        val productObject = ProductObject()
                        productObject.itemType = 1
                        productObject.dbId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ID))
                        productObject.aisleId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                        productObject.aisleName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_NAME))
                        productObject.productId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_ID))
                        productObject.shelfName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SHELF_NAME))
                        productObject.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME))
                        productObject.comment = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_COMMENT))
                        productObject.imageLink = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
                        productObject.price = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE))
                        productObject.pricePer = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRICE_PER))
                        productObject.unitOfMeasure = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE))
                        productObject.sellByWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT))
                        productObject.displayType = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE))
                        productObject.substitutionValue = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE))
                        productObject.isClubSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                        productObject.promoDesc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION))
                        productObject.promoText = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TEXT))
                        productObject.promoEndDate = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_END_DATE))
                        productObject.isBogoSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                        productObject.isUnAvailable = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_UNAVAILABLE))
                        productObject.restrictedValue = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE))
                        productObject.averageWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT))
                        productObject.maxWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_MAX_WEIGHT))
                        setOffersValues(cursor, productObject)
                        productObject.productUpc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC))
                        productObject.promoPrice = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_PRICE))
                        productObject.promoType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TYPE))

                        // quantity is set from the table first but is always replaced: by the cart
                        // quantity when it is above 0, and by 0 otherwise. A row with quantity 2
                        // and nothing in the cart shows 0; with "3" in the cart it shows 3.
                        // getCartQty runs twice when the quantity is positive.
                        val itemQty = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                        productObject.quantity = itemQty
                        if (getCartQty(productObject.productId!!) > 0)
                            productObject.quantity = getCartQty(productObject.productId!!).toFloat()
                        else
                            productObject.quantity = 0f

                        if (tableName.equals(EcommDBConstants.TABLE_NAME_LAST_ORDER,
                                ignoreCase = true)
                        )
                            productObject.oldQuantity = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                        else
                            productObject.oldQuantity = itemQty
                        productObject.triggerQty = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY))
                        productList.add(productObject)
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return productList
    }

    /**
     * Appends the priced rows (total price not 0) to po in department order and returns po itself,
     * not a copy, so the caller's list is changed. aisle starts empty, so the first priced row
     * always opens a new department header, even right after the unavailable section. These
     * headers set only aisleName.
     */
    private fun getCustomProductArrayForAisleViewWithUnAvailableItems(
        tableName: String,
        orderBy: String,
        po: ArrayList<ProductObject>
    ): ArrayList<ProductObject> {

        var cursor: Cursor? = null
        try {
            var aisle = ""
            cursor = fetchData(true,
                tableName, null, EcommDBConstants.COLUMN_NAME_TOTAL_PRICE + " != ?",
                arrayOf(0.toString()), null, null,
                if (TextUtils.isEmpty(orderBy)) EcommDBConstants.COLUMN_NAME_DEPT_NAME + "," + EcommDBConstants.COLUMN_NAME_AISLE_NAME + "," + EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + "," + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC" else orderBy, null)

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        val index = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEPT_NAME))
                        // A header is added only when the department differs from the previous
                        // row's department. With the default order, each department therefore gets
                        // exactly one header.
                        if (aisle != index) {
                            aisle = index
                            val aisleObject = ProductObject()
                            aisleObject.aisleName = index
                            aisleObject.itemType = 2
                            po.add(aisleObject)
                        }

                        val productObject = ProductObject()
                        productObject.itemType = 1
                        productObject.dbId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ID))
                        productObject.aisleId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                        productObject.aisleName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_NAME))
                        productObject.productId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_ID))
                        productObject.shelfName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SHELF_NAME))
                        productObject.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME))
                        productObject.comment = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_COMMENT))
                        productObject.imageLink = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
                        productObject.price = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE))
                        productObject.pricePer = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRICE_PER))
                        productObject.unitOfMeasure = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE))
                        productObject.sellByWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT))
                        productObject.displayType = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE))
                        productObject.substitutionValue = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE))
                        productObject.isClubSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                        productObject.promoDesc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION))
                        productObject.promoText = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TEXT))
                        productObject.promoEndDate = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_END_DATE))
                        productObject.isBogoSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                        productObject.isUnAvailable = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_UNAVAILABLE))
                        productObject.restrictedValue = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE))
                        productObject.averageWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT))
                        productObject.maxWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_MAX_WEIGHT))
                        setOffersValues(cursor, productObject)
                        productObject.productUpc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC))
                        productObject.promoPrice = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_PRICE))
                        productObject.promoType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TYPE))
                        val itemQty = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                        productObject.quantity = itemQty
                        // Same rule as for the unavailable items: the cart quantity when it is
                        // above 0, otherwise 0, so the stored quantity only reaches oldQuantity.
                        if (getCartQty(productObject.productId!!) > 0)
                            productObject.quantity = getCartQty(productObject.productId!!).toFloat()
                        else
                            productObject.quantity = 0f

                        if (tableName.equals(EcommDBConstants.TABLE_NAME_LAST_ORDER,
                                ignoreCase = true)
                        )
                            productObject.oldQuantity = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                        else
                            productObject.oldQuantity = itemQty
                        productObject.triggerQty = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY))
                        // The prop65 fields are read here but not in getUnAvailableItems, so in
                        // the cart list only the priced items carry them.
                        productObject.prop65WarningTypeCD = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROP65_WARNING_TYPECD))
                        productObject.setProp65WarningIconRequired(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED)) == 1)
                        po.add(productObject)
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return po
    }

    /**
     * Sections an in-memory list by aisle name without touching the database. A header carrying
     * only aisleName goes before each item whose aisle differs from the previous header's. The
     * input must already be grouped by aisle, since A, B, A gives three headers. Items with a null
     * or empty aisle name before any header get none; later null items fall under the previous
     * header. The items are added as they are, not copied, and a null list gives an empty one.
     */
    fun getCustomProductArrayForAisleView(inList: List<ProductObject>?): ArrayList<ProductObject> {
        val newList = ArrayList<ProductObject>()
        var aisle = ""
        if (inList != null) {
            for (itemObj in inList) {
                val localAisle = itemObj.aisleName
                if (localAisle != null && aisle != localAisle) {
                    aisle = localAisle
                    val aisleObject = ProductObject()
                    aisleObject.aisleName = aisle
                    aisleObject.itemType = 2
                    newList.add(aisleObject)
                }
                newList.add(itemObj)
            }
        }
        return newList
    }

    /**
     * Runs the same department-sectioned query as getCustomProductArrayForAisleView, but every
     * product starts expanded, and quantity follows the cart rule used in the cart view: the cart
     * value when above 0, otherwise 0. Headers set only aisleName. Fewer fields are read: no sales
     * rank, department name, previousQuantity, inventory, channel eligibility or prop65 data.
     */
    fun getCustomProductArrayForAisleViewExpanded(
        tableName: String, selection: String,
        selectionArgs: Array<String>?, orderBy: String
    ): ArrayList<ProductObject> {

        val productList = ArrayList<ProductObject>()
        var cursor: Cursor? = null
        try {
            var aisle = ""
            cursor = fetchData(true,
                tableName, null, selection,
                selectionArgs, null, null,
                if (TextUtils.isEmpty(orderBy)) EcommDBConstants.COLUMN_NAME_DEPT_NAME + "," + EcommDBConstants.COLUMN_NAME_AISLE_NAME + "," + EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + "," + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC" else orderBy, null)

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        // The grouping key is the department name, even though headers store it in
                        // aisleName and the variable is called aisle.
                        val index = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEPT_NAME))
                        if (aisle != index) {
                            aisle = index
                            val aisleObject = ProductObject()
                            aisleObject.aisleName = index
                            aisleObject.itemType = 2
                            productList.add(aisleObject)
                        }

                        val productObject = ProductObject()
                        productObject.itemType = 1
                        productObject.dbId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ID))
                        productObject.aisleId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                        productObject.aisleName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_NAME))
                        productObject.productId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_ID))
                        productObject.shelfName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SHELF_NAME))
                        productObject.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME))
                        productObject.comment = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_COMMENT))
                        productObject.imageLink = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
                        productObject.price = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE))
                        productObject.pricePer = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRICE_PER))
                        productObject.unitOfMeasure = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE))
                        productObject.sellByWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT))
                        productObject.displayType = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE))
                        productObject.substitutionValue = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE))
                        productObject.isClubSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                        productObject.promoDesc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION))
                        productObject.promoText = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TEXT))
                        productObject.promoEndDate = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_END_DATE))
                        productObject.isBogoSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                        productObject.isUnAvailable = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_UNAVAILABLE))
                        productObject.restrictedValue = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE))
                        productObject.averageWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT))
                        productObject.maxWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_MAX_WEIGHT))
                        setOffersValues(cursor, productObject)
                        productObject.productUpc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC))
                        productObject.promoPrice = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_PRICE))
                        productObject.promoType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TYPE))
                        val itemQty = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                        productObject.quantity = itemQty
                        if (getCartQty(productObject.productId!!) > 0)
                            productObject.quantity = getCartQty(productObject.productId!!).toFloat()
                        else
                            productObject.quantity = 0f

                        if (tableName.equals(EcommDBConstants.TABLE_NAME_LAST_ORDER,
                                ignoreCase = true)
                        )
                            productObject.oldQuantity = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                        else
                            productObject.oldQuantity = itemQty
                        // 1 = expanded
                        productObject.expandCollapseState = 1
                        productObject.triggerQty = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY))
                        productList.add(productObject)
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return productList
    }

    /**
     * Empties eighteen tables one after another by deleting with a null selection. deleteData
     * catches its own exceptions, so a table that fails does not stop the rest, and the row counts
     * are ignored. Each delete commits on its own rather than in one transaction. A new table that
     * must be cleared on sign-out needs its own line here.
     */
    fun deleteALLDataOnSignOut() {
        deleteData(EcommDBConstants.TABLE_NAME_DEPT, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_PRODUCT, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_PRODUCT_DETAILS, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_PURCHASE_HISTORY, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_PROMO_CODE, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_LAST_ORDER, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_COMPLETED_ORDER, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_BRANDS, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_CLUB_SPECIALS, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_BOGO, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_SEARCH_AISLES, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_PROMO_CODE_PRODUCTS, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_RECENT_SEARCH, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_DEALS, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_POPULAR_ITEMS, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_PROMOS, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_OFFERS, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_OFFERS_UPC, null, null)
    }

    /**
     * Sections by aisle rather than by department. Rows are always ordered by aisle name, display
     * type and product name, since this method takes no orderBy, and a header opens whenever the
     * aisle name changes. _columns may narrow the selection (null selects all), but it must
     * include every column read below, or the read fails and only earlier rows are returned.
     */
    fun getProductsAisleView(
        tableName: String,
        _columns: Array<String>?,
        selection: String,
        selectionArgs: Array<String>?
    ): ArrayList<ProductObject> {
        val productList = ArrayList<ProductObject>()
        var cursor: Cursor? = null
        try {
            var aisle = ""
            cursor = fetchData(true,
                tableName, _columns, selection,
                selectionArgs, null, null,
                EcommDBConstants.COLUMN_NAME_AISLE_NAME + "," + EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + "," + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC", null)

            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    do {
                        val index = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_NAME))
                        // The department is read for every row, but only the value from the first
                        // row of each aisle ends up on that aisle's header.
                        val deptName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEPT_NAME))
                        if (aisle != index) {
                            aisle = index
                            val aisleObject = ProductObject()
                            aisleObject.aisleName = index
                            aisleObject.departmentName = deptName
                            aisleObject.itemType = 2
                            productList.add(aisleObject)
                        }

                        val productObject = ProductObject()
                        productObject.itemType = 1
                        productObject.dbId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ID))
                        productObject.aisleId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                        productObject.aisleName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_NAME))
                        productObject.productId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_ID))
                        productObject.shelfName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SHELF_NAME))
                        productObject.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME))
                        productObject.comment = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_COMMENT))
                        productObject.imageLink = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
                        productObject.price = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE))
                        productObject.pricePer = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRICE_PER))
                        productObject.unitOfMeasure = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE))
                        productObject.sellByWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT))
                        productObject.displayType = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE))
                        productObject.substitutionValue = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE))
                        productObject.isClubSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                        productObject.promoDesc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION))
                        productObject.promoText = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TEXT))
                        productObject.promoEndDate = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_END_DATE))
                        productObject.isBogoSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                        productObject.isUnAvailable = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_UNAVAILABLE))
                        productObject.salesRank = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SALES_RANK))
                        productObject.restrictedValue = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE))
                        productObject.averageWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT))
                        productObject.maxWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_MAX_WEIGHT))
                        productObject.departmentName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEPT_NAME))
                        setOffersValues(cursor, productObject)
                        productObject.productUpc = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC))
                        productObject.promoPrice = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_PRICE))
                        productObject.promoType = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_TYPE))
                        val itemQty = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                        productObject.quantity = itemQty
                        // Same cart rule as the cart view: the cart value when above 0, otherwise
                        // 0. The stored quantity survives only in oldQuantity and
                        // previousQuantity.
                        if (getCartQty(productObject.productId!!) > 0)
                            productObject.quantity = getCartQty(productObject.productId!!).toFloat()
                        else
                            productObject.quantity = 0f

                        // For the last-order table, oldQuantity and previousQuantity come from
                        // that table's columns. Elsewhere both fall back to the stored quantity,
                        // so a row with quantity 2 gives 2 and 2.
                        if (tableName.equals(EcommDBConstants.TABLE_NAME_LAST_ORDER,
                                ignoreCase = true)
                        ) {
                            productObject.oldQuantity = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                            productObject.previousQuantity = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PREVIOUS_QUANTITY))
                        } else {
                            productObject.oldQuantity = itemQty
                            productObject.previousQuantity = itemQty
                        }
                        productObject.triggerQty = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY))
                        productObject.prop65WarningTypeCD = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROP65_WARNING_TYPECD))
                        productObject.setProp65WarningIconRequired(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED)) == 1)

                        productList.add(productObject)
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return productList
    }

    /**
     * Loads the products of one aisle, with offers attached, in no particular order and without a
     * limit. The four-argument call resolves to the overload with defaulted orderBy and
     * includeOffers, because null cannot fill the Int limit parameter.
     */
    private fun getProductsList(tableName: String, aisleName: String): ArrayList<ProductObject> {

        return getProductArray(
            tableName,
            EcommDBConstants.COLUMN_NAME_AISLE_NAME + " = ?",
            arrayOf(aisleName),
            null
        )
    }

    /**
     * Checks for at least one row whose columnName equals searchItem, fetching at most one
     * non-distinct row. columnName is placed into the selection text itself, so it must be a real
     * column name. searchItem is bound as an argument.
     */
    fun Exists(tableName: String, searchItem: String?, columnName: String): Boolean {
        val Query =
            fetchData(false, tableName, arrayOf(columnName), "$columnName =?", arrayOf(searchItem), null, null, null, "1")
        // The non-empty limit "1" sends this call through fetchDataWithLimit, whose return type is
        // a non-null Cursor, so the !! here always holds.
        if (Query!!.count <= 0) {
            Query.close()
            return false
        }
        Query.close()
        return true
    }
}
