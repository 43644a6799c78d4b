package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * The cached list of BOGO (buy one, get one) departments, stored in their own table; every stored row is flagged as such
 * a department.
 */
class BogoDeptDBManager : BaseDBManager() {

    /**
     * The stored departments matching the selection, as AisleObject rows sorted by name.
     */
    fun getAllCatalogDepartments(selection: String, selectionArgs: Array<String>): ArrayList<Any> {
        val departments = ArrayList<Any>()
        var cursor: Cursor? = null
        try {
            cursor = fetchData(true, EcommDBConstants.TABLE_NAME_BOGO_DEPT, null, selection, selectionArgs,
                    null, null, EcommDBConstants.COLUMN_NAME_NAME, null)
            // An empty result or a null cursor gives an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val aisleObject = AisleObject()
                    aisleObject.id = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID))
                    aisleObject.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_NAME))
                    aisleObject.image = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
                    // A missing column makes getColumnIndex return -1, and the read then throws.
                    // The catch below returns the rows read so far.
                    aisleObject.isABogoDept = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                    // the department id is what the deal list asks its products by
                    aisleObject.catalogUrlName = aisleObject.id
                    // Every department is shown as a header row of the aisle list.
                    aisleObject.itemType = AisleAdapter.TYPE_HEADER
                    // The last argument is the row's position in the list: 0, 1, 2, and so on.
                    departments.add(CustomAisleObject(AisleAdapter.TYPE_HEADER, aisleObject, departments.size))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // Errors are logged, not thrown. The caller gets the rows read before the failure.
            LogAdapter.error(TAG, "Exception when reading departments: " + e.message)
        } finally {
            cursor?.close()
        }
        return departments
    }

    /**
     * A department of the list as the table row to store, flagged as such a department.
     */
    fun prepareContentValuesData(id: String, name: String, image: String): ContentValues {
        val values = ContentValues()
        values.put(EcommDBConstants.COLUMN_NAME_AISLE_ID, id)
        values.put(EcommDBConstants.COLUMN_NAME_NAME, name)
        values.put(EcommDBConstants.COLUMN_NAME_IMAGE_LINK, image)
        // Rows read back therefore carry isABogoDept 1.
        values.put(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT, 1)
        return values
    }

    companion object {
        private const val TAG = "BogoDeptDBManager"
    }
}
