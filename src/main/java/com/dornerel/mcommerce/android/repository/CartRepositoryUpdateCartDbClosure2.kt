/*
 * Suspend block that writes each changed product row into three stores, the cart, popular-items
 * and last-order tables, all matched on the product id column. A null or empty record list does
 * nothing.
 */
package com.dornerel.mcommerce.android.repository

import android.content.ContentValues

import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.LastOrderDBManager
import com.dornerel.mcommerce.android.db.PopularItemsDBManager
import com.dornerel.mcommerce.android.db.ProductDBManager

import kotlinx.coroutines.CoroutineScope

internal class CartRepositoryUpdateCartDbClosure2(
    private val records: List<ContentValues>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!records.isNullOrEmpty()) {
            val lastOrder = LastOrderDBManager()
            val popularItem = PopularItemsDBManager()
            val cart = ProductDBManager()
            val productIdColumn = EcommDBConstants.COLUMN_NAME_PRODUCT_ID
            // The id is bound through the ? placeholder from whereArgs rather than spliced into
            // the clause text.
            val whereClause = "$productIdColumn = ?"
            // Each record updates the cart, popular-items and last-order tables in that order,
            // using the record's own product id value as the match.
            for (item in records) {
                val whereArgs = arrayOf(item.get(productIdColumn).toString())
                //Updating cart DB
                cart.update(item, whereClause, whereArgs)
                // Update PopularItem DB
                popularItem.update(item, whereClause, whereArgs)
                // Update LastOrder DB
                lastOrder.update(item, whereClause, whereArgs)
            }
        }
    }
}
