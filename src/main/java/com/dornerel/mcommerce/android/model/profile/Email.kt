/*
 * Gson maps the text and purposes JSON keys onto this email record; either may be null.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("purposes")
    val purposes: List<Purpose>? = null
) {
    companion object {
        const val PURPOSE_PRIMARY = "PRIMARY"
    }
}
