/*
 * Holds a product's display price strings, its numeric price and an optional unit, and rewrites
 * the per-unit price text as a readable phrase by lowercasing it, expanding separators and
 * abbreviations, and rejoining the words.
 */
package com.dornerel.mcommerce.android.model

import java.util.Locale

/**
 * contains price details .
 *
 */
class PriceWrapper(
    val price: String,
    val perUnitPrice: String,
    val priceWithoutSymbol: Double,
    val unitOfMeasurement: String? = null
) {
    fun getPricePerUnitDescription(): String {
        var perUnit = perUnitPrice.lowercase(Locale.US).trim()
        // A slash becomes a space before "each" and " per " elsewhere, so "$2.50/lb" becomes
        // "$2.50 per lb".
        perUnit = perUnit.replace("/".toRegex(), if (perUnit.endsWith("each")) " " else " per ")
        // Drops the first zero, which sits right after the dollar sign, so "$0.99" becomes "$.99".
        if (perUnit.startsWith("$") && perUnit[1] == '0') perUnit = perUnit.replaceFirst("0".toRegex(), "")

        if (perUnit.lowercase(Locale.US).contains("approx.")) perUnit = perUnit.replace("approx.".toRegex(), "approximately")

        val split = perUnit.split(" ").toTypedArray()
        // Only the last word is mapped, so "$2.50 per lb" ends as "$2.50 per pound".
        split[split.size - 1] = when (split[split.size - 1].lowercase(Locale.US)) {
            "oz" -> "ounce"
            "oz." -> "ounce"
            "fl.oz" -> "fluid ounce"
            "fl. oz" -> "fluid ounce"
            "fl.oz." -> "fluid ounce"
            "fl. oz." -> "fluid ounce"
            "lb" -> "pound"
            "lb." -> "pound"
            "lbs" -> "pounds"
            "lbs." -> "pounds"
            else -> split[split.size - 1]
        }
        val result = StringBuilder()
        // Each word gets a trailing space, including the last one.
        for (itemPrice in split) result.append(itemPrice + " ")
        return result.toString()
    }
}
