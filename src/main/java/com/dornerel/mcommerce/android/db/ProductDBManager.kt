/*
 * Looks up products in the product table by id through the shared getProductArray query and
 * returns the first match, or null when nothing matches.
 */
package com.dornerel.mcommerce.android.db

import com.dornerel.mcommerce.android.model.ProductObject

class ProductDBManager : BaseProductDBManager() {

    override fun getTableName(): String {
        return EcommDBConstants.TABLE_NAME_PRODUCT
    }

    fun getProductByID(id: String): ProductObject? {
        var product: ProductObject? = null
        val matchingProducts = getProductArray(getTableName(),EcommDBConstants.COLUMN_NAME_PRODUCT_ID + " = ?",
                arrayOf(id))

        if (matchingProducts != null && matchingProducts.size > 0) {
            product = matchingProducts[0]
        }

        return product
    }
}
