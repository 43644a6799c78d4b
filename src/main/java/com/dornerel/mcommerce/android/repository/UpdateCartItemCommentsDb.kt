/*
 * Resets the local records of cart items whose quantity is zero. The same values are written into
 * the product, popular items and last order tables, and rows are matched by product name. Items
 * with any other quantity are skipped.
 */
package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.LastOrderDBManager
import com.dornerel.mcommerce.android.db.PopularItemsDBManager
import com.dornerel.mcommerce.android.db.ProductDBManager
import com.dornerel.mcommerce.android.model.ProductRequest
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateCartItemCommentsDb(items: List<ProductRequest>) {

    // The three managers are created once per call and reused for every item.
    val lastOrderDBManager = LastOrderDBManager()
    val popularItemsDBManager = PopularItemsDBManager()
    val productDbManager = ProductDBManager()

    for (item in items) {
        if (item.quantity == 0) {
            // Reset the stored entries of an item whose quantity dropped to zero
            val contentValues = ContentValues()
            // A null name is stored as an empty string, and that stored value is the match key for
            // all three updates.
            contentValues.put(
                EcommDBConstants.COLUMN_NAME_PRODUCT_NAME,
                item.name ?: ""
            )
            contentValues.put(
                EcommDBConstants.COLUMN_NAME_TOTAL_PRICE,
                item.price
            )
            contentValues.put(EcommDBConstants.COLUMN_NAME_QUANTITY, item.quantity)
            contentValues.put(EcommDBConstants.COLUMN_NAME_COMMENT, "")
            // The comment is blanked and the substitution value is set to a fixed code, alongside
            // the zero quantity.
            contentValues.put(EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE, "TS")

            // The cast to String holds because the name was just put as a String.
            productDbManager.update(
                contentValues, "${EcommDBConstants.COLUMN_NAME_PRODUCT_NAME} = ?",
                arrayOf(contentValues.get(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME) as String)
            )
            popularItemsDBManager.update(
                contentValues, "${EcommDBConstants.COLUMN_NAME_PRODUCT_NAME} = ?",
                arrayOf(contentValues.get(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME) as String)
            )
            lastOrderDBManager.update(
                contentValues, "${EcommDBConstants.COLUMN_NAME_PRODUCT_NAME} = ?",
                arrayOf(contentValues.get(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME) as String)
            )
        }
    }

}
