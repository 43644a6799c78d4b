package com.dornerel.mcommerce.android.model

/**
 * One line of the product details list: a title with its text, and whether the warning icon
 * shows beside it.
 */
data class ProductDetail(val title: String?, val content: String?) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it.
     */
    @get:JvmName("isWarningIconEnabled")
    var warningIconEnabled: Boolean = false
}
