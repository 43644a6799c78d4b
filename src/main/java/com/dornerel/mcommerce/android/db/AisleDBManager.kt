/*
 * Reads and writes department (aisle) rows through the fetchData and updateData helpers of
 * BaseDBManager and maps each cursor row into an AisleObject. The aisle readers share one rule: if
 * every child row of an aisle has the aisle's own name, the aisle is turned into a direct link to
 * that child (itemType 2, hasProducts true, the child's id). getOneColumnPlDepts wraps the
 * name-ordered aisle list one per TwoColumnDeptObject, and getAllPlDepartments wraps those again
 * as indexed CustomAisleObjects on the IO dispatcher. The customize-aisles flag switches reads and
 * updates between the department table and the visibility table.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import android.util.Log

import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.model.TwoColumnDeptObject
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AisleDBManager : BaseDBManager() {

    /**
     * Sentinel meaning "leave each aisle's itemType as built"; getAllDepartments only overwrites
     * itemType when the field below differs from it.
     */
    private val NO_ITEM_TYPE = -1
    /**
     * Read only by getAllDepartments; while null or empty that method sorts by ORDER then NAME.
     */
    private var orderBy: String? = null
    /**
     * Starts at the sentinel, so getAllDepartments keeps itemType unchanged unless this value is
     * something other than -1.
     */
    private val itemType = NO_ITEM_TYPE

    /**
     * Looks up the aisle id of the department whose name column equals selection exactly, using a
     * bound argument. Only the first row is used if several share the name. Returns "" when
     * nothing matches or the query throws.
     */
    fun getAilseIdFromName(selection: String?): String? {
        var cursor: Cursor? = null
        var ailseId: String? = ""
        try {

            val tableName = EcommDBConstants.TABLE_NAME_DEPT
            val columnName = EcommDBConstants.COLUMN_NAME_NAME
            val projection = arrayOf(EcommDBConstants.COLUMN_NAME_AISLE_ID)

            val selectionArgs = arrayOf(selection)

            cursor = fetchData(tableName, projection, "$columnName=?", selectionArgs, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                ailseId = cursor.getString(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return ailseId
    }

    /**
     * Updates the department table; same as the four-argument form with isCustomizeAisles false.
     */
    fun update(cv: ContentValues, whereClause: String, whereArgs: Array<String>?): Int {
        return update(cv, whereClause, whereArgs, false)
    }

    /**
     * Chooses the visibility table for customize-aisles edits, else the department table, and
     * returns updateData's result for that table.
     */
    fun update(cv: ContentValues, whereClause: String, whereArgs: Array<String>?, isCustomizeAisles: Boolean): Int {
        return updateData(
            if (isCustomizeAisles) EcommDBConstants.TABLE_NAME_DEPT_VISIBILITY else EcommDBConstants.TABLE_NAME_DEPT,
            cv, whereClause, whereArgs
        )
    }

    /**
     * The orderBy parameter hides the field of the same name. An empty or null value falls back to
     * ORDER then NAME. Any exception is printed and the aisles read so far are returned.
     */
    fun getAllDepartmentsForChildAisles(selection: String, selectionArgs: Array<String>?, orderBy: String): ArrayList<AisleObject> {
        var cursor: Cursor? = null
        val aisleObjects = ArrayList<AisleObject>()
        try {

            val tableName = EcommDBConstants.TABLE_NAME_DEPT
            val defaultOrderBy = EcommDBConstants.COLUMN_NAME_ORDER + ", " + EcommDBConstants.COLUMN_NAME_NAME

            if (TextUtils.isEmpty(orderBy)) {
                cursor = fetchData(true, tableName, null, selection, selectionArgs, null, null, defaultOrderBy, null)
            } else {
                cursor = fetchData(true, tableName, null, selection, selectionArgs, null, null, orderBy, null)
            }

            if (cursor != null && cursor.moveToFirst()) {
                do {

                    val aisleObject = AisleObject()
                    aisleObject.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_NAME))
                    aisleObject.image = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))

                    aisleObject.id = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))

                    // The column is stored as text, so only a case-insensitive "true" sets
                    // hasProducts. Any other text, such as "false", leaves it false.
                    aisleObject.hasProducts = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_HAS_PRODUCTS)).equals("true", ignoreCase = true)
                    // Only the integer 1 means shown; 0 or any other value gives false. The two
                    // flags below keep their raw integer values.
                    aisleObject.showHide = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SHOW_HIDE)) == 1
                    aisleObject.isABogoDept = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                    aisleObject.isClubSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))

                    aisleObject.catalogUrlName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_CATALOG_URL_NAME))

                    aisleObject.parentAisleId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID))

                    //check if the aisle has a child aisle in the db which has the same name
                    val cursor2 = fetchData(true, tableName, null, EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID + " = ?", arrayOf(aisleObject.id), null, null, defaultOrderBy, null)
                    try {

                    // Walks this aisle's children in ORDER, NAME order. Any child whose name
                    // differs stops the walk with no match. When every child matches, aisleId ends
                    // as the last child's id. Example: aisle "Dairy" (id 10) with children "dairy"
                    // (11) and "Dairy" (12) becomes itemType 2 with id 12. Children "Dairy" then
                    // "Milk" leave it unchanged. An aisle with no children is also unchanged.
                    var aisleId = ""
                    var matchFound = false
                    if (cursor2 != null && cursor2.moveToFirst()) {
                        do {

                            if (aisleObject.name.equals(cursor2.getString(cursor2.getColumnIndex(EcommDBConstants.COLUMN_NAME_NAME)), ignoreCase = true)) {
                                matchFound = true
                                aisleId = cursor2.getString(cursor2.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                            } else {
                                Log.v(TAG, aisleObject.name + " " + aisleObject.id + " "
                                        + aisleObject.hasProducts + "Match Found false")
                                matchFound = false
                                break
                            }

                        } while (cursor2.moveToNext())

                        if (matchFound) {
                            // all children share the aisle's name, so the aisle points straight at the child department
                            aisleObject.itemType = 2
                            aisleObject.hasProducts = true
                            aisleObject.id = aisleId
                        }
                        cursor2.close()
                    }
                    } finally {
                        // Closes the child cursor even if reading a child row throws, so a single
                        // bad row does not leak it.
                        cursor2?.close()
                    }

                    aisleObjects.add(aisleObject)

                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return aisleObjects
    }

    /**
     * Sorts by NAME alone, with no join to the visibility table.
     */
    private fun getAllDepartmentsForAisles(selection: String?, selectionArgs: Array<String>?): ArrayList<AisleObject> {
        return getAllDepartmentsForAisles(selection, selectionArgs, false)
    }

    /**
     * With considerVisibility, departments are joined to the visibility table on aisle id and
     * ordered by the visibility ORDER column, then NAME. Otherwise they are ordered by NAME only.
     * Exceptions are printed, and the rows read before the failure are returned.
     */
    private fun getAllDepartmentsForAisles(selection: String?, selectionArgs: Array<String>?, considerVisibility: Boolean): ArrayList<AisleObject> {
        var aisleObject: AisleObject
        var tableName = EcommDBConstants.TABLE_NAME_DEPT
        var defaultOrderBy = EcommDBConstants.COLUMN_NAME_NAME
        var cursor: Cursor? = null
        val aisleObjects = ArrayList<AisleObject>()
        try {
            if (considerVisibility) {
                // Join with the visibility table to order the departments by its order column
                tableName = tableName + " INNER JOIN " + EcommDBConstants.TABLE_NAME_DEPT_VISIBILITY + " ON " +
                        EcommDBConstants.TABLE_NAME_DEPT + "." + EcommDBConstants.COLUMN_NAME_AISLE_ID + " = " +
                        EcommDBConstants.TABLE_NAME_DEPT_VISIBILITY + "." + EcommDBConstants.COLUMN_NAME_AISLE_ID

                defaultOrderBy = EcommDBConstants.TABLE_NAME_DEPT_VISIBILITY + "." + EcommDBConstants.COLUMN_NAME_ORDER +
                        ", " + defaultOrderBy // Order by on ORDER and NAME
            }

            cursor = fetchData(true, tableName, null, selection, selectionArgs, null, null, defaultOrderBy, null)

            if (cursor != null && cursor.moveToFirst()) {
                do {

                    aisleObject = AisleObject()
                    aisleObject.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_NAME))
                    aisleObject.image = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))

                    aisleObject.id = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                    // Kept as the row's own aisle id, so it still points at the parent when a
                    // same-name child later replaces id below.
                    aisleObject.idForImage = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))

                    aisleObject.hasProducts = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_HAS_PRODUCTS)).equals("true", ignoreCase = true)
                    aisleObject.showHide = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SHOW_HIDE)) == 1
                    aisleObject.isABogoDept = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                    aisleObject.isClubSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))

                    aisleObject.catalogUrlName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_CATALOG_URL_NAME))

                    aisleObject.parentAisleId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID))

                    //check if the aisle has a child aisle in the db which has the same name
                    val cursor2 = fetchData(true, EcommDBConstants.TABLE_NAME_DEPT, null, EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID + " = ?", arrayOf(aisleObject.id), null, null, EcommDBConstants.COLUMN_NAME_ORDER + ", " + EcommDBConstants.COLUMN_NAME_NAME, null)
                    try {

                    var aisleId = ""
                    var matchFound = false
                    if (cursor2 != null && cursor2.moveToFirst()) {
                        do {

                            if (aisleObject.name.equals(cursor2.getString(cursor2.getColumnIndex(EcommDBConstants.COLUMN_NAME_NAME)), ignoreCase = true)) {
                                matchFound = true
                                aisleId = cursor2.getString(cursor2.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                            } else {
                                matchFound = false
                                break
                            }

                        } while (cursor2.moveToNext())

                        if (matchFound) {
                            // all children share the aisle's name, so the aisle points straight at the child department
                            aisleObject.itemType = 2
                            aisleObject.hasProducts = true
                            aisleObject.id = aisleId
                        }
                        cursor2.close()
                    }
                    } finally {
                        cursor2?.close()
                    }
                    aisleObjects.add(aisleObject)

                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return aisleObjects
    }

    /**
     * Uses the two-argument overload, so the result is name-ordered with no visibility join. Each
     * aisle gets its own TwoColumnDeptObject with only columnOneAO set. An empty query gives an
     * empty list.
     */
    fun getOneColumnPlDepts(selection: String, selectionArgs: Array<String>?): ArrayList<TwoColumnDeptObject> {

        val twoColumnDeptObjects = ArrayList<TwoColumnDeptObject>()
        try {

            val aisleObjects = getAllDepartmentsForAisles(selection, selectionArgs)

            if (aisleObjects.size > 0) {

                for (i in 0 until aisleObjects.size) {

                    val deptObject = TwoColumnDeptObject()
                    deptObject.columnOneAO = aisleObjects[i]
                    twoColumnDeptObjects.add(deptObject)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return twoColumnDeptObjects
    }

    /**
     * Runs the reads on Dispatchers.IO. Each CustomAisleObject gets the caller's itemType, which
     * also overwrites the 2 set by the same-name child redirect, and a running index 0, 1, 2 in
     * list order. On an exception the message is logged and the objects built so far are returned.
     */
    suspend fun getAllPlDepartments(selection: String, selectionArgs: Array<String>?, itemType: Int): ArrayList<Any> =
        withContext(Dispatchers.IO) {
            val arrayList = ArrayList<Any>()
            var customAisleObject: CustomAisleObject
            var count = 0
            try {
                for (deptObject in getOneColumnPlDepts(selection, selectionArgs)) {
                    val aisleObject = deptObject.columnOneAO
                    aisleObject.itemType = itemType
                    customAisleObject = CustomAisleObject(itemType, aisleObject, count)
                    arrayList.add(customAisleObject)
                    count++
                }
            } catch (e: Exception) {
                LogAdapter.error(TAG, "Exception when reading departments list from Aisle DB: " + e.message)
            }

            arrayList
        }

    suspend fun getAllDepartments(selection: String?, selectionArgs: Array<String>?): ArrayList<AisleObject> {
        return getAllDepartments(selection, selectionArgs, false)
    }

    /**
     * Has no withContext, so the query runs on whatever dispatcher the caller uses. Rows are
     * sorted by ORDER, NAME unless the orderBy field is set.
     */
    suspend fun getAllDepartments(selection: String?, selectionArgs: Array<String>?, isCustomizeAisles: Boolean): ArrayList<AisleObject> {
        var cursor: Cursor? = null
        var aisleObject: AisleObject
        val aisleObjects = ArrayList<AisleObject>()
        val tableName = if (isCustomizeAisles) EcommDBConstants.TABLE_NAME_DEPT_VISIBILITY else EcommDBConstants.TABLE_NAME_DEPT
        try {
            if (TextUtils.isEmpty(orderBy)) {
                cursor = fetchData(true, tableName, null, selection, selectionArgs, null, null, EcommDBConstants.COLUMN_NAME_ORDER + ", " + EcommDBConstants.COLUMN_NAME_NAME, null)
            } else {
                cursor = fetchData(true, tableName, null, selection, selectionArgs, null, null, orderBy, null)
            }

            // if the visibility table has no rows, fall back to the department table
            if (isCustomizeAisles && (cursor == null || cursor.count == 0)) {
                if (TextUtils.isEmpty(orderBy)) {
                    cursor = fetchData(true, EcommDBConstants.TABLE_NAME_DEPT, null, selection, selectionArgs, null, null, EcommDBConstants.COLUMN_NAME_ORDER + ", " + EcommDBConstants.COLUMN_NAME_NAME, null)
                } else {
                    cursor = fetchData(true, EcommDBConstants.TABLE_NAME_DEPT, null, selection, selectionArgs, null, null, orderBy, null)
                }
            }

            if (cursor != null && cursor.moveToFirst()) {
                do {

                    aisleObject = AisleObject()
                    aisleObject.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_NAME))
                    aisleObject.id = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                    aisleObject.showHide = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SHOW_HIDE)) == 1
                    // Keyed on the flag, not on which table answered. So after the fallback above,
                    // customize mode still reads only name, id and showHide, and leaves image,
                    // flags, catalog name and parent id unset.
                    if (!isCustomizeAisles) {
                        aisleObject.image = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
                        aisleObject.hasProducts = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_HAS_PRODUCTS)).equals("true", ignoreCase = true)
                        aisleObject.isABogoDept = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                        aisleObject.isClubSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                        aisleObject.catalogUrlName = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_CATALOG_URL_NAME))
                        aisleObject.parentAisleId = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID))
                    }
                    if (itemType != NO_ITEM_TYPE) {
                        aisleObject.itemType = itemType
                    }

                    aisleObjects.add(aisleObject)

                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return aisleObjects
    }

    /**
     * Builds the values for an aisle row with id, name, parent id and has-products only, and does
     * so on the IO dispatcher. hasProducts is stored as text, with "false" as the default, to
     * match the readers' case-insensitive "true" test.
     */
    suspend fun getAislesContentValues(aisleId: String?, aisleName: String?, parentId: String?,
                                       hasProducts: String? = "false"): ContentValues =
        withContext(Dispatchers.IO) {
            val values = ContentValues()
            values.put(EcommDBConstants.COLUMN_NAME_AISLE_ID, aisleId)
            values.put(EcommDBConstants.COLUMN_NAME_NAME, aisleName)
            values.put(EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID, parentId)
            values.put(EcommDBConstants.COLUMN_NAME_HAS_PRODUCTS, hasProducts)
            values
        }
}
