/*
 * Carries one nutrition fact's value with flags, column span, line height and alignment, all
 * nullable; id accepts any type.
 */
package com.dornerel.mcommerce.android.model.catalog

data class NutritionFact(
    val isLineBlack: Boolean? = null,
    val offset: Boolean? = null,
    val colSpan: Int? = null,
    val lineHeight: Int? = null,
    val id: Any? = null,
    val isLine: Boolean? = null,
    val align: String? = null,
    val value: String? = null
)
