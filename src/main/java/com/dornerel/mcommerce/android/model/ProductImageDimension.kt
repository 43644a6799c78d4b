/*
 * Builds product image URLs for card, details and cart sizes from a configured base URL.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.util.Settings

enum class ProductImageDimension(private val dimensPreset: String) {
    CARD("app-product-card"), DETAILS("app-product-details"), CART("app-product-cart");

    fun getImageUrl(productId: String): String {
        // For example, CARD with id 42 gives base/42?$app-product-card$.
        return Settings.getProductImageURL() + "/" + productId + "?\$" + dimensPreset + "\$"
    }
}
