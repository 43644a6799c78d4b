/*
 * Gson reads the "productsinfo" array into products; a missing array leaves it null.
 */
package com.dornerel.mcommerce.android.model.carousel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.searchentities.BloomreachProduct

data class AdobeRecsResponse (
    @SerializedName("productsinfo")
    val products: List<BloomreachProduct>? = null
)
