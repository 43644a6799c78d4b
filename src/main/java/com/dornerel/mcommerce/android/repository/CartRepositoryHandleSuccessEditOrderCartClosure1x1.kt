/*
 * Per-product callback that fills three caller-owned maps while a cart is parsed: quantity as a
 * string keyed by id and by UPC, and max quantity keyed by id. A null id or UPC skips that map,
 * and a repeated key is overwritten.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductModel

import java.util.HashMap

internal class CartRepositoryHandleSuccessEditOrderCartClosure1x1(
    private val productIds: HashMap<String, String>,
    private val productMaxQty: HashMap<String, Any?>,
    private val productUpcs: HashMap<String, String>
) : (ProductModel) -> Unit {
    override fun invoke(product: ProductModel) {
        product.id?.also { id ->
            productIds[id] = product.qty.toString()
            productMaxQty[id] = product.maxQty
        }
        product.upc?.also { upc ->
            productUpcs[upc] = product.qty.toString()
        }
    }
}
