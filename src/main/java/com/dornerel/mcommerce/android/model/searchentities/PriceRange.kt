/*
 * Holds one price facet bucket with its count and string bounds, and builds a dollar label from
 * them.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PriceRange(@SerializedName("count") @Expose var count: Int? = null,
                      @SerializedName("start") @Expose var start: String? = null,
                      @SerializedName("end") @Expose var end: String? = null)
{
    /**
     * A start of "0" is checked first: 0 to 25 gives "Less than $25", 50 to * gives "More than
     * $50", and 10 to 20 gives "$10 to $20".
     */
    fun getLabel(): String? {
        return when {
            ("0" == start?.trim { it <= ' ' }) -> "Less than \$$end"
            ("*" == end?.trim { it <= ' ' }) -> "More than \$$start"
            else -> "\$$start to \$$end"
        }
    }
}
